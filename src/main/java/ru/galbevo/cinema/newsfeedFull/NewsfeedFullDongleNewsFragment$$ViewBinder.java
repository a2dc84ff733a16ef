/*
 * Binds each of the seven widget fields of the news fragment to its view in the inflated layout,
 * looking each one up by resource id and casting it to the field's declared type, and clears those
 * same fields again on unbind.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsfeedFullDongleNewsFragment$$ViewBinder<T extends NewsfeedFullDongleNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is required, so a layout that lacks it makes binding fail; the quoted field name goes
    // into that failure's message.
    view = finder.findRequiredView(source, R.id.newsText, "field 'newsText'");
    // castView converts the found view to the field's type, so the layout and field types must
    // match for each pair.
    target.newsText = finder.castView(view, R.id.newsText, "field 'newsText'");
    view = finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.newsTime, "field 'newsTime'");
    target.newsTime = finder.castView(view, R.id.newsTime, "field 'newsTime'");
    view = finder.findRequiredView(source, R.id.newsList, "field 'newsList'");
    target.newsList = finder.castView(view, R.id.newsList, "field 'newsList'");
    view = finder.findRequiredView(source, R.id.newsScrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.newsScrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.newsDown, "field 'downButton'");
    target.downButton = finder.castView(view, R.id.newsDown, "field 'downButton'");
    view = finder.findRequiredView(source, R.id.newsUp, "field 'upButton'");
    target.upButton = finder.castView(view, R.id.newsUp, "field 'upButton'");
  }

  /**
   * Nulls every bound field so the fragment stops referencing views of a destroyed layout; this
   * must cover the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.newsText = null;
    target.newsTitle = null;
    target.newsTime = null;
    target.newsList = null;
    target.mScrollView = null;
    target.downButton = null;
    target.upButton = null;
  }
}
