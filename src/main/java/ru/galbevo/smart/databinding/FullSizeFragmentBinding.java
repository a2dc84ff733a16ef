/*
 * Binds the full_size_fragment layout, whose LinearLayout root must contain a ViewPager with id
 * fullsize_view_pager. Both inflate overloads end in bind, which either returns a binding holding
 * the root and the pager or throws a NullPointerException naming the missing id.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.smart.R;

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
    // The layout is always inflated detached; when attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.full_size_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSizeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fullsize_view_pager;
      ViewPager fullsizeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullsizeViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new FullSizeFragmentBinding((LinearLayout) rootView, fullsizeViewPager);
    }
    // Reached only when the pager lookup breaks out, so id still holds R.id.fullsize_view_pager
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
