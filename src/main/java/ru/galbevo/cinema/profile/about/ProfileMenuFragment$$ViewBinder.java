/*
 * Connects the profile menu layout to a ProfileMenuFragment: bind looks up each menu view by id,
 * stores six of them in the fragment's fields and routes clicks on eight of them to the fragment's
 * handler methods, while unbind clears the fields again. The description passed with each lookup
 * names the field and method involved and appears in the error when a required view is missing.
 */
package ru.galbevo.cinema.profile.about;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class ProfileMenuFragment$$ViewBinder<T extends ProfileMenuFragment> implements ViewBinder<T> {
  /**
   * target and finder are final so the anonymous listeners can capture target; the single local
   * view is reused, so each listener attaches to the view found just before it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menuButtonClose, "field 'menuButtonClose' and method 'onButtonCloseClick'");
    target.menuButtonClose = finder.castView(view, R.id.menuButtonClose, "field 'menuButtonClose'");
    // DebouncingOnClickListener forwards to doClick and drops repeat clicks arriving in quick
    // succession, so a double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonCloseClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuAuthorizedDevices, "field 'authorizedDevices' and method 'onAuthorizedDevicesClick'");
    target.authorizedDevices = finder.castView(view, R.id.menuAuthorizedDevices, "field 'authorizedDevices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAuthorizedDevicesClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuTransfer, "field 'profileTransfer' and method 'onTransferClick'");
    target.profileTransfer = finder.castView(view, R.id.menuTransfer, "field 'profileTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTransferClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuEditProfile, "field 'editProfile' and method 'onEditProfileClick'");
    target.editProfile = finder.castView(view, R.id.menuEditProfile, "field 'editProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditProfileClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuLogout, "field 'logout' and method 'onLogoutClick'");
    target.logout = finder.castView(view, R.id.menuLogout, "field 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
    // The link view gets a field but no click listener; the fragment makes its text links
    // clickable itself.
    view = finder.findRequiredView(source, R.id.menuHyperboloidLink, "field 'hyperbolidLink'");
    target.hyperbolidLink = finder.castView(view, R.id.menuHyperboloidLink, "field 'hyperbolidLink'");
    // Contacts, licence and developer items only need click handling, so they are wired without
    // being stored in a field.
    view = finder.findRequiredView(source, R.id.menuContacts, "method 'onContactsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContactsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuUserLicence, "method 'onUserLicenceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUserLicenceClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menuAboutDeveloper, "method 'onAboutDeveloperClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAboutDeveloperClick(p0);
      }
    });
  }

  /**
   * Only the six stored fields are cleared; the click listeners stay attached to their views and
   * keep referencing target.
   */
  @Override public void unbind(T target) {
    target.menuButtonClose = null;
    target.authorizedDevices = null;
    target.profileTransfer = null;
    target.editProfile = null;
    target.logout = null;
    target.hyperbolidLink = null;
  }
}
