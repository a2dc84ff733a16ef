/*
 * Binds the dialog_selecting_avatar layout: three buttons, a nested LinearLayout, and
 * customPaymentGialogLl, which aliases the root. bind first takes the root as that field, then
 * looks up the four children in a fixed order. The first child that is missing ends the search and
 * raises an exception naming its id. The inflate overloads create the tree and pass its root to
 * bind.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class DialogSelectingAvatarBinding implements ViewBinding {
  /**
   * Same object as rootView; bind sets it from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout customPaymentGialogLl;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deletePhotoButton;

  @NonNull
  public final LinearLayout deletePhotoLayout;

  @NonNull
  public final Button makePhotoButton;

  @NonNull
  public final Button selectPhotoButton;

  private DialogSelectingAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customPaymentGialogLl, @NonNull Button deletePhotoButton,
      @NonNull LinearLayout deletePhotoLayout, @NonNull Button makePhotoButton,
      @NonNull Button selectPhotoButton) {
    this.rootView = rootView;
    this.customPaymentGialogLl = customPaymentGialogLl;
    this.deletePhotoButton = deletePhotoButton;
    this.deletePhotoLayout = deletePhotoLayout;
    this.makePhotoButton = makePhotoButton;
    this.selectPhotoButton = selectPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectingAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectingAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the manual addView keeps the root, not the
    // parent, as the view that is bound.
    View root = inflater.inflate(R.layout.dialog_selecting_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectingAvatarBinding bind(@NonNull View rootView) {
    // The root cast comes before id is first assigned, and no break can occur between them, so id
    // is always set whenever the error path runs.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout customPaymentGialogLl = (LinearLayout) rootView;

      id = R.id.deletePhotoButton;
      Button deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.deletePhotoLayout;
      LinearLayout deletePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoLayout == null) {
        break missingId;
      }

      id = R.id.makePhotoButton;
      Button makePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (makePhotoButton == null) {
        break missingId;
      }

      id = R.id.selectPhotoButton;
      Button selectPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      // Reached only when all four children exist; rootView and customPaymentGialogLl are the same
      // reference.
      return new DialogSelectingAvatarBinding((LinearLayout) rootView, customPaymentGialogLl,
          deletePhotoButton, deletePhotoLayout, makePhotoButton, selectPhotoButton);
    }
    // Example: with deletePhotoButton and deletePhotoLayout present but makePhotoButton absent, id
    // holds R.id.makePhotoButton, selectPhotoButton is never searched, and the message names
    // makePhotoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
