/*
 * Maps layout resource ids and root-view tags to data-binding classes for eight layouts.
 * getDataBinder turns a layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the string expected for that layout before creating the
 * matching binding. Unknown layouts give null, while a missing or mismatched tag throws.
 * getLayoutId goes the other way, from tag to layout id, convertBrIdToString turns variable ids
 * back into names, and collectDependencies adds the library's base-adapters mapper.
 */
package ru.galbevo.tablet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.galbevo.tablet.databinding.FragmentPlayerAgeLayoutBindingImpl;
import ru.galbevo.tablet.databinding.FragmentSerialBindingImpl;
import ru.galbevo.tablet.databinding.ItemNewsArticleBigBindingImpl;
import ru.galbevo.tablet.databinding.ItemNewsArticleSmallBindingImpl;
import ru.galbevo.tablet.databinding.ItemNewsInterestingFactBigBindingImpl;
import ru.galbevo.tablet.databinding.ItemSerialActorBindingImpl;
import ru.galbevo.tablet.databinding.ItemSerialProducerBindingImpl;
import ru.galbevo.tablet.databinding.ViewMainMenuBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not in this table.
   */
  private static final int LAYOUT_FRAGMENTPLAYERAGELAYOUT = 1;

  private static final int LAYOUT_FRAGMENTSERIAL = 2;

  private static final int LAYOUT_ITEMNEWSARTICLEBIG = 3;

  private static final int LAYOUT_ITEMNEWSARTICLESMALL = 4;

  private static final int LAYOUT_ITEMNEWSINTERESTINGFACTBIG = 5;

  private static final int LAYOUT_ITEMSERIALACTOR = 6;

  private static final int LAYOUT_ITEMSERIALPRODUCER = 7;

  private static final int LAYOUT_VIEWMAINMENU = 8;

  /**
   * Sized for exactly the eight layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_age_layout, LAYOUT_FRAGMENTPLAYERAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serial, LAYOUT_FRAGMENTSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_article_big, LAYOUT_ITEMNEWSARTICLEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_article_small, LAYOUT_ITEMNEWSARTICLESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_interesting_fact_big, LAYOUT_ITEMNEWSINTERESTINGFACTBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_actor, LAYOUT_ITEMSERIALACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_producer, LAYOUT_ITEMSERIALPRODUCER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_menu, LAYOUT_VIEWMAINMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id reads as 0, fails the > 0 test and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to any binding, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: fragment_serial gives code 2, and the tag must equal "layout/fragment_serial_0";
      // any other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPLAYERAGELAYOUT: {
          if ("layout/fragment_player_age_layout_0".equals(tag)) {
            return new FragmentPlayerAgeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_age_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIAL: {
          if ("layout/fragment_serial_0".equals(tag)) {
            return new FragmentSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSARTICLEBIG: {
          if ("layout/item_news_article_big_0".equals(tag)) {
            return new ItemNewsArticleBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_article_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSARTICLESMALL: {
          if ("layout/item_news_article_small_0".equals(tag)) {
            return new ItemNewsArticleSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_article_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSINTERESTINGFACTBIG: {
          if ("layout/item_news_interesting_fact_big_0".equals(tag)) {
            return new ItemNewsInterestingFactBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_interesting_fact_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIALACTOR: {
          if ("layout/item_serial_actor_0".equals(tag)) {
            return new ItemSerialActorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serial_actor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIALPRODUCER: {
          if ("layout/item_serial_producer_0".equals(tag)) {
            return new ItemSerialProducerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serial_producer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINMENU: {
          if ("layout/view_main_menu_0".equals(tag)) {
            return new ViewMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, because every registered code either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the first view's tag is present this method returns null
      // for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // The nested holder's map is built the first time this line runs, through Java's lazy class
    // initialization.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index from binding variable id to name, matching the BR constants one for one; for example 4
   * gives "serial".
   */
  private static class InnerBrLookup {
    /**
     * Only ids 0–7 are listed; any other BR id converts to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "articleEvent");
      sKeys.put(2, "factEvent");
      sKeys.put(3, "personRelation");
      sKeys.put(4, "serial");
      sKeys.put(5, "serialDescription");
      sKeys.put(6, "view");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a tag string to its layout resource id, so
   * "layout/item_serial_actor_0" gives item_serial_actor.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_player_age_layout_0", ru.galbevo.smart.R.layout.fragment_player_age_layout);
      sKeys.put("layout/fragment_serial_0", ru.galbevo.smart.R.layout.fragment_serial);
      sKeys.put("layout/item_news_article_big_0", ru.galbevo.smart.R.layout.item_news_article_big);
      sKeys.put("layout/item_news_article_small_0", ru.galbevo.smart.R.layout.item_news_article_small);
      sKeys.put("layout/item_news_interesting_fact_big_0", ru.galbevo.smart.R.layout.item_news_interesting_fact_big);
      sKeys.put("layout/item_serial_actor_0", ru.galbevo.smart.R.layout.item_serial_actor);
      sKeys.put("layout/item_serial_producer_0", ru.galbevo.smart.R.layout.item_serial_producer);
      sKeys.put("layout/view_main_menu_0", ru.galbevo.smart.R.layout.view_main_menu);
    }
  }
}
