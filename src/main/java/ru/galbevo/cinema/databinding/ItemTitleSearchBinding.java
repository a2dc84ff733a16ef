/*
 * Inflates the item_title_search layout and keeps its FrameLayout root and a single text view. The
 * inflate overloads build the view and hand it to bind. bind fails with a NullPointerException
 * naming the ID if that child is missing, and with ClassCastException if the root is not a
 * FrameLayout.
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

public final class ItemTitleSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView typeTitleTextView;

  private ItemTitleSearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView typeTitleTextView) {
    this.rootView = rootView;
    this.typeTitleTextView = typeTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item view is returned for bind; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSearchBinding bind(@NonNull View rootView) {
    // The only required child; if it is not found, the exception names its resource ID.
    TextView typeTitleTextView = ViewBindings.findChildViewById(rootView, R.id.typeTitleTextView);
    if (typeTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.typeTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTitleSearchBinding((FrameLayout) rootView, typeTitleTextView);
  }
}
