/*
 * Binds the search fragment's layout views to its fields and releases them again. bind looks up
 * each id in the given source and casts the result to the type of the field it is stored in.
 * unbind clears the same fields so the fragment does not keep the old views.
 */
package ru.galbevo.cinema.search;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

/**
 * The generic bound lets the binder work on SearchDongleFragment or a subclass. It writes the
 * package-private fields directly, which works only because it sits in the same package.
 */
public class SearchDongleFragment$$ViewBinder<T extends ru.galbevo.cinema.search.SearchDongleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reuses one local for every lookup. findRequiredView throws, with the quoted "field '...'"
    // text in its message, if an id is absent from the source, so a layout missing any of these
    // ids fails here rather than later with a null field. castView then casts the view to the
    // target field's declared type, so an id on a view of the wrong class also fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.dongle_search_serials_text, "field 'mSerialsButton'");
    target.mSerialsButton = finder.castView(view, R.id.dongle_search_serials_text, "field 'mSerialsButton'");
    view = finder.findRequiredView(source, R.id.dongle_search_movies_text, "field 'mMoviesButton'");
    target.mMoviesButton = finder.castView(view, R.id.dongle_search_movies_text, "field 'mMoviesButton'");
    view = finder.findRequiredView(source, R.id.dongle_search_groups_text, "field 'mGroupsButton'");
    target.mGroupsButton = finder.castView(view, R.id.dongle_search_groups_text, "field 'mGroupsButton'");
    view = finder.findRequiredView(source, R.id.dongle_filter_button, "field 'mFilterButton'");
    target.mFilterButton = finder.castView(view, R.id.dongle_filter_button, "field 'mFilterButton'");
    view = finder.findRequiredView(source, R.id.dongle_image_profile, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.dongle_image_profile, "field 'mBgImage'");
    view = finder.findRequiredView(source, R.id.dongle_search_edit_text, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.dongle_search_edit_text, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.dongle_search_groups, "field 'mGroupTable'");
    target.mGroupTable = finder.castView(view, R.id.dongle_search_groups, "field 'mGroupTable'");
    view = finder.findRequiredView(source, R.id.search_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.search_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.dongle_search_control_layout, "field 'mControlLayout'");
    target.mControlLayout = finder.castView(view, R.id.dongle_search_control_layout, "field 'mControlLayout'");
    view = finder.findRequiredView(source, R.id.dongle_edit_text_layout, "field 'mEditTextLayout'");
    target.mEditTextLayout = finder.castView(view, R.id.dongle_edit_text_layout, "field 'mEditTextLayout'");
    view = finder.findRequiredView(source, R.id.dongle_search_result_layout, "field 'mControlSearchLayout'");
    target.mControlSearchLayout = finder.castView(view, R.id.dongle_search_result_layout, "field 'mControlSearchLayout'");
    view = finder.findRequiredView(source, R.id.dongle_search_nothing, "field 'mNothing'");
    target.mNothing = finder.castView(view, R.id.dongle_search_nothing, "field 'mNothing'");
    view = finder.findRequiredView(source, R.id.galbevoKeyboard, "field 'galbevoKeyboard'");
    target.galbevoKeyboard = finder.castView(view, R.id.galbevoKeyboard, "field 'galbevoKeyboard'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, matching the bind list one for one, so a detached
    // fragment does not hold references to its destroyed view hierarchy. A new field added to bind
    // needs a matching line here.
    target.coordinatorLayout = null;
    target.nestedScrollView = null;
    target.mSerialsButton = null;
    target.mMoviesButton = null;
    target.mGroupsButton = null;
    target.mFilterButton = null;
    target.mBgImage = null;
    target.mSearchEditText = null;
    target.mGroupTable = null;
    target.mContainerLayout = null;
    target.mControlLayout = null;
    target.mEditTextLayout = null;
    target.mControlSearchLayout = null;
    target.mNothing = null;
    target.galbevoKeyboard = null;
  }
}
