/*
 * Wraps the item_groups_card layout, whose root is a ClipPathSkewView. inflate builds the tree and
 * hands it to bind. bind looks up a parallax background, a LinearLayout for the group's films, two
 * texts and a FrameLayout by id, and reuses the root as cardGroupsLayout. Lookups run in a fixed
 * order and stop at the first absent id, which is reported by name in a NullPointerException. The
 * holder is created only after all five lookups succeed.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class ItemGroupsCardBinding implements ViewBinding {
  /**
   * This is the same object as cardGroupsLayout, because the root fills both fields.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ScrollParallaxImageView backgroundImageView;

  /**
   * This view is taken from the root, not found by id, so it is identical to getRoot().
   */
  @NonNull
  public final ClipPathSkewView cardGroupsLayout;

  @NonNull
  public final LinearLayout groupFilmsLinearLayout;

  @NonNull
  public final TextView groupSubtitleTextView;

  @NonNull
  public final TextView groupTitleTextView;

  @NonNull
  public final FrameLayout skewContainer;

  /**
   * The constructor is private, so bind is the only way to build a binding, and it checks each
   * looked-up argument for null.
   */
  private ItemGroupsCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ScrollParallaxImageView backgroundImageView,
      @NonNull ClipPathSkewView cardGroupsLayout,
      @NonNull LinearLayout groupFilmsLinearLayout, @NonNull TextView groupSubtitleTextView,
      @NonNull TextView groupTitleTextView, @NonNull FrameLayout skewContainer) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardGroupsLayout = cardGroupsLayout;
    this.groupFilmsLinearLayout = groupFilmsLinearLayout;
    this.groupSubtitleTextView = groupSubtitleTextView;
    this.groupTitleTextView = groupTitleTextView;
    this.skewContainer = skewContainer;
  }

  /**
   * The return type is narrowed to ClipPathSkewView, so callers can use the root without casting.
   */
  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent.
    // parent still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_groups_card, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Each break follows an assignment to id, so the throw always names the id that failed. For
    // example, if groupTitleTextView is absent, id holds R.id.groupTitleTextView and skewContainer
    // is not searched.
    missingId: {
      id = R.id.backgroundImageView;
      ScrollParallaxImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // id is left at R.id.backgroundImageView here, because the root is reused rather than looked
      // up. A root of another type fails with ClassCastException instead of the missing-view
      // error.
      ClipPathSkewView cardGroupsLayout = (ClipPathSkewView) rootView;

      id = R.id.groupFilmsLinearLayout;
      LinearLayout groupFilmsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupFilmsLinearLayout == null) {
        break missingId;
      }

      id = R.id.groupSubtitleTextView;
      TextView groupSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.groupTitleTextView;
      TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTextView == null) {
        break missingId;
      }

      id = R.id.skewContainer;
      FrameLayout skewContainer = ViewBindings.findChildViewById(rootView, id);
      if (skewContainer == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The same rootView is passed as
      // both the root and cardGroupsLayout.
      return new ItemGroupsCardBinding((ClipPathSkewView) rootView, backgroundImageView,
          cardGroupsLayout, groupFilmsLinearLayout, groupSubtitleTextView, groupTitleTextView,
          skewContainer);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
