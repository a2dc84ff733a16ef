/*
 * Binds the fragment_auth_devices layout, a ConstraintLayout root with nine required children:
 * TextViews, ImageViews, an ImageButton, a LinearLayout, a ListView and a nested ConstraintLayout.
 * The inflate overloads build the tree and call bind, which checks the children in one fixed order
 * and stops at the first missing id. A successful bind yields a wrapper whose fields never change.
 * A failed one yields no wrapper at all, only an exception carrying the resource name.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.fragment_auth_devices}. */
public final class FragmentAuthDevicesBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** Backing widget with id {@code bottom_sheet_title}. */
  @NonNull public final TextView bottomSheetTitle;

  /** Backing widget with id {@code close_bottom_sheet}. */
  @NonNull public final ImageView closeBottomSheet;

  /** Backing widget with id {@code currentDevice}. */
  @NonNull public final LinearLayout currentDevice;

  /** Backing widget with id {@code currentDeviceIcon}. */
  @NonNull public final ImageView currentDeviceIcon;

  /** Backing widget with id {@code currentDeviceInfo}. */
  @NonNull public final TextView currentDeviceInfo;

  /** Backing widget with id {@code currentDeviceName}. */
  @NonNull public final TextView currentDeviceName;

  /** Backing widget with id {@code currentDeviceSignOut}. */
  @NonNull public final ImageButton currentDeviceSignOut;

  /** Backing widget with id {@code list_view}. */
  @NonNull public final ListView listView;

  /** Backing widget with id {@code title_wrap}. */
  @NonNull public final ConstraintLayout titleWrap;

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
    // Attachment is off for the inflater, so the return value is this layout's root. Attaching is
    // a separate addView step, which requires parent when the flag is set.
    View root = inflater.inflate(R.layout.fragment_auth_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static FragmentAuthDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups share one exit: any break lands after the block with id still set to the view
    // that failed.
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

      // currentDevice is a LinearLayout. The views looked up after it are found by searching the
      // whole tree under the root, whether or not they are nested inside it.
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

      // The field type is ImageButton, so a view of any other class under this id fails with
      // ClassCastException at assignment rather than reaching the missing-id path.
      id = R.id.currentDeviceSignOut;
      ImageButton currentDeviceSignOut = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceSignOut == null) {
        break missingId;
      }

      // list_view is bound as a plain ListView. This binding only supplies the reference; it sets
      // no adapter.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      ConstraintLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
      if (titleWrap == null) {
        break missingId;
      }

      // Reached only after all nine views were found. For example, with currentDeviceName and
      // listView both missing, the block exits at currentDeviceName and this line never runs.
      return new FragmentAuthDevicesBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, currentDevice, currentDeviceIcon, currentDeviceInfo, currentDeviceName,
          currentDeviceSignOut, listView, titleWrap);
    }
    // The name comes from the root's own Resources, so the message shows the id as a
    // package:type/entry string, for example one ending in id/list_view when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
