/*
 * Collects the five required child views of the fragment_contacts layout, whose root is a
 * ConstraintLayout: three TextViews, an ImageView and a nested ConstraintLayout. The inflate
 * overloads create the views from the layout and pass the root to bind. bind searches for each
 * child by ID in declaration order and either returns a filled instance or throws, naming the
 * first ID it could not find. The final fields mean the references never change after
 * construction.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Private, because getRoot exposes it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final TextView contactsInfoLink;

  @NonNull
  public final TextView contactsSupportLink;

  @NonNull
  public final ConstraintLayout titleWrap;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView closeBottomSheet,
      @NonNull TextView contactsInfoLink, @NonNull TextView contactsSupportLink,
      @NonNull ConstraintLayout titleWrap) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeBottomSheet = closeBottomSheet;
    this.contactsInfoLink = contactsInfoLink;
    this.contactsSupportLink = contactsSupportLink;
    this.titleWrap = titleWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without any parent; the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which is what bind receives.
    // Passing parent still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Several IDs here use underscores, such as bottom_sheet_title and title_wrap, while the
    // fields use camel case, so renaming an ID in the layout means changing these R.id references
    // too. A break leaves id at the first failed lookup; for example, it holds
    // R.id.close_bottom_sheet when only the close icon is missing.
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.close_bottom_sheet;
      ImageView closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheet == null) {
        break missingId;
      }

      id = R.id.contactsInfoLink;
      TextView contactsInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (contactsInfoLink == null) {
        break missingId;
      }

      id = R.id.contactsSupportLink;
      TextView contactsSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (contactsSupportLink == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      ConstraintLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
      if (titleWrap == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentContactsBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, contactsInfoLink, contactsSupportLink, titleWrap);
    }
    // Only the break path reaches here. The resource name makes the error readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
