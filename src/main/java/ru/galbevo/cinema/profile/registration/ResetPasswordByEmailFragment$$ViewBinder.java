/*
 * Connects the password reset fragment to its layout. It finds four required views by id and casts
 * each into a target field, and gives the reset button a click listener that forwards to
 * repareEmailButton. unbind nulls all four fields.
 */
package ru.galbevo.cinema.profile.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.cinema.R;

public class ResetPasswordByEmailFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.registration.ResetPasswordByEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view instance is stored as a field and given the debouncing click listener, so
    // rapid taps trigger a single reset request.
    view = finder.findRequiredView(source, R.id.repareEmailButton, "field 'repareEmailButton' and method 'repareEmailButton'");
    target.repareEmailButton = finder.castView(view, R.id.repareEmailButton, "field 'repareEmailButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repareEmailButton(p0);
      }
    });
    // The email field, its input layout and the toolbar need no listener and are found and cast
    // inline.
    target.repareEmail = finder.castView(finder.findRequiredView(source, R.id.repareEmail, "field 'repareEmail'"), R.id.repareEmail, "field 'repareEmail'");
    target.reparePasswordTextInputLayout = finder.castView(finder.findRequiredView(source, R.id.reparePasswordTextInputLayout, "field 'reparePasswordTextInputLayout'"), R.id.reparePasswordTextInputLayout, "field 'reparePasswordTextInputLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  /**
   * The listener set in bind stays on the button after the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.repareEmailButton = null;
    target.repareEmail = null;
    target.reparePasswordTextInputLayout = null;
    target.toolbar = null;
  }
}
