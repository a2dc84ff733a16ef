/*
 * Connects the registration and login fragment to the views of its inflated layout. Each lookup
 * finds a required view by id in source, using the description string in the error raised when the
 * view is absent. Three views are also cast and stored in the target's fields. Five get click
 * listeners that forward the clicked view to the matching target method. unbind clears only those
 * three fields.
 */
package ru.galbevo.cinema.profile.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class RegisterLoginFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.registration.RegisterLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so the instance cast into a field is the same one that
    // receives the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.registerOrLogin, "field 'registerOrLogin' and method 'registerOrLogin'");
    target.registerOrLogin = finder.castView(view, R.id.registerOrLogin, "field 'registerOrLogin'");
    // The debouncing listener collapses rapid repeated taps into a single call of the target
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerOrLogin(p0);
      }
    });
    // The email-or-phone field has no click handler, so it is looked up and cast inline without
    // keeping the view in the local.
    target.emailOrPhone = finder.castView(finder.findRequiredView(source, R.id.emailOrPhone, "field 'emailOrPhone'"), R.id.emailOrPhone, "field 'emailOrPhone'");
    view = finder.findRequiredView(source, R.id.licenseTextView, "field 'licenseTextView' and method 'licenseClick'");
    target.licenseTextView = finder.castView(view, R.id.licenseTextView, "field 'licenseTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licenseClick(p0);
      }
    });
    // The four social buttons are bound only for clicks; the target keeps no field for them.
    view = finder.findRequiredView(source, R.id.registerFb, "method 'registerFb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerFb(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerVk, "method 'registerVk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerVk(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerTw, "method 'registerTw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerTw(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.registerGoogle, "method 'registerGoogle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerGoogle(p0);
      }
    });
  }

  /**
   * Only the three stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.registerOrLogin = null;
    target.emailOrPhone = null;
    target.licenseTextView = null;
  }
}
