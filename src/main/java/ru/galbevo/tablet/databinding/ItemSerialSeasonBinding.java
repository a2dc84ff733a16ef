/*
 * Wraps the item_serial_season layout, whose root is itself a CheckedTextView, so there are no
 * child lookups. inflate creates the view unattached, optionally adds it to the parent, and then
 * bind wraps the root.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.tablet.R;

public final class ItemSerialSeasonBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemSerialSeasonBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by addView.
    View root = inflater.inflate(R.layout.item_serial_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialSeasonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check that bind makes on its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    return new ItemSerialSeasonBinding((CheckedTextView) rootView);
  }
}
