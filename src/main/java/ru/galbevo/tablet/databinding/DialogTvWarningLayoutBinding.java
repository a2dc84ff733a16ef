/*
 * Binds the dialog_tv_warning_layout layout, whose LinearLayout root is the only view exposed.
 * bind checks the root for null and casts it once to fill both the rootView and dialogLayoutRoot
 * fields.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.galbevo.tablet.R;

public final class DialogTvWarningLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same instance that getRoot returns.
   */
  public final LinearLayout dialogLayoutRoot;

  private DialogTvWarningLayoutBinding(LinearLayout rootView,
      LinearLayout dialogLayoutRoot) {
    this.rootView = rootView;
    this.dialogLayoutRoot = dialogLayoutRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTvWarningLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTvWarningLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_tv_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the message rootView when given null, and ClassCastException
   * when the root is not a LinearLayout.
   */
  public static DialogTvWarningLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout dialogLayoutRoot = (LinearLayout) rootView;

    return new DialogTvWarningLayoutBinding((LinearLayout) rootView, dialogLayoutRoot);
  }
}
