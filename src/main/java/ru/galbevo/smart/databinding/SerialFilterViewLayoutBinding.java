/*
 * Declares the typed handle to the serial filter layout: nine public view fields set once in the
 * constructor, a bindable SerialFilterView variable, and static factories that either inflate the
 * layout or attach to a view already inflated. Each inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the matching deprecated overload. That
 * overload hands the layout id to ViewDataBinding, which builds the binding.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.views.filter.SerialFilterView;
import ru.galbevo.smart.views.CustomTableView;

public abstract class SerialFilterViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final CustomTableView genreList;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final ConstraintLayout mainBodyFilter;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final CustomTableView yearList;

  @NonNull
  public final TextView yearTitle;

  /**
   * Held for layout expressions; subclasses assign it through setView, and getView returns null
   * until then.
   */
  @Bindable
  protected SerialFilterView mView;

  /**
   * _localFieldCount is how many observables the subclass can track. The views arrive from the
   * subclass in this exact order and are expected to be non-null.
   */
  protected SerialFilterViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurBackground, ImageView closeBtn, ImageView doneBtn, CustomTableView genreList,
      TextView genreTitle, ConstraintLayout mainBodyFilter, TextView mainTitle,
      CustomTableView yearList, TextView yearTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackground = blurBackground;
    this.closeBtn = closeBtn;
    this.doneBtn = doneBtn;
    this.genreList = genreList;
    this.genreTitle = genreTitle;
    this.mainBodyFilter = mainBodyFilter;
    this.mainTitle = mainTitle;
    this.yearList = yearList;
    this.yearTitle = yearTitle;
  }

  /**
   * Abstract so the concrete binding decides whether setting the view also schedules a rebind.
   */
  public abstract void setView(@Nullable SerialFilterView view);

  @Nullable
  public SerialFilterView getView() {
    return mView;
  }

  @NonNull
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<SerialFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serial_filter_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout gets no parent layout parameters and stays detached.
    return ViewDataBinding.<SerialFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serial_filter_view_layout, null, false, component);
  }

  public static SerialFilterViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerialFilterViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from serial_filter_view_layout, whose layout id
    // ViewDataBinding.bind uses to find the binding.
    return (SerialFilterViewLayoutBinding)bind(component, view, R.layout.serial_filter_view_layout);
  }
}
