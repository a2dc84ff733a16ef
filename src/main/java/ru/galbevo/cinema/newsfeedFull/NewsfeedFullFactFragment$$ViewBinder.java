/*
 * A Butter Knife binder for NewsfeedFullFactFragment. bind looks up the background image, the fact
 * title text and the detailed text by id and casts each into its field, failing if any id is
 * absent. unbind sets all three fields back to null.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsfeedFullFactFragment$$ViewBinder<T extends NewsfeedFullFactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fullFactCardBG, "field 'cardBG'");
    target.cardBG = finder.castView(view, R.id.fullFactCardBG, "field 'cardBG'");
    view = finder.findRequiredView(source, R.id.fullFactCardInfo, "field 'factText'");
    target.factText = finder.castView(view, R.id.fullFactCardInfo, "field 'factText'");
    view = finder.findRequiredView(source, R.id.fullFactCardDetailed, "field 'detailedText'");
    target.detailedText = finder.castView(view, R.id.fullFactCardDetailed, "field 'detailedText'");
  }

  @Override public void unbind(T target) {
    target.cardBG = null;
    target.factText = null;
    target.detailedText = null;
  }
}
