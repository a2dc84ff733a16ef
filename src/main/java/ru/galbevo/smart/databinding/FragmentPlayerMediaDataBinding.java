package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

/**
 * A view binding class for the layout resource R.layout.fragment_player_media_data.
 */
public final class FragmentPlayerMediaDataBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final FrameLayout rootView;

  /** Binding for the {@code media_data_list} RecyclerView view. */
  @NonNull
  public final RecyclerView mediaDataList;

  /**
   * Only bind constructs this, and only after media_data_list is found.
   */
  private FragmentPlayerMediaDataBinding(
      @NonNull FrameLayout rootView,
      @NonNull RecyclerView mediaDataList
  ) {
    this.rootView = rootView;
    this.mediaDataList = mediaDataList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new FragmentPlayerMediaDataBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentPlayerMediaDataBinding instance.
   */
  @NonNull
  public static FragmentPlayerMediaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new FragmentPlayerMediaDataBinding from a LayoutInflater and a parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The ViewGroup to attach the view.
   * @param attachToParent Whether to attach the inflated view to the parent.
   * @return A new FragmentPlayerMediaDataBinding instance.
   */
  @NonNull
  public static FragmentPlayerMediaDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_player_media_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View to a new FragmentPlayerMediaDataBinding instance.
   *
   * @param rootView The root view to bind to.
   * @return A new FragmentPlayerMediaDataBinding instance.
   */
  @NonNull
  public static FragmentPlayerMediaDataBinding bind(@NonNull View rootView) {
    // There is a single required view. If it is absent, id still holds media_data_list and the
    // error message names it.
    int id;
    missingId:
    {
      id = R.id.media_data_list;
      RecyclerView mediaDataList = ViewBindings.findChildViewById(rootView, id);
      if (mediaDataList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentPlayerMediaDataBinding((FrameLayout) rootView, mediaDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
