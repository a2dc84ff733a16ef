/*
 * Wires the profile menu's views into ProfileDongleFragment. bind looks up each required view in
 * the source by resource id and casts it into the matching fragment field. For the four menu rows,
 * it also attaches a debounced click listener that calls the fragment's method of the same name.
 * unbind clears the eight view fields. It does not touch the listeners, which stay on the views.
 */
package ru.galbevo.cinema.profile.dongle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

/**
 * T is bounded by ProfileDongleFragment, so this binder, in the same package, can write the
 * fragment's package-private fields and call its click methods directly.
 */
public class ProfileDongleFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.dongle.ProfileDongleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source, so every id used here must exist in
    // the inflated layout. The description string only names the field in that error message.
    view = finder.findRequiredView(source, R.id.profileDongleAvatar, "field 'profileAvatar'");
    // castView converts the found view to the field's declared type, here ImageView. A layout
    // element of another type fails at bind time.
    target.profileAvatar = finder.castView(view, R.id.profileDongleAvatar, "field 'profileAvatar'");
    view = finder.findRequiredView(source, R.id.profileDongleMail, "field 'profileMail'");
    target.profileMail = finder.castView(view, R.id.profileDongleMail, "field 'profileMail'");
    view = finder.findRequiredView(source, R.id.profileDongleName, "field 'profileName'");
    target.profileName = finder.castView(view, R.id.profileDongleName, "field 'profileName'");
    view = finder.findRequiredView(source, R.id.profileDongleUpdate, "field 'profileUpdate'");
    target.profileUpdate = finder.castView(view, R.id.profileDongleUpdate, "field 'profileUpdate'");
    view = finder.findRequiredView(source, R.id.logoutTextView, "field 'logoutTextView'");
    target.logoutTextView = finder.castView(view, R.id.logoutTextView, "field 'logoutTextView'");
    // This row is both stored in a field and given a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.favoritesLinearLayout, "field 'favoritesLinearLayout' and method 'favoritesLinearLayout'");
    target.favoritesLinearLayout = finder.castView(view, R.id.favoritesLinearLayout, "field 'favoritesLinearLayout'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread's next
    // pass. A quick double press therefore calls the fragment method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.favoritesLinearLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.authDevicesLinearLayout, "field 'authDevicesLinearLayout' and method 'authDevicesLinearLayout'");
    target.authDevicesLinearLayout = finder.castView(view, R.id.authDevicesLinearLayout, "field 'authDevicesLinearLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.authDevicesLinearLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.transferLinearLayout, "field 'transferLinearLayout' and method 'transferLinearLayout'");
    target.transferLinearLayout = finder.castView(view, R.id.transferLinearLayout, "field 'transferLinearLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.transferLinearLayout();
        }
      });
    // The logout row has a click method but no field, so no cast is made and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.logoutLinearLayout, "method 'logoutLinearLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.logoutLinearLayout();
        }
      });
  }

  /**
   * unbind only nulls fields. The anonymous listeners set in bind still hold the final target they
   * captured.
   */
  @Override
  public void unbind(T target) {
    target.profileAvatar = null;
    target.profileMail = null;
    target.profileName = null;
    target.profileUpdate = null;
    target.logoutTextView = null;
    target.favoritesLinearLayout = null;
    target.authDevicesLinearLayout = null;
    target.transferLinearLayout = null;
  }
}
