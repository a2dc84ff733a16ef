/*
 * Binds the fragment_facts_tablet layout: a LinearLayout root holding a NoScrollRecycler and a
 * TextView. inflate builds the views from the layout and passes the root to bind. bind requires
 * both children and throws, naming the first one missing.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public final class FragmentFactsTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecycler factsRecyclerView;

  @NonNull
  public final TextView factsTitle;

  private FragmentFactsTabletBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecycler factsRecyclerView, @NonNull TextView factsTitle) {
    this.rootView = rootView;
    this.factsRecyclerView = factsRecyclerView;
    this.factsTitle = factsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentFactsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFactsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the LinearLayout root that bind casts.
    // Attaching, if requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_facts_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFactsTabletBinding bind(@NonNull View rootView) {
    int id;
    // The layout IDs here use underscores, facts_recycler_view and facts_title, while the fields
    // are camel case. If the recycler is missing, id still holds R.id.facts_recycler_view at the
    // break, and facts_title is not looked up.
    missingId: {
      id = R.id.facts_recycler_view;
      NoScrollRecycler factsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (factsRecyclerView == null) {
        break missingId;
      }

      id = R.id.facts_title;
      TextView factsTitle = ViewBindings.findChildViewById(rootView, id);
      if (factsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentFactsTabletBinding((LinearLayout) rootView, factsRecyclerView, factsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
