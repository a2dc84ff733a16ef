/*
 * Butter Knife view binder for PaymentDongleFragment: bind looks up the required dongle_webview
 * view in the source, casts it, and stores it in the fragment's mWebView field; unbind clears that
 * field again.
 */
package ru.galbevo.cinema.billing;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

// Generated code from Butter Knife. Do not modify!
public class PaymentDongleFragment$$ViewBinder<T extends ru.galbevo.cinema.billing.PaymentDongleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dongle_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.dongle_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
