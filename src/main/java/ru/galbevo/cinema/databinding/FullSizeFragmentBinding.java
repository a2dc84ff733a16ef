/*
 * Binds the full_size_fragment layout, a LinearLayout root holding a single ViewPager found under
 * R.id.fullsize_view_pager. inflate inflates the layout without attaching it, adds it to the
 * parent only on request, and delegates to bind. bind either returns the binding or throws a
 * NullPointerException carrying the pager's resource name.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.cinema.R;

public final class FullSizeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fullsizeViewPager;

  private FullSizeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fullsizeViewPager) {
    this.rootView = rootView;
    this.fullsizeViewPager = fullsizeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_size_fragment, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSizeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Only one lookup runs, so the single break always leaves id at R.id.fullsize_view_pager.
    missingId: {
      id = R.id.fullsize_view_pager;
      ViewPager fullsizeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullsizeViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FullSizeFragmentBinding((LinearLayout) rootView, fullsizeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
