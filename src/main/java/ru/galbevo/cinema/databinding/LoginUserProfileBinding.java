/*
 * Gives typed access to the login_user_profile layout, whose ConstraintLayout root is exposed
 * twice, through getRoot and as notLoggedUserView. bind looks up four children in order
 * (background image, menu icon, name text, phone text). It stops at the first one missing and
 * throws with that view's resource name. The inflate overloads create the layout and pass it to
 * bind.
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

/**
 * A view binding for {@link ConstraintLayout} schema {@code login_user_profile.xml}.
 */
public final class LoginUserProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authBackground;

  /**
   * Refers to the same object as the root, not a separate child; bind fills it by casting
   * rootView.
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
  public static LoginUserProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // id is set before each lookup so that the throw after the block reports the view that failed.
    missingId: {
      id = R.id.auth_background;
      ImageView authBackground = ViewBindings.findChildViewById(rootView, id);
      if (authBackground == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it cannot trigger the missing-view
      // error, but a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout notLoggedUserView = (ConstraintLayout) rootView;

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
    // Reachable only by break; getResourceName maps the int ID back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoginUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false with a parent still gives the root fitting layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
