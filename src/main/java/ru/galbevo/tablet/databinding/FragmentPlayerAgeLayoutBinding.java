/*
 * Declares the age-limit layout binding on top of the data binding runtime, exposing a circle
 * timer and four custom-font text views as public fields. Every static inflate and bind overload
 * passes this layout's id to ViewDataBinding and casts what comes back to this type. The overloads
 * without a component fill in DataBindingUtil's default one.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.tablet.R;
import ru.galbevo.tablet.ui.player.CircleTimerView;
import ru.galbevo.tablet.ui.views.TextViewCustomFont;

public abstract class FragmentPlayerAgeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleTimerView ageLimitCircleTimer;

  @NonNull
  public final TextViewCustomFont ageLimitDescriptionTextView;

  @NonNull
  public final TextViewCustomFont ageLimitsTextView;

  @NonNull
  public final TextViewCustomFont serialInfo;

  @NonNull
  public final TextViewCustomFont serialTitle;

  /**
   * Subclasses supply the views already located; the component and local field count go straight
   * to ViewDataBinding.
   */
  protected FragmentPlayerAgeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTimerView ageLimitCircleTimer, TextViewCustomFont ageLimitDescriptionTextView,
      TextViewCustomFont ageLimitsTextView, TextViewCustomFont serialInfo,
      TextViewCustomFont serialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitCircleTimer = ageLimitCircleTimer;
    this.ageLimitDescriptionTextView = ageLimitDescriptionTextView;
    this.ageLimitsTextView = ageLimitsTextView;
    this.serialInfo = serialInfo;
    this.serialTitle = serialTitle;
  }

  @NonNull
  public static FragmentPlayerAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the attach flag goes to the runtime unchanged instead of being applied by hand.
    return ViewDataBinding.<FragmentPlayerAgeLayoutBinding>inflateInternal(inflater, R.layout.fragment_player_age_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentPlayerAgeLayoutBinding>inflateInternal(inflater, R.layout.fragment_player_age_layout, null, false, component);
  }

  public static FragmentPlayerAgeLayoutBinding bind(@NonNull View view) {
    // Returns a binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerAgeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns a general ViewDataBinding for the layout id, hence the cast to
    // this type.
    return (FragmentPlayerAgeLayoutBinding)bind(component, view, R.layout.fragment_player_age_layout);
  }
}
