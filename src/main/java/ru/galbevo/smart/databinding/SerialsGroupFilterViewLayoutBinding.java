/*
 * Declares the typed handle to the serials group filter layout: two public view fields set in the
 * constructor, a bindable SerialGroupsView variable, and static factories. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding, which inflates or binds.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.views.filter.SerialGroupsView;
import ru.galbevo.smart.views.CustomTableView;

public abstract class SerialsGroupFilterViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTableView groupList;

  @NonNull
  public final ConstraintLayout mainBodyFilter;

  /**
   * Subclasses assign this through setView; getView returns it, or null before it is set.
   */
  @Bindable
  protected SerialGroupsView mView;

  /**
   * Subclasses pass the group list and the body view in this order; the local field count says how
   * many observables they track.
   */
  protected SerialsGroupFilterViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTableView groupList, ConstraintLayout mainBodyFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupList = groupList;
    this.mainBodyFilter = mainBodyFilter;
  }

  public abstract void setView(@Nullable SerialGroupsView view);

  @Nullable
  public SerialGroupsView getView() {
    return mView;
  }

  @NonNull
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<SerialsGroupFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serials_group_filter_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SerialsGroupFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without any parent, so no parent layout parameters apply.
    return ViewDataBinding.<SerialsGroupFilterViewLayoutBinding>inflateInternal(inflater, R.layout.serials_group_filter_view_layout, null, false, component);
  }

  public static SerialsGroupFilterViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerialsGroupFilterViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from serials_group_filter_view_layout.
    return (SerialsGroupFilterViewLayoutBinding)bind(component, view, R.layout.serials_group_filter_view_layout);
  }
}
