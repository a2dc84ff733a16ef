/*
 * Binds the profile_popup_menu_unauthorized_layout, a RelativeLayout with a single menuTransfer
 * TextView, to typed fields. inflate builds the tree and calls bind. bind throws if menuTransfer
 * is absent and otherwise wraps the root, exposing it a second time as popupWindowRoot.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ProfilePopupMenuUnauthorizedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuTransfer;

  /**
   * Refers to the root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout popupWindowRoot;

  private ProfilePopupMenuUnauthorizedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuTransfer, @NonNull RelativeLayout popupWindowRoot) {
    this.rootView = rootView;
    this.menuTransfer = menuTransfer;
    this.popupWindowRoot = popupWindowRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePopupMenuUnauthorizedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater drops the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePopupMenuUnauthorizedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent lends its layout params, and addView below runs only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_popup_menu_unauthorized_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePopupMenuUnauthorizedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuTransfer;
      TextView menuTransfer = ViewBindings.findChildViewById(rootView, id);
      if (menuTransfer == null) {
        break missingId;
      }

      // Reached only after menuTransfer was found. A root of another type throws
      // ClassCastException here.
      RelativeLayout popupWindowRoot = (RelativeLayout) rootView;

      return new ProfilePopupMenuUnauthorizedLayoutBinding((RelativeLayout) rootView, menuTransfer,
          popupWindowRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
