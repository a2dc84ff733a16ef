/*
 * Binds the activity_main_tablet layout, whose ConstraintLayout root also fills the container
 * field; inflate builds the view tree and bind wraps it.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.tablet.R;

public final class ActivityMainTabletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and uses it for both
   * fields.
   */
  public final ConstraintLayout container;

  private ActivityMainTabletBinding(ConstraintLayout rootView,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainTabletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainTabletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply. If attachToParent is
    // true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainTabletBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ActivityMainTabletBinding((ConstraintLayout) rootView, container);
  }
}
