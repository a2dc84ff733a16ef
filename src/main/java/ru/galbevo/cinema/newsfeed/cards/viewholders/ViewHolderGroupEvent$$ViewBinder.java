/*
 * Copies the four views of a group-event card out of an inflated layout into a
 * ViewHolderGroupEvent, and later clears them. bind looks up each view by its R.id through the
 * ButterKnife finder and casts it to the field's type. unbind nulls the same four fields. The
 * holder's constructor reaches bind through ButterKnife.bind, so the fields are filled before init
 * runs.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderGroupEvent$$ViewBinder<T extends ViewHolderGroupEvent> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from the layout, or the view there has the wrong
   * class, the finder throws, and the fields assigned before it stay set. The quoted field name
   * goes into the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.groupTitleTextView = finder.castView(view = finder.findRequiredView(source, R.id.groupTitleTextView, "field 'groupTitleTextView'"), R.id.groupTitleTextView, "field 'groupTitleTextView'");
    target.groupSubtitleTextView = finder.castView(view = finder.findRequiredView(source, R.id.groupSubtitleTextView, "field 'groupSubtitleTextView'"), R.id.groupSubtitleTextView, "field 'groupSubtitleTextView'");
    target.backgroundImageView = finder.castView(view = finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'"), R.id.backgroundImageView, "field 'backgroundImageView'");
    target.groupFilmsLinearLayout = finder.castView(view = finder.findRequiredView(source, R.id.groupFilmsLinearLayout, "field 'groupFilmsLinearLayout'"), R.id.groupFilmsLinearLayout, "field 'groupFilmsLinearLayout'");
  }

  /**
   * Nulls each field that bind set, in the same order, so the holder stops referencing its views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    target.groupTitleTextView = null;
    target.groupSubtitleTextView = null;
    target.backgroundImageView = null;
    target.groupFilmsLinearLayout = null;
  }
}
