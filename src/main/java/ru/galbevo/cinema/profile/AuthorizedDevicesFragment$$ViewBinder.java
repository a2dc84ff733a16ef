/*
 * Binds the authorized-devices screen's views to the fragment's package-visible fields, and wires
 * the current device's sign-out button to the fragment's click handler. bind looks up each view by
 * resource id in the source. If a view is missing, ButterKnife fails with the quoted text naming
 * the field or method that needed it. unbind clears the five view fields but leaves the click
 * listener on the button.
 */
package ru.galbevo.cinema.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class AuthorizedDevicesFragment$$ViewBinder<T extends AuthorizedDevicesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The list is bound from the generic container id, so the layout's container must be a
    // ListView or the cast fails.
    target.listView = (ListView) finder.castView(
        (View) finder.findRequiredView(source, R.id.container, "field 'listView'"),
        R.id.container, "field 'listView'"
    );
    target.currentDeviceName = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.currentDeviceName,
            "field 'currentDeviceName'"),
        R.id.currentDeviceName, "field 'currentDeviceName'"
    );
    target.currentDeviceIcon = (ImageView) finder.castView(
        (View) finder.findRequiredView(source, R.id.currentDeviceIcon,
            "field 'currentDeviceIcon'"),
        R.id.currentDeviceIcon, "field 'currentDeviceIcon'"
    );
    target.progressbarFrameLayout = (FrameLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.progressbarFrameLayout,
            "field 'progressbarFrameLayout'"),
        R.id.progressbarFrameLayout, "field 'progressbarFrameLayout'"
    );
    target.toolbar = (Toolbar) finder.castView(
        (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'"
    );
    // The sign-out button is looked up only to attach the listener; no field keeps a reference to
    // it.
    View view = (View) finder.findRequiredView(source, R.id.currentDeviceSignOut,
        "method 'onCurrentDeviceSingnOutClick'");
    // ButterKnife's debouncing listener lets only one click through until the current one has been
    // handled, so a rapid double tap opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentDeviceSingnOutClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.listView = null;
    target.currentDeviceName = null;
    target.currentDeviceIcon = null;
    target.progressbarFrameLayout = null;
    target.toolbar = null;
  }
}
