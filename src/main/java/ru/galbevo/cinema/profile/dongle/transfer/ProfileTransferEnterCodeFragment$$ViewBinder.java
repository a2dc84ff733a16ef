/*
 * Binds the four views of the transfer-code entry screen into its fragment's fields by resource id
 * and clears them again in unbind. No click listeners are attached here; the fragment sets them
 * itself.
 */
package ru.galbevo.cinema.profile.dongle.transfer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.DongleEditTextWithLoader;

public class ProfileTransferEnterCodeFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.dongle.transfer.ProfileTransferEnterCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if R.id.code is not in the layout. castView then requires that view
    // to be a DongleEditTextWithLoader, the declared type of codeView.
    view = finder.findRequiredView(source, R.id.code, "field 'codeView'");
    target.codeView = finder.castView(view, R.id.code, "field 'codeView'");
    view = finder.findRequiredView(source, R.id.transferCodeLinearLayout, "field 'transferCodeLinearLayout'");
    target.transferCodeLinearLayout = finder.castView(view, R.id.transferCodeLinearLayout, "field 'transferCodeLinearLayout'");
    view = finder.findRequiredView(source, R.id.transfer_code_button, "field 'transferCodeButton'");
    target.transferCodeButton = finder.castView(view, R.id.transfer_code_button, "field 'transferCodeButton'");
    view = finder.findRequiredView(source, R.id.progressBarFrameLayout, "field 'progressBarFrameLayout'");
    target.progressBarFrameLayout = finder.castView(view, R.id.progressBarFrameLayout, "field 'progressBarFrameLayout'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.codeView = null;
    target.transferCodeLinearLayout = null;
    target.transferCodeButton = null;
    target.progressBarFrameLayout = null;
  }
}
