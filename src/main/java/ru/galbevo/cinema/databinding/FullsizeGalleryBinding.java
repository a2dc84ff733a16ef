/*
 * Binds the fullsize_gallery layout, whose root view is itself the ViewPager, so no child lookup
 * is needed. bind checks for null, casts the root, and stores it under both rootView and
 * fullsizeViewPager.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.cinema.R;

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
    // Without an id lookup nothing else would dereference rootView first, so null is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pager is the root, so this field and rootView hold the same object; a root that is not a
    // ViewPager throws ClassCastException here.
    ViewPager fullsizeViewPager = (ViewPager) rootView;

    return new FullsizeGalleryBinding((ViewPager) rootView, fullsizeViewPager);
  }
}
