/*
 * Binds the person card layout, whose root is a ClipPathSkewView, to nine typed child references:
 * a parallax background, a like check box, a circle image, a frame container and several text
 * views. Callers either inflate, which creates the view tree and passes it to bind, or call bind
 * directly on a view already inflated from this layout. bind looks up every child by id in
 * declaration order and constructs the binding only once all are found, so any instance it returns
 * has every field set. A missing child aborts with a NullPointerException carrying the resource
 * name of that id.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

/**
 * A view binding class for the {@code item_person_card.xml} layout file.
 */
public final class ItemPersonCardBinding implements ViewBinding {
  /**
   * Root of the card; getRoot returns it typed as ClipPathSkewView, so callers need no cast.
   */
  @NonNull
  private final ClipPathSkewView rootView;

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

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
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
    // Shortcut with no parent: the inflated root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because a true flag would make inflate return parent
    // instead of the card root, and bind must receive the card root.
    View root = inflater.inflate(R.layout.item_person_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from item_person_card. The root must be a ClipPathSkewView, or the
   * cast at the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ItemPersonCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      // The assignment casts whatever view carries the id, so it throws ClassCastException if that
      // view is not a ScrollParallaxImageView; the same holds for each lookup below.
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

      return new ItemPersonCardBinding((ClipPathSkewView) rootView, backgroundImageView, likeButton,
          personAmpluasTextView, personBirthDateTextView, personCircleImageView, personInfoTextView,
          personTitleTextView, skewContainer, stickerTextView);
    }
    // Only the first missing id in lookup order is reported. For example, if both likeButton and
    // stickerTextView are absent, id still holds the likeButton id when the block is left, so the
    // message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
