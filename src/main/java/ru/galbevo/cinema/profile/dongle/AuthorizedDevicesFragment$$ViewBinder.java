/*
 * Connects an AuthorizedDevicesFragment to its inflated layout. bind looks up each required view
 * by id, casts it to the field's type and stores it on the target, and unbind clears the same
 * three fields. The sign-out button also gets a debounced click listener that forwards the clicked
 * view to onCurrentDeviceSingnOutClick.
 */
package ru.galbevo.cinema.profile.dongle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class AuthorizedDevicesFragment$$ViewBinder<T extends AuthorizedDevicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id container fills recyclerView, and the string only names that field in the
    // failure message when the view is missing.
    view = finder.findRequiredView(source, R.id.container, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.container, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.currentDeviceSignOut, "field 'currentDeviceSignOut' and method 'onCurrentDeviceSingnOutClick'");
    target.currentDeviceSignOut = finder.castView(view, R.id.currentDeviceSignOut, "field 'currentDeviceSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCurrentDeviceSingnOutClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.currentDeviceName, "field 'currentDeviceName'");
    target.currentDeviceName = finder.castView(view, R.id.currentDeviceName, "field 'currentDeviceName'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.currentDeviceSignOut = null;
    target.currentDeviceName = null;
  }
}
