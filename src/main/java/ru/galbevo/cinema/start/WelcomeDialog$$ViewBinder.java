/*
 * Binds WelcomeDialog's welcomeText and setup fields to views found in the given source, and
 * routes clicks on setup to the dialog's setup method; unbind clears both fields.
 */
package ru.galbevo.cinema.start;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class WelcomeDialog$$ViewBinder<T extends ru.galbevo.cinema.start.WelcomeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcomeText, "field 'welcomeText'");
    target.welcomeText = finder.castView(view, R.id.welcomeText, "field 'welcomeText'");
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.setup, "field 'setup' and method 'setup'");
    target.setup = finder.castView(view, R.id.setup, "field 'setup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.setup();
        }
      });
  }

  @Override public void unbind(T target) {
    target.welcomeText = null;
    target.setup = null;
  }
}
