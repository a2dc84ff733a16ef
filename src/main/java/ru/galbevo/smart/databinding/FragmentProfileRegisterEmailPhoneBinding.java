/*
 * Gives typed access to the views of the email and phone registration layout. The layout holds
 * three LinearLayout containers (enterName, loginByMail, welcome) together with their inputs,
 * buttons and texts. The inflate overloads create the layout and pass its root to bind. Bind
 * checks fourteen required IDs in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first ID it could not find. Lookups test presence in the tree,
 * not visibility, so every view must exist in the layout whichever container is on screen.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.smart.R;

public final class FragmentProfileRegisterEmailPhoneBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout enterName;

  @NonNull
  public final EditText enterNameEditText;

  @NonNull
  public final EditText enterPasswordEditText;

  @NonNull
  public final Button finishLoginByMail;

  @NonNull
  public final Button finishRegister;

  @NonNull
  public final LinearLayout loginByMail;

  /**
   * Holds the password text itself, while the TextInputLayout below wraps it; reading input goes
   * through this EditText.
   */
  @NonNull
  public final EditText loginByMailPassword;

  /**
   * Bound separately from its inner EditText. Material input decorations such as setError or hints
   * belong on this layout, not on loginByMailPassword.
   */
  @NonNull
  public final TextInputLayout loginByMailPasswordInputLayout;

  /**
   * A TextView rather than a Button, so any click behaviour depends on a listener attached to it
   * by the caller.
   */
  @NonNull
  public final TextView loginRecoverPassword;

  @NonNull
  public final LinearLayout welcome;

  @NonNull
  public final Button welcomeClose;

  @NonNull
  public final TextView welcomeHint;

  @NonNull
  public final TextView welcomeSubtitle;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Private so only bind creates instances, and only after all fourteen lookups returned non-null;
   * arguments follow the field order.
   */
  private FragmentProfileRegisterEmailPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout enterName, @NonNull EditText enterNameEditText,
      @NonNull EditText enterPasswordEditText, @NonNull Button finishLoginByMail,
      @NonNull Button finishRegister, @NonNull LinearLayout loginByMail,
      @NonNull EditText loginByMailPassword,
      @NonNull TextInputLayout loginByMailPasswordInputLayout,
      @NonNull TextView loginRecoverPassword, @NonNull LinearLayout welcome,
      @NonNull Button welcomeClose, @NonNull TextView welcomeHint,
      @NonNull TextView welcomeSubtitle, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.enterName = enterName;
    this.enterNameEditText = enterNameEditText;
    this.enterPasswordEditText = enterPasswordEditText;
    this.finishLoginByMail = finishLoginByMail;
    this.finishRegister = finishRegister;
    this.loginByMail = loginByMail;
    this.loginByMailPassword = loginByMailPassword;
    this.loginByMailPasswordInputLayout = loginByMailPasswordInputLayout;
    this.loginRecoverPassword = loginRecoverPassword;
    this.welcome = welcome;
    this.welcomeClose = welcomeClose;
    this.welcomeHint = welcomeHint;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params and is not attached; the caller
   * must add getRoot() to a container.
   */
  @NonNull
  public static FragmentProfileRegisterEmailPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRegisterEmailPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachToRoot stays false, so the inflated root itself,
    // not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_profile_register_email_phone, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRegisterEmailPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. Example: if
    // enterName is found but enterNameEditText is not, the block exits with id ==
    // R.id.enterNameEditText. The thrown message then carries that ID's resource name, and the
    // twelve later lookups never run.
    missingId: {
      id = R.id.enterName;
      LinearLayout enterName = ViewBindings.findChildViewById(rootView, id);
      if (enterName == null) {
        break missingId;
      }

      id = R.id.enterNameEditText;
      EditText enterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterNameEditText == null) {
        break missingId;
      }

      id = R.id.enterPasswordEditText;
      EditText enterPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterPasswordEditText == null) {
        break missingId;
      }

      id = R.id.finishLoginByMail;
      Button finishLoginByMail = ViewBindings.findChildViewById(rootView, id);
      if (finishLoginByMail == null) {
        break missingId;
      }

      id = R.id.finishRegister;
      Button finishRegister = ViewBindings.findChildViewById(rootView, id);
      if (finishRegister == null) {
        break missingId;
      }

      id = R.id.loginByMail;
      LinearLayout loginByMail = ViewBindings.findChildViewById(rootView, id);
      if (loginByMail == null) {
        break missingId;
      }

      id = R.id.loginByMailPassword;
      EditText loginByMailPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginByMailPassword == null) {
        break missingId;
      }

      id = R.id.loginByMailPasswordInputLayout;
      // The view's class comes from the variable type, so a view with this ID that is not a
      // TextInputLayout fails with ClassCastException rather than null.
      TextInputLayout loginByMailPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginByMailPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.loginRecoverPassword;
      TextView loginRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginRecoverPassword == null) {
        break missingId;
      }

      id = R.id.welcome;
      LinearLayout welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcomeClose;
      Button welcomeClose = ViewBindings.findChildViewById(rootView, id);
      if (welcomeClose == null) {
        break missingId;
      }

      id = R.id.welcomeHint;
      TextView welcomeHint = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHint == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitle;
      TextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new FragmentProfileRegisterEmailPhoneBinding((FrameLayout) rootView, enterName,
          enterNameEditText, enterPasswordEditText, finishLoginByMail, finishRegister, loginByMail,
          loginByMailPassword, loginByMailPasswordInputLayout, loginRecoverPassword, welcome,
          welcomeClose, welcomeHint, welcomeSubtitle, welcomeTitle);
    }
    // Resolves the failing numeric ID to its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
