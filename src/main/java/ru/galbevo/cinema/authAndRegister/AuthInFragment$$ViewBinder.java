/*
 * Connects an AuthInFragment's layout views to its fields and hooks up the login row's click, so
 * the fragment can use them after ButterKnife.bind. bind finds each id in the source, casts it to
 * the field's type and stores it. unbind clears the same three fields so the fragment drops its
 * view references.
 */
package ru.galbevo.cinema.authAndRegister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class AuthInFragment$$ViewBinder<T extends AuthInFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tvEmailOrPhone, "field 'emailOrPhone'");
    target.emailOrPhone = finder.castView(view, R.id.tvEmailOrPhone, "field 'emailOrPhone'");
    view = finder.findRequiredView(source, R.id.loginLinearLayout, "field 'loginLinearLayout' and method 'loginLinearLayout'");
    target.loginLinearLayout = finder.castView(view, R.id.loginLinearLayout, "field 'loginLinearLayout'");
    // The debouncing listener collapses taps that arrive in quick succession, so a burst of taps
    // calls loginLinearLayout only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.loginLinearLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.loginTextView, "field 'loginTextView'");
    target.loginTextView = finder.castView(view, R.id.loginTextView, "field 'loginTextView'");
  }

  @Override public void unbind(T target) {
    target.emailOrPhone = null;
    target.loginLinearLayout = null;
    target.loginTextView = null;
  }
}
