/*
 * Declares the data-binding base class for the fragment_reset_pasword layout. It holds a close
 * button, a description, an email-or-phone input with its TextInputLayout wrapper, background and
 * logo images, and a send button. Unlike the view-binding classes beside it, it is abstract and
 * extends ViewDataBinding. Its static inflate and bind methods pass the layout id to
 * ViewDataBinding, which produces the instance. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.smart.R;

public abstract class FragmentResetPaswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText emailOrPhone;

  @NonNull
  public final TextInputLayout emailOrPhoneWrap;

  @NonNull
  public final ImageView loginBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button sendBtn;

  protected FragmentResetPaswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, TextView description, EditText emailOrPhone,
      TextInputLayout emailOrPhoneWrap, ImageView loginBackground, ImageView logo, Button sendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.description = description;
    this.emailOrPhone = emailOrPhone;
    this.emailOrPhoneWrap = emailOrPhoneWrap;
    this.loginBackground = loginBackground;
    this.logo = logo;
    this.sendBtn = sendBtn;
  }

  @NonNull
  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both paths
    // share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_reset_pasword and binds it; the explicit type
    // argument fixes the return type to this class.
    return ViewDataBinding.<FragmentResetPaswordBinding>inflateInternal(inflater, R.layout.fragment_reset_pasword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with parent null and attach false.
    return ViewDataBinding.<FragmentResetPaswordBinding>inflateInternal(inflater, R.layout.fragment_reset_pasword, null, false, component);
  }

  @NonNull
  public static FragmentResetPaswordBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPaswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind(component, view, layoutId). The cast assumes the
    // binding produced for this layout id is of this class.
    return (FragmentResetPaswordBinding)bind(component, view, R.layout.fragment_reset_pasword);
  }
}
