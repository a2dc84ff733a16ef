/*
 * Binds the dialog_selecting_avatar layout, a LinearLayout root with three Button children and a
 * LinearLayout child. inflate builds the hierarchy and hands it to bind. bind resolves the four
 * children in a fixed order and stops at the first absent one. The root itself is exposed twice,
 * through getRoot and through customPaymentGialogLl.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.dialog_selecting_avatar}. */
public final class DialogSelectingAvatarBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Holds the very same object as rootView, since bind fills both from the root.
   */
  @NonNull public final LinearLayout customPaymentGialogLl;

  /** Backing widget with id {@code deletePhotoButton}. */
  @NonNull public final Button deletePhotoButton;

  /** Backing widget with id {@code deletePhotoLayout}. */
  @NonNull public final LinearLayout deletePhotoLayout;

  /** Backing widget with id {@code makePhotoButton}. */
  @NonNull public final Button makePhotoButton;

  /** Backing widget with id {@code selectPhotoButton}. */
  @NonNull public final Button selectPhotoButton;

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
    // false is passed to the inflater so it returns the layout root rather than parent. Attaching
    // is done by hand afterward, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_selecting_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static DialogSelectingAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup here: the root is cast directly. A layout whose root is not a LinearLayout
      // throws ClassCastException before any child is checked.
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

      // Reached only when all four lookups succeeded, so a missing view never yields a partly
      // filled binding.
      return new DialogSelectingAvatarBinding((LinearLayout) rootView, customPaymentGialogLl,
          deletePhotoButton, deletePhotoLayout, makePhotoButton, selectPhotoButton);
    }
    // For example, if deletePhotoLayout and selectPhotoButton are both absent, id still holds
    // deletePhotoLayout's id because the block was left at that check. Only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
