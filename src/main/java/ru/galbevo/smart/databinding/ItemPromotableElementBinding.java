/*
 * Binds the item_promotable_element tree, giving typed access to a TopCropImageView poster and two
 * TextViews under a ClipPathSkewView root. Both inflate overloads pass the inflated root to bind,
 * which can also wrap an existing tree on its own. bind resolves the three children in a fixed
 * order. It stops with a NullPointerException naming the first id it cannot find, so it never
 * returns an instance with a missing view.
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

/** View binding for {@code item_promotable_element.xml}. */
public final class ItemPromotableElementBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  /**
   * Alias of rootView: bind casts the root instead of searching for it.
   */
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
      @NonNull TopCropImageView itemPromotablePoster,
      @NonNull TextView itemPromotableSubtitle, @NonNull TextView itemPromotableTitle) {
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
    // Equivalent to inflate(inflater, null, false); the root comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotableElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, and the view is added by hand
    // afterwards. A call with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_promotable_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotableElementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id on the view that failed. The code
    // after the block turns that id into a resource name for the message.
    missingId: {
      ClipPathSkewView itemPromotableLayout = (ClipPathSkewView) rootView;

      id = R.id.itemPromotablePoster;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // triggers the break.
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

      // Repeats the root cast made at the start of the block, which has already succeeded by this
      // point.
      return new ItemPromotableElementBinding((ClipPathSkewView) rootView, itemPromotableLayout,
          itemPromotablePoster, itemPromotableSubtitle, itemPromotableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
