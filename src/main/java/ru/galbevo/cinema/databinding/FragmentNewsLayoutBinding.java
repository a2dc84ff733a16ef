/*
 * Declares the data binding for the full news card layout: ten typed view fields plus two bindable
 * variables, a NewsFragment and a FullNewsViewModel. The public inflate and bind overloads add the
 * default DataBindingComponent and forward to the deprecated overloads. Those call ViewDataBinding
 * to inflate or bind R.layout.fragment_news_layout and cast the result to this type. The abstract
 * setters are implemented by the subclass, which decides which variable changes trigger a rebind;
 * the getters just return the stored fields.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.news.FullNewsViewModel;
import ru.galbevo.cinema.ui.news.NewsFragment;
import ru.galbevo.cinema.views.ImageScaleView;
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
   * Holds the fragment passed to setView; getView returns this field, not an Android view.
   */
  @Bindable
  protected NewsFragment mView;

  /**
   * Read by the subclass on each binding pass; while it is null, bound text, adapter and click
   * listeners receive null.
   */
  @Bindable
  protected FullNewsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the view arguments
   * are already located by the subclass and are stored unchanged.
   */
  protected FragmentNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateWrap, ImageScaleView fullNewsCardBG, TextView fullNewsCardDate,
      TextView fullNewsCardDetailed, TextView fullNewsCardTitle,
      FullCardScrollView fullPersonScroll, ImageView toolbarClose, ImageView toolbarClose2,
      FrameLayout toolbarFrameLayout, TextView toolbarTitle) {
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

  public abstract void setView(@Nullable NewsFragment View);

  @Nullable
  public NewsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FullNewsViewModel ViewModel);

  @Nullable
  public FullNewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object.
  @Deprecated
  public static FragmentNewsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates and binds in one step; the cast holds because the layout id is
    // fixed to fragment_news_layout.
    return (FragmentNewsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_layout, root, attachToRoot, component);
  }

  // component is a DataBindingComponent passed as Object.
  @Deprecated
  public static FragmentNewsLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentNewsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_layout, null, false, component);
  }

  // component is a DataBindingComponent passed as Object.
  @Deprecated
  public static FragmentNewsLayoutBinding bind(View view, Object component) {
    // Resolves to ViewDataBinding's static bind, which builds the binding for a view already
    // inflated from this layout.
    return (FragmentNewsLayoutBinding) bind(component, view, R.layout.fragment_news_layout);
  }
}
