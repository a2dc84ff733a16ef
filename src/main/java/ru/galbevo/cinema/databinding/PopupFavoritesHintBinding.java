/*
 * Gives typed access to the popup_favorites_hint layout, a RelativeLayout root with one TextView.
 * Both inflate overloads create the layout and pass it to bind, which finds the text view by ID or
 * throws with its resource name.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link RelativeLayout} schema {@code popup_favorites_hint.xml}.
 */
public final class PopupFavoritesHintBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private PopupFavoritesHintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFavoritesHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The block exits by break when the lookup fails, leaving id set for the error message.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast expects this layout's root; a view of another type throws ClassCastException.
      return new PopupFavoritesHintBinding((RelativeLayout) rootView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupFavoritesHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFavoritesHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false defers attaching to the addView below; with attachToParent true, a null parent
    // fails there.
    View root = inflater.inflate(R.layout.popup_favorites_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
