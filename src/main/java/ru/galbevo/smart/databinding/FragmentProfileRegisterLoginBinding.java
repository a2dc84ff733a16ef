/*
 * Holds typed references to the views of the fragment_profile_register_login layout: the
 * email-or-phone and password fields, the license text, the background image, the main submit
 * button and four social sign-in buttons. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each of the nine required children by ID in a fixed order and
 * constructs the object only when every lookup succeeds. Otherwise it throws an exception naming
 * the first ID it could not find.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentProfileRegisterLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the layout's top view to FrameLayout to
   * fill it.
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

  /**
   * Unlike the other three social buttons, this one is the Play services SignInButton widget. A
   * view of another class under this ID makes the typed assignment in bind throw
   * ClassCastException.
   */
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
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true would return the parent
    // rather than the new root. The parent is used only to derive the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_register_login, parent, false);
    // The add happens explicitly so bind still receives the inflated root. A null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRegisterLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still holding that
    // view's ID. The break skips the constructor, so the code after the block can report which
    // view was missing.
    missingId: {
      id = R.id.emailOrPhone;
      // findChildViewById searches the root's descendants, not the root itself. Lookups run in
      // this order: if emailOrPhone, licenseTextView and loginBackground are found but password is
      // not, the error names password, and the later buttons are never searched.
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

      // The root cast assumes a FrameLayout. Any other root class throws ClassCastException here
      // even after all nine children were found.
      return new FragmentProfileRegisterLoginBinding((FrameLayout) rootView, emailOrPhone,
          licenseTextView, loginBackground, password, registerFb, registerGoogle, registerOrLogin,
          registerTw, registerVk);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
