/*
 * Connects a NewsfeedFullMediaTabletFragment to its inflated layout for ButterKnife. bind looks up
 * each view by resource id in the source, casts it to the declared type of the matching field and
 * stores it on the target. unbind sets those same fields back to null. Two of the views, the
 * trailer button and the like button, also get click handlers that call methods on the fragment.
 * bind must run before the fragment touches any of these fields.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

/**
 * The binder assigns the fragment's fields directly, so each bound field must stay non-private and
 * the binder must stay in the fragment's package. T lets the same binder serve subclasses of the
 * fragment.
 */
public class NewsfeedFullMediaTabletFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and its message includes the
    // quoted description, so a layout missing any of these ids fails here at bind time. castView
    // then casts to the field's type and fails the same way when the view class does not match.
    view = finder.findRequiredView(source, R.id.player_circle, "field 'circleVideoPlayer'");
    target.circleVideoPlayer = finder.castView(view, R.id.player_circle, "field 'circleVideoPlayer'");
    view = finder.findRequiredView(source, R.id.coubTextView, "field 'coubTextView'");
    target.coubTextView = finder.castView(view, R.id.coubTextView, "field 'coubTextView'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvSlogan, "field 'tvSlogan'");
    target.tvSlogan = finder.castView(view, R.id.tabletBlockMediaHeaderTvSlogan, "field 'tvSlogan'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tabletBlockMediaHeaderTvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tabletBlockMediaHeaderTvSubTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvCountry, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tabletBlockMediaHeaderTvCountry, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderRatingImdb, "field 'ratingImdb'");
    target.ratingImdb = finder.castView(view, R.id.tabletBlockMediaHeaderRatingImdb, "field 'ratingImdb'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderRatingKp, "field 'ratingKp'");
    target.ratingKp = finder.castView(view, R.id.tabletBlockMediaHeaderRatingKp, "field 'ratingKp'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderRatingSj, "field 'ratingSj'");
    target.ratingSj = finder.castView(view, R.id.tabletBlockMediaHeaderRatingSj, "field 'ratingSj'");
    view = finder.findRequiredView(source, R.id.sellingTitleTextView, "field 'sellingTitleTextView'");
    target.sellingTitleTextView = finder.castView(view, R.id.sellingTitleTextView, "field 'sellingTitleTextView'");
    view = finder.findRequiredView(source, R.id.sellingLinearLayout, "field 'sellingLinearLayout'");
    target.sellingLinearLayout = finder.castView(view, R.id.sellingLinearLayout, "field 'sellingLinearLayout'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvQuality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tabletBlockMediaHeaderTvQuality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvAgeMark, "field 'tvAgeMark'");
    target.tvAgeMark = finder.castView(view, R.id.tabletBlockMediaHeaderTvAgeMark, "field 'tvAgeMark'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderBtnTrailer, "field 'trailerBtn' and method 'onButtonTrailerClick'");
    // trailerBtn is declared as a plain View, so the found view is stored without castView.
    target.trailerBtn = view;
    // DebouncingOnClickListener hands a click to doClick and ignores further clicks on any
    // debounced view until the main thread has run a post it queues, so a quick double tap calls
    // onButtonTrailerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTrailerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onButtonLikeClick'");
    target.likeButton = finder.castView(view, R.id.likeButton, "field 'likeButton'");
    // The listener goes on the same view that was just cast, so likeButton and the click handler
    // refer to one ImageButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLikeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.backgroundContainer, "field 'backgroundContainer'");
    target.backgroundContainer = finder.castView(view, R.id.backgroundContainer, "field 'backgroundContainer'");
    view = finder.findRequiredView(source, R.id.fullMediaIvPoster, "field 'ivPoster'");
    target.ivPoster = finder.castView(view, R.id.fullMediaIvPoster, "field 'ivPoster'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayoutFullCard, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayoutFullCard, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fullMediaGalleryCellLayout, "field 'galleryCellL'");
    target.galleryCellL = finder.castView(view, R.id.fullMediaGalleryCellLayout, "field 'galleryCellL'");
    view = finder.findRequiredView(source, R.id.fullMediaScrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.fullMediaScrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fullMediaTabLayout, "field 'newsfeedFullMediaTabs'");
    target.newsfeedFullMediaTabs = finder.castView(view, R.id.fullMediaTabLayout, "field 'newsfeedFullMediaTabs'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.backButtonView, "field 'backButtonView'");
    // Like trailerBtn, this field is a plain View and needs no cast.
    target.backButtonView = view;
    view = finder.findRequiredView(source, R.id.studioImageView, "field 'studioImageView'");
    target.studioImageView = finder.castView(view, R.id.studioImageView, "field 'studioImageView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, so the fragment holds no views from a destroyed
    // layout. Any field added to bind needs a matching line here.
    target.circleVideoPlayer = null;
    target.coubTextView = null;
    target.tvSlogan = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvCountry = null;
    target.ratingImdb = null;
    target.ratingKp = null;
    target.ratingSj = null;
    target.sellingTitleTextView = null;
    target.sellingLinearLayout = null;
    target.tvQuality = null;
    target.tvAgeMark = null;
    target.trailerBtn = null;
    target.likeButton = null;
    target.backgroundContainer = null;
    target.ivPoster = null;
    target.swipeRefreshLayout = null;
    target.galleryCellL = null;
    target.scrollView = null;
    target.newsfeedFullMediaTabs = null;
    target.toolbar = null;
    target.backButtonView = null;
    target.studioImageView = null;
  }
}
