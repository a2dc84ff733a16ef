/*
 * Binds item_tabbed_information_block: a FrameLayout root with a title and a content text view.
 * bind checks each child right after its lookup and throws at once, so no shared id variable is
 * kept; content is checked before title, so when both are absent the content id is reported.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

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
    // Inflated unattached; parent must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_tabbed_information_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbedInformationBlockBinding bind(@NonNull View rootView) {
    // A null result means the layout has no view with this id below the root.
    TextView tabbedInformationBlockContent = ViewBindings.findChildViewById(rootView, R.id.tabbedInformationBlockContent);
    if (tabbedInformationBlockContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tabbedInformationBlockContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tabbedInformationBlockTitle = ViewBindings.findChildViewById(rootView, R.id.tabbedInformationBlockTitle);
    if (tabbedInformationBlockTitle == null) {
      // Reached only after content was found, so this message always names the title.
      String missingId = rootView.getResources().getResourceName(R.id.tabbedInformationBlockTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments follow the constructor's order, content before title; both are TextView, so
    // swapping them would compile and silently swap the fields.
    return new ItemTabbedInformationBlockBinding((FrameLayout) rootView,
        tabbedInformationBlockContent, tabbedInformationBlockTitle);
  }
}
