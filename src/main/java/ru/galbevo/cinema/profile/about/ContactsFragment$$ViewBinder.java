/*
 * Binds the three views of the contacts layout to the fragment and routes clicks on the two links
 * to onContactUs and onInfo; unbind clears the fragment's references.
 */
package ru.galbevo.cinema.profile.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class ContactsFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.about.ContactsFragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contactsSupportLink, "field 'contactsSupportLink' and method 'onContactUs'");
    target.contactsSupportLink = finder.castView(view, R.id.contactsSupportLink, "field 'contactsSupportLink'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUs(v);
      }
    });
    // No click handler is attached here; the fragment sets its own on this view after binding.
    view = finder.findRequiredView(source, R.id.close_bottom_sheet, "field 'closeBottomSheet'");
    target.closeBottomSheet = finder.castView(view, R.id.close_bottom_sheet, "field 'closeBottomSheet'");
    view = finder.findRequiredView(source, R.id.contactsInfoLink, "field 'contactsInfoLink' and method 'onInfo'");
    target.contactsInfoLink = finder.castView(view, R.id.contactsInfoLink, "field 'contactsInfoLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on the views; only the fields are nulled.
    target.contactsSupportLink = null;
    target.closeBottomSheet = null;
    target.contactsInfoLink = null;
  }
}
