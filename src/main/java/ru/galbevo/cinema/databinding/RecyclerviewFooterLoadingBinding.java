/*
 * Wraps the recyclerview_footer_loading layout, whose root is itself a ProgressBar with no
 * children exposed. bind only rejects null and casts. The inflate overloads create the view and
 * pass it to bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link ProgressBar} schema {@code recyclerview_footer_loading.xml}.
 */
public final class RecyclerviewFooterLoadingBinding implements ViewBinding {
  /**
   * The ProgressBar is both the layout's root and its only referenced view.
   */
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
  public static RecyclerviewFooterLoadingBinding bind(@NonNull View rootView) {
    // There is nothing to look up, so null is checked explicitly; a view that is not a ProgressBar
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerviewFooterLoadingBinding((ProgressBar) rootView);
  }

  @NonNull
  public static RecyclerviewFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false so the addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.recyclerview_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
