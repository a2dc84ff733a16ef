/*
 * Binds the item_favorite_content layout, rooted in a FrameLayout, to eleven typed children: a
 * card, texts, a top-cropped image, a time row with its icon, two rating circles and a studio
 * image. inflate creates the tree from R.layout.item_favorite_content and passes the root to bind.
 * bind finds each child by id in a fixed sequence and constructs the binding only when all eleven
 * exist. The first absent id aborts with a NullPointerException that names it, so every public
 * field of a returned instance is non-null.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.smart.views.TopCropImageView;

public final class ItemFavoriteContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView favoriteItemCardView;

  @NonNull
  public final TextView itemHint;

  @NonNull
  public final TopCropImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout itemTimeLayout;

  @NonNull
  public final RatingCircleView ratingImdb;

  @NonNull
  public final RatingCircleView ratingKp;

  @NonNull
  public final TextView stickerTextView;

  @NonNull
  public final ImageView studioImageView;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Private so construction goes only through bind; the arguments must stay in the same order as
   * the fields passed there.
   */
  private ItemFavoriteContentBinding(@NonNull FrameLayout rootView,
      @NonNull CardView favoriteItemCardView, @NonNull TextView itemHint,
      @NonNull TopCropImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemTime,
      @NonNull LinearLayout itemTimeLayout, @NonNull RatingCircleView ratingImdb,
      @NonNull RatingCircleView ratingKp, @NonNull TextView stickerTextView,
      @NonNull ImageView studioImageView, @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.favoriteItemCardView = favoriteItemCardView;
    this.itemHint = itemHint;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.itemTimeLayout = itemTimeLayout;
    this.ratingImdb = ratingImdb;
    this.ratingKp = ratingKp;
    this.stickerTextView = stickerTextView;
    this.studioImageView = studioImageView;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by addView when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id for the
    // error path. For example, with itemHint absent, the message names itemHint even if later
    // views are also absent.
    missingId: {
      id = R.id.favoriteItemCardView;
      CardView favoriteItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemCardView == null) {
        break missingId;
      }

      id = R.id.itemHint;
      TextView itemHint = ViewBindings.findChildViewById(rootView, id);
      if (itemHint == null) {
        break missingId;
      }

      // This lookup uses the snake-case id item_image while the field is itemImage, so a search
      // for the field name in the layout will not find it.
      id = R.id.item_image;
      TopCropImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // itemTimeLayout, itemTime and timeIcon are found separately by id. A change to which views
      // sit inside the time row does not affect binding as long as each id still exists below the
      // root.
      id = R.id.itemTimeLayout;
      LinearLayout itemTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeLayout == null) {
        break missingId;
      }

      // ratingImdb and ratingKp are both RatingCircleView and are distinguished only by their ids.
      id = R.id.ratingImdb;
      RatingCircleView ratingImdb = ViewBindings.findChildViewById(rootView, id);
      if (ratingImdb == null) {
        break missingId;
      }

      id = R.id.ratingKp;
      RatingCircleView ratingKp = ViewBindings.findChildViewById(rootView, id);
      if (ratingKp == null) {
        break missingId;
      }

      id = R.id.stickerTextView;
      TextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextView == null) {
        break missingId;
      }

      id = R.id.studioImageView;
      ImageView studioImageView = ViewBindings.findChildViewById(rootView, id);
      if (studioImageView == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs after all lookups; another root type throws
      // ClassCastException here.
      return new ItemFavoriteContentBinding((FrameLayout) rootView, favoriteItemCardView, itemHint,
          itemImage, itemName, itemTime, itemTimeLayout, ratingImdb, ratingKp, stickerTextView,
          studioImageView, timeIcon);
    }
    // The id left from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
