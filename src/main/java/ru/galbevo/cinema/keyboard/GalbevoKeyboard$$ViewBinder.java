/*
 * Binds GalbevoKeyboard's four view fields from its inflated layout and hooks both side buttons to
 * onButtonClick. The two button fields are cast to their declared types, while hideKeyboardButton
 * is stored as a plain View with no listener. unbind clears the same four fields and leaves the
 * views and their listeners untouched.
 */
package ru.galbevo.cinema.keyboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class GalbevoKeyboard$$ViewBinder<T extends GalbevoKeyboard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so every id must exist in
    // view_galbevo_keyboard.
    view = finder.findRequiredView(source, R.id.keyboard_right_button, "field 'rightButton' and method 'onButtonClick'");
    target.rightButton = finder.castView(view, R.id.keyboard_right_button, "field 'rightButton'");
    // The listener goes on the raw view just found, which is the same object now held in
    // rightButton; DebouncingOnClickListener drops repeated clicks that arrive too close together
    // and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.hide_keyboard_button, "field 'hideKeyboardButton'");
    target.hideKeyboardButton = view;
    view = finder.findRequiredView(source, R.id.keyboard_left_button, "field 'leftButton' and method 'onButtonClick'");
    target.leftButton = finder.castView(view, R.id.keyboard_left_button, "field 'leftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onButtonClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.keyboard_buttons_layout, "field 'keyboardButtons'");
    target.keyboardButtons = finder.castView(view, R.id.keyboard_buttons_layout, "field 'keyboardButtons'");
  }

  /**
   * Clears only the references set in bind, so the keyboard holds no views after unbinding, while
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.rightButton = null;
    target.hideKeyboardButton = null;
    target.leftButton = null;
    target.keyboardButtons = null;
  }
}
