/*
 * Binds the search list item layout to typed references for ten required child views. These
 * include nested LinearLayouts, a FrameLayout, an image and several text views. The LinearLayout
 * root is held both as rootView and as itemSearchGroup. inflate creates the tree from the layout
 * resource, optionally attaches it, and calls bind. bind resolves each child by id in a fixed
 * order and stops at the first one that is missing. The exception it then throws names the
 * resource, not the Java field.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class ItemSearchListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as itemSearchGroup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSearchCard;

  @NonNull
  public final FrameLayout itemSearchCardView;

  @NonNull
  public final TextView itemSearchDescription;

  /**
   * Taken from the root cast in bind, not from a lookup, so it always equals rootView.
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

  /**
   * Resolved from the item_search_view_type id. As with most fields here, the field name is the
   * camel-case form of a snake-case id.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens only through the addView
    // call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix naming styles: most are snake case, such as item_search_card, while
      // itemSearchDescription is camel case. Each lookup must use the id exactly as the layout
      // declares it.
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

      // The root is cast after three lookups have succeeded. A non-LinearLayout root whose first
      // three children are present fails with ClassCastException at this point.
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

      // For example, if the price text is the first missing view, id is R.id.item_search_price
      // when the block is left. The message then ends with id/item_search_price, not
      // itemSearchPrice.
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

      // The root is cast again here; this succeeds because the itemSearchGroup cast already
      // passed.
      return new ItemSearchListBinding((LinearLayout) rootView, itemSearchCard, itemSearchCardView,
          itemSearchDescription, itemSearchGroup, itemSearchImage, itemSearchImageLayout,
          itemSearchInfo, itemSearchName, itemSearchPrice, itemSearchViewType, listSearchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
