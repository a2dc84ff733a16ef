/*
 * Binds the custom banner holder's two views from its layout. bind looks up each id as a required
 * view and casts it into nativeView and bannerWebView, so a layout missing either id fails during
 * binding. unbind sets both fields back to null.
 */
package ru.galbevo.cinema.search.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.yandex.mobile.ads.nativeads.NativeContentAdView;

import ru.galbevo.cinema.R;

public class SearchTabAdapter$AdsCustomBannerViewHolder$$ViewBinder<T extends SearchTabAdapter.AdsCustomBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.native_template, "field 'nativeView'");
    target.nativeView = finder.castView(view, R.id.native_template, "field 'nativeView'");
    view = finder.findRequiredView(source, R.id.bannerWebView, "field 'bannerWebView'");
    target.bannerWebView = finder.castView(view, R.id.bannerWebView, "field 'bannerWebView'");
  }

  @Override
  public void unbind(T target) {
    target.nativeView = null;
    target.bannerWebView = null;
  }
}
