/*
 * Holds typed references to the views of the item_mini_list_card layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each required child by resource id in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it build the
 * binding through the private constructor. After that the instance is read only: every view field
 * is final and getRoot returns the layout's top view.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

/**
 * Most view fields come in sets numbered 1 to 3 that share a type and a base name, such as
 * likeButton1 to likeButton3; the rest are single layout containers. An instance can only be made
 * by bind, so every field refers to a view found in the same inflated tree.
 */
public final class ItemMiniListCardBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. bind stores the same object here and in
   * cardMiniListLayoutSkew, so both names refer to one view.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TextView ageRatingTextView1;

  @NonNull
  public final TextView ageRatingTextView2;

  @NonNull
  public final TextView ageRatingTextView3;

  @NonNull
  public final TopCropImageView cardFilmBackground1;

  @NonNull
  public final TopCropImageView cardFilmBackground2;

  @NonNull
  public final TopCropImageView cardFilmBackground3;

  @NonNull
  public final TextView cardFilmGenre1;

  @NonNull
  public final TextView cardFilmGenre2;

  @NonNull
  public final TextView cardFilmGenre3;

  @NonNull
  public final RatingCircleView cardFilmImdb1;

  @NonNull
  public final RatingCircleView cardFilmImdb2;

  @NonNull
  public final RatingCircleView cardFilmImdb3;

  @NonNull
  public final RatingCircleView cardFilmKp1;

  @NonNull
  public final RatingCircleView cardFilmKp2;

  @NonNull
  public final RatingCircleView cardFilmKp3;

  @NonNull
  public final SkewedTextView cardFilmNews1;

  @NonNull
  public final SkewedTextView cardFilmNews2;

  @NonNull
  public final SkewedTextView cardFilmNews3;

  @NonNull
  public final RatingStarsView cardFilmStars1;

  @NonNull
  public final RatingStarsView cardFilmStars2;

  @NonNull
  public final RatingStarsView cardFilmStars3;

  @NonNull
  public final TextView cardFilmSubTitle1;

  @NonNull
  public final TextView cardFilmSubTitle2;

  @NonNull
  public final TextView cardFilmSubTitle3;

  @NonNull
  public final TextView cardFilmSubTitleForEpisode1;

  @NonNull
  public final TextView cardFilmSubTitleForEpisode2;

  @NonNull
  public final TextView cardFilmSubTitleForEpisode3;

  @NonNull
  public final TextView cardFilmTitle1;

  @NonNull
  public final TextView cardFilmTitle2;

  @NonNull
  public final TextView cardFilmTitle3;

  @NonNull
  public final TextView cardFilmTvQuality1;

  @NonNull
  public final TextView cardFilmTvQuality2;

  @NonNull
  public final TextView cardFilmTvQuality3;

  /**
   * Found by id among the root's descendants, unlike cardMiniListLayoutSkew, which bind takes from
   * the root itself.
   */
  @NonNull
  public final LinearLayout cardMiniListLayout;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is identical to rootView
   * and any change made through one shows in the other.
   */
  @NonNull
  public final ClipPathSkewView cardMiniListLayoutSkew;

  @NonNull
  public final LinearLayout firstItemLayout;

  /**
   * The field name's spelling plays no part in finding the view; bind locates it only through the
   * constant R.id.fristMECard.
   */
  @NonNull
  public final FrameLayout fristMECard;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup, and no subtype
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final View gradientView1;

  @NonNull
  public final View gradientView2;

  @NonNull
  public final View gradientView3;

  @NonNull
  public final ImageButton likeButton1;

  @NonNull
  public final ImageButton likeButton2;

  @NonNull
  public final ImageButton likeButton3;

  @NonNull
  public final ImageButton playButton1;

  @NonNull
  public final ImageButton playButton2;

  @NonNull
  public final ImageButton playButton3;

  @NonNull
  public final LinearLayout secondItemLayout;

  @NonNull
  public final FrameLayout secondMECard;

  @NonNull
  public final ImageView studioImage1;

  @NonNull
  public final ImageView studioImage2;

  @NonNull
  public final ImageView studioImage3;

  @NonNull
  public final LinearLayout thirdItemLayout;

  @NonNull
  public final FrameLayout thirdMECard;

  @NonNull
  public final LinearLayout topButtonLayout1;

  @NonNull
  public final LinearLayout topButtonLayout2;

  @NonNull
  public final LinearLayout topButtonLayout3;

  /**
   * Private so that bindings only come from bind, which has checked every view first. The
   * parameters follow the field order one for one; because many share a type, swapping two
   * same-typed arguments still compiles but wires the wrong view to a field.
   */
  private ItemMiniListCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull TextView ageRatingTextView1, @NonNull TextView ageRatingTextView2,
      @NonNull TextView ageRatingTextView3, @NonNull TopCropImageView cardFilmBackground1,
      @NonNull TopCropImageView cardFilmBackground2, @NonNull TopCropImageView cardFilmBackground3,
      @NonNull TextView cardFilmGenre1, @NonNull TextView cardFilmGenre2,
      @NonNull TextView cardFilmGenre3, @NonNull RatingCircleView cardFilmImdb1,
      @NonNull RatingCircleView cardFilmImdb2, @NonNull RatingCircleView cardFilmImdb3,
      @NonNull RatingCircleView cardFilmKp1, @NonNull RatingCircleView cardFilmKp2,
      @NonNull RatingCircleView cardFilmKp3, @NonNull SkewedTextView cardFilmNews1,
      @NonNull SkewedTextView cardFilmNews2, @NonNull SkewedTextView cardFilmNews3,
      @NonNull RatingStarsView cardFilmStars1, @NonNull RatingStarsView cardFilmStars2,
      @NonNull RatingStarsView cardFilmStars3, @NonNull TextView cardFilmSubTitle1,
      @NonNull TextView cardFilmSubTitle2, @NonNull TextView cardFilmSubTitle3,
      @NonNull TextView cardFilmSubTitleForEpisode1,
      @NonNull TextView cardFilmSubTitleForEpisode2,
      @NonNull TextView cardFilmSubTitleForEpisode3, @NonNull TextView cardFilmTitle1,
      @NonNull TextView cardFilmTitle2, @NonNull TextView cardFilmTitle3,
      @NonNull TextView cardFilmTvQuality1, @NonNull TextView cardFilmTvQuality2,
      @NonNull TextView cardFilmTvQuality3, @NonNull LinearLayout cardMiniListLayout,
      @NonNull ClipPathSkewView cardMiniListLayoutSkew, @NonNull LinearLayout firstItemLayout,
      @NonNull FrameLayout fristMECard, @NonNull View gradientView1, @NonNull View gradientView2,
      @NonNull View gradientView3, @NonNull ImageButton likeButton1,
      @NonNull ImageButton likeButton2, @NonNull ImageButton likeButton3,
      @NonNull ImageButton playButton1, @NonNull ImageButton playButton2,
      @NonNull ImageButton playButton3, @NonNull LinearLayout secondItemLayout,
      @NonNull FrameLayout secondMECard, @NonNull ImageView studioImage1,
      @NonNull ImageView studioImage2, @NonNull ImageView studioImage3,
      @NonNull LinearLayout thirdItemLayout, @NonNull FrameLayout thirdMECard,
      @NonNull LinearLayout topButtonLayout1, @NonNull LinearLayout topButtonLayout2,
      @NonNull LinearLayout topButtonLayout3) {
    // Only plain stores; no view is inspected, measured or changed here.
    this.rootView = rootView;
    this.ageRatingTextView1 = ageRatingTextView1;
    this.ageRatingTextView2 = ageRatingTextView2;
    this.ageRatingTextView3 = ageRatingTextView3;
    this.cardFilmBackground1 = cardFilmBackground1;
    this.cardFilmBackground2 = cardFilmBackground2;
    this.cardFilmBackground3 = cardFilmBackground3;
    this.cardFilmGenre1 = cardFilmGenre1;
    this.cardFilmGenre2 = cardFilmGenre2;
    this.cardFilmGenre3 = cardFilmGenre3;
    this.cardFilmImdb1 = cardFilmImdb1;
    this.cardFilmImdb2 = cardFilmImdb2;
    this.cardFilmImdb3 = cardFilmImdb3;
    this.cardFilmKp1 = cardFilmKp1;
    this.cardFilmKp2 = cardFilmKp2;
    this.cardFilmKp3 = cardFilmKp3;
    this.cardFilmNews1 = cardFilmNews1;
    this.cardFilmNews2 = cardFilmNews2;
    this.cardFilmNews3 = cardFilmNews3;
    this.cardFilmStars1 = cardFilmStars1;
    this.cardFilmStars2 = cardFilmStars2;
    this.cardFilmStars3 = cardFilmStars3;
    this.cardFilmSubTitle1 = cardFilmSubTitle1;
    this.cardFilmSubTitle2 = cardFilmSubTitle2;
    this.cardFilmSubTitle3 = cardFilmSubTitle3;
    this.cardFilmSubTitleForEpisode1 = cardFilmSubTitleForEpisode1;
    this.cardFilmSubTitleForEpisode2 = cardFilmSubTitleForEpisode2;
    this.cardFilmSubTitleForEpisode3 = cardFilmSubTitleForEpisode3;
    this.cardFilmTitle1 = cardFilmTitle1;
    this.cardFilmTitle2 = cardFilmTitle2;
    this.cardFilmTitle3 = cardFilmTitle3;
    this.cardFilmTvQuality1 = cardFilmTvQuality1;
    this.cardFilmTvQuality2 = cardFilmTvQuality2;
    this.cardFilmTvQuality3 = cardFilmTvQuality3;
    this.cardMiniListLayout = cardMiniListLayout;
    this.cardMiniListLayoutSkew = cardMiniListLayoutSkew;
    this.firstItemLayout = firstItemLayout;
    this.fristMECard = fristMECard;
    this.gradientView1 = gradientView1;
    this.gradientView2 = gradientView2;
    this.gradientView3 = gradientView3;
    this.likeButton1 = likeButton1;
    this.likeButton2 = likeButton2;
    this.likeButton3 = likeButton3;
    this.playButton1 = playButton1;
    this.playButton2 = playButton2;
    this.playButton3 = playButton3;
    this.secondItemLayout = secondItemLayout;
    this.secondMECard = secondMECard;
    this.studioImage1 = studioImage1;
    this.studioImage2 = studioImage2;
    this.studioImage3 = studioImage3;
    this.thirdItemLayout = thirdItemLayout;
    this.thirdMECard = thirdMECard;
    this.topButtonLayout1 = topButtonLayout1;
    this.topButtonLayout2 = topButtonLayout2;
    this.topButtonLayout3 = topButtonLayout3;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    // Returns the view that bind received, which for either inflate method is the freshly inflated
    // layout root.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent is available to build LayoutParams
   * for the root; the caller is left to add the returned root to a container.
   */
  @NonNull
  public static ItemMiniListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards. When attachToParent is
   * true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemMiniListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, LayoutInflater uses the parent only to build LayoutParams
    // and returns the inflated root itself. Passing true would make it return the parent instead,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_mini_list_card, parent, false);
    // Attaching happens before bind runs, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but that view must be a ClipPathSkewView, since
   * it is cast twice, and must hold every required id among its descendants. Example: a root
   * lacking likeButton2 passes every lookup up to it and then throws naming likeButton2, whatever
   * else is also absent later.
   */
  @NonNull
  public static ItemMiniListCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope for the code after the block, where
    // it holds the last id tried.
    int id;
    // Every lookup either falls through to the next or breaks out of this block; the only normal
    // exit is the return at its end, so code after the block runs only on failure.
    missingId: {
      // Each step sets id before its lookup; without that, the error would name the previous view
      // instead of the one that was missing.
      id = R.id.ageRatingTextView1;
      // findChildViewById searches the children of rootView and their descendants but skips
      // rootView itself, and returns null when nothing matches. Its result is generic, so a found
      // view of another type fails with ClassCastException at this assignment rather than being
      // reported as missing.
      TextView ageRatingTextView1 = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search; none of the remaining views are looked up.
      if (ageRatingTextView1 == null) {
        break missingId;
      }

      id = R.id.ageRatingTextView2;
      TextView ageRatingTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTextView2 == null) {
        break missingId;
      }

      id = R.id.ageRatingTextView3;
      TextView ageRatingTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTextView3 == null) {
        break missingId;
      }

      id = R.id.cardFilmBackground1;
      TopCropImageView cardFilmBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmBackground1 == null) {
        break missingId;
      }

      id = R.id.cardFilmBackground2;
      TopCropImageView cardFilmBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmBackground2 == null) {
        break missingId;
      }

      id = R.id.cardFilmBackground3;
      TopCropImageView cardFilmBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmBackground3 == null) {
        break missingId;
      }

      id = R.id.cardFilmGenre1;
      TextView cardFilmGenre1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmGenre1 == null) {
        break missingId;
      }

      id = R.id.cardFilmGenre2;
      TextView cardFilmGenre2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmGenre2 == null) {
        break missingId;
      }

      id = R.id.cardFilmGenre3;
      TextView cardFilmGenre3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmGenre3 == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb1;
      RatingCircleView cardFilmImdb1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb1 == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb2;
      RatingCircleView cardFilmImdb2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb2 == null) {
        break missingId;
      }

      id = R.id.cardFilmImdb3;
      RatingCircleView cardFilmImdb3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmImdb3 == null) {
        break missingId;
      }

      id = R.id.cardFilmKp1;
      RatingCircleView cardFilmKp1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp1 == null) {
        break missingId;
      }

      id = R.id.cardFilmKp2;
      RatingCircleView cardFilmKp2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp2 == null) {
        break missingId;
      }

      id = R.id.cardFilmKp3;
      RatingCircleView cardFilmKp3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmKp3 == null) {
        break missingId;
      }

      id = R.id.cardFilmNews1;
      SkewedTextView cardFilmNews1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmNews1 == null) {
        break missingId;
      }

      id = R.id.cardFilmNews2;
      SkewedTextView cardFilmNews2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmNews2 == null) {
        break missingId;
      }

      id = R.id.cardFilmNews3;
      SkewedTextView cardFilmNews3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmNews3 == null) {
        break missingId;
      }

      id = R.id.cardFilmStars1;
      RatingStarsView cardFilmStars1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmStars1 == null) {
        break missingId;
      }

      id = R.id.cardFilmStars2;
      RatingStarsView cardFilmStars2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmStars2 == null) {
        break missingId;
      }

      id = R.id.cardFilmStars3;
      RatingStarsView cardFilmStars3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmStars3 == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitle1;
      TextView cardFilmSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitle1 == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitle2;
      TextView cardFilmSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitle2 == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitle3;
      TextView cardFilmSubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitle3 == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitleForEpisode1;
      TextView cardFilmSubTitleForEpisode1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitleForEpisode1 == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitleForEpisode2;
      TextView cardFilmSubTitleForEpisode2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitleForEpisode2 == null) {
        break missingId;
      }

      id = R.id.cardFilmSubTitleForEpisode3;
      TextView cardFilmSubTitleForEpisode3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmSubTitleForEpisode3 == null) {
        break missingId;
      }

      id = R.id.cardFilmTitle1;
      TextView cardFilmTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTitle1 == null) {
        break missingId;
      }

      id = R.id.cardFilmTitle2;
      TextView cardFilmTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTitle2 == null) {
        break missingId;
      }

      id = R.id.cardFilmTitle3;
      TextView cardFilmTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTitle3 == null) {
        break missingId;
      }

      id = R.id.cardFilmTvQuality1;
      TextView cardFilmTvQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTvQuality1 == null) {
        break missingId;
      }

      id = R.id.cardFilmTvQuality2;
      TextView cardFilmTvQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTvQuality2 == null) {
        break missingId;
      }

      id = R.id.cardFilmTvQuality3;
      TextView cardFilmTvQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFilmTvQuality3 == null) {
        break missingId;
      }

      id = R.id.cardMiniListLayout;
      LinearLayout cardMiniListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardMiniListLayout == null) {
        break missingId;
      }

      // This field is the root view itself, and since findChildViewById skips the root it is taken
      // by a cast instead. A root of another type throws ClassCastException here rather than the
      // missing-view error.
      ClipPathSkewView cardMiniListLayoutSkew = (ClipPathSkewView) rootView;

      id = R.id.firstItemLayout;
      LinearLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      id = R.id.fristMECard;
      FrameLayout fristMECard = ViewBindings.findChildViewById(rootView, id);
      if (fristMECard == null) {
        break missingId;
      }

      id = R.id.gradientView1;
      View gradientView1 = ViewBindings.findChildViewById(rootView, id);
      if (gradientView1 == null) {
        break missingId;
      }

      id = R.id.gradientView2;
      View gradientView2 = ViewBindings.findChildViewById(rootView, id);
      if (gradientView2 == null) {
        break missingId;
      }

      id = R.id.gradientView3;
      View gradientView3 = ViewBindings.findChildViewById(rootView, id);
      if (gradientView3 == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, and that order decides which id
      // is reported: with gradientView3 and likeButton1 both missing, gradientView3 is tried first
      // and is the one named in the error.
      id = R.id.likeButton1;
      ImageButton likeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (likeButton1 == null) {
        break missingId;
      }

      id = R.id.likeButton2;
      ImageButton likeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (likeButton2 == null) {
        break missingId;
      }

      id = R.id.likeButton3;
      ImageButton likeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (likeButton3 == null) {
        break missingId;
      }

      id = R.id.playButton1;
      ImageButton playButton1 = ViewBindings.findChildViewById(rootView, id);
      if (playButton1 == null) {
        break missingId;
      }

      id = R.id.playButton2;
      ImageButton playButton2 = ViewBindings.findChildViewById(rootView, id);
      if (playButton2 == null) {
        break missingId;
      }

      id = R.id.playButton3;
      ImageButton playButton3 = ViewBindings.findChildViewById(rootView, id);
      if (playButton3 == null) {
        break missingId;
      }

      id = R.id.secondItemLayout;
      LinearLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLayout == null) {
        break missingId;
      }

      id = R.id.secondMECard;
      FrameLayout secondMECard = ViewBindings.findChildViewById(rootView, id);
      if (secondMECard == null) {
        break missingId;
      }

      id = R.id.studioImage1;
      ImageView studioImage1 = ViewBindings.findChildViewById(rootView, id);
      if (studioImage1 == null) {
        break missingId;
      }

      id = R.id.studioImage2;
      ImageView studioImage2 = ViewBindings.findChildViewById(rootView, id);
      if (studioImage2 == null) {
        break missingId;
      }

      id = R.id.studioImage3;
      ImageView studioImage3 = ViewBindings.findChildViewById(rootView, id);
      if (studioImage3 == null) {
        break missingId;
      }

      id = R.id.thirdItemLayout;
      LinearLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemLayout == null) {
        break missingId;
      }

      id = R.id.thirdMECard;
      FrameLayout thirdMECard = ViewBindings.findChildViewById(rootView, id);
      if (thirdMECard == null) {
        break missingId;
      }

      id = R.id.topButtonLayout1;
      LinearLayout topButtonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout1 == null) {
        break missingId;
      }

      id = R.id.topButtonLayout2;
      LinearLayout topButtonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout2 == null) {
        break missingId;
      }

      id = R.id.topButtonLayout3;
      LinearLayout topButtonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (topButtonLayout3 == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast again for the rootView parameter,
      // giving the same object already held in cardMiniListLayoutSkew.
      return new ItemMiniListCardBinding((ClipPathSkewView) rootView, ageRatingTextView1,
          ageRatingTextView2, ageRatingTextView3, cardFilmBackground1, cardFilmBackground2,
          cardFilmBackground3, cardFilmGenre1, cardFilmGenre2, cardFilmGenre3, cardFilmImdb1,
          cardFilmImdb2, cardFilmImdb3, cardFilmKp1, cardFilmKp2, cardFilmKp3, cardFilmNews1,
          cardFilmNews2, cardFilmNews3, cardFilmStars1, cardFilmStars2, cardFilmStars3,
          cardFilmSubTitle1, cardFilmSubTitle2, cardFilmSubTitle3, cardFilmSubTitleForEpisode1,
          cardFilmSubTitleForEpisode2, cardFilmSubTitleForEpisode3, cardFilmTitle1, cardFilmTitle2,
          cardFilmTitle3, cardFilmTvQuality1, cardFilmTvQuality2, cardFilmTvQuality3,
          cardMiniListLayout, cardMiniListLayoutSkew, firstItemLayout, fristMECard, gradientView1,
          gradientView2, gradientView3, likeButton1, likeButton2, likeButton3, playButton1,
          playButton2, playButton3, secondItemLayout, secondMECard, studioImage1, studioImage2,
          studioImage3, thirdItemLayout, thirdMECard, topButtonLayout1, topButtonLayout2,
          topButtonLayout3);
    }
    // This point is reached only through a break, so id is the first view that could not be found.
    // getResourceName turns it into the full resource name, for example
    // "ru.galbevo.smart:id/likeButton2", which is easier to find in the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind on failure, so callers never receive a partly filled binding; the message joins
    // the fixed prefix and the resource name with concat, so the thrown text ends in the full name
    // of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
