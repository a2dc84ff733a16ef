/*
 * Inflates or wraps an item_person layout and exposes its Guideline, CircleImageView, two
 * TextViewCustomFont views and root ConstraintLayout as typed fields. inflate creates the tree and
 * forwards it to bind. bind can also take an existing tree; it checks each child in turn and
 * throws on the first missing one. wrapLayout and getRoot refer to the same root object.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TextViewCustomFont;

public final class ItemPersonBinding implements ViewBinding {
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
    // attachToRoot is always false here. When attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one fails with its resource name.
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

      // The layout ID real_name maps to the camel-case field realName, so a failure message names
      // real_name, not the field.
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

      // This is a cast of the root, not a lookup, so it cannot produce the missing-ID error. A
      // root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout wrapLayout = (ConstraintLayout) rootView;

      return new ItemPersonBinding((ConstraintLayout) rootView, guideline, icon, realName, subName,
          wrapLayout);
    }
    // id holds whichever ID was assigned last before the break, for example R.id.sub_name if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
