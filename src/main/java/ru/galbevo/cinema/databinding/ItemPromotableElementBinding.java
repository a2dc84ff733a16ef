/*
 * Binds the promotable element layout to typed view references. inflate creates the tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind casts the
 * root and looks up the poster, subtitle and title children by id, in that order. The root is kept
 * twice, as rootView and as itemPromotableLayout, so both names refer to the same view. A lookup
 * that finds nothing ends binding with a NullPointerException whose message names the missing id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class ItemPromotableElementBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as itemPromotableLayout.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ClipPathSkewView itemPromotableLayout;

  @NonNull
  public final TopCropImageView itemPromotablePoster;

  @NonNull
  public final TextView itemPromotableSubtitle;

  @NonNull
  public final TextView itemPromotableTitle;

  private ItemPromotableElementBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ClipPathSkewView itemPromotableLayout,
      @NonNull TopCropImageView itemPromotablePoster, @NonNull TextView itemPromotableSubtitle,
      @NonNull TextView itemPromotableTitle) {
    this.rootView = rootView;
    this.itemPromotableLayout = itemPromotableLayout;
    this.itemPromotablePoster = itemPromotablePoster;
    this.itemPromotableSubtitle = itemPromotableSubtitle;
    this.itemPromotableTitle = itemPromotableTitle;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotableElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotableElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching happens only through the explicit
    // addView call. A caller that sets attachToParent must therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_promotable_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotableElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting here, before the lookups, means a root of the wrong type fails with
      // ClassCastException even when every child exists.
      ClipPathSkewView itemPromotableLayout = (ClipPathSkewView) rootView;

      // Lookups stop at the first failure. For example, if both the poster and the title are
      // absent, id still holds R.id.itemPromotablePoster when the block is left, so only the
      // poster is reported.
      id = R.id.itemPromotablePoster;
      TopCropImageView itemPromotablePoster = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotablePoster == null) {
        break missingId;
      }

      id = R.id.itemPromotableSubtitle;
      TextView itemPromotableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotableSubtitle == null) {
        break missingId;
      }

      id = R.id.itemPromotableTitle;
      TextView itemPromotableTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotableTitle == null) {
        break missingId;
      }

      return new ItemPromotableElementBinding((ClipPathSkewView) rootView, itemPromotableLayout,
          itemPromotablePoster, itemPromotableSubtitle, itemPromotableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
