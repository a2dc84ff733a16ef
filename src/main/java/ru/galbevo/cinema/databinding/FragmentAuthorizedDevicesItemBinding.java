/*
 * Binds the fragment_authorized_devices_item layout, whose LinearLayout root holds an ImageView,
 * two TextViews and an ImageButton. inflate turns the layout resource into views and passes the
 * root to bind. bind looks up the four children by ID in a fixed order and constructs the object
 * when all exist; otherwise it throws with the name of the first missing ID.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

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

  @NonNull
  public static FragmentAuthorizedDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root keeps only its own layout params
    // until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizedDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must be false for inflate to return the layout root rather than the parent.
    // Attaching happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_authorized_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizedDevicesItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If deviceInfo is the first absent view, the break leaves
    // id at R.id.deviceInfo, and deviceName and deviceSignOut are never searched for.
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

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentAuthorizedDevicesItemBinding((LinearLayout) rootView, deviceIcon,
          deviceInfo, deviceName, deviceSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
