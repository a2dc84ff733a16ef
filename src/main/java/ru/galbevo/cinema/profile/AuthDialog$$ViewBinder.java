/*
 * Connects the create-account and enter views of an AuthDialog to its enter() method, so both
 * buttons start the same sign-in flow. Debouncing ignores rapid repeat taps, and findRequiredView
 * fails the bind if either id is missing from the layout.
 */
package ru.galbevo.cinema.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class AuthDialog$$ViewBinder<T extends AuthDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.create_account, "method 'enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enter();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.enter, "method 'enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enter();
      }
    });
  }

  /**
   * Nothing needs releasing here, because bind only set click listeners and assigned no fields on
   * the target.
   */
  @Override
  public void unbind(T target) {
  }
}
