/*
 * Connects a RegisterFromPhoneOrEmailFragment to the views of its inflated layout. bind finds each
 * required view by id in the source, casts it to the field's type and assigns it straight to the
 * target, so those fields must stay non-private and keep these names. It also attaches four click
 * handlers through debouncing listeners. unbind later nulls the stored view fields, but it leaves
 * the click listeners on the views themselves.
 */
package ru.galbevo.cinema.profile.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.cinema.R;

/**
 * The bound on T lets this binder serve the fragment or any subclass of it, because every access
 * goes through fields and methods that the fragment declares.
 */
public class RegisterFromPhoneOrEmailFragment$$ViewBinder<T extends RegisterFromPhoneOrEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure. The containers enterName and loginByMail are stored as plain View, so
    // they need no cast.
    view = finder.findRequiredView(source, R.id.enterName, "field 'enterName'");
    target.enterName = view;
    view = finder.findRequiredView(source, R.id.loginByMail, "field 'loginByMail'");
    target.loginByMail = view;
    view = finder.findRequiredView(source, R.id.enterNameEditText, "field 'enterNameEditText'");
    // castView checks the found view against the field's declared type, and a mismatch is reported
    // under the quoted field name instead of surfacing as a bare ClassCastException.
    target.enterNameEditText = (EditText) finder.castView(view, R.id.enterNameEditText, "field 'enterNameEditText'");
    view = finder.findRequiredView(source, R.id.enterPasswordEditText, "field 'enterPasswordEditText'");
    target.enterPasswordEditText = (EditText) finder.castView(view, R.id.enterPasswordEditText, "field 'enterPasswordEditText'");
    view = finder.findRequiredView(source, R.id.loginByMailPassword, "field 'loginByMailPassword'");
    target.loginByMailPassword = (EditText) finder.castView(view, R.id.loginByMailPassword, "field 'loginByMailPassword'");
    view = finder.findRequiredView(source, R.id.loginRecoverPassword, "field 'loginRecoverPassword' and method 'onLoginRecoverPassword'");
    target.loginRecoverPassword = (TextView) finder.castView(view, R.id.loginRecoverPassword, "field 'loginRecoverPassword'");
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls onLoginRecoverPassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginRecoverPassword(v);
      }
    });
    view = finder.findRequiredView(source, R.id.finishRegister, "field 'finishRegister' and method 'onFinishRegister'");
    target.finishRegister = (Button) finder.castView(view, R.id.finishRegister, "field 'finishRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishRegister(v);
      }
    });
    view = finder.findRequiredView(source, R.id.welcome, "field 'welcomeView'");
    target.welcomeView = view;
    view = finder.findRequiredView(source, R.id.welcomeTitle, "field 'welcomeTitle'");
    target.welcomeTitle = (TextView) finder.castView(view, R.id.welcomeTitle, "field 'welcomeTitle'");
    view = finder.findRequiredView(source, R.id.welcomeHint, "field 'welcomeHint'");
    target.welcomeHint = (TextView) finder.castView(view, R.id.welcomeHint, "field 'welcomeHint'");
    view = finder.findRequiredView(source, R.id.welcomeClose, "field 'welcomeClose' and method 'onWelcomeClose'");
    target.welcomeClose = (Button) finder.castView(view, R.id.welcomeClose, "field 'welcomeClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWelcomeClose(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loginByMailPasswordInputLayout, "field 'loginByMailPasswordInputLayout'");
    target.loginByMailPasswordInputLayout = (TextInputLayout) finder.castView(view, R.id.loginByMailPasswordInputLayout, "field 'loginByMailPasswordInputLayout'");
    view = finder.findRequiredView(source, R.id.loginToolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.loginToolbar, "field 'toolbar'");
    // finishLoginByMail has no field; it is looked up only to attach onFinishLoginByMail, so
    // unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.finishLoginByMail, "method 'onFinishLoginByMail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishLoginByMail(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.enterName = null;
    target.loginByMail = null;
    target.enterNameEditText = null;
    target.enterPasswordEditText = null;
    target.loginByMailPassword = null;
    target.loginRecoverPassword = null;
    target.finishRegister = null;
    target.welcomeView = null;
    target.welcomeTitle = null;
    target.welcomeHint = null;
    target.welcomeClose = null;
    target.loginByMailPasswordInputLayout = null;
    target.toolbar = null;
  }
}
