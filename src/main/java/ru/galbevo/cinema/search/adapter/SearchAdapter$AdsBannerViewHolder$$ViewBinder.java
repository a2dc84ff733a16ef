/*
 * Connects SearchAdapter.AdsBannerViewHolder to its layout through ButterKnife: bind looks up the
 * required R.id.bannerView view in the source and casts it into bannerView, and unbind sets that
 * field back to null.
 */
package ru.galbevo.cinema.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.yandex.mobile.ads.AdView;

import ru.galbevo.cinema.R;

public class SearchAdapter$AdsBannerViewHolder$$ViewBinder<T extends ru.galbevo.cinema.search.adapter.SearchAdapter.AdsBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
  }

  @Override public void unbind(T target) {
    target.bannerView = null;
  }
}
