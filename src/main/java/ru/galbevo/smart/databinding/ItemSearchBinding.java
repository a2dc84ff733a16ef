/*
 * Binds item_search, a CardView-rooted item holding an ImageScaleView, two RatingCircleView views,
 * an ImageView, a LinearLayout, four TextViews and two SkewedTextViews. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up eleven children in a fixed order,
 * casting the root into searchItemCardView partway through. It throws a NullPointerException
 * naming the first id it cannot find. Any instance it returns therefore has all twelve public view
 * fields set, alongside the private root.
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
import ru.galbevo.smart.views.ImageScaleView;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

/** View binding for {@code item_search.xml}. */
public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageScaleView backroundImageView;

  @NonNull
  public final RatingCircleView cardFilmImdb;

  @NonNull
  public final RatingCircleView cardFilmKp;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout ratingInfoLayout;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root by cast.
   */
  @NonNull
  public final CardView searchItemCardView;

  @NonNull
  public final SkewedTextView soonSerialTextView;

  /**
   * A plain TextView, while stickerTextViewTablet and soonSerialTextView are SkewedTextViews. bind
   * treats all three as required, so each must exist in the layout.
   */
  @NonNull
  public final TextView stickerTextView;

  @NonNull
  public final SkewedTextView stickerTextViewTablet;

  @NonNull
  public final ImageView studioImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemSearchBinding(@NonNull CardView rootView,
      @NonNull ImageScaleView backroundImageView, @NonNull RatingCircleView cardFilmImdb,
      @NonNull RatingCircleView cardFilmKp, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout ratingInfoLayout, @NonNull CardView searchItemCardView,
      @NonNull SkewedTextView soonSerialTextView, @NonNull TextView stickerTextView,
      @NonNull SkewedTextView stickerTextViewTablet, @NonNull ImageView studioImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backroundImageView = backroundImageView;
    this.cardFilmImdb = cardFilmImdb;
    this.cardFilmKp = cardFilmKp;
    this.descriptionTextView = descriptionTextView;
    this.ratingInfoLayout = ratingInfoLayout;
    this.searchItemCardView = searchItemCardView;
    this.soonSerialTextView = soonSerialTextView;
    this.stickerTextView = stickerTextView;
    this.stickerTextViewTablet = stickerTextViewTablet;
    this.studioImageView = studioImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the CardView without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching below means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and a failed lookup breaks out with id still set, so
    // the error names exactly the first missing view.
    missingId: {
      id = R.id.backroundImageView;
      ImageScaleView backroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backroundImageView == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb;
      RatingCircleView cardFilmImdb = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb == null) {
        break missingId;
      }

      id = R.id.cardFilmKp;
      RatingCircleView cardFilmKp = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.ratingInfoLayout;
      LinearLayout ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout == null) {
        break missingId;
      }

      // Cast, not lookup, placed after five successful lookups. A root that is not a CardView
      // throws ClassCastException here instead of producing the missing-view message.
      CardView searchItemCardView = (CardView) rootView;

      id = R.id.soonSerialTextView;
      SkewedTextView soonSerialTextView = ViewBindings.findChildViewById(rootView, id);
      if (soonSerialTextView == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      TextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      id = R.id.stickerTextViewTablet;
      SkewedTextView stickerTextViewTablet = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextViewTablet == null) {
        break missingId;
      }

      id = R.id.studioImageView;
      ImageView studioImageView = ViewBindings.findChildViewById(rootView, id);
      if (studioImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // cardFilmImdb and cardFilmKp or the title and subtitle TextViews, would still compile but
      // would bind the wrong views.
      return new ItemSearchBinding((CardView) rootView, backroundImageView, cardFilmImdb,
          cardFilmKp, descriptionTextView, ratingInfoLayout, searchItemCardView, soonSerialTextView,
          stickerTextView, stickerTextViewTablet, studioImageView, subtitleTextView, titleTextView);
    }
    // For example, if studioImageView is absent, the message names studioImageView's resource, and
    // subtitleTextView and titleTextView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
