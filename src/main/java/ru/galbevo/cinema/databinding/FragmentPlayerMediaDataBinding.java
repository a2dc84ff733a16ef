/*
 * Binds the player media data layout, whose only required child is a RecyclerView under a
 * FrameLayout root. Both inflate overloads feed bind, which either returns the binding or throws
 * naming the missing list.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentPlayerMediaDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mediaDataList;

  private FragmentPlayerMediaDataBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mediaDataList) {
    this.rootView = rootView;
    this.mediaDataList = mediaDataList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerMediaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerMediaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching, when asked for,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_player_media_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerMediaDataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The single lookup still uses the labeled block so that a miss reaches the throw below.
    missingId: {
      id = R.id.media_data_list;
      RecyclerView mediaDataList = ViewBindings.findChildViewById(rootView, id);
      if (mediaDataList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other type throws a
      // ClassCastException.
      return new FragmentPlayerMediaDataBinding((FrameLayout) rootView, mediaDataList);
    }
    // Only media_data_list is ever assigned to id, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
