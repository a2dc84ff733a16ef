/*
 * Gives typed access to the views of fragment_tabbed_layout_tab_information: a description text, a
 * slogan text and a LinearLayout list container under a FrameLayout root. The inflate overloads
 * build the layout and pass its root to bind. bind looks up all three children by ID and builds
 * the instance only if every one exists. The first missing child ends the search, and its resource
 * name goes into the thrown error.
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

public final class FragmentTabbedLayoutTabInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabbedInformationDesc;

  @NonNull
  public final LinearLayout tabbedInformationListContainer;

  @NonNull
  public final TextView tabbedInformationSlogan;

  private FragmentTabbedLayoutTabInformationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabbedInformationDesc, @NonNull LinearLayout tabbedInformationListContainer,
      @NonNull TextView tabbedInformationSlogan) {
    this.rootView = rootView;
    this.tabbedInformationDesc = tabbedInformationDesc;
    this.tabbedInformationListContainer = tabbedInformationListContainer;
    this.tabbedInformationSlogan = tabbedInformationSlogan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedLayoutTabInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedLayoutTabInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here gives back the layout's own root even with a parent. Attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tabbed_layout_tab_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedLayoutTabInformationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    missingId: {
      // The checks run in order: description, then list container, then slogan. With the
      // description and slogan both missing, only the description is reported.
      id = R.id.tabbedInformationDesc;
      TextView tabbedInformationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationDesc == null) {
        break missingId;
      }

      id = R.id.tabbedInformationListContainer;
      // Only the type is checked through the generic lookup. A view with this ID but a different
      // class would fail with ClassCastException, not the missing-view error.
      LinearLayout tabbedInformationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationListContainer == null) {
        break missingId;
      }

      id = R.id.tabbedInformationSlogan;
      TextView tabbedInformationSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationSlogan == null) {
        break missingId;
      }

      // The root's FrameLayout cast happens only after all three lookups have succeeded.
      return new FragmentTabbedLayoutTabInformationBinding((FrameLayout) rootView,
          tabbedInformationDesc, tabbedInformationListContainer, tabbedInformationSlogan);
    }
    // getResourceName turns the stored ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
