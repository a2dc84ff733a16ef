/*
 * Connects the three views of an AuthPhoneNameFragment layout to its fields by id, casting each to
 * the field's type. unbind sets the same fields back to null. No click listener is attached here;
 * the fragment sets its own on loginLinearLayout in onCreateView.
 */
package ru.galbevo.cinema.authAndRegister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class AuthPhoneNameFragment$$ViewBinder<T extends AuthPhoneNameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails during bind if the id is missing from the source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.regPhoneEditText, "field 'regPhoneEditText'");
    target.regPhoneEditText = finder.castView(view, R.id.regPhoneEditText, "field 'regPhoneEditText'");
    view = finder.findRequiredView(source, R.id.regPhoneUnderTitle, "field 'regPhoneUnderTitle'");
    target.regPhoneUnderTitle = finder.castView(view, R.id.regPhoneUnderTitle, "field 'regPhoneUnderTitle'");
    view = finder.findRequiredView(source, R.id.loginLinearLayout, "field 'loginLinearLayout'");
    target.loginLinearLayout = finder.castView(view, R.id.loginLinearLayout, "field 'loginLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.regPhoneEditText = null;
    target.regPhoneUnderTitle = null;
    target.loginLinearLayout = null;
  }
}
