/*
 * Declares the data binding for search_fragment_layout, with typed fields for its nine views and
 * two bindable variables: the SearchFragment and its SearchViewModel. The class is abstract.
 * setView and setViewModel are left to a subclass, while the getters read the protected fields.
 * Each inflate and bind overload goes through ViewDataBinding, which resolves the binding for the
 * layout ID with an optional binding component. The forms without a component use
 * DataBindingUtil's default.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.serials.SearchFragment;
import ru.galbevo.cinema.ui.serials.SearchViewModel;
import ru.galbevo.cinema.ui.views.filter.SerialGroupsView;

/**
 * A data binding for the {@code search_fragment_layout.xml} layout.
 */
@SuppressWarnings("unchecked")
public abstract class SearchFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView disableSearchString;

  @NonNull
  public final SerialGroupsView listOfCollection;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchNotFound;

  @NonNull
  public final EditText searchString;

  @NonNull
  public final ConstraintLayout searchWrap;

  @NonNull
  public final RecyclerView serialsCollectionRecyclerView;

  /**
   * getView returns this field; this class never assigns it, so it stays null unless a subclass
   * stores a value.
   */
  @Bindable
  protected SearchFragment mView;

  /**
   * Same pattern as mView but for the view model, read by getViewModel.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The component, root and local field count are passed unchanged to ViewDataBinding; the
   * remaining arguments fill the view fields one to one.
   */
  protected SearchFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurBackground, Button cancelButton, TextView disableSearchString,
      SerialGroupsView listOfCollection, ImageView searchIcon, TextView searchNotFound,
      EditText searchString, ConstraintLayout searchWrap,
      RecyclerView serialsCollectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackground = blurBackground;
    this.cancelButton = cancelButton;
    this.disableSearchString = disableSearchString;
    this.listOfCollection = listOfCollection;
    this.searchIcon = searchIcon;
    this.searchNotFound = searchNotFound;
    this.searchString = searchString;
    this.searchWrap = searchWrap;
    this.serialsCollectionRecyclerView = serialsCollectionRecyclerView;
  }

  /**
   * Left abstract; getView below only reads mView and does not call this method.
   */
  public abstract void setView(@Nullable SearchFragment view);

  @Nullable
  public SearchFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the matching binding for the given
    // component; the explicit type argument fixes the return type.
    return ViewDataBinding.<SearchFragmentLayoutBinding>inflateInternal(inflater, R.layout.search_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentLayoutBinding>inflateInternal(inflater, R.layout.search_fragment_layout, null, false, component);
  }

  /**
   * Unlike the inflate overloads, the bind methods carry no NonNull mark on their result.
   */
  public static SearchFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with this layout's ID so the view is matched to its binding,
    // then narrows the result with a cast.
    return (SearchFragmentLayoutBinding)bind(component, view, R.layout.search_fragment_layout);
  }
}
