/*
 * Wraps the custom_button_trailer layout, whose LinearLayout root is the only view kept. Besides
 * being inflated on its own, it is bound by BlockFragmentFullMediaHeaderTabletBinding to the
 * trailer button that binding finds by ID.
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

public final class CustomButtonTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomButtonTrailerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_button_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonTrailerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root. The view the header binding finds by ID and passes in
    // must therefore be a LinearLayout too, or a ClassCastException is thrown here.
    return new CustomButtonTrailerBinding((LinearLayout) rootView);
  }
}
