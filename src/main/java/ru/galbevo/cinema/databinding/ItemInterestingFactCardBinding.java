/*
 * Inflates the interesting-fact card layout and holds typed references to its image, text views,
 * like checkbox, skew container and sticker, so they can be filled directly. Both inflate
 * overloads build the tree and pass it to bind, which resolves each of the seven children by ID
 * and throws on the first one absent. bind can also wrap a view inflated elsewhere. The root must
 * be a ClipPathSkewView and is exposed only through getRoot. Fields are final and set once in the
 * private constructor.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public final class ItemInterestingFactCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TopCropImageView backgroundImageView;

  @NonNull
  public final TextView factTextView;

  @NonNull
  public final TextView filmInfoTextView;

  @NonNull
  public final TextView filmTitleTextView;

  @NonNull
  public final CheckBox likeButton;

  @NonNull
  public final FrameLayout skewContainer;

  @NonNull
  public final SkewedTextView stickerTextView;

  private ItemInterestingFactCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull TopCropImageView backgroundImageView, @NonNull TextView factTextView,
      @NonNull TextView filmInfoTextView, @NonNull TextView filmTitleTextView,
      @NonNull CheckBox likeButton, @NonNull FrameLayout skewContainer,
      @NonNull SkewedTextView stickerTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.factTextView = factTextView;
    this.filmInfoTextView = filmInfoTextView;
    this.filmTitleTextView = filmTitleTextView;
    this.likeButton = likeButton;
    this.skewContainer = skewContainer;
    this.stickerTextView = stickerTextView;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestingFactCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestingFactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens manually after inflation, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_interesting_fact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestingFactCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id is updated before each one, so a break leaves id holding
    // the first missing view's ID and the later views are not searched.
    missingId: {
      id = R.id.backgroundImageView;
      TopCropImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.factTextView;
      TextView factTextView = ViewBindings.findChildViewById(rootView, id);
      if (factTextView == null) {
        break missingId;
      }

      id = R.id.filmInfoTextView;
      TextView filmInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (filmInfoTextView == null) {
        break missingId;
      }

      id = R.id.filmTitleTextView;
      TextView filmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (filmTitleTextView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      CheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.skewContainer;
      FrameLayout skewContainer = ViewBindings.findChildViewById(rootView, id);
      if (skewContainer == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      SkewedTextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a view of another type throws ClassCastException even when
      // all seven children were found.
      return new ItemInterestingFactCardBinding((ClipPathSkewView) rootView, backgroundImageView,
          factTextView, filmInfoTextView, filmTitleTextView, likeButton, skewContainer,
          stickerTextView);
    }
    // getResourceName gives the readable resource name for the message, and the
    // NullPointerException reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
