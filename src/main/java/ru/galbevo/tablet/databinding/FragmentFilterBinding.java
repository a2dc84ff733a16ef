/*
 * Binds the fragment_filter layout. bind finds four required children under a ConstraintLayout
 * root: two ImageViews, a RecyclerView and an AppCompatTextView, and returns them as fields.
 * inflate creates the tree, optionally adds it to a parent, and then binds it. If any child is
 * absent, binding ends with an exception that names its ID.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView backgroundImageView;

  public final ImageView buttonClose;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  private FragmentFilterBinding(ConstraintLayout rootView,
      ImageView backgroundImageView, ImageView buttonClose,
      RecyclerView recyclerView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonClose = buttonClose;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. If attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go backgroundImageView, buttonClose, recyclerView, then textView, and the first null
   * breaks out with id still set. If only textView is missing, every earlier check passes and the
   * message names R.id.textView. findChildViewById is generic, so each result takes the type of
   * its variable; a view of another class under that ID fails at the assignment.
   */
  public static FragmentFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentFilterBinding((ConstraintLayout) rootView, backgroundImageView, buttonClose,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
