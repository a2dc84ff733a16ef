/*
 * Binds the quote fragment's view fields to views in its inflated layout, and clears them again on
 * unbind. bind looks each view up by id as a required view, so a missing id makes ButterKnife fail
 * the bind instead of leaving a field null. unbind sets every bound field back to null, so the
 * fragment holds no views once its layout is gone.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsfeedFullQuoteFragment$$ViewBinder<T extends NewsfeedFullQuoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes a field description, which ButterKnife uses in its error message when the
    // view is missing or has the wrong type.
    target.cardBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.newsfeedFullQuoteBG, "field 'cardBg'"), R.id.newsfeedFullQuoteBG, "field 'cardBg'");
    target.mainText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.newsfeedFullQuoteText, "field 'mainText'"), R.id.newsfeedFullQuoteText, "field 'mainText'");
    target.personName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.newsfeedFullQuoteName, "field 'personName'"), R.id.newsfeedFullQuoteName, "field 'personName'");
    target.filmAbout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.newsfeedFullQuoteAbout, "field 'filmAbout'"), R.id.newsfeedFullQuoteAbout, "field 'filmAbout'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, 2131363145, "field 'toolbar'"), 2131363145, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be collected after the fragment's view is destroyed while
    // the fragment itself lives on.
    target.cardBg = null;
    target.mainText = null;
    target.personName = null;
    target.filmAbout = null;
    target.toolbar = null;
  }
}
