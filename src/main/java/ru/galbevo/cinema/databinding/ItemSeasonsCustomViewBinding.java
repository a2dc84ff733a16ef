/*
 * Binds the seasons item layout, whose FrameLayout root holds a single required
 * CustomSeasonHorizontalView. inflate creates the tree, optionally adds it to a parent, and calls
 * bind. With only one child to find, bind checks it directly, without a labelled block, and throws
 * a NullPointerException naming the id if the child is absent.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.customScrollControls.CustomSeasonHorizontalView;

public final class ItemSeasonsCustomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSeasonHorizontalView customSeasonItem;

  private ItemSeasonsCustomViewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSeasonHorizontalView customSeasonItem) {
    this.rootView = rootView;
    this.customSeasonItem = customSeasonItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonsCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonsCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView call below, so a caller that sets attachToParent
    // must pass a parent.
    View root = inflater.inflate(R.layout.item_seasons_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonsCustomViewBinding bind(@NonNull View rootView) {
    // The lookup runs before the FrameLayout cast. A missing child is reported even when the root
    // has the wrong type.
    CustomSeasonHorizontalView customSeasonItem = ViewBindings.findChildViewById(rootView, R.id.customSeasonItem);
    if (customSeasonItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.customSeasonItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root here raises ClassCastException if the layout's root is not a FrameLayout.
    return new ItemSeasonsCustomViewBinding((FrameLayout) rootView, customSeasonItem);
  }
}
