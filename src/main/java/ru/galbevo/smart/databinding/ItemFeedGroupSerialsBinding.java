/*
 * Binds the item_feed_group_serials layout, whose LinearLayout root must contain eight children: a
 * FrameLayout, two LinearLayouts, an ImageView and four TextViews, each exposed as a final field.
 * The root is also exposed a second time as itemSearchGroup. Both inflate overloads end in bind,
 * which checks the children in order and throws NullPointerException naming the first absent one.
 * A returned binding therefore has every field set, all pointing into the one inflated view tree.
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

public final class ItemFeedGroupSerialsBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as itemSearchGroup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemGroupCardView;

  @NonNull
  public final LinearLayout itemSearchCard;

  @NonNull
  public final TextView itemSearchDescription;

  /**
   * Not a separate child: bind fills it with the root, so this field and getRoot return one
   * object.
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
   * Parameter order must match the call at the end of bind; many parameters share a type, so a
   * swapped pair would still compile.
   */
  private ItemFeedGroupSerialsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemGroupCardView, @NonNull LinearLayout itemSearchCard,
      @NonNull TextView itemSearchDescription, @NonNull LinearLayout itemSearchGroup,
      @NonNull ImageView itemSearchImage, @NonNull LinearLayout itemSearchImageLayout,
      @NonNull TextView itemSearchInfo, @NonNull TextView itemSearchName,
      @NonNull TextView itemSearchPrice) {
    this.rootView = rootView;
    this.itemGroupCardView = itemGroupCardView;
    this.itemSearchCard = itemSearchCard;
    this.itemSearchDescription = itemSearchDescription;
    this.itemSearchGroup = itemSearchGroup;
    this.itemSearchImage = itemSearchImage;
    this.itemSearchImageLayout = itemSearchImageLayout;
    this.itemSearchInfo = itemSearchInfo;
    this.itemSearchName = itemSearchName;
    this.itemSearchPrice = itemSearchPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedGroupSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached copy with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedGroupSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from it
    // without adding the view; adding is done below only when asked.
    View root = inflater.inflate(R.layout.item_feed_group_serials, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedGroupSerialsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when several children are missing; the FrameLayout
      // is checked first.
      id = R.id.item_group_cardView;
      FrameLayout itemGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupCardView == null) {
        break missingId;
      }

      id = R.id.item_search_card;
      LinearLayout itemSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchCard == null) {
        break missingId;
      }

      id = R.id.itemSearchDescription;
      TextView itemSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchDescription == null) {
        break missingId;
      }

      // The root is taken by cast, since the lookup searches only beneath rootView. The cast runs
      // after three lookups, so a non-LinearLayout root throws ClassCastException before the
      // remaining children are checked. id is not changed here and still names the description
      // view, which is harmless because this step cannot break out.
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

      // The root is cast again here, to the same type as itemSearchGroup, so getRoot and
      // itemSearchGroup return one object.
      return new ItemFeedGroupSerialsBinding((LinearLayout) rootView, itemGroupCardView,
          itemSearchCard, itemSearchDescription, itemSearchGroup, itemSearchImage,
          itemSearchImageLayout, itemSearchInfo, itemSearchName, itemSearchPrice);
    }
    // Example: if the first seven lookups succeed and the price view is absent, id equals
    // R.id.item_search_price and the message ends with id/item_search_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
