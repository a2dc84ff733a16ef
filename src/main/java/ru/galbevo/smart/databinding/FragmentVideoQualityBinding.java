/*
 * Binds the fragment_video_quality layout, exposing a title text, close and info icons, a
 * selectQualityField LinearLayout and a titleWrap ConstraintLayout. inflate builds the tree and
 * passes it to bind, which resolves the five ids in order and casts the root to ConstraintLayout.
 * It then returns the holder, or throws a NullPointerException naming the first id it could not
 * find.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentVideoQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout selectQualityField;

  /**
   * titleWrap is found by id beneath the root, so it is a different view from rootView despite
   * sharing its type.
   */
  @NonNull
  public final ConstraintLayout titleWrap;

  private FragmentVideoQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView closeBottomSheet,
      @NonNull ImageView infoIcon, @NonNull LinearLayout selectQualityField,
      @NonNull ConstraintLayout titleWrap) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.closeBottomSheet = closeBottomSheet;
    this.infoIcon = infoIcon;
    this.selectQualityField = selectQualityField;
    this.titleWrap = titleWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation instead of by the inflater, so bind
    // always receives this layout's own root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoQualityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups follow field order. If bottom_sheet_title, close_bottom_sheet and info_icon are
    // found but select_quality_field is not, id is R.id.select_quality_field, the message ends in
    // :id/select_quality_field, and title_wrap is never searched. A found view of the wrong class
    // throws ClassCastException.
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

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.select_quality_field;
      LinearLayout selectQualityField = ViewBindings.findChildViewById(rootView, id);
      if (selectQualityField == null) {
        break missingId;
      }

      id = R.id.title_wrap;
      ConstraintLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
      if (titleWrap == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentVideoQualityBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, infoIcon, selectQualityField, titleWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
