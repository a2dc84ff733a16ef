/*
 * Connects the profile fragment's view fields to the views with matching ids in its inflated
 * layout, and releases them again. bind looks up each id as a required view and casts it to the
 * field's declared type wherever that type is narrower than View. unbind sets each of the nine
 * fields back to null, so the fragment keeps no views once its layout is gone. The two methods
 * mirror each other field for field, so adding a bound field means changing both.
 */
package ru.galbevo.cinema.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ProfileOverviewTabletFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.ProfileOverviewTabletFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the layout, and it uses the quoted
   * description to name the field. A layout missing any of these ids therefore fails here instead
   * of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.email, "field 'emailView'");
    target.emailView = finder.castView(view, R.id.email, "field 'emailView'");
    view = finder.findRequiredView(source, R.id.background, "field 'userBackgroudImage'");
    target.userBackgroudImage = finder.castView(view, R.id.background, "field 'userBackgroudImage'");
    view = finder.findRequiredView(source, R.id.backgroundOverlay, "field 'backgroundOverlay'");
    // No cast is needed here because the field is declared as a plain View. The same holds for the
    // two user-state panels below.
    target.backgroundOverlay = view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.notLoggedUserView, "field 'notLoggedUserView'");
    target.notLoggedUserView = view;
    view = finder.findRequiredView(source, R.id.loggedUserView, "field 'loggedUserView'");
    target.loggedUserView = view;
    view = finder.findRequiredView(source, R.id.balance, "field 'balanceTextView'");
    target.balanceTextView = finder.castView(view, R.id.balance, "field 'balanceTextView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Run this when the fragment's view is destroyed. After it, any code that touches these fields
   * before bind runs again will see null.
   */
  @Override public void unbind(T target) {
    target.nameView = null;
    target.emailView = null;
    target.userBackgroudImage = null;
    target.backgroundOverlay = null;
    target.userAvatar = null;
    target.notLoggedUserView = null;
    target.loggedUserView = null;
    target.balanceTextView = null;
    target.swipeRefreshLayout = null;
  }
}
