/*
 * Binds the fragment_profile_reset_password_by_email layout to typed fields for an email input,
 * its submit button and a TextInputLayout. inflate builds the tree and passes the root to bind.
 * bind requires all three children by ID and throws NullPointerException naming the first one
 * absent. The root must be a FrameLayout or the final cast fails.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.smart.R;

public final class FragmentProfileResetPasswordByEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up separately from the TextInputLayout, so bind does not check whether one sits inside
   * the other.
   */
  @NonNull
  public final EditText repareEmail;

  @NonNull
  public final Button repareEmailButton;

  @NonNull
  public final TextInputLayout reparePasswordTextInputLayout;

  private FragmentProfileResetPasswordByEmailBinding(@NonNull FrameLayout rootView,
      @NonNull EditText repareEmail, @NonNull Button repareEmailButton,
      @NonNull TextInputLayout reparePasswordTextInputLayout) {
    this.rootView = rootView;
    this.repareEmail = repareEmail;
    this.repareEmailButton = repareEmailButton;
    this.reparePasswordTextInputLayout = reparePasswordTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileResetPasswordByEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileResetPasswordByEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root rather than the parent. The
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_reset_password_by_email, parent, false);
    // Attachment is done here when requested. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileResetPasswordByEmailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. For example,
    // if repareEmailButton is absent, the message names that ID and reparePasswordTextInputLayout
    // is never searched.
    missingId: {
      id = R.id.repareEmail;
      EditText repareEmail = ViewBindings.findChildViewById(rootView, id);
      if (repareEmail == null) {
        break missingId;
      }

      id = R.id.repareEmailButton;
      Button repareEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (repareEmailButton == null) {
        break missingId;
      }

      id = R.id.reparePasswordTextInputLayout;
      TextInputLayout reparePasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reparePasswordTextInputLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // some other class.
      return new FragmentProfileResetPasswordByEmailBinding((FrameLayout) rootView, repareEmail,
          repareEmailButton, reparePasswordTextInputLayout);
    }
    // Resolves the ID to its resource name so the exception text identifies the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
