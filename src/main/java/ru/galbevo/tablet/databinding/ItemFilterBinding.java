/*
 * Binds the item_filter layout: a ConstraintLayout root holding a required selectedBackground
 * image and a required text view. inflate does not attach during inflation, adds the root to the
 * parent on request, and hands off to bind. bind fails with the resource name of the first missing
 * id.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedBackground;

  @NonNull
  public final AppCompatTextView textView;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedBackground, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.selectedBackground = selectedBackground;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this item's root rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the message after the block names whichever view
    // was missing. selectedBackground is checked first.
    missingId: {
      id = R.id.selectedBackground;
      ImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemFilterBinding((ConstraintLayout) rootView, selectedBackground, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
