/*
 * Declares the data-binding holder for the social-network registration screen: two required views,
 * a ProgressBar and a WebView, plus two bindable variables for the screen's fragment and view
 * model. Every inflate and bind overload ends in the ViewDataBinding machinery with this layout's
 * resource id, supplying the default binding component when the caller gives none. The subclass
 * implementing the two abstract setters decides what setting a variable does.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.profile.login.RegisterSocialNetworksFragment;
import ru.galbevo.cinema.ui.profile.login.RegisterSocialNetworksViewModel;

public abstract class FragmentProfileRegisterSocialNetworksBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final WebView webView;

  /**
   * Read back by getView and written only by a subclass, through setView or setVariable, so it
   * stays null until one of them runs.
   */
  @Bindable
  protected RegisterSocialNetworksFragment mView;

  @Bindable
  protected RegisterSocialNetworksViewModel mViewModel;

  protected FragmentProfileRegisterSocialNetworksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.webView = webView;
  }

  public abstract void setView(@Nullable RegisterSocialNetworksFragment View);

  /**
   * Returns the bound fragment, not a view; the inflated root comes from getRoot.
   */
  @Nullable
  public RegisterSocialNetworksFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable RegisterSocialNetworksViewModel ViewModel);

  @Nullable
  public RegisterSocialNetworksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null container and attachToRoot false, so the result is
    // not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileRegisterSocialNetworksBinding>inflateInternal(inflater, R.layout.fragment_profile_register_social_networks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRegisterSocialNetworksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileRegisterSocialNetworksBinding>inflateInternal(inflater, R.layout.fragment_profile_register_social_networks, null, false, component);
  }

  public static FragmentProfileRegisterSocialNetworksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileRegisterSocialNetworksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for this view, and the
    // result is cast to this type.
    return (FragmentProfileRegisterSocialNetworksBinding)bind(component, view, R.layout.fragment_profile_register_social_networks);
  }
}
