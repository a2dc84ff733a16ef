/*
 * Gives typed access to the fragment_video_quality layout: a ConstraintLayout root with a title
 * TextView, two ImageViews, a LinearLayout and an inner ConstraintLayout. Both inflate overloads
 * inflate the layout without attaching it and pass the root to bind. bind finds the five children
 * in a fixed order and constructs the binding, or throws a NullPointerException naming the first
 * id it could not find.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentVideoQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView closeBottomSheet;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed as LinearLayout; the found view is assigned to this type without a check, so a different
   * widget under R.id.select_quality_field fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout selectQualityField;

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
    // Attachment is never done by the inflater itself; when attachToParent is true, addView below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoQualityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of lookups decides which id is reported. For example, if bottom_sheet_title and
    // close_bottom_sheet are found but info_icon is not, the block is left with id equal to
    // R.id.info_icon, and select_quality_field and title_wrap are never searched.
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentVideoQualityBinding((ConstraintLayout) rootView, bottomSheetTitle,
          closeBottomSheet, infoIcon, selectQualityField, titleWrap);
    }
    // Converts the failing int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
