/*
 * Declares the data-binding holder for fragment_serials. It has public references to four views
 * and two bindable variables, a SerialsFragment and a SerialsViewModel, whose setters a concrete
 * subclass must implement. Every static inflate overload goes to ViewDataBinding.inflateInternal
 * and every bind overload to ViewDataBinding.bind, always with R.layout.fragment_serials, and the
 * library picks the concrete binding from that. Overloads without a component argument pass
 * DataBindingUtil's default component. The getters return the protected fields as last stored, so
 * they give null until the matching setter has run.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.serials.SerialsFragment;
import ru.galbevo.cinema.ui.serials.SerialsViewModel;
import ru.galbevo.cinema.ui.views.filter.SerialFilterView;

public abstract class FragmentSerialsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final SerialFilterView filterView;

  @NonNull
  public final FrameLayout searchBlock;

  @NonNull
  public final RecyclerView serialsRecyclerView;

  /**
   * Holds whatever setView last received; in this class only getView reads it.
   */
  @Bindable
  protected SerialsFragment mView;

  /**
   * Holds whatever setViewModel last received. The subclass reads it when binding to supply the
   * list adapter.
   */
  @Bindable
  protected SerialsViewModel mViewModel;

  /**
   * The subclass supplies the view references from its mapped bindings array, in this parameter
   * order.
   */
  protected FragmentSerialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterButton, SerialFilterView filterView, FrameLayout searchBlock,
      RecyclerView serialsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.filterView = filterView;
    this.searchBlock = searchBlock;
    this.serialsRecyclerView = serialsRecyclerView;
  }

  public abstract void setView(@Nullable SerialsFragment view);

  @Nullable
  public SerialsFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable SerialsViewModel viewModel);

  @Nullable
  public SerialsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, root and attachToRoot go straight to the
    // library, which handles any attaching itself.
    return ViewDataBinding.<FragmentSerialsBinding>inflateInternal(inflater, R.layout.fragment_serials, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<FragmentSerialsBinding>inflateInternal(inflater, R.layout.fragment_serials, null, false, component);
  }

  public static FragmentSerialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build for the view. The cast relies on that
    // binding being a FragmentSerialsBinding.
    return (FragmentSerialsBinding)bind(component, view, R.layout.fragment_serials);
  }
}
