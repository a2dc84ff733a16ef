/*
 * Binds the five views of ViewHolderQuoteTablet after the BaseExpandHolder binder has filled the
 * inherited fields: the background image, the info layout and three text views. unbind calls the
 * parent first and then nulls these five.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderQuoteTablet$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderQuoteTablet> extends ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first keeps the inherited fields bound as well; leaving it out would leave
    // them null after binding.
    super.bind(finder, target, source);

    View view;
    // The lookup fails when the id is missing, and castView fails on a wrong type, for instance if
    // infoLayout were not a LinearLayout.
    view = finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.backgroundImageView, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.infoLayout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.quoteTextView, "field 'quoteTextView'");
    target.quoteTextView = finder.castView(view, R.id.quoteTextView, "field 'quoteTextView'");
    view = finder.findRequiredView(source, R.id.actorNameTextView, "field 'actorNameTextView'");
    target.actorNameTextView = finder.castView(view, R.id.actorNameTextView, "field 'actorNameTextView'");
    view = finder.findRequiredView(source, R.id.actorAmpluasTextView, "field 'actorAmpluasTextView'");
    target.actorAmpluasTextView = finder.castView(view, R.id.actorAmpluasTextView, "field 'actorAmpluasTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.backgroundImageView = null;
    target.infoLayout = null;
    target.quoteTextView = null;
    target.actorNameTextView = null;
    target.actorAmpluasTextView = null;
  }
}
