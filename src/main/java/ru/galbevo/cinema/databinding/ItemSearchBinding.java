/*
 * Binds the search result card layout to typed references for eleven required child views. These
 * include a background image, two rating circles, several text views, skewed sticker texts, a
 * studio logo and a rating row. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and passes the root to bind. bind resolves each child by id and casts the
 * CardView root, which is stored both as rootView and as searchItemCardView. The first child that
 * cannot be found ends binding with a NullPointerException naming its resource.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.ImageScaleView;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public final class ItemSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as searchItemCardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageScaleView backroundImageView;

  /**
   * cardFilmImdb and cardFilmKp share the RatingCircleView type but are bound from separate ids,
   * so the layout must declare both.
   */
  @NonNull
  public final RatingCircleView cardFilmImdb;

  @NonNull
  public final RatingCircleView cardFilmKp;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout ratingInfoLayout;

  /**
   * Set from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final CardView searchItemCardView;

  @NonNull
  public final SkewedTextView soonSerialTextView;

  /**
   * stickerTextView is a plain TextView, while stickerTextViewTablet is a SkewedTextView. Both are
   * required, so whichever layout variant the resource resolves to must contain both ids.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView call, so this line never adds the view to the
    // parent. With attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup is required. Binding succeeds only when all eleven ids resolve below the root.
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

      // The CardView cast sits between the rating-row lookup and the soonSerial lookup. A root of
      // another type therefore fails here only if the first five children were found.
      CardView searchItemCardView = (CardView) rootView;

      // For example, if everything up to this point resolved but soonSerialTextView is missing, id
      // is R.id.soonSerialTextView when the block is left, and the message names that view.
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

      // The root is cast again for rootView; this cannot fail once the earlier cast has passed.
      return new ItemSearchBinding((CardView) rootView, backroundImageView, cardFilmImdb,
          cardFilmKp, descriptionTextView, ratingInfoLayout, searchItemCardView, soonSerialTextView,
          stickerTextView, stickerTextViewTablet, studioImageView, subtitleTextView, titleTextView);
    }
    // Builds the message from the resource name of id, which at this point is the first lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
