/*
 * Binds the fullsize_gallery layout, whose root view is itself the ViewPager, so no child lookup
 * is done. The inflate overloads inflate the layout detached, add the root to parent when asked,
 * and hand it to bind.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.smart.R;

public final class FullsizeGalleryBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager fullsizeViewPager;

  private FullsizeGalleryBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager fullsizeViewPager) {
    this.rootView = rootView;
    this.fullsizeViewPager = fullsizeViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FullsizeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullsizeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullsize_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullsizeGalleryBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView; without this check a null would pass
    // both casts without error and be stored as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fullsizeViewPager and getRoot therefore return the same object; a root that is not a
    // ViewPager fails here with ClassCastException.
    ViewPager fullsize_view_pager = (ViewPager) rootView;

    return new FullsizeGalleryBinding((ViewPager) rootView,fullsize_view_pager);
  }
}
