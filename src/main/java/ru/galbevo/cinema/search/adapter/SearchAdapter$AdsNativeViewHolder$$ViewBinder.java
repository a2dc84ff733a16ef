/*
 * Binds SearchAdapter.AdsNativeViewHolder to the ads row layout through ButterKnife. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it in the
 * holder. The text given with each lookup names the field in the error raised when a view is
 * missing or has the wrong type. unbind sets every field back to null. The holder constructor
 * calls bind and then reads these fields at once, so all of them must be set by then.
 */
package ru.galbevo.cinema.search.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yandex.mobile.ads.nativeads.NativeContentAdView;

import ru.galbevo.cinema.R;

public class SearchAdapter$AdsNativeViewHolder$$ViewBinder<T extends ru.galbevo.cinema.search.adapter.SearchAdapter.AdsNativeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The native ad container and the web banner come from the same layout, so onBindViewHolder
    // can hide whichever one is unused.
    view = finder.findRequiredView(source, R.id.native_template, "field 'nativeView'");
    target.nativeView = finder.castView(view, R.id.native_template, "field 'nativeView'");
    view = finder.findRequiredView(source, R.id.bannerWebView, "field 'bannerWebView'");
    target.bannerWebView = finder.castView(view, R.id.bannerWebView, "field 'bannerWebView'");
    // These child views are handed to nativeView in the holder constructor, so that binding a
    // loaded ad fills them.
    view = finder.findRequiredView(source, R.id.content_age, "field 'contentAgeTextView'");
    target.contentAgeTextView = finder.castView(view, R.id.content_age, "field 'contentAgeTextView'");
    view = finder.findRequiredView(source, R.id.content_body, "field 'contentBodyTextView'");
    target.contentBodyTextView = finder.castView(view, R.id.content_body, "field 'contentBodyTextView'");
    view = finder.findRequiredView(source, R.id.content_domain, "field 'contentDomainTextView'");
    target.contentDomainTextView = finder.castView(view, R.id.content_domain, "field 'contentDomainTextView'");
    view = finder.findRequiredView(source, R.id.content_favicon, "field 'contentFaviconImageView'");
    target.contentFaviconImageView = finder.castView(view, R.id.content_favicon, "field 'contentFaviconImageView'");
    view = finder.findRequiredView(source, R.id.content_image, "field 'contentImageSkewImageView'");
    target.contentImageSkewImageView = finder.castView(view, R.id.content_image, "field 'contentImageSkewImageView'");
    view = finder.findRequiredView(source, R.id.content_sponsored, "field 'contentSponsoredTextView'");
    target.contentSponsoredTextView = finder.castView(view, R.id.content_sponsored, "field 'contentSponsoredTextView'");
    view = finder.findRequiredView(source, R.id.content_title, "field 'contentTitleTextView'");
    target.contentTitleTextView = finder.castView(view, R.id.content_title, "field 'contentTitleTextView'");
    view = finder.findRequiredView(source, R.id.content_warning, "field 'contentWarningTextView'");
    target.contentWarningTextView = finder.castView(view, R.id.content_warning, "field 'contentWarningTextView'");
    // The progress bar stays visible until a loaded native ad has been bound into nativeView.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Clears every reference set in bind, so the holder no longer points at views of its layout.
   */
  @Override public void unbind(T target) {
    target.nativeView = null;
    target.bannerWebView = null;
    target.contentAgeTextView = null;
    target.contentBodyTextView = null;
    target.contentDomainTextView = null;
    target.contentFaviconImageView = null;
    target.contentImageSkewImageView = null;
    target.contentSponsoredTextView = null;
    target.contentTitleTextView = null;
    target.contentWarningTextView = null;
    target.progressBar = null;
  }
}
