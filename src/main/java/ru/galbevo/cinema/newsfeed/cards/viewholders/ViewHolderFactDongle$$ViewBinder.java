/*
 * Wires the eight view fields of a ViewHolderFactDongle to views found by id in a source, and
 * clears them again. In bind, each field takes two steps: findRequiredView looks the id up, with a
 * description string that names the field in the failure raised when the id is absent. castView
 * then converts the found view to the field's declared type. unbind sets the same eight fields
 * back to null, so the holder stops referencing those views until bind runs again.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderFactDongle$$ViewBinder<T extends ViewHolderFactDongle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
    // The id media_list_item_layout fills the field named layout, so this description names the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
  }

  /**
   * Clears the fields in the same order bind set them; any use of these fields afterwards finds
   * null.
   */
  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.infoLayout = null;
    target.rootLayout = null;
    target.croppedImageLayout = null;
    target.filmTitleTextView = null;
    target.factTextView = null;
    target.layout = null;
    target.clipPathSkewViewHorizontal = null;
  }
}
