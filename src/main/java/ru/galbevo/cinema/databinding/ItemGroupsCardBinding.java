/*
 * Inflates the groups card layout and holds typed references to its views, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each required child by ID and fails fast if one is absent. bind can also be
 * called on a view that was already inflated. The root must be a ClipPathSkewView, and that same
 * object is exposed both through getRoot and as cardGroupsLayout. Fields are final and set once in
 * the private constructor, so a binding always reflects the tree it was built from.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class ItemGroupsCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ScrollParallaxImageView backgroundImageView;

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

  private ItemGroupsCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ScrollParallaxImageView backgroundImageView,
      @NonNull ClipPathSkewView cardGroupsLayout, @NonNull LinearLayout groupFilmsLinearLayout,
      @NonNull TextView groupSubtitleTextView, @NonNull TextView groupTitleTextView,
      @NonNull FrameLayout skewContainer) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.cardGroupsLayout = cardGroupsLayout;
    this.groupFilmsLinearLayout = groupFilmsLinearLayout;
    this.groupSubtitleTextView = groupSubtitleTextView;
    this.groupTitleTextView = groupTitleTextView;
    this.skewContainer = skewContainer;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens below, while the parent still supplies
    // layout params, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_groups_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first
    // missing view, checked in the order backgroundImageView, groupFilmsLinearLayout,
    // groupSubtitleTextView, groupTitleTextView, skewContainer.
    missingId: {
      id = R.id.backgroundImageView;
      ScrollParallaxImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // The card layout is the root itself rather than one of its children, so it is cast instead
      // of looked up; a root of another type throws ClassCastException.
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

      return new ItemGroupsCardBinding((ClipPathSkewView) rootView, backgroundImageView,
          cardGroupsLayout, groupFilmsLinearLayout, groupSubtitleTextView, groupTitleTextView,
          skewContainer);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
