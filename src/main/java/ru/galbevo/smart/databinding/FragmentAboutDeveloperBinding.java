/*
 * Binds the fragment_about_developer layout, whose ConstraintLayout root must contain seven views:
 * title and close views, an image, a Button, a wrapping ConstraintLayout, a LinearLayout and a
 * version TextView. inflate creates the tree and hands it to bind. bind searches the root's
 * descendants for each ID in a fixed order and returns a binding only when every view is found.
 * Otherwise it throws NullPointerException naming the first ID that came back null. The binding
 * holds references only and sets no text or listeners.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentAboutDeveloperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ConstraintLayout titleWrap;

  @NonNull
  public final LinearLayout userLicenceField;

  @NonNull
  public final TextView versionTextView;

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
    View root = inflater.inflate(R.layout.fragment_about_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDeveloperBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in field order and only the first missing view is reported. For example, if
      // imageView2 and versionTextView are both absent, id is left at R.id.imageView2 and
      // versionTextView is never searched.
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
      // The declared type Button fixes the generic return type, so a view of another class under
      // this ID throws ClassCastException on assignment rather than the missing-view error.
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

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

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // fails here with ClassCastException, after all children were already found.
      return new FragmentAboutDeveloperBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, imageView2, settingsButton, titleWrap, userLicenceField, versionTextView);
    }
    // This is reached only via a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
