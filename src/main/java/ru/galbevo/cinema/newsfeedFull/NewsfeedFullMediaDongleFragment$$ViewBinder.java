/*
 * Copies the views of an inflated full-card layout into the matching fields of a
 * NewsfeedFullMediaDongleFragment and wires two of them to its click handlers. bind looks up each
 * id with the finder, casts the result to the field's declared type and assigns it. The trailer
 * and like buttons also get listeners that call onButtonTrailerClick and onButtonLikeClick on the
 * same target. unbind later clears every field that bind filled, so the pair is meant to run as
 * bind first, unbind afterwards.
 */
package ru.galbevo.cinema.newsfeedFull;

import androidx.leanback.widget.HorizontalGridView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.cinema.views.HorizontalCellLayout;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayerTablet;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;

/**
 * T is bounded by the fragment class, so the fields and handler methods it writes and calls must
 * be visible from this package.
 */
public class NewsfeedFullMediaDongleFragment$$ViewBinder<T extends NewsfeedFullMediaDongleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view; source is the view that the finder searches. Each pair of calls
   * is one field: findRequiredView fails with the quoted description when the id is absent from
   * the layout. castView then types the view for the field, so a layout with a different widget
   * class under an id fails here, not later in the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the failure message, naming the field (and, for clickable
    // views, the method) that needed the view.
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
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderIsSjExclusive, "field 'isSjExclusive'");
    target.isSjExclusive = finder.castView(view, R.id.tabletBlockMediaHeaderIsSjExclusive, "field 'isSjExclusive'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvQuality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tabletBlockMediaHeaderTvQuality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderTvAgeMark, "field 'tvAgeMark'");
    target.tvAgeMark = finder.castView(view, R.id.tabletBlockMediaHeaderTvAgeMark, "field 'tvAgeMark'");
    // This description names both the field and the click method, because the one lookup serves
    // the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.tabletBlockMediaHeaderBtnTrailer, "field 'trailerBtn' and method 'onButtonTrailerClick'");
    // The trailerBtn field is declared as a plain View, so the found view is assigned directly
    // with no cast.
    target.trailerBtn = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double press
    // starts at most one trailer request; the view argument p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onButtonTrailerClick();
      }
    });
    // The like button is cast to ImageButton for its field but keeps the same listener pattern as
    // the trailer button.
    view = finder.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onButtonLikeClick'");
    target.likeButton = finder.castView(view, R.id.likeButton, "field 'likeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onButtonLikeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.backgroundContainer, "field 'backgroundContainer'");
    target.backgroundContainer = finder.castView(view, R.id.backgroundContainer, "field 'backgroundContainer'");
    view = finder.findRequiredView(source, R.id.fullMediaIvPoster, "field 'ivPoster'");
    target.ivPoster = finder.castView(view, R.id.fullMediaIvPoster, "field 'ivPoster'");
    view = finder.findRequiredView(source, R.id.fullMediaGalleryCellLayout, "field 'galleryCellL'");
    target.galleryCellL = finder.castView(view, R.id.fullMediaGalleryCellLayout, "field 'galleryCellL'");
    view = finder.findRequiredView(source, R.id.fullMediaScrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.fullMediaScrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.shortInfoTextView, "field 'shortInfoTextView'");
    target.shortInfoTextView = finder.castView(view, R.id.shortInfoTextView, "field 'shortInfoTextView'");
    view = finder.findRequiredView(source, R.id.personFactsLayout, "field 'personFactsLayout'");
    target.personFactsLayout = finder.castView(view, R.id.personFactsLayout, "field 'personFactsLayout'");
    view = finder.findRequiredView(source, R.id.firstFactTextView, "field 'firstFactTextView'");
    target.firstFactTextView = finder.castView(view, R.id.firstFactTextView, "field 'firstFactTextView'");
    view = finder.findRequiredView(source, R.id.peopleFrameLayout, "field 'peopleFrameLayout'");
    target.peopleFrameLayout = finder.castView(view, R.id.peopleFrameLayout, "field 'peopleFrameLayout'");
    view = finder.findRequiredView(source, R.id.tabbedInformationListContainer, "field 'tabbedInformationListContainer'");
    target.tabbedInformationListContainer = finder.castView(view, R.id.tabbedInformationListContainer, "field 'tabbedInformationListContainer'");
    view = finder.findRequiredView(source, R.id.tabbedSecondInformationListContainer, "field 'tabbedSecondInformationListContainer'");
    target.tabbedSecondInformationListContainer = finder.castView(view, R.id.tabbedSecondInformationListContainer, "field 'tabbedSecondInformationListContainer'");
    view = finder.findRequiredView(source, R.id.promotRecyclerView, "field 'promotRecyclerView'");
    target.promotRecyclerView = finder.castView(view, R.id.promotRecyclerView, "field 'promotRecyclerView'");
    view = finder.findRequiredView(source, R.id.trailerAndLikeLinearLayout, "field 'trailerAndLikeLinearLayout'");
    target.trailerAndLikeLinearLayout = finder.castView(view, R.id.trailerAndLikeLinearLayout, "field 'trailerAndLikeLinearLayout'");
    view = finder.findRequiredView(source, R.id.peopleTextView, "field 'peopleTextView'");
    target.peopleTextView = finder.castView(view, R.id.peopleTextView, "field 'peopleTextView'");
    view = finder.findRequiredView(source, R.id.infoTextView, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.infoTextView, "field 'infoTextView'");
    view = finder.findRequiredView(source, R.id.bgBlurImageView, "field 'bgBlurImageView'");
    target.bgBlurImageView = finder.castView(view, R.id.bgBlurImageView, "field 'bgBlurImageView'");
  }

  /**
   * Sets each bound field back to null in the same order bind set them; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.circleVideoPlayer = null;
    target.coubTextView = null;
    target.tvSlogan = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvCountry = null;
    target.ratingImdb = null;
    target.ratingKp = null;
    target.ratingSj = null;
    target.isSjExclusive = null;
    target.tvQuality = null;
    target.tvAgeMark = null;
    target.trailerBtn = null;
    target.likeButton = null;
    target.backgroundContainer = null;
    target.ivPoster = null;
    target.galleryCellL = null;
    target.scrollView = null;
    target.shortInfoTextView = null;
    target.personFactsLayout = null;
    target.firstFactTextView = null;
    target.peopleFrameLayout = null;
    target.tabbedInformationListContainer = null;
    target.tabbedSecondInformationListContainer = null;
    target.promotRecyclerView = null;
    target.trailerAndLikeLinearLayout = null;
    target.peopleTextView = null;
    target.infoTextView = null;
    target.bgBlurImageView = null;
  }
}
