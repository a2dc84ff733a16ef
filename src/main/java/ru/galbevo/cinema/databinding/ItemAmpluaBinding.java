/*
 * Binds the item_amplua layout to typed view references. inflate builds the tree from
 * R.layout.item_amplua and passes its root to bind, which looks up the divider, the RecyclerView
 * and the title by id. The first id not found ends binding with a NullPointerException, so a
 * returned instance holds all three views.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class ItemAmpluaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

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
    // Inflates with attachToParent false and adds the view itself, so the method still returns the
    // layout root and not the parent; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_amplua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmpluaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message below names the view that was
    // absent. For example, if the divider is found but not the recycler view, the message names
    // item_amplua_recycler_view.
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

      // The root is cast only after every lookup has succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemAmpluaBinding((LinearLayout) rootView, divider, itemAmpluaRecyclerView,
          itemAmpluaTitle);
    }
    // getResourceName returns the full package:type/entry form of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
