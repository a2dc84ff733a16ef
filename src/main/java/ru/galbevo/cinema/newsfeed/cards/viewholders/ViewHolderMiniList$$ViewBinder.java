/*
 * Connects a ViewHolderMiniList to its inflated layout. bind finds the outer skewed layout, three
 * numbered sets of card views and three studio images, and casts each view to its field's declared
 * type; unbind nulls every one of them. Each numbered set has the same seventeen fields, which
 * differ only in the trailing digit 1, 2 or 3. In all, fifty-five fields are bound and cleared,
 * and both methods walk them in the same order.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderMiniList$$ViewBinder<T extends ViewHolderMiniList> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run from top to bottom and stop at the first failure. A missing id, or a view of the
   * wrong class, makes binding throw: the fields before it are set and the ones after it stay
   * unassigned. All fifty-five are required, so a layout that leaves out even one card set, or one
   * studio image, cannot be used with this holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id here is cardMiniListLayoutSkew, but the field is named layout. Any error message
    // quotes the field name, layout, not the id.
    target.layout = finder.castView(view = finder.findRequiredView(source, R.id.cardMiniListLayoutSkew, "field 'layout'"), R.id.cardMiniListLayoutSkew, "field 'layout'");
    // The first set starts here and runs through cardFilmKp1. Each id is searched from the root
    // source, so the item layout does not have to be found before the views nested inside it.
    target.firstItemLayout = finder.castView(view = finder.findRequiredView(source, R.id.firstItemLayout, "field 'firstItemLayout'"), R.id.firstItemLayout, "field 'firstItemLayout'");
    target.topButtonLayout1 = finder.castView(view = finder.findRequiredView(source, R.id.topButtonLayout1, "field 'topButtonLayout1'"), R.id.topButtonLayout1, "field 'topButtonLayout1'");
    target.fristMECard = finder.castView(view = finder.findRequiredView(source, R.id.fristMECard, "field 'fristMECard'"), R.id.fristMECard, "field 'fristMECard'");
    target.cardFilmBackground1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmBackground1, "field 'cardFilmBackground1'"), R.id.cardFilmBackground1, "field 'cardFilmBackground1'");
    // The gradient field is typed as plain View, so the found view is assigned directly with no
    // castView step. A view of any class at this id is accepted; only a missing id fails.
    target.gradientView1 = finder.findRequiredView(source, R.id.gradientView1, "field 'gradientView1'");
    // The news field is a SkewedTextView. The layout must put that class, or a subclass of it, at
    // this id, because a plain TextView fails the cast.
    target.cardFilmNews1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmNews1, "field 'cardFilmNews1'"), R.id.cardFilmNews1, "field 'cardFilmNews1'");
    target.cardFilmSubTitle1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmSubTitle1, "field 'cardFilmSubTitle1'"), R.id.cardFilmSubTitle1, "field 'cardFilmSubTitle1'");
    target.cardFilmTitle1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmTitle1, "field 'cardFilmTitle1'"), R.id.cardFilmTitle1, "field 'cardFilmTitle1'");
    target.cardFilmSubTitleForEpisode1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmSubTitleForEpisode1, "field 'cardFilmSubTitleForEpisode1'"), R.id.cardFilmSubTitleForEpisode1, "field 'cardFilmSubTitleForEpisode1'");
    // The like and play views are cast to ImageButton. bind only stores the references and
    // attaches no click listeners.
    target.likeButton1 = finder.castView(view = finder.findRequiredView(source, R.id.likeButton1, "field 'likeButton1'"), R.id.likeButton1, "field 'likeButton1'");
    target.playButton1 = finder.castView(view = finder.findRequiredView(source, R.id.playButton1, "field 'playButton1'"), R.id.playButton1, "field 'playButton1'");
    // bind only stores the star view. ViewHolderMiniList.setResources later hands bitmaps to this
    // one and to the other two star views.
    target.cardFilmStars1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmStars1, "field 'cardFilmStars1'"), R.id.cardFilmStars1, "field 'cardFilmStars1'");
    target.cardFilmGenre1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmGenre1, "field 'cardFilmGenre1'"), R.id.cardFilmGenre1, "field 'cardFilmGenre1'");
    target.cardFilmTvQuality1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmTvQuality1, "field 'cardFilmTvQuality1'"), R.id.cardFilmTvQuality1, "field 'cardFilmTvQuality1'");
    target.ageRatingTextView1 = finder.castView(view = finder.findRequiredView(source, R.id.ageRatingTextView1, "field 'ageRatingTextView1'"), R.id.ageRatingTextView1, "field 'ageRatingTextView1'");
    target.cardFilmImdb1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmImdb1, "field 'cardFilmImdb1'"), R.id.cardFilmImdb1, "field 'cardFilmImdb1'");
    target.cardFilmKp1 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmKp1, "field 'cardFilmKp1'"), R.id.cardFilmKp1, "field 'cardFilmKp1'");
    // The second set makes the same seventeen lookups as the first, with ids and fields ending in
    // 2 instead of 1.
    target.secondItemLayout = finder.castView(view = finder.findRequiredView(source, R.id.secondItemLayout, "field 'secondItemLayout'"), R.id.secondItemLayout, "field 'secondItemLayout'");
    target.topButtonLayout2 = finder.castView(view = finder.findRequiredView(source, R.id.topButtonLayout2, "field 'topButtonLayout2'"), R.id.topButtonLayout2, "field 'topButtonLayout2'");
    target.secondMECard = finder.castView(view = finder.findRequiredView(source, R.id.secondMECard, "field 'secondMECard'"), R.id.secondMECard, "field 'secondMECard'");
    target.cardFilmBackground2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmBackground2, "field 'cardFilmBackground2'"), R.id.cardFilmBackground2, "field 'cardFilmBackground2'");
    // As with gradientView1, no cast is applied, because the field is plain View.
    target.gradientView2 = finder.findRequiredView(source, R.id.gradientView2, "field 'gradientView2'");
    target.cardFilmNews2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmNews2, "field 'cardFilmNews2'"), R.id.cardFilmNews2, "field 'cardFilmNews2'");
    target.cardFilmSubTitle2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmSubTitle2, "field 'cardFilmSubTitle2'"), R.id.cardFilmSubTitle2, "field 'cardFilmSubTitle2'");
    target.cardFilmTitle2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmTitle2, "field 'cardFilmTitle2'"), R.id.cardFilmTitle2, "field 'cardFilmTitle2'");
    target.cardFilmSubTitleForEpisode2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmSubTitleForEpisode2, "field 'cardFilmSubTitleForEpisode2'"), R.id.cardFilmSubTitleForEpisode2, "field 'cardFilmSubTitleForEpisode2'");
    target.likeButton2 = finder.castView(view = finder.findRequiredView(source, R.id.likeButton2, "field 'likeButton2'"), R.id.likeButton2, "field 'likeButton2'");
    target.playButton2 = finder.castView(view = finder.findRequiredView(source, R.id.playButton2, "field 'playButton2'"), R.id.playButton2, "field 'playButton2'");
    target.cardFilmStars2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmStars2, "field 'cardFilmStars2'"), R.id.cardFilmStars2, "field 'cardFilmStars2'");
    target.cardFilmGenre2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmGenre2, "field 'cardFilmGenre2'"), R.id.cardFilmGenre2, "field 'cardFilmGenre2'");
    target.cardFilmTvQuality2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmTvQuality2, "field 'cardFilmTvQuality2'"), R.id.cardFilmTvQuality2, "field 'cardFilmTvQuality2'");
    target.ageRatingTextView2 = finder.castView(view = finder.findRequiredView(source, R.id.ageRatingTextView2, "field 'ageRatingTextView2'"), R.id.ageRatingTextView2, "field 'ageRatingTextView2'");
    target.cardFilmImdb2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmImdb2, "field 'cardFilmImdb2'"), R.id.cardFilmImdb2, "field 'cardFilmImdb2'");
    target.cardFilmKp2 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmKp2, "field 'cardFilmKp2'"), R.id.cardFilmKp2, "field 'cardFilmKp2'");
    // The third set ends in 3. The studio images come after it, not inside their sets.
    target.thirdItemLayout = finder.castView(view = finder.findRequiredView(source, R.id.thirdItemLayout, "field 'thirdItemLayout'"), R.id.thirdItemLayout, "field 'thirdItemLayout'");
    target.topButtonLayout3 = finder.castView(view = finder.findRequiredView(source, R.id.topButtonLayout3, "field 'topButtonLayout3'"), R.id.topButtonLayout3, "field 'topButtonLayout3'");
    target.thirdMECard = finder.castView(view = finder.findRequiredView(source, R.id.thirdMECard, "field 'thirdMECard'"), R.id.thirdMECard, "field 'thirdMECard'");
    target.cardFilmBackground3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmBackground3, "field 'cardFilmBackground3'"), R.id.cardFilmBackground3, "field 'cardFilmBackground3'");
    // The third gradient view is likewise taken uncast.
    target.gradientView3 = finder.findRequiredView(source, R.id.gradientView3, "field 'gradientView3'");
    target.cardFilmNews3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmNews3, "field 'cardFilmNews3'"), R.id.cardFilmNews3, "field 'cardFilmNews3'");
    target.cardFilmSubTitle3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmSubTitle3, "field 'cardFilmSubTitle3'"), R.id.cardFilmSubTitle3, "field 'cardFilmSubTitle3'");
    target.cardFilmTitle3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmTitle3, "field 'cardFilmTitle3'"), R.id.cardFilmTitle3, "field 'cardFilmTitle3'");
    target.cardFilmSubTitleForEpisode3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmSubTitleForEpisode3, "field 'cardFilmSubTitleForEpisode3'"), R.id.cardFilmSubTitleForEpisode3, "field 'cardFilmSubTitleForEpisode3'");
    target.likeButton3 = finder.castView(view = finder.findRequiredView(source, R.id.likeButton3, "field 'likeButton3'"), R.id.likeButton3, "field 'likeButton3'");
    target.playButton3 = finder.castView(view = finder.findRequiredView(source, R.id.playButton3, "field 'playButton3'"), R.id.playButton3, "field 'playButton3'");
    target.cardFilmStars3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmStars3, "field 'cardFilmStars3'"), R.id.cardFilmStars3, "field 'cardFilmStars3'");
    target.cardFilmGenre3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmGenre3, "field 'cardFilmGenre3'"), R.id.cardFilmGenre3, "field 'cardFilmGenre3'");
    target.cardFilmTvQuality3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmTvQuality3, "field 'cardFilmTvQuality3'"), R.id.cardFilmTvQuality3, "field 'cardFilmTvQuality3'");
    target.ageRatingTextView3 = finder.castView(view = finder.findRequiredView(source, R.id.ageRatingTextView3, "field 'ageRatingTextView3'"), R.id.ageRatingTextView3, "field 'ageRatingTextView3'");
    target.cardFilmImdb3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmImdb3, "field 'cardFilmImdb3'"), R.id.cardFilmImdb3, "field 'cardFilmImdb3'");
    target.cardFilmKp3 = finder.castView(view = finder.findRequiredView(source, R.id.cardFilmKp3, "field 'cardFilmKp3'"), R.id.cardFilmKp3, "field 'cardFilmKp3'");
    // The studio images are bound last, after all three card sets, even though each one is
    // numbered to match a card. If any card lookup fails, all three studio image fields stay
    // unassigned.
    target.studioImage1 = finder.castView(view = finder.findRequiredView(source, R.id.studioImage1, "field 'studioImage1'"), R.id.studioImage1, "field 'studioImage1'");
    target.studioImage2 = finder.castView(view = finder.findRequiredView(source, R.id.studioImage2, "field 'studioImage2'"), R.id.studioImage2, "field 'studioImage2'");
    target.studioImage3 = finder.castView(view = finder.findRequiredView(source, R.id.studioImage3, "field 'studioImage3'"), R.id.studioImage3, "field 'studioImage3'");
  }

  /**
   * Clears all fifty-five fields in the order bind filled them. Afterwards the holder keeps no
   * reference to the layout or its child views, and reading any field gives null.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.firstItemLayout = null;
    target.topButtonLayout1 = null;
    target.fristMECard = null;
    target.cardFilmBackground1 = null;
    target.gradientView1 = null;
    target.cardFilmNews1 = null;
    target.cardFilmSubTitle1 = null;
    target.cardFilmTitle1 = null;
    target.cardFilmSubTitleForEpisode1 = null;
    target.likeButton1 = null;
    target.playButton1 = null;
    target.cardFilmStars1 = null;
    target.cardFilmGenre1 = null;
    target.cardFilmTvQuality1 = null;
    target.ageRatingTextView1 = null;
    target.cardFilmImdb1 = null;
    target.cardFilmKp1 = null;
    // The second set is cleared here, matching its block in bind.
    target.secondItemLayout = null;
    target.topButtonLayout2 = null;
    target.secondMECard = null;
    target.cardFilmBackground2 = null;
    target.gradientView2 = null;
    target.cardFilmNews2 = null;
    target.cardFilmSubTitle2 = null;
    target.cardFilmTitle2 = null;
    target.cardFilmSubTitleForEpisode2 = null;
    target.likeButton2 = null;
    target.playButton2 = null;
    target.cardFilmStars2 = null;
    target.cardFilmGenre2 = null;
    target.cardFilmTvQuality2 = null;
    target.ageRatingTextView2 = null;
    target.cardFilmImdb2 = null;
    target.cardFilmKp2 = null;
    // The third set is cleared here, matching its block in bind.
    target.thirdItemLayout = null;
    target.topButtonLayout3 = null;
    target.thirdMECard = null;
    target.cardFilmBackground3 = null;
    target.gradientView3 = null;
    target.cardFilmNews3 = null;
    target.cardFilmSubTitle3 = null;
    target.cardFilmTitle3 = null;
    target.cardFilmSubTitleForEpisode3 = null;
    target.likeButton3 = null;
    target.playButton3 = null;
    target.cardFilmStars3 = null;
    target.cardFilmGenre3 = null;
    target.cardFilmTvQuality3 = null;
    target.ageRatingTextView3 = null;
    target.cardFilmImdb3 = null;
    target.cardFilmKp3 = null;
    // The studio images are cleared last, mirroring bind. A field added to bind needs a matching
    // line here, or its view stays referenced after unbinding.
    target.studioImage1 = null;
    target.studioImage2 = null;
    target.studioImage3 = null;
  }
}
