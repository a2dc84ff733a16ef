/*
 * Connects the fragment's five view fields to views in an inflated layout and later disconnects
 * them. In bind, each field is found by its resource id in the given source through the finder,
 * then cast to the field's declared type. In unbind, the same five fields are set back to null.
 * The fragment may use these fields only between a bind call and the following unbind call.
 */
package ru.galbevo.cinema.newsfeed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.PromoRecyclerView;

public class FeedDongleFragment$$ViewBinder<T extends FeedDongleFragment > implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the target field, so the finder can say which field it could
   * not fill; the five lookups are independent, and none depends on their order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bgPromoImageView, "field 'bgPromoImageView'");
    target.bgPromoImageView = finder.castView(view, R.id.bgPromoImageView, "field 'bgPromoImageView'");
    view = finder.findRequiredView(source, R.id.promoRecyclerView, "field 'promoRecyclerView'");
    target.promoRecyclerView = finder.castView(view, R.id.promoRecyclerView, "field 'promoRecyclerView'");
    view = finder.findRequiredView(source, R.id.groupContainer, "field 'groupContainer'");
    target.groupContainer = finder.castView(view, R.id.groupContainer, "field 'groupContainer'");
    view = finder.findRequiredView(source, R.id.newsRecyclerView, "field 'newsRecyclerView'");
    target.newsRecyclerView = finder.castView(view, R.id.newsRecyclerView, "field 'newsRecyclerView'");
  }

  /**
   * The fragment stops holding these views once this runs, so any code that reads these fields
   * afterwards must first check them for null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.bgPromoImageView = null;
    target.promoRecyclerView = null;
    target.groupContainer = null;
    target.newsRecyclerView = null;
  }
}
