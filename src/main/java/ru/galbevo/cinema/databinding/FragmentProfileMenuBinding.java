/*
 * Binds the fragment_profile_menu layout, whose root must be a RelativeLayout, to nine typed
 * child-view fields. Either inflate method builds the tree and passes it to bind. bind resolves
 * each ID in turn and hands the views to the private constructor only when none is missing. The
 * first missing ID ends the lookup at once and is reported by resource name in a
 * NullPointerException, so no partly filled binding is ever created.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentProfileMenuBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, unlike the seven TextView fields; the binding exposes only views
   * that have their own lookup in bind.
   */
  @NonNull
  public final RelativeLayout menuAboutDeveloper;

  @NonNull
  public final TextView menuAuthorizedDevices;

  /**
   * The one ImageButton; a layout entry with this ID of an unrelated class makes bind fail with a
   * ClassCastException rather than the missing-ID error.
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
   * Private, so an instance can only be obtained through bind, after all nine lookups have
   * succeeded.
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

  /**
   * Inflates with no parent and does not attach, so root layout attributes that depend on a parent
   * container are not applied.
   */
  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: the parent, if given, only supplies layout params, and attaching is done
    // explicitly below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine IDs from menuAboutDeveloper to menuUserLicence in the order written. The
   * first failure decides the reported ID; a layout lacking both menuLogout and menuUserLicence is
   * reported as missing menuLogout.
   */
  @NonNull
  public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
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

      // The cast to RelativeLayout runs only after every lookup has succeeded, so a wrong root
      // type surfaces as a ClassCastException only when all IDs are present.
      return new FragmentProfileMenuBinding((RelativeLayout) rootView, menuAboutDeveloper,
          menuAuthorizedDevices, menuButtonClose, menuContacts, menuEditProfile,
          menuHyperboloidLink, menuLogout, menuTransfer, menuUserLicence);
    }
    // id still holds the failed ID here, because each assignment to id comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
