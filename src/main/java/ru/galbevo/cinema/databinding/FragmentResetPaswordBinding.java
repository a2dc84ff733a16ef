/*
 * Data-binding base class for the reset-password screen declares seven view fields: a close
 * button, a description, an email-or-phone input and its TextInputLayout wrapper, a background
 * image, a logo and a send button. It is abstract, and the static inflate and bind methods
 * delegate to the ViewDataBinding and DataBindingUtil machinery, which builds the concrete
 * subclass. The overloads that take no component supply the default binding component and forward
 * to the deprecated variants that take one explicitly.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

/**
 * Abstract because the binding logic lives in the concrete subclass; this type only fixes which
 * views callers can reach.
 */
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

  /**
   * The local field count is passed straight to ViewDataBinding; the subclass passes 0, so no
   * observable fields are tracked.
   */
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

  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding that data binding built
    // for it, cast to this type by the type argument.
    return ViewDataBinding.<FragmentResetPaswordBinding>inflateInternal(inflater, R.layout.fragment_reset_pasword, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentResetPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment.
    return ViewDataBinding.<FragmentResetPaswordBinding>inflateInternal(inflater, R.layout.fragment_reset_pasword, null, false, component);
  }

  public static FragmentResetPaswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPaswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves a binding for this view and layout, and the cast assumes the
    // view was inflated from the reset-password layout.
    return (FragmentResetPaswordBinding)bind(component, view, R.layout.fragment_reset_pasword);
  }
}
