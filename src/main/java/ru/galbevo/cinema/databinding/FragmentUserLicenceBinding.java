/*
 * Binds the fragment_user_licence layout: a LinearLayout root, an included toolbar wrapped in its
 * own nested LayoutToolbarBinding, and a WebView. Inflation always goes through bind, which
 * resolves the toolbar before the WebView. If either is absent, bind throws with the resource name
 * of the missing id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentUserLicenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from whatever view is found under R.id.include.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_licence, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLicenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so its own lookups run before
      // userLicenceContent is searched for.
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      id = R.id.userLicenceContent;
      WebView userLicenceContent = ViewBindings.findChildViewById(rootView, id);
      if (userLicenceContent == null) {
        break missingId;
      }

      return new FragmentUserLicenceBinding((LinearLayout) rootView, binding_include,
          userLicenceContent);
    }
    // Either lookup can land here, and id still holds whichever of R.id.include or
    // R.id.userLicenceContent was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
