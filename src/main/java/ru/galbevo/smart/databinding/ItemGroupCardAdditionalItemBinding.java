/*
 * Wraps the item_group_card_additional_item layout. inflate builds the tree, and bind checks it.
 * The root FrameLayout serves both as the root and as cardGroupsAdditionalLayout. A poster image,
 * a subtitle and a title are then looked up by id in that order. The first absent one ends bind
 * with a NullPointerException naming it, so the holder exists only with all four views present.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ItemGroupCardAdditionalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so getRoot() and this field give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout cardGroupsAdditionalLayout;

  @NonNull
  public final ImageView cardGroupsAdditionalPoster;

  @NonNull
  public final TextView cardGroupsAdditionalSubTitle;

  @NonNull
  public final TextView cardGroupsAdditionalTitle;

  /**
   * The constructor is private, so instances come from bind only, after each argument has been
   * checked for null.
   */
  private ItemGroupCardAdditionalItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardGroupsAdditionalLayout,
      @NonNull ImageView cardGroupsAdditionalPoster,
      @NonNull TextView cardGroupsAdditionalSubTitle,
      @NonNull TextView cardGroupsAdditionalTitle) {
    this.rootView = rootView;
    this.cardGroupsAdditionalLayout = cardGroupsAdditionalLayout;
    this.cardGroupsAdditionalPoster = cardGroupsAdditionalPoster;
    this.cardGroupsAdditionalSubTitle = cardGroupsAdditionalSubTitle;
    this.cardGroupsAdditionalTitle = cardGroupsAdditionalTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCardAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCardAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach keeps the returned view the layout's own root. parent is
    // still used for that root's LayoutParams.
    View root = inflater.inflate(R.layout.item_group_card_additional_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCardAdditionalItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before id is first assigned. A root of the wrong type throws
      // ClassCastException here. The error path below can still never see id unset, because every
      // break follows an assignment.
      FrameLayout cardGroupsAdditionalLayout = (FrameLayout) rootView;

      // Lookups run poster, subtitle, title. Only the first missing one is reported, and later ids
      // are not searched.
      id = R.id.cardGroupsAdditionalPoster;
      ImageView cardGroupsAdditionalPoster = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupsAdditionalPoster == null) {
        break missingId;
      }

      id = R.id.cardGroupsAdditionalSubTitle;
      TextView cardGroupsAdditionalSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupsAdditionalSubTitle == null) {
        break missingId;
      }

      id = R.id.cardGroupsAdditionalTitle;
      TextView cardGroupsAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupsAdditionalTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardGroupsAdditionalLayout.
      return new ItemGroupCardAdditionalItemBinding((FrameLayout) rootView,
          cardGroupsAdditionalLayout, cardGroupsAdditionalPoster, cardGroupsAdditionalSubTitle,
          cardGroupsAdditionalTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
