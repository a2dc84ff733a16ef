/*
 * Binds the profile_popup_menu_authorized_layout, a RelativeLayout with four TextView menu
 * entries, to typed fields. inflate builds the tree detached and calls bind, which looks up the
 * entries in a fixed order and throws on the first one absent. popupWindowRoot is not a separate
 * child but the root RelativeLayout itself.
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

public final class ProfilePopupMenuAuthorizedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuAuthorizedDevices;

  @NonNull
  public final TextView menuEditProfile;

  @NonNull
  public final TextView menuLogout;

  @NonNull
  public final TextView menuTransfer;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout popupWindowRoot;

  private ProfilePopupMenuAuthorizedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuAuthorizedDevices, @NonNull TextView menuEditProfile,
      @NonNull TextView menuLogout, @NonNull TextView menuTransfer,
      @NonNull RelativeLayout popupWindowRoot) {
    this.rootView = rootView;
    this.menuAuthorizedDevices = menuAuthorizedDevices;
    this.menuEditProfile = menuEditProfile;
    this.menuLogout = menuLogout;
    this.menuTransfer = menuTransfer;
    this.popupWindowRoot = popupWindowRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePopupMenuAuthorizedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePopupMenuAuthorizedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only sizes the view. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_popup_menu_authorized_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePopupMenuAuthorizedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order menuAuthorizedDevices, menuEditProfile, menuLogout, menuTransfer,
    // and id always holds the one just tried. So if menuLogout and menuTransfer are both missing,
    // the message names menuLogout.
    missingId: {
      id = R.id.menuAuthorizedDevices;
      TextView menuAuthorizedDevices = ViewBindings.findChildViewById(rootView, id);
      if (menuAuthorizedDevices == null) {
        break missingId;
      }

      id = R.id.menuEditProfile;
      TextView menuEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuEditProfile == null) {
        break missingId;
      }

      id = R.id.menuLogout;
      TextView menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }

      id = R.id.menuTransfer;
      TextView menuTransfer = ViewBindings.findChildViewById(rootView, id);
      if (menuTransfer == null) {
        break missingId;
      }

      // Cast only after all four entries were found, so a missing entry is reported before a wrong
      // root type would throw ClassCastException.
      RelativeLayout popupWindowRoot = (RelativeLayout) rootView;

      return new ProfilePopupMenuAuthorizedLayoutBinding((RelativeLayout) rootView,
          menuAuthorizedDevices, menuEditProfile, menuLogout, menuTransfer, popupWindowRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
