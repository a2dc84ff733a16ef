/*
 * Inflates or adopts the item_custom_season_recycler layout and keeps typed references to its
 * FrameLayout root and its five named children, so callers use fields instead of repeated
 * findViewById calls. Both inflate overloads end in bind, the single place where the references
 * are resolved and checked. bind either returns a binding with every field set or throws
 * NullPointerException naming the first absent child. A partly filled binding therefore never
 * reaches a caller, and instances hold nothing beyond these final references.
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
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public final class ItemCustomSeasonRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemCustomSeasonBg;

  @NonNull
  public final TextView itemCustomSeasonNumber;

  @NonNull
  public final ImageView itemCustomSeasonPlayBut;

  @NonNull
  public final SkewedTextView itemCustomSeasonPrice;

  @NonNull
  public final TextView itemCustomSeasonTitle;

  /**
   * Private, so every instance has to pass through the checks in bind; it only stores the
   * references it is given.
   */
  private ItemCustomSeasonRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemCustomSeasonBg, @NonNull TextView itemCustomSeasonNumber,
      @NonNull ImageView itemCustomSeasonPlayBut, @NonNull SkewedTextView itemCustomSeasonPrice,
      @NonNull TextView itemCustomSeasonTitle) {
    this.rootView = rootView;
    this.itemCustomSeasonBg = itemCustomSeasonBg;
    this.itemCustomSeasonNumber = itemCustomSeasonNumber;
    this.itemCustomSeasonPlayBut = itemCustomSeasonPlayBut;
    this.itemCustomSeasonPrice = itemCustomSeasonPrice;
    this.itemCustomSeasonTitle = itemCustomSeasonTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSeasonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached copy: with a null parent the inflater has no container to take layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSeasonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while the attach decision is left to the lines below.
    View root = inflater.inflate(R.layout.item_custom_season_recycler, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSeasonRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.item_custom_season_bg;
      ImageView itemCustomSeasonBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonBg == null) {
        break missingId;
      }

      id = R.id.item_custom_season_number;
      TextView itemCustomSeasonNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonNumber == null) {
        break missingId;
      }

      id = R.id.item_custom_season_play_but;
      ImageView itemCustomSeasonPlayBut = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonPlayBut == null) {
        break missingId;
      }

      id = R.id.item_custom_season_price;
      SkewedTextView itemCustomSeasonPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonPrice == null) {
        break missingId;
      }

      id = R.id.item_custom_season_title;
      TextView itemCustomSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new ItemCustomSeasonRecyclerBinding((FrameLayout) rootView, itemCustomSeasonBg,
          itemCustomSeasonNumber, itemCustomSeasonPlayBut, itemCustomSeasonPrice,
          itemCustomSeasonTitle);
    }
    // id still holds the ID whose lookup failed; for example, if only the number view is absent,
    // the message ends with the resource name for item_custom_season_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
