/*
 * Exposes the device-transfer layout: a root FrameLayout holding a code entry field, a confirm
 * button, a nested FrameLayout for errors and four TextViews. bind checks seven ids in declaration
 * order and stops at the first absent one; the inflate overloads route freshly inflated trees
 * through it. Two fields take camel-case names from underscore ids, confirm_button and
 * error_container, so searches of the layout must use the id form.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentProfileTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView codeFromOtherDevice;

  @NonNull
  public final Button confirmButton;

  /**
   * A FrameLayout inside the root, distinct from rootView despite sharing its type.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TextView pinTextView;

  @NonNull
  public final TextView transferTextOr;

  private FragmentProfileTransferBinding(@NonNull FrameLayout rootView, @NonNull EditText code,
      @NonNull TextView codeFromOtherDevice, @NonNull Button confirmButton,
      @NonNull FrameLayout errorContainer, @NonNull TextView pin, @NonNull TextView pinTextView,
      @NonNull TextView transferTextOr) {
    this.rootView = rootView;
    this.code = code;
    this.codeFromOtherDevice = codeFromOtherDevice;
    this.confirmButton = confirmButton;
    this.errorContainer = errorContainer;
    this.pin = pin;
    this.pinTextView = pinTextView;
    this.transferTextOr = transferTextOr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_profile_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTransferBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // Seven lookups run in order; if pin is missing after code, codeFromOtherDevice,
    // confirm_button and error_container are found, id stays at R.id.pin and pinTextView and
    // transferTextOr are never searched.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeFromOtherDevice;
      TextView codeFromOtherDevice = ViewBindings.findChildViewById(rootView, id);
      if (codeFromOtherDevice == null) {
        break missingId;
      }

      // The id is confirm_button even though the field is confirmButton.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Also underscore-named in the layout, while the field is errorContainer.
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pinTextView;
      TextView pinTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      id = R.id.transferTextOr;
      TextView transferTextOr = ViewBindings.findChildViewById(rootView, id);
      if (transferTextOr == null) {
        break missingId;
      }

      // Reached only after all seven views are found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentProfileTransferBinding((FrameLayout) rootView, code, codeFromOtherDevice,
          confirmButton, errorContainer, pin, pinTextView, transferTextOr);
    }
    // The package:type/entry name of the missing id goes into the exception message in place of
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
