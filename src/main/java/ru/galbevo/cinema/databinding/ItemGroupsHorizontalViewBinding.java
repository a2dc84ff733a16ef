/*
 * Inflates the horizontal groups item layout and keeps typed references to its background image
 * and title. The root FrameLayout is exposed both by getRoot and as itemGroupsHorizontalLayout.
 * inflate produces the view tree and passes it to bind, which resolves each child by ID and throws
 * if any is missing; bind also works on a view inflated elsewhere.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ItemGroupsHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView itemGroupsHorizontalBg;

  @NonNull
  public final FrameLayout itemGroupsHorizontalLayout;

  @NonNull
  public final TextView itemGroupsHorizontalTitle;

  private ItemGroupsHorizontalViewBinding(@NonNull FrameLayout rootView,
      @NonNull TopCropImageView itemGroupsHorizontalBg,
      @NonNull FrameLayout itemGroupsHorizontalLayout,
      @NonNull TextView itemGroupsHorizontalTitle) {
    this.rootView = rootView;
    this.itemGroupsHorizontalBg = itemGroupsHorizontalBg;
    this.itemGroupsHorizontalLayout = itemGroupsHorizontalLayout;
    this.itemGroupsHorizontalTitle = itemGroupsHorizontalTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groups_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsHorizontalViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found,
      // checking the background first and then the title.
      id = R.id.itemGroupsHorizontalBg;
      TopCropImageView itemGroupsHorizontalBg = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupsHorizontalBg == null) {
        break missingId;
      }

      // This layout is the root view itself, so it is cast instead of looked up among children; a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout itemGroupsHorizontalLayout = (FrameLayout) rootView;

      id = R.id.itemGroupsHorizontalTitle;
      TextView itemGroupsHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupsHorizontalTitle == null) {
        break missingId;
      }

      return new ItemGroupsHorizontalViewBinding((FrameLayout) rootView, itemGroupsHorizontalBg,
          itemGroupsHorizontalLayout, itemGroupsHorizontalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
