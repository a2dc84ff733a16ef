/*
 * Binds ErrorView's two TextViews and its default title string through a ButterKnife finder
 * working on the given source. unbind clears only the two view fields.
 */
package ru.galbevo.cinema.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ErrorView$$ViewBinder<T extends ErrorView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source, so the inflated layout must
    // contain both ids.
    view = finder.findRequiredView(source, R.id.error_message, "field 'errorMessage'");
    target.errorMessage = finder.castView(view, R.id.error_message, "field 'errorMessage'");
    view = finder.findRequiredView(source, R.id.error_title, "field 'errorTitle'");
    target.errorTitle = finder.castView(view, R.id.error_title, "field 'errorTitle'");
    // The string is read from the source's resources at bind time, so it matches the current
    // locale.
    target.defaultErrorTitle = finder.getContext(source).getResources().getString(R.string.error_default_title);
  }

  @Override
  public void unbind(T target) {
    target.errorMessage = null;
    target.errorTitle = null;
  }
}
