/*
 * Gives typed access to profile_popup_menu_authorized_layout, a RelativeLayout root with four menu
 * TextViews: authorized devices, edit profile, logout and transfer. The root is exposed twice,
 * through getRoot and as popupWindowRoot. bind checks the four entries in the order they are
 * declared, stops at the first absent one and throws with its resource name. The inflate overloads
 * create the layout and pass it to bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link RelativeLayout} schema {@code profile_popup_menu_authorized_layout.xml}.
 */
public final class ProfilePopupMenuAuthorizedLayoutBinding implements ViewBinding {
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
   * The same object as rootView, filled by a cast in bind rather than by a lookup.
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
  public static ProfilePopupMenuAuthorizedLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each lookup sets id first, so a break leaves the ID of the missing entry ready for the
    // error.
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

      // Taken from the root itself after all lookups succeed, so this field never causes a
      // missing-view error.
      RelativeLayout popupWindowRoot = (RelativeLayout) rootView;

      return new ProfilePopupMenuAuthorizedLayoutBinding((RelativeLayout) rootView,
          menuAuthorizedDevices, menuEditProfile, menuLogout, menuTransfer, popupWindowRoot);
    }
    // For example, if menuLogout is missing, id still holds R.id.menuLogout and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfilePopupMenuAuthorizedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePopupMenuAuthorizedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.profile_popup_menu_authorized_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
