/*
 * Binds the fragment_amplua layout, a LinearLayout root around one RecyclerView. inflate creates
 * the tree and bind resolves the single child. bind then either wraps root and list or throws with
 * the child's id name.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.fragment_amplua}. */
public final class FragmentAmpluaBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** Backing widget with id {@code amplua_recycler_view}. */
  @NonNull public final RecyclerView ampluaRecyclerView;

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
    // The inflater returns the layout root because attachment is forced off. parent, if any, only
    // shapes layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_amplua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static FragmentAmpluaBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit: the break when amplua_recycler_view is
    // absent.
    missingId: {
      id = R.id.amplua_recycler_view;
      RecyclerView ampluaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ampluaRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException here.
      return new FragmentAmpluaBinding((LinearLayout) rootView, ampluaRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
