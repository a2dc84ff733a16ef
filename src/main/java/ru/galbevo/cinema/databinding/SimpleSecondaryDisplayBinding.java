/*
 * Gives typed access to the views of the simple_secondary_display layout: two text views, a frame
 * used as a player container, and the root LinearLayout. inflate creates the layout and passes it
 * to bind. bind looks up each required child by id, builds the binding, and throws with the
 * resource name of the first missing id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class SimpleSecondaryDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout displayLayout;

  @NonNull
  public final TextView displaySmalltext;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final FrameLayout fragmentPlayerContainer;

  private SimpleSecondaryDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout displayLayout, @NonNull TextView displaySmalltext,
      @NonNull TextView displayText, @NonNull FrameLayout fragmentPlayerContainer) {
    this.rootView = rootView;
    this.displayLayout = displayLayout;
    this.displaySmalltext = displaySmalltext;
    this.displayText = displayText;
    this.fragmentPlayerContainer = fragmentPlayerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSecondaryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSecondaryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params. The view is then added by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_secondary_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSecondaryDisplayBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after the labelled block names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block. Reaching the return means all three children
    // were found.
    missingId: {
      // The root itself serves as displayLayout, so a root that is not a LinearLayout fails here
      // with a class cast error.
      LinearLayout displayLayout = (LinearLayout) rootView;

      id = R.id.display_smalltext;
      TextView displaySmalltext = ViewBindings.findChildViewById(rootView, id);
      if (displaySmalltext == null) {
        break missingId;
      }

      id = R.id.display_text;
      TextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.fragment_player_container;
      FrameLayout fragmentPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayerContainer == null) {
        break missingId;
      }

      return new SimpleSecondaryDisplayBinding((LinearLayout) rootView, displayLayout,
          displaySmalltext, displayText, fragmentPlayerContainer);
    }
    // For example, if display_text is missing, id still holds R.id.display_text, and that resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
