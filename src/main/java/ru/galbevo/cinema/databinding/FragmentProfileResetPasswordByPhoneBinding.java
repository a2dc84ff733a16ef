/*
 * Binds the phone password-reset layout to typed fields: root FrameLayout, a TextInputLayout, the
 * phone EditText and its button. bind resolves the three children by id, text input layout first,
 * and both inflate overloads route through it. Every instance therefore comes from a completed
 * lookup, and its fields are fixed after construction.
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

public final class FragmentProfileResetPasswordByPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout reparePasswordTextInputLayout;

  @NonNull
  public final EditText reparePhone;

  @NonNull
  public final Button reparePhoneButton;

  private FragmentProfileResetPasswordByPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout reparePasswordTextInputLayout, @NonNull EditText reparePhone,
      @NonNull Button reparePhoneButton) {
    this.rootView = rootView;
    this.reparePasswordTextInputLayout = reparePasswordTextInputLayout;
    this.reparePhone = reparePhone;
    this.reparePhoneButton = reparePhoneButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileResetPasswordByPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileResetPasswordByPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root rather than the parent;
    // adding to the parent is done just after and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_reset_password_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileResetPasswordByPhoneBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // If only reparePhone is missing, the first lookup succeeds, id moves to reparePhone and the
    // break leaves it there, so the exception names reparePhone and reparePhoneButton is never
    // searched.
    missingId: {
      id = R.id.reparePasswordTextInputLayout;
      TextInputLayout reparePasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reparePasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.reparePhone;
      EditText reparePhone = ViewBindings.findChildViewById(rootView, id);
      if (reparePhone == null) {
        break missingId;
      }

      id = R.id.reparePhoneButton;
      Button reparePhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (reparePhoneButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a FrameLayout.
      return new FragmentProfileResetPasswordByPhoneBinding((FrameLayout) rootView,
          reparePasswordTextInputLayout, reparePhone, reparePhoneButton);
    }
    // Turns the integer id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
