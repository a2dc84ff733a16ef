/*
 * Holds the views of the user menu layout. inflate parses the layout and attaches it to the parent
 * only when asked, then passes the layout's root to bind. bind looks up each of the four required
 * children in turn and builds the binding only when all are present. If one is missing, bind
 * throws with that view's resource name.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

/**
 * Holds the views of user_menu_fragment: the close button and the three menu entries.
 */
public final class UserMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorizedDevices;

  @NonNull
  public final ImageView closeMenu;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView transferringAnAccount;

  private UserMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authorizedDevices, @NonNull ImageView closeMenu, @NonNull TextView logout,
      @NonNull TextView transferringAnAccount) {
    // The fields are final and are set only here, so a binding always holds the views found at
    // bind time.
    this.rootView = rootView;
    this.authorizedDevices = authorizedDevices;
    this.closeMenu = closeMenu;
    this.logout = logout;
    this.transferringAnAccount = transferringAnAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own FrameLayout. Attaching during
    // inflation would return the parent instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.user_menu_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break means a lookup failed, and id still holds the id that
    // was being searched.
    missingId: {
      id = R.id.authorizedDevices;
      TextView authorizedDevices = ViewBindings.findChildViewById(rootView, id);
      if (authorizedDevices == null) {
        break missingId;
      }

      id = R.id.closeMenu;
      ImageView closeMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeMenu == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.transferringAnAccount;
      TextView transferringAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (transferringAnAccount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new UserMenuFragmentBinding((FrameLayout) rootView, authorizedDevices, closeMenu,
          logout, transferringAnAccount);
    }
    // For example, if only the logout view is absent, id is R.id.logout, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
