/*
 * Wraps an inflated person list item so callers reach its guideline, circular icon and two
 * custom-font text views through typed fields instead of repeated lookups. Both inflate overloads
 * funnel into bind, which resolves each required child by id in a fixed order and either builds
 * the immutable holder or throws, naming the first absent id. The ConstraintLayout root is taken
 * as is, so getRoot and wrapLayout refer to the same object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.TextViewCustomFont;

/**
 * A view binding class for the {@code item_person.xml} layout file.
 */
public final class ItemPersonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextViewCustomFont realName;

  @NonNull
  public final TextViewCustomFont subName;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout wrapLayout;

  private ItemPersonBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull CircleImageView icon, @NonNull TextViewCustomFont realName,
      @NonNull TextViewCustomFont subName, @NonNull ConstraintLayout wrapLayout) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.icon = icon;
    this.realName = realName;
    this.subName = subName;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout params. Passing false keeps the returned view
    // as the item root rather than parent, so bind receives the right view; attaching, if asked,
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.real_name;
      TextViewCustomFont realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.sub_name;
      TextViewCustomFont subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      ConstraintLayout wrapLayout = (ConstraintLayout) rootView;

      return new ItemPersonBinding((ConstraintLayout) rootView, guideline, icon, realName, subName,
          wrapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
