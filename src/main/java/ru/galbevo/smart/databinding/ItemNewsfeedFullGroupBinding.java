/*
 * Holds typed references to a full group item whose root is a CardView, with an inner
 * LinearLayout, a poster image, and title, subtitle and description texts. Inflation goes through
 * bind, which finds each child below the card and builds the holder only when none is missing. The
 * inner layout is a separate child found by id, not the root itself.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ItemNewsfeedFullGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Found among the card's descendants, so it is a different object from the CardView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout newsfeedFullGroupItemLayout;

  @NonNull
  public final ImageView newsfeedFullGroupItemPoster;

  @NonNull
  public final TextView newsfeedFullGroupItemSubtitle;

  @NonNull
  public final TextView newsfeedFullGroupItemTitle;

  private ItemNewsfeedFullGroupBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout newsfeedFullGroupItemLayout,
      @NonNull ImageView newsfeedFullGroupItemPoster,
      @NonNull TextView newsfeedFullGroupItemSubtitle,
      @NonNull TextView newsfeedFullGroupItemTitle) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.newsfeedFullGroupItemLayout = newsfeedFullGroupItemLayout;
    this.newsfeedFullGroupItemPoster = newsfeedFullGroupItemPoster;
    this.newsfeedFullGroupItemSubtitle = newsfeedFullGroupItemSubtitle;
    this.newsfeedFullGroupItemTitle = newsfeedFullGroupItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedFullGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsfeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching, when requested, is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.item_newsfeed_full_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsfeedFullGroupBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order, and the first null ends the block. For example,
    // if descriptionTextView and newsfeedFullGroupItemLayout are found but the poster is not, id
    // is R.id.newsfeedFullGroupItemPoster and the subtitle and title are never searched.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.newsfeedFullGroupItemLayout;
      LinearLayout newsfeedFullGroupItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullGroupItemLayout == null) {
        break missingId;
      }

      id = R.id.newsfeedFullGroupItemPoster;
      ImageView newsfeedFullGroupItemPoster = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullGroupItemPoster == null) {
        break missingId;
      }

      id = R.id.newsfeedFullGroupItemSubtitle;
      TextView newsfeedFullGroupItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullGroupItemSubtitle == null) {
        break missingId;
      }

      id = R.id.newsfeedFullGroupItemTitle;
      TextView newsfeedFullGroupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullGroupItemTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child was found. A root of another
      // class throws ClassCastException at this point.
      return new ItemNewsfeedFullGroupBinding((CardView) rootView, descriptionTextView,
          newsfeedFullGroupItemLayout, newsfeedFullGroupItemPoster, newsfeedFullGroupItemSubtitle,
          newsfeedFullGroupItemTitle);
    }
    // getResourceName converts the failed id into its full name, so the exception message
    // identifies which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
