/*
 * Declares the data-binding class for the fragment_login_by_transferkey layout, holding references
 * to seven of its views. The static inflate and bind overloads pass this layout's ID and a binding
 * component to the ViewDataBinding base class, which inflates or binds the views. When the caller
 * gives no component, the overloads use DataBindingUtil's default component. Because the class is
 * abstract, the objects these methods return are subclasses that fill in the data-binding
 * behaviour.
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

/**
 * Extends ViewDataBinding rather than ViewBinding, so instances also take part in data binding,
 * not just in holding view references.
 */
public abstract class FragmentLoginByTransferkeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayout emailOrPhoneWrap;

  @NonNull
  public final ImageView loginBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final EditText tranferkey;

  /**
   * The base constructor records the binding component and root, and uses _localFieldCount to size
   * its tracking of observed fields. After that, the seven view references are stored as given.
   */
  protected FragmentLoginByTransferkeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, TextView description,
      TextInputLayout emailOrPhoneWrap, ImageView loginBackground, ImageView logo, Button sendBtn,
      EditText tranferkey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.description = description;
    this.emailOrPhoneWrap = emailOrPhoneWrap;
    this.loginBackground = loginBackground;
    this.logo = logo;
    this.sendBtn = sendBtn;
    this.tranferkey = tranferkey;
  }

  @NonNull
  public static FragmentLoginByTransferkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default has been set elsewhere,
    // and null is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   * DataBindingComponent) where you can pass a valid DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginByTransferkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID through DataBindingUtil and returns the
    // binding for it. The explicit type argument fixes the return type to this class.
    return ViewDataBinding.<FragmentLoginByTransferkeyBinding>inflateInternal(inflater, R.layout.fragment_login_by_transferkey, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginByTransferkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean,
   * DataBindingComponent) where you can pass a valid DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginByTransferkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean the root is returned detached and without
    // parent-derived layout params.
    return ViewDataBinding.<FragmentLoginByTransferkeyBinding>inflateInternal(inflater, R.layout.fragment_login_by_transferkey, null, false, component);
  }

  @NonNull
  public static FragmentLoginByTransferkeyBinding bind(@NonNull View view) {
    // Uses the default component, so the result is the same as calling the two-argument bind with
    // getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent) where you can pass a valid
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginByTransferkeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class binds the existing view against this layout's ID; its result is cast down to
    // this class.
    return (FragmentLoginByTransferkeyBinding)bind(component, view, R.layout.fragment_login_by_transferkey);
  }
}
