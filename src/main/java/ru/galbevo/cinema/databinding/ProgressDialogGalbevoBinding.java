/*
 * Wraps the progress_dialog_galbevo layout, whose LinearLayout root exposes no child views, so
 * bind only checks for null and casts. The inflate overloads create the layout and pass it to
 * bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link LinearLayout} schema {@code progress_dialog_galbevo.xml}.
 */
public final class ProgressDialogGalbevoBinding implements ViewBinding {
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
  public static ProgressDialogGalbevoBinding bind(@NonNull View rootView) {
    // With no children to look up, null is the only input rejected explicitly; a root that is not
    // a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressDialogGalbevoBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ProgressDialogGalbevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogGalbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog_galbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
