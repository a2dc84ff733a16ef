/*
 * Wraps the progress_dialog_galbevo layout in a binding whose only member is its root. inflate
 * builds the tree, and bind just checks and casts the root, with no id lookups.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.smart.R;

/**
 * Has no child views. Only the LinearLayout root of progress_dialog_galbevo is exposed.
 */
public final class ProgressDialogGalbevoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressDialogGalbevoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogGalbevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.progress_dialog_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogGalbevoBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only null handling. Without it, a null root would
    // pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressDialogGalbevoBinding((LinearLayout) rootView);
  }
}
