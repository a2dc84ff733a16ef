/*
 * Binds the fragment_auth_devices layout: a ConstraintLayout root with nine required descendants.
 * These are title and close views; a current-device LinearLayout plus its icon, name, info text
 * and sign-out ImageButton; a ListView; and a ConstraintLayout wrap. inflate creates the tree and
 * calls bind. bind looks up all nine in a fixed order and either returns a binding holding every
 * one or throws for the first one missing. The binding only keeps references; it attaches no
 * listeners or content.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentAuthDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView closeBottomSheet;

  /**
   * This holds the LinearLayout itself. The icon, name, info and sign-out views are bound as
   * separate fields, so callers need not search inside it.
   */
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
  public final ListView listView;

  @NonNull
  public final ConstraintLayout titleWrap;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after checking it is non-null.
   */
  private FragmentAuthDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView closeBottomSheet,
      @NonNull LinearLayout currentDevice, @NonNull ImageView currentDeviceIcon,
      @NonNull TextView currentDeviceInfo, @NonNull TextView currentDeviceName,
      @NonNull ImageButton currentDeviceSignOut, @NonNull ListView listView,
      @NonNull ConstraintLayout titleWrap) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeBottomSheet = closeBottomSheet;
    this.currentDevice = currentDevice;
    this.currentDeviceIcon = currentDeviceIcon;
    this.currentDeviceInfo = currentDeviceInfo;
    this.currentDeviceName = currentDeviceName;
    this.currentDeviceSignOut = currentDeviceSignOut;
    this.listView = listView;
    this.titleWrap = titleWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthDevicesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If currentDeviceName and list_view are both absent, the
    // break at currentDeviceName leaves id equal to R.id.currentDeviceName. The message names that
    // view, and list_view is never searched.
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.close_bottom_sheet;
      ImageView closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheet == null) {
        break missingId;
      }

      // R.id constants are app-wide, so these IDs can be shared with other layouts' bindings. The
      // search here is limited to this rootView's descendants.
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

      id = R.id.list_view;
      // The declared ListView type drives the generic lookup's cast, so a view of another class
      // under list_view throws ClassCastException.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      ConstraintLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
      if (titleWrap == null) {
        break missingId;
      }

      return new FragmentAuthDevicesBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, currentDevice, currentDeviceIcon, currentDeviceInfo, currentDeviceName,
          currentDeviceSignOut, listView, titleWrap);
    }
    // Absence is reported as a NullPointerException carrying the resource's package:type/entry
    // name, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
