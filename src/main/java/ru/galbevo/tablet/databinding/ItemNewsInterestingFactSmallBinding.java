/*
 * Gives typed access to the small interesting-fact item's image and two text views through plain
 * view binding, with no data variables or rebinding. inflate loads
 * item_news_interesting_fact_small and passes the root to bind. bind finds each required child by
 * id and builds the instance, or throws when any of them is absent.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class ItemNewsInterestingFactSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ItemNewsInterestingFactSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsInterestingFactSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsInterestingFactSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_news_interesting_fact_small, parent, false);
    if (attachToParent) {
      // parent.addView also applies any layout params the root received from inflating against
      // parent.
      parent.addView(root);
    }
    // Every inflate overload ends here, so a layout lacking a required view fails at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static ItemNewsInterestingFactSmallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.imageView3;
      // Children are checked in order, and the first one absent stops the search with id holding
      // its id.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemNewsInterestingFactSmallBinding((ConstraintLayout) rootView, imageView3,
          textView2, textView3);
    }
    // The resource name, not the numeric id, is put in the message, so the absent view can be
    // named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
