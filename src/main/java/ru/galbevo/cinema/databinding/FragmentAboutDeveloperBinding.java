/*
 * Binds the fragment_about_developer layout, a ConstraintLayout root holding two TextViews, two
 * ImageViews, a Button, a nested ConstraintLayout and a LinearLayout. Both inflate overloads end
 * in bind, which resolves seven children one after another. It returns a wrapper only when every
 * one is present. A missing child stops the search at once and becomes an exception carrying that
 * child's resource name.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.fragment_about_developer}. */
public final class FragmentAboutDeveloperBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** Backing widget with id {@code bottom_sheet_title}. */
  @NonNull public final TextView bottomSheetTitle;

  /** Backing widget with id {@code close_bottom_sheet}. */
  @NonNull public final ImageView closeBottomSheet;

  /** Backing widget with id {@code imageView2}. */
  @NonNull public final ImageView imageView2;

  /** Backing widget with id {@code settingsButton}. */
  @NonNull public final Button settingsButton;

  /** Backing widget with id {@code title_wrap}. */
  @NonNull public final ConstraintLayout titleWrap;

  /** Backing widget with id {@code user_licence_field}. */
  @NonNull public final LinearLayout userLicenceField;

  /** Backing widget with id {@code versionTextView}. */
  @NonNull public final TextView versionTextView;

  private FragmentAboutDeveloperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView closeBottomSheet,
      @NonNull ImageView imageView2, @NonNull Button settingsButton,
      @NonNull ConstraintLayout titleWrap, @NonNull LinearLayout userLicenceField,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeBottomSheet = closeBottomSheet;
    this.imageView2 = imageView2;
    this.settingsButton = settingsButton;
    this.titleWrap = titleWrap;
    this.userLicenceField = userLicenceField;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the call return this layout's own root. A real parent
    // still supplies layout params for it, and addView below runs only on request.
    View root = inflater.inflate(R.layout.fragment_about_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static FragmentAboutDeveloperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing, the reported one is the
    // earliest in this sequence.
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // titleWrap is itself a ConstraintLayout. findChildViewById searches the whole subtree under
      // the root, so views nested inside titleWrap are still found by their own ids.
      id = R.id.title_wrap;
      ConstraintLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
      if (titleWrap == null) {
        break missingId;
      }

      id = R.id.user_licence_field;
      LinearLayout userLicenceField = ViewBindings.findChildViewById(rootView, id);
      if (userLicenceField == null) {
        break missingId;
      }

      // Seventh and last lookup. For example, if only versionTextView is missing, the six earlier
      // finds are discarded and the message names id/versionTextView.
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Constructed only after all seven finds. The root is cast last, so a root of another class
      // fails with ClassCastException after the children were located.
      return new FragmentAboutDeveloperBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, imageView2, settingsButton, titleWrap, userLicenceField,
          versionTextView);
    }
    // Reaching here means the break fired. id then names exactly one missing view, resolved to
    // text so the message reads as the layout's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
