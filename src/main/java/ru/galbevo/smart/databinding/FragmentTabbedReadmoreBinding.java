/*
 * Binds the fragment_tabbed_readmore layout, whose only looked-up child is the
 * tabbedReadMoreRecycler list under a FrameLayout root. The inflate overloads feed bind, which
 * either returns the holder or throws a NullPointerException naming the list's id.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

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
    View root = inflater.inflate(R.layout.fragment_tabbed_readmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedReadmoreBinding bind(@NonNull View rootView) {
    // With a single lookup, id is always R.id.tabbedReadMoreRecycler when the throw below runs.
    int id;
    missingId: {
      id = R.id.tabbedReadMoreRecycler;
      RecyclerView tabbedReadMoreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabbedReadMoreRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentTabbedReadmoreBinding((FrameLayout) rootView, tabbedReadMoreRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
