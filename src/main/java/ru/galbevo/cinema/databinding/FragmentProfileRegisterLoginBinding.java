/*
 * Holds typed references to the login and registration screen's root FrameLayout and its nine
 * required child views, so callers reach them without repeated id lookups. Either inflate overload
 * turns the layout resource into a view tree and hands it to bind. bind finds each child by id in
 * a fixed order and builds the instance through the private constructor. A layout that lacks any
 * of the nine ids, or whose root is not a FrameLayout, fails inside bind rather than later when a
 * field is used, and the fields never change after construction.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import ru.galbevo.cinema.R;

public final class FragmentProfileRegisterLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; it is the
   * very view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText emailOrPhone;

  @NonNull
  public final TextView licenseTextView;

  @NonNull
  public final ImageView loginBackground;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageButton registerFb;

  @NonNull
  public final SignInButton registerGoogle;

  @NonNull
  public final Button registerOrLogin;

  @NonNull
  public final ImageButton registerTw;

  @NonNull
  public final ImageButton registerVk;

  private FragmentProfileRegisterLoginBinding(@NonNull FrameLayout rootView,
      @NonNull EditText emailOrPhone, @NonNull TextView licenseTextView,
      @NonNull ImageView loginBackground, @NonNull EditText password,
      @NonNull ImageButton registerFb, @NonNull SignInButton registerGoogle,
      @NonNull Button registerOrLogin, @NonNull ImageButton registerTw,
      @NonNull ImageButton registerVk) {
    this.rootView = rootView;
    this.emailOrPhone = emailOrPhone;
    this.licenseTextView = licenseTextView;
    this.loginBackground = loginBackground;
    this.password = password;
    this.registerFb = registerFb;
    this.registerGoogle = registerGoogle;
    this.registerOrLogin = registerOrLogin;
    this.registerTw = registerTw;
    this.registerVk = registerVk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no layout parameters derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it;
    // attachToRoot stays false because inflate would otherwise return the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_profile_register_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRegisterLoginBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // Lookups run in field order, so if both password and registerVk are missing, only password is
    // reported; the later lookups never run.
    missingId: {
      id = R.id.emailOrPhone;
      // findChildViewById searches beneath rootView, so a matching view nested at any depth
      // satisfies the check.
      EditText emailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhone == null) {
        break missingId;
      }

      id = R.id.licenseTextView;
      TextView licenseTextView = ViewBindings.findChildViewById(rootView, id);
      if (licenseTextView == null) {
        break missingId;
      }

      id = R.id.login_background;
      ImageView loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.registerFb;
      ImageButton registerFb = ViewBindings.findChildViewById(rootView, id);
      if (registerFb == null) {
        break missingId;
      }

      id = R.id.registerGoogle;
      SignInButton registerGoogle = ViewBindings.findChildViewById(rootView, id);
      if (registerGoogle == null) {
        break missingId;
      }

      id = R.id.registerOrLogin;
      Button registerOrLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerOrLogin == null) {
        break missingId;
      }

      id = R.id.registerTw;
      ImageButton registerTw = ViewBindings.findChildViewById(rootView, id);
      if (registerTw == null) {
        break missingId;
      }

      id = R.id.registerVk;
      ImageButton registerVk = ViewBindings.findChildViewById(rootView, id);
      if (registerVk == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is some other view type.
      return new FragmentProfileRegisterLoginBinding((FrameLayout) rootView, emailOrPhone,
          licenseTextView, loginBackground, password, registerFb, registerGoogle, registerOrLogin,
          registerTw, registerVk);
    }
    // getResourceName yields a package:type/entry string, so the message names the view, as in
    // "Missing required view with ID: <package>:id/password", rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
