/*
 * Binds the transfer screen's title, PIN text and the button for entering a code from another
 * device. That button also gets a debounced click listener that calls onCodeFromOtherDeviceClick
 * with the clicked view. unbind clears the three fields.
 */
package ru.galbevo.cinema.profile.dongle.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class ProfileTransferFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.dongle.transfer.ProfileTransferFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pinTitleTextView, "field 'pinTitleTextView'");
    target.pinTitleTextView = finder.castView(view, R.id.pinTitleTextView, "field 'pinTitleTextView'");
    view = finder.findRequiredView(source, R.id.pin, "field 'pinView'");
    target.pinView = finder.castView(view, R.id.pin, "field 'pinView'");
    // The button is both a field and a click target, so the description names both in case the
    // view is missing.
    view = finder.findRequiredView(source, R.id.codeFromOtherDevice, "field 'codeFromOtherDevice' and method 'onCodeFromOtherDeviceClick'");
    target.codeFromOtherDevice = finder.castView(view, R.id.codeFromOtherDevice, "field 'codeFromOtherDevice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked button, passed on as the fragment method's View argument.
          target.onCodeFromOtherDeviceClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.pinTitleTextView = null;
    target.pinView = null;
    target.codeFromOtherDevice = null;
  }
}
