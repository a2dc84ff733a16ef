/*
 * Maps the app's data-binding layouts to their binding classes, and maps binding ids and view tags
 * back to names and layout resources. A layout resource id is first turned into a small local
 * index through INTERNAL_LAYOUT_ID_LOOKUP, and the switch in getDataBinder acts on that index. The
 * root view's tag must then match the expected "layout/<name>_0" string before the binding object
 * is built. getLayoutId does the reverse, from tag to resource id, using InnerLayoutIdLookup.
 * convertBrIdToString turns variable ids into names, and collectDependencies supplies the
 * library's base mapper.
 */
package ru.galbevo.smart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.galbevo.smart.databinding.FragmentFeedFullGroupBindingImpl;
import ru.galbevo.smart.databinding.FragmentFullMediaBindingImpl;
import ru.galbevo.smart.databinding.FragmentFullPersonBindingImpl;
import ru.galbevo.smart.databinding.FragmentLoginByTransferkeyBindingImpl;
import ru.galbevo.smart.databinding.FragmentNewsLayoutBindingImpl;
import ru.galbevo.smart.databinding.FragmentProfileRegisterSocialNetworksBindingImpl;
import ru.galbevo.smart.databinding.FragmentQuoteLayoutBindingImpl;
import ru.galbevo.smart.databinding.FragmentResetPaswordBindingImpl;
import ru.galbevo.smart.databinding.ItemOfListEpisodesBindingImpl;
import ru.galbevo.smart.databinding.ItemOfListSeasonsBindingImpl;
import ru.galbevo.smart.databinding.ItemSerialOfPersonBindingImpl;
import ru.galbevo.smart.databinding.SearchFragmentLayoutBindingImpl;
import ru.galbevo.smart.databinding.SerialFilterViewLayoutBindingImpl;
import ru.galbevo.smart.databinding.SerialsGroupFilterViewLayoutBindingImpl;
import ru.galbevo.smart.databinding.ViewExpandableTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run densely from 1 to 15 and are used only as switch labels. 0 is kept free
   * because SparseIntArray.get returns 0 for a missing key, so 0 means "not one of ours".
   */
  private static final int LAYOUT_FRAGMENTFEEDFULLGROUP = 1;

  private static final int LAYOUT_FRAGMENTFULLMEDIA = 2;

  private static final int LAYOUT_FRAGMENTFULLPERSON = 3;

  private static final int LAYOUT_FRAGMENTLOGINBYTRANSFERKEY = 4;

  private static final int LAYOUT_FRAGMENTNEWSLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTPROFILEREGISTERSOCIALNETWORKS = 6;

  private static final int LAYOUT_FRAGMENTQUOTELAYOUT = 7;

  private static final int LAYOUT_FRAGMENTRESETPASWORD = 8;

  private static final int LAYOUT_ITEMOFLISTEPISODES = 9;

  private static final int LAYOUT_ITEMOFLISTSEASONS = 10;

  private static final int LAYOUT_ITEMSERIALOFPERSON = 11;

  private static final int LAYOUT_SEARCHFRAGMENTLAYOUT = 12;

  private static final int LAYOUT_SERIALFILTERVIEWLAYOUT = 13;

  private static final int LAYOUT_SERIALSGROUPFILTERVIEWLAYOUT = 14;

  private static final int LAYOUT_VIEWEXPANDABLETEXT = 15;

  /**
   * Keys are R.layout resource ids and values are the local indices above. The capacity of 15
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // To add a layout, four places must stay in step: a new constant, an entry here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_full_group, LAYOUT_FRAGMENTFEEDFULLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_media, LAYOUT_FRAGMENTFULLMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_person, LAYOUT_FRAGMENTFULLPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_by_transferkey, LAYOUT_FRAGMENTLOGINBYTRANSFERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_layout, LAYOUT_FRAGMENTNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_register_social_networks, LAYOUT_FRAGMENTPROFILEREGISTERSOCIALNETWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quote_layout, LAYOUT_FRAGMENTQUOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pasword, LAYOUT_FRAGMENTRESETPASWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_list_episodes, LAYOUT_ITEMOFLISTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_of_list_seasons, LAYOUT_ITEMOFLISTSEASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_serial_of_person, LAYOUT_ITEMSERIALOFPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_layout, LAYOUT_SEARCHFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serial_filter_view_layout, LAYOUT_SERIALFILTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serials_group_filter_view_layout, LAYOUT_SERIALSGROUPFILTERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expandable_text, LAYOUT_VIEWEXPANDABLETEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, so the check below skips it and the method returns null
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. A known layout whose root view has no
      // tag fails with RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFEEDFULLGROUP: {
          // The tag must equal this exact string. For example, a fragment_feed_full_group root
          // tagged "layout/fragment_feed_full_group_1" reaches the throw below, with the received
          // tag in the message.
          if ("layout/fragment_feed_full_group_0".equals(tag)) {
            return new FragmentFeedFullGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_full_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLMEDIA: {
          if ("layout/fragment_full_media_0".equals(tag)) {
            return new FragmentFullMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLPERSON: {
          if ("layout/fragment_full_person_0".equals(tag)) {
            return new FragmentFullPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_person is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINBYTRANSFERKEY: {
          if ("layout/fragment_login_by_transferkey_0".equals(tag)) {
            return new FragmentLoginByTransferkeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_by_transferkey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLAYOUT: {
          if ("layout/fragment_news_layout_0".equals(tag)) {
            return new FragmentNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEREGISTERSOCIALNETWORKS: {
          if ("layout/fragment_profile_register_social_networks_0".equals(tag)) {
            return new FragmentProfileRegisterSocialNetworksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_register_social_networks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTELAYOUT: {
          if ("layout/fragment_quote_layout_0".equals(tag)) {
            return new FragmentQuoteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quote_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASWORD: {
          if ("layout/fragment_reset_pasword_0".equals(tag)) {
            return new FragmentResetPaswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_pasword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFLISTEPISODES: {
          if ("layout/item_of_list_episodes_0".equals(tag)) {
            return new ItemOfListEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_of_list_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFLISTSEASONS: {
          if ("layout/item_of_list_seasons_0".equals(tag)) {
            return new ItemOfListSeasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_of_list_seasons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIALOFPERSON: {
          if ("layout/item_serial_of_person_0".equals(tag)) {
            return new ItemSerialOfPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_serial_of_person is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTLAYOUT: {
          if ("layout/search_fragment_layout_0".equals(tag)) {
            return new SearchFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIALFILTERVIEWLAYOUT: {
          if ("layout/serial_filter_view_layout_0".equals(tag)) {
            return new SerialFilterViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serial_filter_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIALSGROUPFILTERVIEWLAYOUT: {
          if ("layout/serials_group_filter_view_layout_0".equals(tag)) {
            return new SerialsGroupFilterViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serials_group_filter_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDABLETEXT: {
          if ("layout/view_expandable_text_0".equals(tag)) {
            return new ViewExpandableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_expandable_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not among the 15 registered layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array first is what makes reading views[0] below possible
    // without an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so the known/unknown split is identical.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here. A registered layout whose first view carries a tag therefore
      // still leaves the switch and ends at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. An unknown tag also gives 0, because
    // HashMap.get returns null. For example, "layout/fragment_full_media_0" gives
    // R.layout.fragment_full_media.
    if (tag == null) {
      return 0;
    }
    // Returns the raw R.layout id, not the local index from INTERNAL_LAYOUT_ID_LOOKUP.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 7, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds exactly one dependency: the base-adapters mapper from the data-binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 7 (as in BR) and their names, with 0 mapped to "_all".
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight ids put below.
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
   * Holds the reverse of the tag check in getDataBinder. As a nested class, its static block runs
   * only when sKeys is first read, which here happens through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key must match, character for character, the string compared in getDataBinder.
      // Otherwise getLayoutId would resolve a tag that getDataBinder then rejects.
      sKeys.put("layout/fragment_feed_full_group_0", R.layout.fragment_feed_full_group);
      sKeys.put("layout/fragment_full_media_0", R.layout.fragment_full_media);
      sKeys.put("layout/fragment_full_person_0", R.layout.fragment_full_person);
      sKeys.put("layout/fragment_login_by_transferkey_0", R.layout.fragment_login_by_transferkey);
      sKeys.put("layout/fragment_news_layout_0", R.layout.fragment_news_layout);
      sKeys.put("layout/fragment_profile_register_social_networks_0", R.layout.fragment_profile_register_social_networks);
      sKeys.put("layout/fragment_quote_layout_0", R.layout.fragment_quote_layout);
      sKeys.put("layout/fragment_reset_pasword_0", R.layout.fragment_reset_pasword);
      sKeys.put("layout/item_of_list_episodes_0", R.layout.item_of_list_episodes);
      sKeys.put("layout/item_of_list_seasons_0", R.layout.item_of_list_seasons);
      sKeys.put("layout/item_serial_of_person_0", R.layout.item_serial_of_person);
      sKeys.put("layout/search_fragment_layout_0", R.layout.search_fragment_layout);
      sKeys.put("layout/serial_filter_view_layout_0", R.layout.serial_filter_view_layout);
      sKeys.put("layout/serials_group_filter_view_layout_0", R.layout.serials_group_filter_view_layout);
      sKeys.put("layout/view_expandable_text_0", R.layout.view_expandable_text);
    }
  }
}
