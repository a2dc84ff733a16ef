/*
 * Wraps the item_group_matrix_card layout, whose root is a ClipPathSkewView. inflate builds the
 * tree, and bind finds a TopCropImageView background and two text views by id. The root is reused
 * as cardMatrixLayout. If an id is absent, bind throws a NullPointerException naming it. If the
 * root has the wrong type, the cast throws first.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class ItemGroupMatrixCardBinding implements ViewBinding {
  /**
   * This is the same object as cardMatrixLayout, because bind passes the root for both.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TopCropImageView cardMatrixBg;

  /**
   * This view is never looked up by id: it is the root itself.
   */
  @NonNull
  public final ClipPathSkewView cardMatrixLayout;

  @NonNull
  public final TextView cardMatrixSubtitle;

  @NonNull
  public final TextView cardMatrixTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup returned
   * non-null.
   */
  private ItemGroupMatrixCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull TopCropImageView cardMatrixBg, @NonNull ClipPathSkewView cardMatrixLayout,
      @NonNull TextView cardMatrixSubtitle, @NonNull TextView cardMatrixTitle) {
    this.rootView = rootView;
    this.cardMatrixBg = cardMatrixBg;
    this.cardMatrixLayout = cardMatrixLayout;
    this.cardMatrixSubtitle = cardMatrixSubtitle;
    this.cardMatrixTitle = cardMatrixTitle;
  }

  /**
   * The return type is narrowed to ClipPathSkewView, so callers need no cast.
   */
  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMatrixCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMatrixCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout's root. parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_group_matrix_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMatrixCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Every break follows an assignment to id, so id is always set when the throw after the block
    // runs.
    missingId: {
      id = R.id.cardMatrixBg;
      TopCropImageView cardMatrixBg = ViewBindings.findChildViewById(rootView, id);
      if (cardMatrixBg == null) {
        break missingId;
      }

      // id is not changed here, so it still holds R.id.cardMatrixBg. A wrong root type fails at
      // this cast with ClassCastException rather than with the missing-view error.
      ClipPathSkewView cardMatrixLayout = (ClipPathSkewView) rootView;

      id = R.id.cardMatrixSubtitle;
      TextView cardMatrixSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMatrixSubtitle == null) {
        break missingId;
      }

      id = R.id.cardMatrixTitle;
      TextView cardMatrixTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMatrixTitle == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. rootView fills both the root and
      // cardMatrixLayout.
      return new ItemGroupMatrixCardBinding((ClipPathSkewView) rootView, cardMatrixBg,
          cardMatrixLayout, cardMatrixSubtitle, cardMatrixTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
