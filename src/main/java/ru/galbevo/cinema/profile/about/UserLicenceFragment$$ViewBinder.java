/*
 * Binds the licence WebView and the layout's toolbar to the fragment and clears both on unbind; a
 * missing view fails with the field name given in each lookup.
 */
package ru.galbevo.cinema.profile.about;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class UserLicenceFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.about.UserLicenceFragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userLicenceContent, "field 'userLicenceContent'");
    target.userLicenceContent = finder.castView(view, R.id.userLicenceContent, "field 'userLicenceContent'");
    // The toolbar is looked up by a numeric id rather than a named resource constant.
    view = finder.findRequiredView(source, 2131363145, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131363145, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.userLicenceContent = null;
    target.toolbar = null;
  }
}
