/*
 * Binds item_search_list, a LinearLayout-rooted row of nested LinearLayouts and a FrameLayout
 * holding an ImageView and five TextViews. The inflate overloads load the layout and pass it to
 * bind. bind resolves ten children by id and stops with a NullPointerException at the first
 * missing one. The root is exposed both through getRoot() and as itemSearchGroup. Field names are
 * camel case while most ids are snake case, such as itemSearchCard reading R.id.item_search_card,
 * so a renamed id in the layout must be renamed in the matching R.id reference too.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

/** View binding for {@code item_search_list.xml}. */
public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSearchCard;

  /**
   * Typed as FrameLayout; it is looked up through R.id.item_search_cardView, which mixes snake and
   * camel case.
   */
  @NonNull
  public final FrameLayout itemSearchCardView;

  /**
   * Unlike its neighbours, it is found through the camel-case id R.id.itemSearchDescription.
   */
  @NonNull
  public final TextView itemSearchDescription;

  /**
   * Alias of rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout itemSearchGroup;

  @NonNull
  public final ImageView itemSearchImage;

  @NonNull
  public final LinearLayout itemSearchImageLayout;

  @NonNull
  public final TextView itemSearchInfo;

  @NonNull
  public final TextView itemSearchName;

  @NonNull
  public final TextView itemSearchPrice;

  @NonNull
  public final LinearLayout itemSearchViewType;

  @NonNull
  public final TextView listSearchType;

  private ItemSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSearchCard, @NonNull FrameLayout itemSearchCardView,
      @NonNull TextView itemSearchDescription, @NonNull LinearLayout itemSearchGroup,
      @NonNull ImageView itemSearchImage, @NonNull LinearLayout itemSearchImageLayout,
      @NonNull TextView itemSearchInfo, @NonNull TextView itemSearchName,
      @NonNull TextView itemSearchPrice, @NonNull LinearLayout itemSearchViewType,
      @NonNull TextView listSearchType) {
    this.rootView = rootView;
    this.itemSearchCard = itemSearchCard;
    this.itemSearchCardView = itemSearchCardView;
    this.itemSearchDescription = itemSearchDescription;
    this.itemSearchGroup = itemSearchGroup;
    this.itemSearchImage = itemSearchImage;
    this.itemSearchImageLayout = itemSearchImageLayout;
    this.itemSearchInfo = itemSearchInfo;
    this.itemSearchName = itemSearchName;
    this.itemSearchPrice = itemSearchPrice;
    this.itemSearchViewType = itemSearchViewType;
    this.listSearchType = listSearchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attachment; the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. attachToParent true adds the row
    // afterwards, which throws on a null parent.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id pointing at that view. For
    // example, a missing item_search_price skips the view-type and list-type lookups and names
    // item_search_price in the message.
    missingId: {
      id = R.id.item_search_card;
      LinearLayout itemSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchCard == null) {
        break missingId;
      }

      id = R.id.item_search_cardView;
      FrameLayout itemSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchCardView == null) {
        break missingId;
      }

      id = R.id.itemSearchDescription;
      TextView itemSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchDescription == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view message, if the root is not a
      // LinearLayout; by then three lookups have already succeeded.
      LinearLayout itemSearchGroup = (LinearLayout) rootView;

      id = R.id.item_search_image;
      ImageView itemSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchImage == null) {
        break missingId;
      }

      id = R.id.item_search_image_layout;
      LinearLayout itemSearchImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchImageLayout == null) {
        break missingId;
      }

      id = R.id.item_search_info;
      TextView itemSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchInfo == null) {
        break missingId;
      }

      id = R.id.item_search_name;
      TextView itemSearchName = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchName == null) {
        break missingId;
      }

      id = R.id.item_search_price;
      TextView itemSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchPrice == null) {
        break missingId;
      }

      id = R.id.item_search_view_type;
      LinearLayout itemSearchViewType = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchViewType == null) {
        break missingId;
      }

      id = R.id.list_search_type;
      TextView listSearchType = ViewBindings.findChildViewById(rootView, id);
      if (listSearchType == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters share the LinearLayout or
      // TextView type, so a swap would still compile but bind the wrong views.
      return new ItemSearchListBinding((LinearLayout) rootView, itemSearchCard, itemSearchCardView,
          itemSearchDescription, itemSearchGroup, itemSearchImage, itemSearchImageLayout,
          itemSearchInfo, itemSearchName, itemSearchPrice, itemSearchViewType, listSearchType);
    }
    // Only reached through a break, so id always holds a resource id that was searched for and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
