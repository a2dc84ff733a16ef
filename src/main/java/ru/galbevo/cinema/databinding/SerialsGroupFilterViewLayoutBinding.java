/*
 * Declares the base binding type for the serials group filter layout. It exposes the group list
 * view and the main body container, plus a bindable SerialGroupsView variable set through an
 * abstract setter. The static inflate and bind methods hand
 * R.layout.serials_group_filter_view_layout to the data binding framework and cast the result to
 * this type.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.views.filter.SerialGroupsView;
import ru.galbevo.cinema.views.CustomTableView;

public abstract class SerialsGroupFilterViewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CustomTableView groupList;

  @NonNull
  public final ConstraintLayout mainBodyFilter;

  /**
   * Stores the variable that the subclass's setView writes, and is null until one is set.
   */
  @Bindable
  protected SerialGroupsView mView;

  /**
   * The two view arguments come from the subclass's bindings array. _localFieldCount is passed
   * straight to the base class.
   */
  protected SerialsGroupFilterViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTableView groupList, ConstraintLayout mainBodyFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupList = groupList;
    this.mainBodyFilter = mainBodyFilter;
  }

  /**
   * The subclass supplies the body, including whether a new view triggers a rebind.
   */
  public abstract void setView(@Nullable SerialGroupsView view);

  @Nullable
  public SerialGroupsView getView() {
    return mView;
  }

  @NonNull
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component registered globally on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is detached and has no parent layout
    // params.
    return ViewDataBinding.<SerialsGroupFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serials_group_filter_view_layout, null, false, component);
  }

  @NonNull
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component. The framework attaches the root to parent only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id.
    return ViewDataBinding.<SerialsGroupFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serials_group_filter_view_layout, parent, attachToParent, component);
  }

  public static SerialsGroupFilterViewLayoutBinding bind(@NonNull View view) {
    // For a root inflated elsewhere from this layout, this returns its binding instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerialsGroupFilterViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the framework's general binding to this type for this layout id.
    return (SerialsGroupFilterViewLayoutBinding)bind(component, view, R.layout.serials_group_filter_view_layout);
  }
}
