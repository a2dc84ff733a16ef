/*
 * Inflates the item_tabbed_information_block layout and keeps its FrameLayout root with a title
 * and a content text view. Both inflate overloads delegate to bind after inflating. bind finds the
 * content view first and the title second, leaving through a labelled break on the first miss.
 * Callers therefore get a fully populated binding or a NullPointerException naming one missing
 * view.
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

public final class ItemTabbedInformationBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabbedInformationBlockContent;

  @NonNull
  public final TextView tabbedInformationBlockTitle;

  private ItemTabbedInformationBlockBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabbedInformationBlockContent,
      @NonNull TextView tabbedInformationBlockTitle) {
    this.rootView = rootView;
    this.tabbedInformationBlockContent = tabbedInformationBlockContent;
    this.tabbedInformationBlockTitle = tabbedInformationBlockTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbedInformationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbedInformationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item view for bind; addView afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tabbed_information_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedInformationBlockBinding bind(@NonNull View rootView) {
    int id;
    // Content is checked before title, so if both are missing, id holds
    // R.id.tabbedInformationBlockContent and only that view is reported.
    missingId: {
      id = R.id.tabbedInformationBlockContent;
      TextView tabbedInformationBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationBlockContent == null) {
        break missingId;
      }

      id = R.id.tabbedInformationBlockTitle;
      TextView tabbedInformationBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationBlockTitle == null) {
        break missingId;
      }

      // The root cast runs only after both children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemTabbedInformationBlockBinding((FrameLayout) rootView,
          tabbedInformationBlockContent, tabbedInformationBlockTitle);
    }
    // The last tried ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
