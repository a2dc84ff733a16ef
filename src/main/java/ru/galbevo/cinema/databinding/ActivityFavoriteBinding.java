/*
 * Wraps the activity_favorite layout so callers get typed references to its views. inflate builds
 * the view tree and passes it to bind, which looks up seven child views by ID under a FrameLayout
 * root. bind either returns an instance with every field filled or throws, so no field is ever
 * null on a returned object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.galbevo.cinema.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout toolbarTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller, and it calls only after every view below was found.
   */
  private ActivityFavoriteBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout container, @NonNull FrameLayout errorContainer,
      @NonNull FrameLayout fullScreenContainer, @NonNull Toolbar toolbar,
      @NonNull TabLayout toolbarTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.errorContainer = errorContainer;
    this.fullScreenContainer = fullScreenContainer;
    this.toolbar = toolbar;
    this.toolbarTabLayout = toolbarTabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view given to bind, cast to FrameLayout, for use with setContentView or a parent
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given, so the parent only supplies
    // layout params; attaching is done by hand below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view that was
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTabLayout;
      TabLayout toolbarTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityFavoriteBinding((FrameLayout) rootView, appBarLayout, container,
          errorContainer, fullScreenContainer, toolbar, toolbarTabLayout, viewPager);
    }
    // If the layout lacked the tab layout, for example, the message would end with the resource
    // name of toolbarTabLayout, pointing at the element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
