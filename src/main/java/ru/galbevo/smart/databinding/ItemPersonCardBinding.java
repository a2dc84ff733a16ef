/*
 * Binds the item_person_card layout, whose root is a ClipPathSkewView, to typed fields for its
 * children. These are a ScrollParallaxImageView, a CheckBox, several TextViews, an ImageView and a
 * FrameLayout. inflate builds the tree from the layout resource and passes it to bind. bind checks
 * nine child IDs in a fixed order and constructs the binding only if every one is found. No public
 * field refers to the root; it is reached only through getRoot.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class ItemPersonCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  /**
   * Typed as the custom ScrollParallaxImageView, so the view with this ID in the layout must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollParallaxImageView backgroundImageView;

  @NonNull
  public final CheckBox likeButton;

  @NonNull
  public final TextView personAmpluasTextView;

  @NonNull
  public final TextView personBirthDateTextView;

  @NonNull
  public final ImageView personCircleImageView;

  @NonNull
  public final TextView personInfoTextView;

  @NonNull
  public final TextView personTitleTextView;

  @NonNull
  public final FrameLayout skewContainer;

  @NonNull
  public final TextView stickerTextView;

  private ItemPersonCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ScrollParallaxImageView backgroundImageView, @NonNull CheckBox likeButton,
      @NonNull TextView personAmpluasTextView, @NonNull TextView personBirthDateTextView,
      @NonNull ImageView personCircleImageView, @NonNull TextView personInfoTextView,
      @NonNull TextView personTitleTextView, @NonNull FrameLayout skewContainer,
      @NonNull TextView stickerTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.likeButton = likeButton;
    this.personAmpluasTextView = personAmpluasTextView;
    this.personBirthDateTextView = personBirthDateTextView;
    this.personCircleImageView = personCircleImageView;
    this.personInfoTextView = personInfoTextView;
    this.personTitleTextView = personTitleTextView;
    this.skewContainer = skewContainer;
    this.stickerTextView = stickerTextView;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.item_person_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCardBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one fails with its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names only the
      // first one reached, starting with backgroundImageView.
      id = R.id.backgroundImageView;
      ScrollParallaxImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      CheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.personAmpluasTextView;
      TextView personAmpluasTextView = ViewBindings.findChildViewById(rootView, id);
      if (personAmpluasTextView == null) {
        break missingId;
      }

      id = R.id.personBirthDateTextView;
      TextView personBirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (personBirthDateTextView == null) {
        break missingId;
      }

      id = R.id.personCircleImageView;
      ImageView personCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (personCircleImageView == null) {
        break missingId;
      }

      id = R.id.personInfoTextView;
      TextView personInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (personInfoTextView == null) {
        break missingId;
      }

      id = R.id.personTitleTextView;
      TextView personTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personTitleTextView == null) {
        break missingId;
      }

      id = R.id.skewContainer;
      FrameLayout skewContainer = ViewBindings.findChildViewById(rootView, id);
      if (skewContainer == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      TextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups succeed. A root that is not a
      // ClipPathSkewView throws ClassCastException here rather than the missing-ID error.
      return new ItemPersonCardBinding((ClipPathSkewView) rootView, backgroundImageView, likeButton,
          personAmpluasTextView, personBirthDateTextView, personCircleImageView,
          personInfoTextView, personTitleTextView, skewContainer, stickerTextView);
    }
    // Reachable only through a break, so id names the view that was null. getResourceName throws
    // Resources.NotFoundException instead if that ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
