/*
 * Holds typed references to the views of the big interesting-fact item layout, plus one bindable
 * FactEvent. Instances come from inflating item_news_interesting_fact_big or from binding a view
 * already inflated from it, and both paths go through the data binding library with that layout
 * id. The library returns the layout's concrete subclass, which implements setFactEvent and writes
 * the fact's text into the views. getFactEvent returns the field that setFactEvent stores.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.api.models.events.FactEvent;
import ru.galbevo.tablet.R;

public abstract class ItemNewsInterestingFactBigBinding extends ViewDataBinding {

  @NonNull
  public final TextView ageLimitTextView;

  @NonNull
  public final Button button;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView soundOffImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Last FactEvent given to setFactEvent; it is null before any call, and null may also be set
   * explicitly.
   */
  @Bindable
  protected FactEvent mFactEvent;

  /**
   * The subclass passes in every view after locating it; _localFieldCount is how many observable
   * objects that subclass watches.
   */
  protected ItemNewsInterestingFactBigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ageLimitTextView, Button button, Guideline guideline4,
      Guideline guideline5, ImageView imageView2, ImageView soundOffImageView, TextView textView,
      TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitTextView = ageLimitTextView;
    this.button = button;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView2 = imageView2;
    this.soundOffImageView = soundOffImageView;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * The concrete class stores the event and requests a rebind, so the view update is deferred to
   * the next pass.
   */
  public abstract void setFactEvent(@Nullable FactEvent factEvent);

  @Nullable
  public FactEvent getFactEvent() {
    return mFactEvent;
  }

  @NonNull
  public static ItemNewsInterestingFactBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless installed via DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsInterestingFactBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root contributes layout params only and the view is returned
    // unattached.
    return ViewDataBinding.<ItemNewsInterestingFactBigBinding>inflateInternal(inflater, R.layout.item_news_interesting_fact_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsInterestingFactBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsInterestingFactBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no container layout params are applied and nothing is attached.
    return ViewDataBinding.<ItemNewsInterestingFactBigBinding>inflateInternal(inflater, R.layout.item_news_interesting_fact_big, null, false, component);
  }

  public static ItemNewsInterestingFactBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsInterestingFactBigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from item_news_interesting_fact_big, since the library
    // selects the binding class by that id.
    return (ItemNewsInterestingFactBigBinding)bind(component, view, R.layout.item_news_interesting_fact_big);
  }
}
