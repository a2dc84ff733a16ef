/*
 * Looks up the favorites screen's tab strip, pager, toolbar, full-screen container and app bar by
 * id and stores them in a FavoriteActivity's fields; unbind sets all five back to null.
 */
package ru.galbevo.cinema.profile.favorite;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import ru.galbevo.cinema.R;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTabLayout, "field 'toolbarTabLayout'");
    target.toolbarTabLayout = finder.castView(view, R.id.toolbarTabLayout, "field 'toolbarTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The app bar is optional: when the layout lacks it, the field becomes null instead of the
    // bind failing, and the activity touches it only off tablets.
    view = finder.findOptionalView(source, R.id.appBarLayout, null);
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fullScreenContainer, "field 'fullScreenContainer'");
    target.fullScreenContainer = finder.castView(view, R.id.fullScreenContainer, "field 'fullScreenContainer'");
  }

  @Override public void unbind(T target) {
    target.toolbarTabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.fullScreenContainer = null;
  }
}
