/*
 * Wraps the layout_cannot_find_serial_banner layout: a ConstraintLayout root with a background
 * view, a button and a text view, each exposed as a public final field. The inflate overloads
 * inflate the resource and hand the result to bind. bind resolves the three children by ID in
 * declaration order and throws NullPointerException naming the first absent one.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class LayoutCannotFindSerialBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cannotFindSerialBackgroundView;

  @NonNull
  public final Button cannotFindSerialDialogButton;

  @NonNull
  public final TextView cannotFindSerialTextView;

  private LayoutCannotFindSerialBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cannotFindSerialBackgroundView,
      @NonNull Button cannotFindSerialDialogButton, @NonNull TextView cannotFindSerialTextView) {
    this.rootView = rootView;
    this.cannotFindSerialBackgroundView = cannotFindSerialBackgroundView;
    this.cannotFindSerialDialogButton = cannotFindSerialDialogButton;
    this.cannotFindSerialTextView = cannotFindSerialTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCannotFindSerialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCannotFindSerialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_cannot_find_serial_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCannotFindSerialBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.cannotFindSerialBackgroundView;
      // The background is looked up as a plain View, so any widget type with this ID satisfies the
      // check.
      View cannotFindSerialBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (cannotFindSerialBackgroundView == null) {
        break missingId;
      }

      id = R.id.cannotFindSerialDialogButton;
      Button cannotFindSerialDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cannotFindSerialDialogButton == null) {
        break missingId;
      }

      id = R.id.cannotFindSerialTextView;
      TextView cannotFindSerialTextView = ViewBindings.findChildViewById(rootView, id);
      if (cannotFindSerialTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutCannotFindSerialBannerBinding((ConstraintLayout) rootView,
          cannotFindSerialBackgroundView, cannotFindSerialDialogButton, cannotFindSerialTextView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
