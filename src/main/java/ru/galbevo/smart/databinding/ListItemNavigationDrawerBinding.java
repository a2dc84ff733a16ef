/*
 * Wraps the list_item_navigation_drawer layout: a LinearLayout root containing an icon view and a
 * name text view. The inflate overloads hand the inflated tree to bind, which looks up the icon
 * and the name by ID and throws on the first absent one. drawerItemLl is the root itself, so it
 * and getRoot refer to the same LinearLayout.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ListItemNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // With attachToParent true, parent must be non-null, since it is used directly for addView.
    View root = inflater.inflate(R.layout.list_item_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.drawer_item_icon;
      // The icon is typed as TopCropImageView. A view with this ID of another class fails on the
      // assignment's implicit cast rather than producing null.
      TopCropImageView drawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIcon == null) {
        break missingId;
      }

      // The root carries this ID, so it is taken by cast with no lookup and can never be the
      // reported missing view.
      LinearLayout drawerItemLl = (LinearLayout) rootView;

      id = R.id.drawer_item_name;
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemName == null) {
        break missingId;
      }

      return new ListItemNavigationDrawerBinding((LinearLayout) rootView, drawerItemIcon,
          drawerItemLl, drawerItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
