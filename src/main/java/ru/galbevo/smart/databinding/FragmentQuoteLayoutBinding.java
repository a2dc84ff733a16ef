/*
 * Holds the views of the quote screen layout and the two variables its binding expressions use.
 * Each public view field is set once in the constructor and exposed by id name. The fragment and
 * view model are stored in bindable fields through abstract setters, so a concrete subclass
 * decides how storing them refreshes the views. The getters return whatever was stored last. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_quote_layout. The
 * overloads without a component argument use DataBindingUtil's default component.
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

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.quote.FullQuoteFragment;
import ru.galbevo.smart.ui.quote.FullQuoteViewModel;
import ru.galbevo.smart.views.BlurImageView;
import ru.galbevo.smart.views.ImageScaleView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public abstract class FragmentQuoteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FullCardScrollView fullPersonScroll;

  @NonNull
  public final BlurImageView fullQuoteCardBG;

  @NonNull
  public final ImageScaleView fullQuotePoster;

  @NonNull
  public final TextView personSubTitle;

  @NonNull
  public final TextView personTitle;

  @NonNull
  public final ClipPathSkewView posterWrap;

  @NonNull
  public final TextView quoteInfoTextView;

  @NonNull
  public final TextView quoteTextView;

  @NonNull
  public final ClipPathSkewView quoteWrap;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ImageView toolbarClose2;

  @NonNull
  public final FrameLayout toolbarFrameLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stored by the subclass's setView and returned by getView; may be null before it is set.
   */
  @Bindable
  protected FullQuoteFragment mView;

  /**
   * Stored by the subclass's setViewModel; binding expressions read view-model values through it,
   * and a null value leaves them at their null results.
   */
  @Bindable
  protected FullQuoteViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it; the view arguments must arrive in the order the fields are assigned below.
   */
  protected FragmentQuoteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullCardScrollView fullPersonScroll, BlurImageView fullQuoteCardBG,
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
   * Implementations decide whether storing the fragment triggers a rebind.
   */
  public abstract void setView(@Nullable FullQuoteFragment view);

  @Nullable
  public FullQuoteFragment getView() {
    return mView;
  }

  /**
   * Implementations store the model and are expected to schedule a rebind so the views pick up its
   * values.
   */
  public abstract void setViewModel(@Nullable FullQuoteViewModel viewModel);

  @Nullable
  public FullQuoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root (attaching only if attachToRoot is true) and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentQuoteLayoutBinding>inflateInternal(inflater, R.layout.fragment_quote_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false, matching the one-argument inflate.
    return ViewDataBinding.<FragmentQuoteLayoutBinding>inflateInternal(inflater, R.layout.fragment_quote_layout, null, false, component);
  }

  @NonNull
  public static FragmentQuoteLayoutBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuoteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to create; the cast holds because
    // that id maps to this class.
    return (FragmentQuoteLayoutBinding)bind(component, view, R.layout.fragment_quote_layout);
  }
}
