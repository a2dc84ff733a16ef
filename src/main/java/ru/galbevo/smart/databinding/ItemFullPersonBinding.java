/*
 * Wraps the item_full_person layout in typed fields. inflate creates the tree, and bind takes a
 * round image, a name text and a state text by id, while the root LinearLayout doubles as
 * itemFullPersonLayout. An absent id stops bind with a NullPointerException naming it. A root of
 * another type fails the cast instead.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.customImageViews.CircleImageView;

public final class ItemFullPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemFullPersonImage;

  /**
   * This is the same object as rootView, so it can be reached both here and through getRoot().
   */
  @NonNull
  public final LinearLayout itemFullPersonLayout;

  @NonNull
  public final TextView itemFullPersonName;

  @NonNull
  public final TextView itemFullPersonState;

  /**
   * The constructor is private, so every instance passes through bind's lookups first.
   */
  private ItemFullPersonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemFullPersonImage,
      @NonNull LinearLayout itemFullPersonLayout, @NonNull TextView itemFullPersonName,
      @NonNull TextView itemFullPersonState) {
    this.rootView = rootView;
    this.itemFullPersonImage = itemFullPersonImage;
    this.itemFullPersonLayout = itemFullPersonLayout;
    this.itemFullPersonName = itemFullPersonName;
    this.itemFullPersonState = itemFullPersonState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, not parent, while still using parent
    // to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_full_person, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullPersonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported.
    int id;
    // Each break comes right after id is assigned, which keeps id set for the error path after the
    // block. For example, a missing name text leaves id equal to R.id.item_full_person_name.
    missingId: {
      id = R.id.item_full_person_image;
      CircleImageView itemFullPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (itemFullPersonImage == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so id is left at R.id.item_full_person_image. If
      // this cast fails, the result is a ClassCastException, not a missing-view error.
      LinearLayout itemFullPersonLayout = (LinearLayout) rootView;

      id = R.id.item_full_person_name;
      TextView itemFullPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemFullPersonName == null) {
        break missingId;
      }

      id = R.id.item_full_person_state;
      TextView itemFullPersonState = ViewBindings.findChildViewById(rootView, id);
      if (itemFullPersonState == null) {
        break missingId;
      }

      // This is reached only after all three lookups return non-null.
      return new ItemFullPersonBinding((LinearLayout) rootView, itemFullPersonImage,
          itemFullPersonLayout, itemFullPersonName, itemFullPersonState);
    }
    // The message shows the full resource name, not the number, of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
