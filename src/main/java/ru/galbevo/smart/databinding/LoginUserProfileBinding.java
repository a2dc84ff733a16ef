/*
 * Binds the login_user_profile layout to typed fields. The layout is a ConstraintLayout with a
 * background image, a menu icon, and the user's name and phone. inflate builds the tree detached
 * and calls bind, which finds four children by id in order and stops at the first one absent.
 * notLoggedUserView is not looked up: it is the root ConstraintLayout itself, so getRoot and that
 * field return the same object.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class LoginUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authBackground;

  /**
   * Same instance as rootView, so changing its visibility hides the whole layout.
   */
  @NonNull
  public final ConstraintLayout notLoggedUserView;

  @NonNull
  public final ImageView userMenu;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  private LoginUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authBackground, @NonNull ConstraintLayout notLoggedUserView,
      @NonNull ImageView userMenu, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.authBackground = authBackground;
    this.notLoggedUserView = notLoggedUserView;
    this.userMenu = userMenu;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. attachToParent then
    // decides whether addView runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.login_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUserProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auth_background;
      ImageView authBackground = ViewBindings.findChildViewById(rootView, id);
      if (authBackground == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reporting a missing id.
      ConstraintLayout notLoggedUserView = (ConstraintLayout) rootView;

      // From here each id is assigned before its lookup, so the exception names whichever of
      // user_menu, user_name or user_phone is found missing first.
      id = R.id.user_menu;
      ImageView userMenu = ViewBindings.findChildViewById(rootView, id);
      if (userMenu == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      return new LoginUserProfileBinding((ConstraintLayout) rootView, authBackground,
          notLoggedUserView, userMenu, userName, userPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
