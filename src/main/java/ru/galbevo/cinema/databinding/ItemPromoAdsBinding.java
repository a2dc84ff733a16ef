/*
 * Binds the promo ad list item: a LinearLayout root holding a banner AdView, a WebView, a native
 * content ad view with content text and image fields, a progress bar and a frame container. Every
 * one of these thirteen children is mandatory. bind resolves them by id in the order the fields
 * are declared and stops at the first absence with a NullPointerException naming it. Both inflate
 * overloads end in bind, so all construction goes through the same checks, and because every field
 * is final the returned object keeps these references for its lifetime.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;

/**
 * A view binding class for the {@code item_promo_ads.xml} layout file.
 */
public final class ItemPromoAdsBinding implements ViewBinding {
  /**
   * Outer LinearLayout; it is not exposed as a field, only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the AdView found under the bannerView id; this class only stores it and does no ad
   * loading itself.
   */
  @NonNull
  public final AdView bannerView;

  @NonNull
  public final WebView bannerWebView;

  @NonNull
  public final TextView contentAge;

  @NonNull
  public final TextView contentBody;

  @NonNull
  public final TextView contentDomain;

  @NonNull
  public final TopCropImageView contentFavicon;

  @NonNull
  public final TopCropImageView contentImage;

  @NonNull
  public final TextView contentSponsored;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentWarning;

  /**
   * Stored as found; bind checks only that a view with this id exists and is assignable to
   * NativeContentAdView.
   */
  @NonNull
  public final NativeContentAdView nativeTemplate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout skewContainer;

  private ItemPromoAdsBinding(@NonNull LinearLayout rootView, @NonNull AdView bannerView,
      @NonNull WebView bannerWebView, @NonNull TextView contentAge, @NonNull TextView contentBody,
      @NonNull TextView contentDomain, @NonNull TopCropImageView contentFavicon,
      @NonNull TopCropImageView contentImage, @NonNull TextView contentSponsored,
      @NonNull TextView contentTitle, @NonNull TextView contentWarning,
      @NonNull NativeContentAdView nativeTemplate, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout skewContainer) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerWebView = bannerWebView;
    this.contentAge = contentAge;
    this.contentBody = contentBody;
    this.contentDomain = contentDomain;
    this.contentFavicon = contentFavicon;
    this.contentImage = contentImage;
    this.contentSponsored = contentSponsored;
    this.contentTitle = contentTitle;
    this.contentWarning = contentWarning;
    this.nativeTemplate = nativeTemplate;
    this.progressBar = progressBar;
    this.skewContainer = skewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent, so the inflater creates no layout params for the root and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the item root; with true it would return parent, and
    // bind would then search inside parent and cast parent as the root.
    View root = inflater.inflate(R.layout.item_promo_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so the failure path
      // always reports the view that was just looked for.
      id = R.id.bannerView;
      // A view with this id but of another class fails the implicit cast with ClassCastException,
      // not with the missing-view error.
      AdView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerWebView;
      WebView bannerWebView = ViewBindings.findChildViewById(rootView, id);
      if (bannerWebView == null) {
        break missingId;
      }

      id = R.id.content_age;
      TextView contentAge = ViewBindings.findChildViewById(rootView, id);
      if (contentAge == null) {
        break missingId;
      }

      id = R.id.content_body;
      TextView contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.content_domain;
      TextView contentDomain = ViewBindings.findChildViewById(rootView, id);
      if (contentDomain == null) {
        break missingId;
      }

      id = R.id.content_favicon;
      TopCropImageView contentFavicon = ViewBindings.findChildViewById(rootView, id);
      if (contentFavicon == null) {
        break missingId;
      }

      id = R.id.content_image;
      TopCropImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_sponsored;
      TextView contentSponsored = ViewBindings.findChildViewById(rootView, id);
      if (contentSponsored == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_warning;
      TextView contentWarning = ViewBindings.findChildViewById(rootView, id);
      if (contentWarning == null) {
        break missingId;
      }

      id = R.id.native_template;
      NativeContentAdView nativeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skewContainer;
      FrameLayout skewContainer = ViewBindings.findChildViewById(rootView, id);
      if (skewContainer == null) {
        break missingId;
      }

      return new ItemPromoAdsBinding((LinearLayout) rootView, bannerView, bannerWebView,
          contentAge, contentBody, contentDomain, contentFavicon, contentImage, contentSponsored,
          contentTitle, contentWarning, nativeTemplate, progressBar, skewContainer);
    }
    // Example: if content_title is absent, the eight lookups before it succeed, id holds the
    // content_title id, and the message is the fixed prefix followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
