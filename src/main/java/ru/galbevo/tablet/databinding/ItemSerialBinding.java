/*
 * Holds typed references to the views of the item_serial layout: a ConstraintLayout root with
 * guidelines, spacer views beside them, skewed clipping wrappers and poster ImageViews. inflate
 * builds the layout unattached and hands it to bind, which looks up each child by id. The required
 * views stop the lookup at the first missing one and throw NullPointerException naming that
 * resource. guideline3, its two spaces, itemWrapper4 and posterImageView4 may be absent and then
 * stay null, so callers must null-check those fields before use.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public final class ItemSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Space guideline1ShiftLeft;

  @NonNull
  public final Space guideline1ShiftRight;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Space guideline2ShiftLeft;

  @NonNull
  public final Space guideline2ShiftRight;

  /**
   * Null when the inflated layout has no guideline3; guideline3ShiftLeft and guideline3ShiftRight
   * follow the same rule.
   */
  @Nullable
  public final Guideline guideline3;

  @Nullable
  public final Space guideline3ShiftLeft;

  @Nullable
  public final Space guideline3ShiftRight;

  @NonNull
  public final ClipPathSkewViewHorizontal itemWrapper1;

  @NonNull
  public final ClipPathSkewViewHorizontal itemWrapper2;

  @NonNull
  public final ClipPathSkewViewHorizontal itemWrapper3;

  /**
   * Null when the layout lacks a fourth wrapper, and posterImageView4 likewise, so code that fills
   * posters must handle three as well as four.
   */
  @Nullable
  public final ClipPathSkewViewHorizontal itemWrapper4;

  @NonNull
  public final ImageView posterImageView1;

  @NonNull
  public final ImageView posterImageView2;

  @NonNull
  public final ImageView posterImageView3;

  @Nullable
  public final ImageView posterImageView4;

  /**
   * This is the same object as rootView, cast once in bind. It is public, while rootView is
   * private and reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemSerialBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull Space guideline1ShiftLeft, @NonNull Space guideline1ShiftRight,
      @NonNull Guideline guideline2, @NonNull Space guideline2ShiftLeft,
      @NonNull Space guideline2ShiftRight, @Nullable Guideline guideline3,
      @Nullable Space guideline3ShiftLeft, @Nullable Space guideline3ShiftRight,
      @NonNull ClipPathSkewViewHorizontal itemWrapper1,
      @NonNull ClipPathSkewViewHorizontal itemWrapper2,
      @NonNull ClipPathSkewViewHorizontal itemWrapper3,
      @Nullable ClipPathSkewViewHorizontal itemWrapper4, @NonNull ImageView posterImageView1,
      @NonNull ImageView posterImageView2, @NonNull ImageView posterImageView3,
      @Nullable ImageView posterImageView4, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline1ShiftLeft = guideline1ShiftLeft;
    this.guideline1ShiftRight = guideline1ShiftRight;
    this.guideline2 = guideline2;
    this.guideline2ShiftLeft = guideline2ShiftLeft;
    this.guideline2ShiftRight = guideline2ShiftRight;
    this.guideline3 = guideline3;
    this.guideline3ShiftLeft = guideline3ShiftLeft;
    this.guideline3ShiftRight = guideline3ShiftRight;
    this.itemWrapper1 = itemWrapper1;
    this.itemWrapper2 = itemWrapper2;
    this.itemWrapper3 = itemWrapper3;
    this.itemWrapper4 = itemWrapper4;
    this.posterImageView1 = posterImageView1;
    this.posterImageView2 = posterImageView2;
    this.posterImageView3 = posterImageView3;
    this.posterImageView4 = posterImageView4;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams, but attaching is left to addView below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Any break out of this labelled block skips construction and falls through to the throw.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches below rootView and returns null when nothing matches, which is
      // what each check tests for.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline1ShiftLeft;
      Space guideline1ShiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideline1ShiftLeft == null) {
        break missingId;
      }

      id = R.id.guideline1ShiftRight;
      Space guideline1ShiftRight = ViewBindings.findChildViewById(rootView, id);
      if (guideline1ShiftRight == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline2ShiftLeft;
      Space guideline2ShiftLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideline2ShiftLeft == null) {
        break missingId;
      }

      id = R.id.guideline2ShiftRight;
      Space guideline2ShiftRight = ViewBindings.findChildViewById(rootView, id);
      if (guideline2ShiftRight == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);

      // Not stored in id and not checked, so an absent view can never cause the throw.
      Space guideline3ShiftLeft = ViewBindings.findChildViewById(rootView, R.id.guideline3ShiftLeft);

      Space guideline3ShiftRight = ViewBindings.findChildViewById(rootView, R.id.guideline3ShiftRight);

      id = R.id.itemWrapper1;
      ClipPathSkewViewHorizontal itemWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper1 == null) {
        break missingId;
      }

      id = R.id.itemWrapper2;
      ClipPathSkewViewHorizontal itemWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper2 == null) {
        break missingId;
      }

      id = R.id.itemWrapper3;
      ClipPathSkewViewHorizontal itemWrapper3 = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper3 == null) {
        break missingId;
      }

      // Passed on as found, null allowed, unlike the three wrappers checked above.
      ClipPathSkewViewHorizontal itemWrapper4 = ViewBindings.findChildViewById(rootView, R.id.itemWrapper4);

      id = R.id.posterImageView1;
      ImageView posterImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView1 == null) {
        break missingId;
      }

      id = R.id.posterImageView2;
      ImageView posterImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView2 == null) {
        break missingId;
      }

      id = R.id.posterImageView3;
      ImageView posterImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView3 == null) {
        break missingId;
      }

      ImageView posterImageView4 = ViewBindings.findChildViewById(rootView, R.id.posterImageView4);

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException before any
      // binding exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemSerialBinding((ConstraintLayout) rootView, guideline1, guideline1ShiftLeft,
          guideline1ShiftRight, guideline2, guideline2ShiftLeft, guideline2ShiftRight, guideline3,
          guideline3ShiftLeft, guideline3ShiftRight, itemWrapper1, itemWrapper2, itemWrapper3,
          itemWrapper4, posterImageView1, posterImageView2, posterImageView3, posterImageView4,
          rootLayout);
    }
    // getResourceName turns the int id into the package:type/name form, so a missing
    // posterImageView2 produces a message ending in id/posterImageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
