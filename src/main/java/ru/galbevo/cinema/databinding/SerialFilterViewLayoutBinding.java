/*
 * Declares the base type for the serial filter panel binding. It holds final references to the
 * panel's nine views and a bindable SerialFilterView variable. Its static inflate and bind methods
 * hand layout R.layout.serial_filter_view_layout to the data binding framework, which returns the
 * concrete subclass. The overloads without a component argument pass the default component from
 * DataBindingUtil.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.views.filter.SerialFilterView;
import ru.galbevo.cinema.views.CustomTableView;

public abstract class SerialFilterViewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final eightbitlab.com.blurview.BlurView blurBackground;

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
   * Holds the variable stored by the subclass's setView. getView returns it, and it may be null
   * until one is set.
   */
  @Bindable
  protected SerialFilterView mView;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * view arguments come from the subclass's bindings array, in the order of the fields above.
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
   * Implemented by the subclass, which decides whether storing the view also triggers a rebind.
   */
  public abstract void setView(@Nullable SerialFilterView view);

  @Nullable
  public SerialFilterView getView() {
    return mView;
  }

  @NonNull
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so any binding adapters come from the component set globally on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false. The root therefore gets no layout params
    // from a parent, and the caller must add it to a container.
    return ViewDataBinding.<SerialFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serial_filter_view_layout, null, false, component);
  }

  @NonNull
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. When attachToParent is true, the framework adds the
    // root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerialFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is typed by the generic call. Inflating through this method for a different
    // layout id would not produce this class.
    return ViewDataBinding.<SerialFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serial_filter_view_layout, parent, attachToParent, component);
  }

  public static SerialFilterViewLayoutBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout. It returns the binding for that view
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerialFilterViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind returns a general binding, and the cast narrows it to this type for
    // this layout id.
    return (SerialFilterViewLayoutBinding)bind(component, view, R.layout.serial_filter_view_layout);
  }
}
