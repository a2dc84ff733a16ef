/*
 * Binds the dialog_deauthorize_device layout: two buttons, two text views, and
 * customPaymentGialogLl, which is the root LinearLayout itself rather than a child. bind looks up
 * the four children by id in order, stops at the first missing one, and throws with its resource
 * name. inflate creates the tree, optionally attaches it to a parent, and then delegates to bind.
 * A caller may also call bind directly on a view that is already inflated.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class DialogDeauthorizeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertCancelDeauthorizeButton;

  @NonNull
  public final Button alertDeauthorizeButton;

  /**
   * Same object as rootView; bind takes it from the root cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayout customPaymentGialogLl;

  @NonNull
  public final TextView tvSubsubtitle;

  @NonNull
  public final TextView tvSubtitle;

  private DialogDeauthorizeDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertCancelDeauthorizeButton, @NonNull Button alertDeauthorizeButton,
      @NonNull LinearLayout customPaymentGialogLl, @NonNull TextView tvSubsubtitle,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.alertCancelDeauthorizeButton = alertCancelDeauthorizeButton;
    this.alertDeauthorizeButton = alertDeauthorizeButton;
    this.customPaymentGialogLl = customPaymentGialogLl;
    this.tvSubsubtitle = tvSubsubtitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeauthorizeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeauthorizeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_deauthorize_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeauthorizeDeviceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name the child that was not found.
    int id;
    missingId: {
      id = R.id.alertCancelDeauthorizeButton;
      Button alertCancelDeauthorizeButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCancelDeauthorizeButton == null) {
        break missingId;
      }

      id = R.id.alertDeauthorizeButton;
      Button alertDeauthorizeButton = ViewBindings.findChildViewById(rootView, id);
      if (alertDeauthorizeButton == null) {
        break missingId;
      }

      // Taken from the root directly rather than by id, so no null check is needed; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout customPaymentGialogLl = (LinearLayout) rootView;

      id = R.id.tv_subsubtitle;
      TextView tvSubsubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // rootView and customPaymentGialogLl are passed as the same reference.
      return new DialogDeauthorizeDeviceBinding((LinearLayout) rootView,
          alertCancelDeauthorizeButton, alertDeauthorizeButton, customPaymentGialogLl,
          tvSubsubtitle, tvSubtitle);
    }
    // Reached only through a break; at that point id names the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
