/*
 * Declares the typed data-binding surface for fragment_feed_full_group: five child views plus two
 * bindable variables, a fragment and a view model, whose setters are abstract and supplied by the
 * concrete binding. Every inflate overload routes through ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads go through ViewDataBinding.bind. Where no component is
 * given, DataBindingUtil's default component is used. Callers set the variables after inflating,
 * and the concrete class decides what each change triggers.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.feed.groupSerials.FullGroupSerialsFragment;
import ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel;
import ru.galbevo.cinema.views.BlurredImage;

public abstract class FragmentFeedFullGroupBinding extends ViewDataBinding {
  @NonNull
  public final BlurredImage blurBackground;

  @NonNull
  public final RecyclerView serialsCollectionRecyclerView;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final FrameLayout toolbarFrameLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Backing field for getView, written only through the abstract setView.
   */
  @Bindable
  protected FullGroupSerialsFragment mView;

  /**
   * Backing field for getViewModel. The concrete setter also marks bindings dirty, so expressions
   * that read the view model are re-evaluated.
   */
  @Bindable
  protected FullGroupViewModel mViewModel;

  /**
   * The view arguments arrive already resolved by the concrete class. _localFieldCount is the
   * number of observable slots the base class tracks for this binding.
   */
  protected FragmentFeedFullGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurredImage blurBackground, RecyclerView serialsCollectionRecyclerView,
      ImageView toolbarClose, FrameLayout toolbarFrameLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackground = blurBackground;
    this.serialsCollectionRecyclerView = serialsCollectionRecyclerView;
    this.toolbarClose = toolbarClose;
    this.toolbarFrameLayout = toolbarFrameLayout;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setView(@Nullable FullGroupSerialsFragment view);

  /**
   * Returns whatever was last passed to setView, or null before any call.
   */
  @Nullable
  public FullGroupSerialsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FullGroupViewModel viewModel);

  /**
   * Returns the last view model passed to setViewModel, or null before one is set.
   */
  @Nullable
  public FullGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Takes an explicit binding component, and the non-deprecated overloads pass the default one
    // here. Attaching follows LayoutInflater rules, so attachToParent true needs a non-null
    // parent.
    return ViewDataBinding.<FragmentFeedFullGroupBinding>inflateInternal(inflater, R.layout.fragment_feed_full_group, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root keeps no container layout params.
    return ViewDataBinding.<FragmentFeedFullGroupBinding>inflateInternal(inflater, R.layout.fragment_feed_full_group, null, false, component);
  }

  @NonNull
  public static FragmentFeedFullGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedFullGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (FragmentFeedFullGroupBinding)bind(component, view, R.layout.fragment_feed_full_group);
  }
}
