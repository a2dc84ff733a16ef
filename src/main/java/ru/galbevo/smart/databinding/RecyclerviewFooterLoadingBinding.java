/*
 * Wraps the recyclerview_footer_loading layout, whose root is a single ProgressBar, in a binding
 * with no child fields. inflate builds it, and bind checks and casts the root.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.smart.R;

public final class RecyclerviewFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private RecyclerviewFooterLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. addView runs below when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFooterLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException. The null check above stops a null root,
    // which the cast alone would let through.
    return new RecyclerviewFooterLoadingBinding((ProgressBar) rootView);
  }
}
