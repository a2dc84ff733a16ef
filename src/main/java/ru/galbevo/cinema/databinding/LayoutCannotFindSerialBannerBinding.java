/*
 * Binds the layout_cannot_find_serial_banner layout, rooted at a ConstraintLayout, to three typed
 * fields: a background View, a Button and a TextView. inflate creates the tree and delegates to
 * bind, which finds the children by id in a fixed order and fails on the first absent one. bind
 * also works on a tree inflated elsewhere, provided its root is a ConstraintLayout and all three
 * ids are present.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class LayoutCannotFindSerialBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted by bind.
   */
  @NonNull
  public final View cannotFindSerialBackgroundView;

  @NonNull
  public final Button cannotFindSerialDialogButton;

  @NonNull
  public final TextView cannotFindSerialTextView;

  private LayoutCannotFindSerialBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cannotFindSerialBackgroundView, @NonNull Button cannotFindSerialDialogButton,
      @NonNull TextView cannotFindSerialTextView) {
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
    // The banner's root gets no LayoutParams from a parent here; callers that add it to a
    // container later supply the layout parameters themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCannotFindSerialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout_ attributes; attachment happens below
    // and only when asked for.
    View root = inflater.inflate(R.layout.layout_cannot_find_serial_banner, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCannotFindSerialBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.cannotFindSerialBackgroundView;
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

      // The root is cast only after all three children are found, so a wrong root type surfaces as
      // ClassCastException only once every id has been located.
      return new LayoutCannotFindSerialBannerBinding((ConstraintLayout) rootView,
          cannotFindSerialBackgroundView, cannotFindSerialDialogButton, cannotFindSerialTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a
    // readable message such as one ending in id/cannotFindSerialTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
