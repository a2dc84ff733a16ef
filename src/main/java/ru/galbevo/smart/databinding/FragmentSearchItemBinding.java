/*
 * Binds the fragment_search_item layout, a FrameLayout root with a results RecyclerView and a
 * not-found TextView. Both inflate overloads delegate to bind. bind requires both children and
 * either returns a binding or throws, naming the missing id.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchItemRecyclerView;

  @NonNull
  public final TextView searchTextNotFound;

  /**
   * Private, so every instance comes from bind() with both children non-null.
   */
  private FragmentSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchItemRecyclerView, @NonNull TextView searchTextNotFound) {
    this.rootView = rootView;
    this.searchItemRecyclerView = searchItemRecyclerView;
    this.searchTextNotFound = searchTextNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is a separate addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both ids are missing the message names
      // searchItemRecyclerView.
      id = R.id.searchItemRecyclerView;
      RecyclerView searchItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextNotFound;
      TextView searchTextNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchTextNotFound == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another class.
      return new FragmentSearchItemBinding((FrameLayout) rootView, searchItemRecyclerView,
          searchTextNotFound);
    }
    // getResourceName converts the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
