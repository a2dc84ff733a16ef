/*
 * Binds the fragment_profile_transfer layout to typed fields for a code input, several text views,
 * a confirm button and a FrameLayout used as an error container. inflate creates the tree and
 * passes the root to bind. bind looks up all seven required children in a fixed order and builds
 * the object only when each is found. Otherwise it throws NullPointerException naming the first
 * absent ID.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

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
   * A FrameLayout inside the layout, separate from the root FrameLayout that getRoot returns.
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
    // Inflates with no parent and no attachment, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_profile_transfer, parent, false);
    // A null parent with attachToParent true throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID just tried. For example, if code and
    // codeFromOtherDevice are found but confirm_button is not, the message names confirm_button
    // and the last four views are never searched.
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

      // The resource IDs confirm_button and error_container use underscores, while the fields use
      // confirmButton and errorContainer; renaming an ID in the layout means changing these
      // lookups.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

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

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // another class.
      return new FragmentProfileTransferBinding((FrameLayout) rootView, code, codeFromOtherDevice,
          confirmButton, errorContainer, pin, pinTextView, transferTextOr);
    }
    // Resolves the numeric ID to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
