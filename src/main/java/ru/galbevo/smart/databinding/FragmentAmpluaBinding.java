/*
 * Binds the fragment_amplua layout, whose LinearLayout root holds a single required RecyclerView.
 * inflate builds the tree and passes it to bind. bind returns a binding only when the RecyclerView
 * is found below the root, and otherwise throws NullPointerException naming the missing ID.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentAmpluaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ampluaRecyclerView;

  private FragmentAmpluaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ampluaRecyclerView) {
    this.rootView = rootView;
    this.ampluaRecyclerView = ampluaRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmpluaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmpluaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned value the
    // inflated root, even when a parent is given. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_amplua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmpluaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amplua_recycler_view;
      RecyclerView ampluaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ampluaRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAmpluaBinding((LinearLayout) rootView, ampluaRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
