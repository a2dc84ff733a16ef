/*
 * Holds typed references to the secondary display layout: the root LinearLayout, which also serves
 * as displayLayout, two text views and a frame for the player. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class SimpleSecondaryDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // The view is inflated with attach false and added afterwards, so the parent still supplies
    // layout parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_secondary_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSecondaryDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id on the missing view.
    // Example: if display_text is absent, id holds R.id.display_text when the message is built.
    missingId: {
      // The root itself is displayLayout, so no lookup is needed; a root that is not a
      // LinearLayout fails this cast.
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
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
