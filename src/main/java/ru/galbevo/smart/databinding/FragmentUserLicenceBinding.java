/*
 * Binds the fragment_user_licence layout: a nested toolbar binding built from the included layout
 * and a WebView for the licence content, both under a LinearLayout root. bind finds the include
 * first, binds it, then finds the WebView, and throws a NullPointerException naming the first id
 * it cannot resolve.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentUserLicenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final WebView userLicenceContent;

  private FragmentUserLicenceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding include, @NonNull WebView userLicenceContent) {
    this.rootView = rootView;
    this.include = include;
    this.userLicenceContent = userLicenceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLicenceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's own views are resolved by LayoutToolbarBinding.bind before
      // userLicenceContent is searched. An error from that nested bind therefore comes first, even
      // if the WebView is also absent.
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      id = R.id.userLicenceContent;
      WebView userLicenceContent = ViewBindings.findChildViewById(rootView, id);
      if (userLicenceContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentUserLicenceBinding((LinearLayout) rootView, binding_include,
          userLicenceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
