/*
 * Binds the fragment_login layout to typed fields: the inflate overloads build the views and pass
 * the root to bind, which resolves eleven required children by ID in a fixed order. If any child
 * is missing, it stops at that child and throws a NullPointerException carrying that child's
 * resource name. Otherwise it returns an object holding the FrameLayout root and the eleven views,
 * none of which can be reassigned afterwards.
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

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.smart.R;

/**
 * Callers get instances only through bind or inflate, since the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The root is the inflated layout's top view, exposed through getRoot.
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
  public final TextView moveAccount;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextInputLayout passwordWrap;

  @NonNull
  public final TextView recoverPassword;

  @NonNull
  public final ImageButton registerFb;

  @NonNull
  public final Button registerOrLogin;

  @NonNull
  public final ImageButton registerTw;

  @NonNull
  public final ImageButton registerVk;

  /**
   * Assigns each found view to its field; no checks happen here because bind does them first.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull EditText emailOrPhone,
      @NonNull TextView licenseTextView, @NonNull ImageView loginBackground,
      @NonNull TextView moveAccount, @NonNull EditText password,
      @NonNull TextInputLayout passwordWrap, @NonNull TextView recoverPassword,
      @NonNull ImageButton registerFb, @NonNull Button registerOrLogin,
      @NonNull ImageButton registerTw, @NonNull ImageButton registerVk) {
    this.rootView = rootView;
    this.emailOrPhone = emailOrPhone;
    this.licenseTextView = licenseTextView;
    this.loginBackground = loginBackground;
    this.moveAccount = moveAccount;
    this.password = password;
    this.passwordWrap = passwordWrap;
    this.recoverPassword = recoverPassword;
    this.registerFb = registerFb;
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root view itself, while parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a container
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an incomplete layout fails here, as soon as it is
    // inflated.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labeled block with id set to that view's ID, which the
    // code after the block reports. Reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.emailOrPhone;
      // The lookup searches only descendants of rootView and returns null when none has the ID.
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

      id = R.id.move_account;
      TextView moveAccount = ViewBindings.findChildViewById(rootView, id);
      if (moveAccount == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      TextInputLayout passwordWrap = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.recover_password;
      TextView recoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (recoverPassword == null) {
        break missingId;
      }

      id = R.id.registerFb;
      ImageButton registerFb = ViewBindings.findChildViewById(rootView, id);
      if (registerFb == null) {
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

      // The root is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new FragmentLoginBinding((FrameLayout) rootView, emailOrPhone, licenseTextView,
          loginBackground, moveAccount, password, passwordWrap, recoverPassword, registerFb,
          registerOrLogin, registerTw, registerVk);
    }
    // Converts the failing ID to its package:id/name string, for example one ending in id/password
    // when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
