/*
 * Base data-binding class for search_fragment_layout. It exposes as fields the blur background,
 * search field, cancel button, status texts, collection view and results RecyclerView. It holds
 * two bindable variables, the SearchFragment and the SearchViewModel: the setters are abstract and
 * left to a concrete subclass, while the getters read the protected fields. Each static inflate
 * and bind passes the layout id to ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.serials.SearchFragment;
import ru.galbevo.smart.ui.serials.SearchViewModel;
import ru.galbevo.smart.ui.views.filter.SerialGroupsView;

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
   * Read by getView. setView is abstract, so storing a value depends on the subclass.
   */
  @Bindable
  protected SearchFragment mView;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view fields
   * arrive already resolved, so this constructor performs no lookups.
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

  public abstract void setView(@Nullable SearchFragment view);

  /**
   * Returns the bound SearchFragment, or null if none has been stored.
   */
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
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, making this the usual entry point; the four-argument
    // overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, as attachToRoot says, and returns the
    // binding typed as this class.
    return ViewDataBinding.<SearchFragmentLayoutBinding>inflateInternal(inflater, R.layout.search_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<SearchFragmentLayoutBinding>inflateInternal(inflater, R.layout.search_fragment_layout, null, false, component);
  }

  @NonNull
  public static SearchFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view that is already inflated, through ViewDataBinding's static bind
    // with this layout's id.
    return (SearchFragmentLayoutBinding)bind(component, view, R.layout.search_fragment_layout);
  }
}
