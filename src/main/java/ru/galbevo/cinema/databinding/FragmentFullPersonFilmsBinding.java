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

/**
 * A view binding class for the layout {@code layout/fragment_full_person_films.xml}.
 */

public final class FragmentFullPersonFilmsBinding implements ViewBinding {

  /** The root view that this class binds to. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filmsRecyclerView;

  private FragmentFullPersonFilmsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filmsRecyclerView) {
    this.rootView = rootView;
    this.filmsRecyclerView = filmsRecyclerView;
  }

  /**
   * Returns the root view of the bound layout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate method of this binder class. Inflates the view resource bound
   * to this class.
   */
  @NonNull
  public static FragmentFullPersonFilmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate method of this binder class. Inflates the view resource bound
   * to this class, and adds it as a child of `parent` if
   * `attachToParent` is true.
   */
  @NonNull
  public static FragmentFullPersonFilmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below, while the parent still supplies layout
    // params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_full_person_films, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind method of this binder that creates an instance of this
   * binder class for the given view.
   * @param rootView the root view of the inflated layout
   * @return an instantiated binder if the expected layout was passed
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static FragmentFullPersonFilmsBinding bind(@NonNull View rootView) {
  
    
      int id;
      // The labelled block lets a failed lookup fall through to one throw that names the missing
      // id.
      missingId: {
        id = R.id.filmsRecyclerView;
          RecyclerView filmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
  if (filmsRecyclerView == null) {
              break missingId;
            }
          // Throws ClassCastException if the root is not a LinearLayout.
          return new FragmentFullPersonFilmsBinding((LinearLayout) rootView, filmsRecyclerView);
            }
    // id holds the last id tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
