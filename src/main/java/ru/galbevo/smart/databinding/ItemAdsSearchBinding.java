/*
 * Binds the item_ads_search layout: a FrameLayout root whose only required child is a WebView with
 * id bannerWebView. The layout is always inflated detached and then added to the parent when
 * asked. bind either returns the binding or throws a NullPointerException naming bannerWebView.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ItemAdsSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's descendants; ViewBindings.findChildViewById does not match rootView
   * itself, so the WebView cannot be the layout root.
   */
  @NonNull
  public final WebView bannerWebView;

  private ItemAdsSearchBinding(@NonNull FrameLayout rootView, @NonNull WebView bannerWebView) {
    this.rootView = rootView;
    this.bannerWebView = bannerWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the FrameLayout root; a null parent together with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_ads_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.bannerWebView;
      WebView bannerWebView = ViewBindings.findChildViewById(rootView, id);
      if (bannerWebView == null) {
        break missingId;
      }

      return new ItemAdsSearchBinding((FrameLayout) rootView, bannerWebView);
    }
    // id can only be R.id.bannerWebView here, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
