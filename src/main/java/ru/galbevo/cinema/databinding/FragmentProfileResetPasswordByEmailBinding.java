/*
 * Gives typed access to the email password-reset layout: its root FrameLayout, the email field,
 * the submit button and a TextInputLayout. The inflate overloads build the view tree and pass it
 * to bind, which checks the three required ids in turn and throws on the first one absent. As a
 * result, an instance that is returned has all four fields set.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentProfileResetPasswordByEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
    // No parent is given, so the view is neither attached nor given parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileResetPasswordByEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps bind working on the layout's own root while letting the
    // inflater size it for that parent; attaching, if asked, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_reset_password_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileResetPasswordByEmailBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // Lookups run email field, button, then text input layout; with the button and text input
    // layout both missing, id stops at repareEmailButton and only that is reported.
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

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new FragmentProfileResetPasswordByEmailBinding((FrameLayout) rootView, repareEmail,
          repareEmailButton, reparePasswordTextInputLayout);
    }
    // The package:type/entry resource name makes the failure readable where the raw integer id
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
