/*
 * Binds item_seasons_custom_view, a FrameLayout holding one CustomSeasonHorizontalView. inflate
 * loads the layout and passes it to bind. With a single required child, bind throws directly
 * rather than breaking out of a labeled block.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.customScrollControls.CustomSeasonHorizontalView;

/** View binding for {@code item_seasons_custom_view.xml}. */
public final class ItemSeasonsCustomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child tracked; bind never builds an instance without it.
   */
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
    // Attachment is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_seasons_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonsCustomViewBinding bind(@NonNull View rootView) {
    // If the child is absent, the message carries this id's resource name. The root is cast to
    // FrameLayout only after the lookup succeeds, so a wrong root type surfaces as
    // ClassCastException.
    int id = R.id.customSeasonItem;
    CustomSeasonHorizontalView customSeasonItem = ViewBindings.findChildViewById(rootView, id);
    if (customSeasonItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    return new ItemSeasonsCustomViewBinding((FrameLayout) rootView, customSeasonItem);
  }
}
