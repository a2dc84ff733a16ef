/*
 * Data-binding holder for the full serials-group screen: a blurred background, a serials
 * RecyclerView and a toolbar with close icon, frame and title. Unlike a plain view binding, it
 * also carries two bindable variables, the fragment and its FullGroupViewModel, which layout
 * expressions can read. The static factories hand the layout ID and a binding component to
 * ViewDataBinding. Any factory without a component uses DataBindingUtil's default. The setters are
 * abstract, so a concrete subclass decides how each new value is stored and applied to the views.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.feed.groupSerials.FullGroupSerialsFragment;
import ru.galbevo.smart.ui.feed.groupSerials.FullGroupViewModel;
import ru.galbevo.smart.views.BlurredImage;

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
   * Read through getView; it is written only via the abstract setView, so it stays null until
   * setView is called.
   */
  @Bindable
  protected FullGroupSerialsFragment mView;

  @Bindable
  protected FullGroupViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to track that many observable
   * fields; the view references are assigned after the superclass is set up.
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

  /**
   * Takes null, in which case getView then returns null.
   */
  public abstract void setView(@Nullable FullGroupSerialsFragment view);

  @Nullable
  public FullGroupSerialsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FullGroupViewModel viewModel);

  @Nullable
  public FullGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default component from DataBindingUtil is used, so callers of
    // the two-argument form need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_feed_full_group and attaches it to root only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFeedFullGroupBinding>inflateInternal(inflater, R.layout.fragment_feed_full_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedFullGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedFullGroupBinding>inflateInternal(inflater, R.layout.fragment_feed_full_group, null, false, component);
  }

  @NonNull
  public static FragmentFeedFullGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedFullGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is given the layout ID so it can check the view against this layout;
    // its result is cast to this type.
    return (FragmentFeedFullGroupBinding)bind(component, view, R.layout.fragment_feed_full_group);
  }
}
