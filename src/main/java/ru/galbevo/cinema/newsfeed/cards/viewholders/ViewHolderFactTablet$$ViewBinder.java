/*
 * Copies view references from a layout into the six view fields of ViewHolderFactTablet and clears
 * them again. It extends the binder of BaseExpandHolder, so in both directions the base fields are
 * handled first. bind looks up each id as a required view and casts it to the field's declared
 * type, and unbind nulls the same fields after the base has released its own.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderFactTablet$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderFactTablet> extends ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the base holder's fields before these six.
    super.bind(finder, target, source);

    View view;
    // The description string only names the field in the failure message. findRequiredView fails
    // when the id is absent from the source view, and castView fails when the found view does not
    // match the field type.
    view = finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.backgroundImageView, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.croppedImageLayout, "field 'croppedImageLayout'");
    target.croppedImageLayout = finder.castView(view, R.id.croppedImageLayout, "field 'croppedImageLayout'");
    view = finder.findRequiredView(source, R.id.filmTitleTextView, "field 'filmTitleTextView'");
    target.filmTitleTextView = finder.castView(view, R.id.filmTitleTextView, "field 'filmTitleTextView'");
    view = finder.findRequiredView(source, R.id.factTextView, "field 'factTextView'");
    target.factTextView = finder.castView(view, R.id.factTextView, "field 'factTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the references stops the holder from pointing at views of a layout it no longer
    // uses.
    target.backgroundImageView = null;
    target.infoLayout = null;
    target.rootLayout = null;
    target.croppedImageLayout = null;
    target.filmTitleTextView = null;
    target.factTextView = null;
  }
}
