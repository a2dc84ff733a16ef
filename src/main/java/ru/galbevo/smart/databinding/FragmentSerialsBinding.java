/*
 * Gives typed access to the views of the fragment_serials layout: the filter button, filter view,
 * search block and serials list. Both inflate overloads end in bind, which looks up each child by
 * id, casts the root to ConstraintLayout and passes everything to the private constructor, so
 * every instance holds all four views non-null.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.views.filter.SerialFilterView;

public final class FragmentSerialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final SerialFilterView filterView;

  @NonNull
  public final FrameLayout searchBlock;

  @NonNull
  public final RecyclerView serialsRecyclerView;

  private FragmentSerialsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterButton,
      @NonNull SerialFilterView filterView, @NonNull FrameLayout searchBlock,
      @NonNull RecyclerView serialsRecyclerView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterView = filterView;
    this.searchBlock = searchBlock;
    this.serialsRecyclerView = serialsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching happens below. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_serials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run in field order and the first null exits the block. For example, if filter_button
    // is found but filter_view is not, id equals R.id.filter_view and the message ends in
    // :id/filter_view. A found view of the wrong class throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_view;
      SerialFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.search_block;
      FrameLayout searchBlock = ViewBindings.findChildViewById(rootView, id);
      if (searchBlock == null) {
        break missingId;
      }

      id = R.id.serials_recycler_view;
      RecyclerView serialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serialsRecyclerView == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentSerialsBinding((ConstraintLayout) rootView, filterButton, filterView,
          searchBlock, serialsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
