/*
 * Wraps fragment_tabbed_readmore, whose only required child is a RecyclerView. The inflate
 * overloads build the layout and pass its root to bind, which finds the RecyclerView by ID. bind
 * returns the binding or throws, naming that ID if the view is absent.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentTabbedReadmoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView tabbedReadMoreRecycler;

  private FragmentTabbedReadmoreBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tabbedReadMoreRecycler) {
    this.rootView = rootView;
    this.tabbedReadMoreRecycler = tabbedReadMoreRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedReadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedReadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tabbed_readmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedReadmoreBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      // This is the only lookup, so the missing-view error can only name this ID.
      id = R.id.tabbedReadMoreRecycler;
      RecyclerView tabbedReadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReadMoreRecycler == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentTabbedReadmoreBinding((FrameLayout) rootView, tabbedReadMoreRecycler);
    }
    // Reached only when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
