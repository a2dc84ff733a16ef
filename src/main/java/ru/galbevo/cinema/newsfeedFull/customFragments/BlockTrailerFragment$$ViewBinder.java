/*
 * Binds BlockTrailerFragment's duration text, poster image and container by id, and routes taps on
 * the container to onClickPlayTrailer. It also reads the trailer height in pixels from resources.
 * unbind clears the three view references.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class BlockTrailerFragment$$ViewBinder<T extends BlockTrailerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the inflated layout lacks this id,
    // so any id renamed in the layout must be renamed here too.
    view = finder.findRequiredView(source, R.id.blockMediaTrailerTvDuration, "field 'tvTrailerDuration'");
    target.tvTrailerDuration = finder.castView(view, R.id.blockMediaTrailerTvDuration, "field 'tvTrailerDuration'");
    view = finder.findRequiredView(source, R.id.blockMediaTrailerIvPoster, "field 'ivPosterTrailer'");
    target.ivPosterTrailer = finder.castView(view, R.id.blockMediaTrailerIvPoster, "field 'ivPosterTrailer'");
    view = finder.findRequiredView(source, R.id.blockMediaTrailerLayout, "field 'trailerContainer' and method 'onClickPlayTrailer'");
    target.trailerContainer = finder.castView(view, R.id.blockMediaTrailerLayout, "field 'trailerContainer'");
    // The debouncing listener ignores repeated taps until the next main-thread turn, so a quick
    // double tap reaches onClickPlayTrailer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlayTrailer();
      }
    });
    // trailerHeight is a plain int, so unbind leaves it untouched.
    target.trailerHeight = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.newsfeed_full_box_trailer_height);
  }

  @Override public void unbind(T target) {
    target.tvTrailerDuration = null;
    target.ivPosterTrailer = null;
    target.trailerContainer = null;
  }
}
