/*
 * Declares the data-binding holder for fragment_news_layout: typed fields for the views that take
 * part in bindings, plus two bindable variables, a NewsFragment and a FullNewsViewModel. The
 * static inflate and bind methods go through ViewDataBinding, which supplies the binding object
 * for the layout ID and fills these fields. The setters are abstract, so the subclass decides
 * whether a new variable triggers a rebind, while the getters only read back the stored fields.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.news.FullNewsViewModel;
import ru.galbevo.smart.ui.news.NewsFragment;
import ru.galbevo.smart.views.ImageScaleView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;

public abstract class FragmentNewsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateWrap;

  @NonNull
  public final ImageScaleView fullNewsCardBG;

  @NonNull
  public final TextView fullNewsCardDate;

  @NonNull
  public final TextView fullNewsCardDetailed;

  @NonNull
  public final TextView fullNewsCardTitle;

  @NonNull
  public final FullCardScrollView fullPersonScroll;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ImageView toolbarClose2;

  @NonNull
  public final FrameLayout toolbarFrameLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written by the subclass's setView; getView returns null until a view has been set.
   */
  @Bindable
  protected NewsFragment mView;

  /**
   * Read by the subclass when it rebinds; stays null until setViewModel is called.
   */
  @Bindable
  protected FullNewsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register for
   * change tracking.
   */
  protected FragmentNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateWrap, ImageScaleView fullNewsCardBG, TextView fullNewsCardDate,
      TextView fullNewsCardDetailed, TextView fullNewsCardTitle, FullCardScrollView fullPersonScroll,
      ImageView toolbarClose, ImageView toolbarClose2, FrameLayout toolbarFrameLayout,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateWrap = dateWrap;
    this.fullNewsCardBG = fullNewsCardBG;
    this.fullNewsCardDate = fullNewsCardDate;
    this.fullNewsCardDetailed = fullNewsCardDetailed;
    this.fullNewsCardTitle = fullNewsCardTitle;
    this.fullPersonScroll = fullPersonScroll;
    this.toolbarClose = toolbarClose;
    this.toolbarClose2 = toolbarClose2;
    this.toolbarFrameLayout = toolbarFrameLayout;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setView(@Nullable NewsFragment view);

  @Nullable
  public NewsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FullNewsViewModel viewModel);

  @Nullable
  public FullNewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root if asked, and returns the binding
    // for that layout, which is cast to this type.
    return ViewDataBinding.<FragmentNewsLayoutBinding>inflateInternal(inflater, R.layout.fragment_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent and no attaching, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<FragmentNewsLayoutBinding>inflateInternal(inflater, R.layout.fragment_news_layout, null, false, component);
  }

  @NonNull
  public static FragmentNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; the view must be the root of
    // fragment_news_layout for the lookup by layout ID to match.
    return (FragmentNewsLayoutBinding)bind(component, view, R.layout.fragment_news_layout);
  }
}
