/*
 * Binds the item_custom_season_recycler layout, rooted in a FrameLayout, to five typed references:
 * background image, number, play image, skewed price text and title. inflate creates the tree from
 * R.layout.item_custom_season_recycler and passes the root to bind. bind finds each child by id in
 * a fixed order and constructs the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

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
   * Private constructor, reached only from bind once every child is non-null; the argument order
   * follows the lookup order.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSeasonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is always the layout root; when the flag is true
    // the view is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_season_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSeasonRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // if the background and number exist but the play image does not, the message names
    // item_custom_season_play_but.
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
      // The price view must be a SkewedTextView; a view with this id of another class fails with
      // ClassCastException at this assignment.
      SkewedTextView itemCustomSeasonPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonPrice == null) {
        break missingId;
      }

      id = R.id.item_custom_season_title;
      TextView itemCustomSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomSeasonTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens last, after all lookups have passed.
      return new ItemCustomSeasonRecyclerBinding((FrameLayout) rootView, itemCustomSeasonBg,
          itemCustomSeasonNumber, itemCustomSeasonPlayBut, itemCustomSeasonPrice,
          itemCustomSeasonTitle);
    }
    // Converts the failed numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
