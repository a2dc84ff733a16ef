/*
 * Declares the typed view fields of the quote layout and its two binding variables, a
 * FullQuoteFragment and a FullQuoteViewModel. How changes to those variables reach the views is
 * left to a subclass. Every inflate overload funnels into inflateInternal with the quote layout
 * id, and both bind overloads go through the inherited bind with that same id. The one- and
 * three-argument forms supply the default binding component. The constructor only stores views the
 * caller has already located and hands the observable-field count to the base class.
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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.quote.FullQuoteFragment;
import ru.galbevo.cinema.ui.quote.FullQuoteViewModel;
import ru.galbevo.cinema.views.BlurImageView;
import ru.galbevo.cinema.views.ImageScaleView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public abstract class FragmentQuoteLayoutBinding extends ViewDataBinding {

  /**
   * Returned by getView; written only by the subclass's setView.
   */
  @Bindable
  protected FullQuoteFragment mView;

  /**
   * Returned by getViewModel; the subclass's setter also marks the binding dirty and schedules a
   * rebind.
   */
  @Bindable
  protected FullQuoteViewModel mViewModel;

  public final FullCardScrollView fullPersonScroll;

  public final BlurImageView fullQuoteCardBG;

  public final ImageScaleView fullQuotePoster;

  public final TextView personSubTitle;

  public final TextView personTitle;

  public final ClipPathSkewView posterWrap;

  public final TextView quoteInfoTextView;

  public final TextView quoteTextView;

  public final ClipPathSkewView quoteWrap;

  public final ImageView toolbarClose;

  public final ImageView toolbarClose2;

  public final FrameLayout toolbarFrameLayout;

  public final TextView toolbarTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the view arguments arrive already cast from the array of located views.
   */
  protected FragmentQuoteLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FullCardScrollView fullPersonScroll, BlurImageView fullQuoteCardBG,
      ImageScaleView fullQuotePoster, TextView personSubTitle, TextView personTitle,
      ClipPathSkewView posterWrap, TextView quoteInfoTextView, TextView quoteTextView,
      ClipPathSkewView quoteWrap, ImageView toolbarClose, ImageView toolbarClose2,
      FrameLayout toolbarFrameLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullPersonScroll = fullPersonScroll;
    this.fullQuoteCardBG = fullQuoteCardBG;
    this.fullQuotePoster = fullQuotePoster;
    this.personSubTitle = personSubTitle;
    this.personTitle = personTitle;
    this.posterWrap = posterWrap;
    this.quoteInfoTextView = quoteInfoTextView;
    this.quoteTextView = quoteTextView;
    this.quoteWrap = quoteWrap;
    this.toolbarClose = toolbarClose;
    this.toolbarClose2 = toolbarClose2;
    this.toolbarFrameLayout = toolbarFrameLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so the concrete binding decides whether setting this variable marks anything for
   * rebinding.
   */
  public abstract void setView(@Nullable FullQuoteFragment View);

  @Nullable
  public FullQuoteFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FullQuoteViewModel ViewModel);

  @Nullable
  public FullQuoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the library picks the concrete
    // binding class for the quote layout.
    return ViewDataBinding.<FragmentQuoteLayoutBinding>inflateInternal(inflater, R.layout.fragment_quote_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuoteLayoutBinding>inflateInternal(inflater, R.layout.fragment_quote_layout, null, false, component);
  }

  public static FragmentQuoteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuoteLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind matches the view against the quote layout, and its result is cast to this
    // type.
    return (FragmentQuoteLayoutBinding)bind(component, view, R.layout.fragment_quote_layout);
  }
}
