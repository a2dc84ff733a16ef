/*
 * Fills the four row fields of a device-list ViewHolder from its item view, each looked up by id
 * and cast to the field's declared type. unbind sets the same four fields back to null so the
 * holder keeps no view references.
 */
package ru.galbevo.cinema.profile.dongle;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class AuthorizedDevicesFragment$DevicesRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends AuthorizedDevicesFragment.DevicesRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deviceName, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.deviceName, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.deviceInfo, "field 'deviceInfo'");
    target.deviceInfo = finder.castView(view, R.id.deviceInfo, "field 'deviceInfo'");
    // The field is named icon while the layout id is deviceIcon, so the failure message quotes
    // icon.
    view = finder.findRequiredView(source, R.id.deviceIcon, "field 'icon'");
    target.icon = finder.castView(view, R.id.deviceIcon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.deviceSignOut, "field 'signoutButton'");
    target.signoutButton = finder.castView(view, R.id.deviceSignOut, "field 'signoutButton'");
  }

  @Override public void unbind(T target) {
    target.deviceName = null;
    target.deviceInfo = null;
    target.icon = null;
    target.signoutButton = null;
  }
}
