/*
 * Copies the seven views a quote card needs from the inflated item layout into the holder's
 * package-visible fields, and clears them again on unbind. Each view is looked up by its resource
 * id with findRequiredView and then cast to the field's declared type. The quoted field name is
 * the label used in the error raised when a view is missing or has the wrong type. bind must run
 * before the holder reads any field, and after unbind every field is null again.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderQuoteDongle$$ViewBinder<T extends ViewHolderQuoteDongle> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines finds one view in source and casts it to its field's type, so a layout
     * without one of these ids fails here, at creation time, rather than later at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // The holder field is called layout, but it is bound to the media_list_item_layout id.
        view = finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
        view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
        target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    }

    /**
     * Nulls exactly the seven fields set in bind, so the holder keeps no reference to the views
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.backgroundImageView = null;
        target.infoLayout = null;
        target.quoteTextView = null;
        target.actorNameTextView = null;
        target.actorAmpluasTextView = null;
        target.layout = null;
        target.clipPathSkewViewHorizontal = null;
    }
}
