/*
 * Declares the data-binding type for the fragment_profile_register_social_networks layout: fields
 * for its progress bar and web view, plus two bindable variables for the fragment and its view
 * model. Every static inflate and bind overload goes through ViewDataBinding with a binding
 * component. The shorter overloads supply DataBindingUtil's default component. Setting the
 * variables is left abstract; the Impl subclass stores them in mView and mViewModel.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksFragment;
import ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksViewModel;

public abstract class FragmentProfileRegisterSocialNetworksBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final WebView webView;

  /**
   * Set only through the subclass's setView and read back by getView. It stays null until a caller
   * sets it.
   */
  @Bindable
  protected RegisterSocialNetworksFragment mView;

  /**
   * Filled by the subclass's setViewModel and read back by getViewModel. It is null until set.
   */
  @Bindable
  protected RegisterSocialNetworksViewModel mViewModel;

  /**
   * The local field count is the number of observable fields the binding tracks; the subclass
   * passes 0.
   */
  protected FragmentProfileRegisterSocialNetworksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.webView = webView;
  }

  public abstract void setView(@Nullable RegisterSocialNetworksFragment view);

  @Nullable
  public RegisterSocialNetworksFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable RegisterSocialNetworksViewModel viewModel);

  @Nullable
  public RegisterSocialNetworksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as its default, which is null when
    // none has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // DataBindingUtil inflates this layout ID with the given component and attachment flag, and
    // the result is returned as this type.
    return ViewDataBinding.<FragmentProfileRegisterSocialNetworksBinding>inflateInternal(inflater, R.layout.fragment_profile_register_social_networks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with no parent and no attachment.
    return ViewDataBinding.<FragmentProfileRegisterSocialNetworksBinding>inflateInternal(inflater, R.layout.fragment_profile_register_social_networks, null, false, component);
  }

  @NonNull
  public static FragmentProfileRegisterSocialNetworksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRegisterSocialNetworksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view for this layout ID and casts the result to this type.
    return (FragmentProfileRegisterSocialNetworksBinding)bind(component, view, R.layout.fragment_profile_register_social_networks);
  }
}
