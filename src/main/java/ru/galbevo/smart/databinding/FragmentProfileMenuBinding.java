/*
 * Gives typed access to the views of the profile menu layout, whose root is a RelativeLayout. The
 * inflate overloads create the layout and hand its root to bind. Bind looks up nine required
 * children in a fixed order and either constructs the binding or throws with the name of the first
 * missing ID. Fields are final and set once by the private constructor.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentProfileMenuBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike most menu entries, this one is bound as a RelativeLayout, so TextView methods such as
   * setText are not available on it.
   */
  @NonNull
  public final RelativeLayout menuAboutDeveloper;

  @NonNull
  public final TextView menuAuthorizedDevices;

  /**
   * The only ImageButton in this binding; the other entries are TextViews apart from
   * menuAboutDeveloper.
   */
  @NonNull
  public final ImageButton menuButtonClose;

  @NonNull
  public final TextView menuContacts;

  @NonNull
  public final TextView menuEditProfile;

  @NonNull
  public final TextView menuHyperboloidLink;

  @NonNull
  public final TextView menuLogout;

  @NonNull
  public final TextView menuTransfer;

  @NonNull
  public final TextView menuUserLicence;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private FragmentProfileMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuAboutDeveloper, @NonNull TextView menuAuthorizedDevices,
      @NonNull ImageButton menuButtonClose, @NonNull TextView menuContacts,
      @NonNull TextView menuEditProfile, @NonNull TextView menuHyperboloidLink,
      @NonNull TextView menuLogout, @NonNull TextView menuTransfer,
      @NonNull TextView menuUserLicence) {
    this.rootView = rootView;
    this.menuAboutDeveloper = menuAboutDeveloper;
    this.menuAuthorizedDevices = menuAuthorizedDevices;
    this.menuButtonClose = menuButtonClose;
    this.menuContacts = menuContacts;
    this.menuEditProfile = menuEditProfile;
    this.menuHyperboloidLink = menuHyperboloidLink;
    this.menuLogout = menuLogout;
    this.menuTransfer = menuTransfer;
    this.menuUserLicence = menuUserLicence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every search, so a break leaves it pointing at the missing view.
    // Example: if menuLogout is absent, the block exits with id == R.id.menuLogout, and
    // menuTransfer and menuUserLicence are never searched.
    missingId: {
      id = R.id.menuAboutDeveloper;
      RelativeLayout menuAboutDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (menuAboutDeveloper == null) {
        break missingId;
      }

      id = R.id.menuAuthorizedDevices;
      TextView menuAuthorizedDevices = ViewBindings.findChildViewById(rootView, id);
      if (menuAuthorizedDevices == null) {
        break missingId;
      }

      id = R.id.menuButtonClose;
      ImageButton menuButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonClose == null) {
        break missingId;
      }

      id = R.id.menuContacts;
      TextView menuContacts = ViewBindings.findChildViewById(rootView, id);
      if (menuContacts == null) {
        break missingId;
      }

      id = R.id.menuEditProfile;
      TextView menuEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuEditProfile == null) {
        break missingId;
      }

      id = R.id.menuHyperboloidLink;
      TextView menuHyperboloidLink = ViewBindings.findChildViewById(rootView, id);
      if (menuHyperboloidLink == null) {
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

      id = R.id.menuUserLicence;
      TextView menuUserLicence = ViewBindings.findChildViewById(rootView, id);
      if (menuUserLicence == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentProfileMenuBinding((RelativeLayout) rootView, menuAboutDeveloper,
          menuAuthorizedDevices, menuButtonClose, menuContacts, menuEditProfile,
          menuHyperboloidLink, menuLogout, menuTransfer, menuUserLicence);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
