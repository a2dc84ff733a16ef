/*
 * Binds one fragment_authorized_devices_item row: a LinearLayout root with a device icon, name and
 * info text, and a sign-out ImageButton. Either inflate creates the row and hands it to bind. bind
 * looks up the four children and throws for the first one missing, so a returned binding always
 * has all four set.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentAuthorizedDevicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageButton deviceSignOut;

  private FragmentAuthorizedDevicesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceInfo, @NonNull TextView deviceName,
      @NonNull ImageButton deviceSignOut) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceInfo = deviceInfo;
    this.deviceName = deviceName;
    this.deviceSignOut = deviceSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params built from its layout_ attributes. The
   * three-argument form can supply a parent for that without attaching.
   */
  @NonNull
  public static FragmentAuthorizedDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizedDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorized_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizedDevicesItemBinding bind(@NonNull View rootView) {
    // id holds the ID being searched so the throw below names it. For example, with deviceName
    // missing, deviceIcon and deviceInfo are found, id stays R.id.deviceName, and deviceSignOut is
    // not searched.
    int id;
    missingId: {
      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceSignOut;
      ImageButton deviceSignOut = ViewBindings.findChildViewById(rootView, id);
      if (deviceSignOut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row layout's root is not a LinearLayout.
      return new FragmentAuthorizedDevicesItemBinding((LinearLayout) rootView, deviceIcon, deviceInfo,
          deviceName, deviceSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
