/*
 * Binds SearchAdapter.AdsCustomBannerViewHolder to the ads row layout through ButterKnife. bind
 * finds the required web banner and native ad container by id and casts them into the holder, and
 * unbind clears both fields.
 */
package ru.galbevo.cinema.search.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.yandex.mobile.ads.nativeads.NativeContentAdView;

import ru.galbevo.cinema.R;

public class SearchAdapter$AdsCustomBannerViewHolder$$ViewBinder<T extends ru.galbevo.cinema.search.adapter.SearchAdapter.AdsCustomBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bannerWebView, "field 'bannerWebView'");
    target.bannerWebView = finder.castView(view, R.id.bannerWebView, "field 'bannerWebView'");
    // The native container is bound too, so onBindViewHolder can hide it while a web banner is
    // shown.
    view = finder.findRequiredView(source, R.id.native_template, "field 'nativeView'");
    target.nativeView = finder.castView(view, R.id.native_template, "field 'nativeView'");
  }

  @Override public void unbind(T target) {
    target.bannerWebView = null;
    target.nativeView = null;
  }
}
