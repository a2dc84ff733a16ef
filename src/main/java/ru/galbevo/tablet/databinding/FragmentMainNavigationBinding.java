/*
 * Wraps the inflated navigation layout, holding its root ConstraintLayout, the included main menu
 * binding and a fragment container view. Both inflate overloads inflate the layout and pass the
 * root to bind, which finds both children and builds the holder; callers then read the public
 * fields or getRoot.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentMainNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMainMenuBinding mainMenu;

  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  private FragmentMainNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMainMenuBinding mainMenu,
      @NonNull FragmentContainerView menuFragmentContainer) {
    this.rootView = rootView;
    this.mainMenu = mainMenu;
    this.menuFragmentContainer = menuFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNavigationBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mainMenu;
      View mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }
      // The included menu is wrapped in its own binding before the container lookup runs.
      ViewMainMenuBinding binding_mainMenu = ViewMainMenuBinding.bind(mainMenu);

      id = R.id.menu_fragment_container;
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentMainNavigationBinding((ConstraintLayout) rootView, binding_mainMenu,
          menuFragmentContainer);
    }
    // Reached only by a break; id still holds the failed lookup, e.g. R.id.menu_fragment_container
    // when the menu is found but the container is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
