/*
 * Fills and clears the five view fields of ViewHolderNewsEventTablet from its item layout, as the
 * ButterKnife binder for that class. bind first lets the BaseExpandHolder binder fill the
 * inherited fields, then looks up each id in source and casts it to the field's type; unbind runs
 * the parent's unbind and then nulls the same five fields.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderNewsEventTablet$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderNewsEventTablet> extends ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, and
    // castView fails on a type mismatch; the quoted field name is what that error message shows.
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.cardNewsBg, "field 'cardNewsBg'");
    target.cardNewsBg = finder.castView(view, R.id.cardNewsBg, "field 'cardNewsBg'");
    view = finder.findRequiredView(source, R.id.cardNewsDate, "field 'cardNewsDate'");
    target.cardNewsDate = finder.castView(view, R.id.cardNewsDate, "field 'cardNewsDate'");
    view = finder.findRequiredView(source, R.id.cardNewsTitle, "field 'cardNewsTitle'");
    target.cardNewsTitle = finder.castView(view, R.id.cardNewsTitle, "field 'cardNewsTitle'");
    view = finder.findRequiredView(source, R.id.cardNewsDetailed, "field 'cardNewsDetailed'");
    target.cardNewsDetailed = finder.castView(view, R.id.cardNewsDetailed, "field 'cardNewsDetailed'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rootLayout = null;
    target.cardNewsBg = null;
    target.cardNewsDate = null;
    target.cardNewsTitle = null;
    target.cardNewsDetailed = null;
  }
}
