/*
 * Connects RegisterFragment to its inflated layout by finding six views by id and storing them in
 * the fragment's fields. unbind sets the same six fields back to null.
 */
package ru.galbevo.cinema.authAndRegister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // castView converts the view to the field's declared type, so the layout must supply every id
    // with a matching widget class.
    view = finder.findRequiredView(source, R.id.registerTitle, "field 'registerTitle'");
    target.registerTitle = finder.castView(view, R.id.registerTitle, "field 'registerTitle'");
    view = finder.findRequiredView(source, R.id.registerUnderTitle, "field 'registerUnderTitle'");
    target.registerUnderTitle = finder.castView(view, R.id.registerUnderTitle, "field 'registerUnderTitle'");
    view = finder.findRequiredView(source, R.id.passwordUnderTitle, "field 'passwordUnderTitle'");
    target.passwordUnderTitle = finder.castView(view, R.id.passwordUnderTitle, "field 'passwordUnderTitle'");
    view = finder.findRequiredView(source, R.id.registerEditText, "field 'registerEditText'");
    target.registerEditText = finder.castView(view, R.id.registerEditText, "field 'registerEditText'");
    view = finder.findRequiredView(source, R.id.enterPasswordEditText, "field 'enterPasswordEditText'");
    target.enterPasswordEditText = finder.castView(view, R.id.enterPasswordEditText, "field 'enterPasswordEditText'");
    view = finder.findRequiredView(source, R.id.loginLinearLayout, "field 'loginLinearLayout'");
    target.loginLinearLayout = finder.castView(view, R.id.loginLinearLayout, "field 'loginLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views once its view hierarchy is
    // gone.
    target.registerTitle = null;
    target.registerUnderTitle = null;
    target.passwordUnderTitle = null;
    target.registerEditText = null;
    target.enterPasswordEditText = null;
    target.loginLinearLayout = null;
  }
}
