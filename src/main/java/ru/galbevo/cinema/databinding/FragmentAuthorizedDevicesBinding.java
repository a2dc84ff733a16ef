/*
 * Holds typed references to the seven required child views of the fragment_authorized_devices
 * layout, plus its FrameLayout root. The inflate overloads build the view tree from that layout
 * and pass its root to bind. Callers that already have an inflated tree call bind directly. bind
 * finds each child by ID and builds the object only when all of them are present; otherwise it
 * throws, naming the first missing ID. The constructor is private, so bind is the only way to get
 * an instance.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentAuthorizedDevicesBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView container;

  @NonNull
  public final LinearLayout currentDevice;

  @NonNull
  public final ImageView currentDeviceIcon;

  @NonNull
  public final TextView currentDeviceInfo;

  @NonNull
  public final TextView currentDeviceName;

  @NonNull
  public final ImageButton currentDeviceSignOut;

  @NonNull
  public final FrameLayout progressbarFrameLayout;

  private FragmentAuthorizedDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView container, @NonNull LinearLayout currentDevice,
      @NonNull ImageView currentDeviceIcon, @NonNull TextView currentDeviceInfo,
      @NonNull TextView currentDeviceName, @NonNull ImageButton currentDeviceSignOut,
      @NonNull FrameLayout progressbarFrameLayout) {
    this.rootView = rootView;
    this.container = container;
    this.currentDevice = currentDevice;
    this.currentDeviceIcon = currentDeviceIcon;
    this.currentDeviceInfo = currentDeviceInfo;
    this.currentDeviceName = currentDeviceName;
    this.currentDeviceSignOut = currentDeviceSignOut;
    this.progressbarFrameLayout = progressbarFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, not the
    // parent, and bind needs that root. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_authorized_devices, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizedDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so after a break id holds the first missing
    // view's ID. For example, if container is found but currentDevice is not, the block exits with
    // id equal to R.id.currentDevice, and the later children are never looked up.
    missingId: {
      id = R.id.container;
      ListView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currentDevice;
      LinearLayout currentDevice = ViewBindings.findChildViewById(rootView, id);
      if (currentDevice == null) {
        break missingId;
      }

      id = R.id.currentDeviceIcon;
      ImageView currentDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceIcon == null) {
        break missingId;
      }

      id = R.id.currentDeviceInfo;
      TextView currentDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceInfo == null) {
        break missingId;
      }

      id = R.id.currentDeviceName;
      TextView currentDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceName == null) {
        break missingId;
      }

      id = R.id.currentDeviceSignOut;
      ImageButton currentDeviceSignOut = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceSignOut == null) {
        break missingId;
      }

      id = R.id.progressbarFrameLayout;
      FrameLayout progressbarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFrameLayout == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout whose root is another type throws
      // ClassCastException here even when every child was found.
      return new FragmentAuthorizedDevicesBinding((FrameLayout) rootView, container, currentDevice,
          currentDeviceIcon, currentDeviceInfo, currentDeviceName, currentDeviceSignOut,
          progressbarFrameLayout);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a name of the form
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
