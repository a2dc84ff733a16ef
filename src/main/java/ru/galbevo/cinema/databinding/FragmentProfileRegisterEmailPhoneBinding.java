/*
 * Binds the fragment_profile_register_email_phone layout, which has a FrameLayout root, to
 * fourteen typed views. The inflate methods build the tree and pass it to bind. bind resolves each
 * ID in a fixed order and passes all fourteen views to the private constructor, or throws on the
 * first one that is missing. Every field is final and non-null, so a binding's views never change
 * after it is created.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentProfileRegisterEmailPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of three LinearLayout fields, together with loginByMail and welcome; the binding exposes
   * only views that have their own ID lookup in bind.
   */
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

  @NonNull
  public final EditText loginByMailPassword;

  /**
   * A Material TextInputLayout, looked up by its own ID separately from loginByMailPassword; the
   * layout must define both IDs or bind fails.
   */
  @NonNull
  public final TextInputLayout loginByMailPasswordInputLayout;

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
   * Stores the fourteen views as given; bind is what guarantees that none of them is null.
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
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentProfileRegisterEmailPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRegisterEmailPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching, if requested, happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_register_email_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fourteen IDs, from enterName through welcomeTitle. The order matters only for error
   * reporting: a layout missing both finishRegister and welcomeHint is reported as missing
   * finishRegister, because that lookup comes first and leaves the block.
   */
  @NonNull
  public static FragmentProfileRegisterEmailPhoneBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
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

      // Assigning this result assumes the view with this ID is a TextInputLayout or a subclass;
      // otherwise the assignment throws a ClassCastException rather than the missing-ID error.
      id = R.id.loginByMailPasswordInputLayout;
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

      // The root cast comes last, so a root of another type is only detected after all fourteen
      // IDs have resolved.
      return new FragmentProfileRegisterEmailPhoneBinding((FrameLayout) rootView, enterName,
          enterNameEditText, enterPasswordEditText, finishLoginByMail, finishRegister, loginByMail,
          loginByMailPassword, loginByMailPasswordInputLayout, loginRecoverPassword, welcome,
          welcomeClose, welcomeHint, welcomeSubtitle, welcomeTitle);
    }
    // getResourceName gives the full package:type/entry form of id, which names the absent layout
    // entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
