/*
 * Attaches the quote fragment's four widgets, which are the left background image, the quote text,
 * the person name and the media list, to their views by resource id, and drops them again on
 * unbind.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsfeedFullDongleQuoteFragment$$ViewBinder<T extends NewsfeedFullDongleQuoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes binding fail, labelled with the quoted field name; castView then converts
    // the found view to the field type.
    view = finder.findRequiredView(source, R.id.citationLeftBG, "field 'leftBg'");
    target.leftBg = finder.castView(view, R.id.citationLeftBG, "field 'leftBg'");
    view = finder.findRequiredView(source, R.id.citationText, "field 'citText'");
    target.citText = finder.castView(view, R.id.citationText, "field 'citText'");
    view = finder.findRequiredView(source, R.id.citationName, "field 'personName'");
    target.personName = finder.castView(view, R.id.citationName, "field 'personName'");
    view = finder.findRequiredView(source, R.id.citationList, "field 'citList'");
    target.citList = finder.castView(view, R.id.citationList, "field 'citList'");
  }

  /**
   * Unbinding resets exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.leftBg = null;
    target.citText = null;
    target.personName = null;
    target.citList = null;
  }
}
