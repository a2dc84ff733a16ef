/*
 * Binds the item_amplua layout: a LinearLayout root with three required children, a plain View, a
 * RecyclerView and a TextView. Both inflate overloads reach bind, which checks the children in the
 * order divider, recycler view, title. It throws a NullPointerException naming the first one
 * absent; otherwise it returns a binding whose fields stay fixed.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class ItemAmpluaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * bind attaches no adapter or other state to it; callers configure it after binding.
   */
  @NonNull
  public final RecyclerView itemAmpluaRecyclerView;

  @NonNull
  public final TextView itemAmpluaTitle;

  private ItemAmpluaBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView itemAmpluaRecyclerView, @NonNull TextView itemAmpluaTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemAmpluaRecyclerView = itemAmpluaRecyclerView;
    this.itemAmpluaTitle = itemAmpluaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmpluaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmpluaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the LinearLayout root; when
    // attachToParent is true it is added to parent afterwards, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_amplua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmpluaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_amplua_recycler_view;
      RecyclerView itemAmpluaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemAmpluaRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_amplua_title;
      TextView itemAmpluaTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAmpluaTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ItemAmpluaBinding((LinearLayout) rootView, divider, itemAmpluaRecyclerView,
          itemAmpluaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
