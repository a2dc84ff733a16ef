/*
 * Binds the list_item_navigation_drawer layout, a LinearLayout row with an icon and a name, to
 * typed fields. inflate builds the row and hands it to bind, which finds the icon and name by id
 * and uses the root itself as drawerItemLl. Lookups stop at the first missing id and throw with
 * its resource name.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ListItemNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TopCropImageView, so a plain ImageView with this id fails the generic lookup with
   * ClassCastException.
   */
  @NonNull
  public final TopCropImageView drawerItemIcon;

  @NonNull
  public final LinearLayout drawerItemLl;

  @NonNull
  public final TextView drawerItemName;

  private ListItemNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TopCropImageView drawerItemIcon, @NonNull LinearLayout drawerItemLl,
      @NonNull TextView drawerItemName) {
    this.rootView = rootView;
    this.drawerItemIcon = drawerItemIcon;
    this.drawerItemLl = drawerItemLl;
    this.drawerItemName = drawerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root; a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationDrawerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.drawer_item_icon;
      TopCropImageView drawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIcon == null) {
        break missingId;
      }

      // Not looked up: drawerItemLl is the root itself, so it and getRoot() are the same object; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout drawerItemLl = (LinearLayout) rootView;

      id = R.id.drawer_item_name;
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemName == null) {
        break missingId;
      }

      return new ListItemNavigationDrawerBinding((LinearLayout) rootView, drawerItemIcon,
          drawerItemLl, drawerItemName);
    }
    // Example: a row missing the name view breaks out with id set to drawer_item_name, whose full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
