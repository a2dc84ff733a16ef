/*
 * Binds the fragment_authorized_devices layout. Its FrameLayout root contains a ListView; a
 * current-device LinearLayout with icon, name, info text and sign-out ImageButton; and another
 * FrameLayout. inflate creates the tree and passes it to bind. bind searches the root's
 * descendants for the seven views in a fixed order and returns a binding holding them. If any is
 * missing, it throws naming the first ID not found.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentAuthorizedDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under R.id.container is bound as a ListView. bind's generic lookup casts to this
   * declared type, so a view of another class there throws ClassCastException.
   */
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

  /**
   * This is bound as a FrameLayout; this binding looks up no ProgressBar.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root instead of the parent, which bind needs.
    // addView then attaches it when asked, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authorized_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizedDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If container is missing, id stays
      // R.id.container and none of the six later views are searched.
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

      // The FrameLayout cast runs only after all children are found. A wrong root type therefore
      // surfaces as ClassCastException rather than the missing-view error.
      return new FragmentAuthorizedDevicesBinding((FrameLayout) rootView, container, currentDevice,
          currentDeviceIcon, currentDeviceInfo, currentDeviceName, currentDeviceSignOut,
          progressbarFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
