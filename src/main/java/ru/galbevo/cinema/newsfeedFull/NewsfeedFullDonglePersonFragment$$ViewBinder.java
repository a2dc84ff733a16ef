/*
 * Connects the five widget fields of the person fragment, namely the name and amplua texts, the
 * media list, the background image and the round mini poster, to their views by resource id, and
 * releases all five on unbind.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class NewsfeedFullDonglePersonFragment$$ViewBinder<T extends NewsfeedFullDonglePersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the required view, where a missing id makes binding fail and the
    // quoted name labels the error, then casts it to the field's type.
    view = finder.findRequiredView(source, R.id.dongle_person_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.dongle_person_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.dongle_person_amplua, "field 'mAmpluaTextView'");
    target.mAmpluaTextView = finder.castView(view, R.id.dongle_person_amplua, "field 'mAmpluaTextView'");
    view = finder.findRequiredView(source, R.id.dongle_person_list_me, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.dongle_person_list_me, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dongle_person_bg, "field 'mBgImageView'");
    target.mBgImageView = finder.castView(view, R.id.dongle_person_bg, "field 'mBgImageView'");
    view = finder.findRequiredView(source, R.id.dongle_person_mini_poster, "field 'mMiniImageview'");
    target.mMiniImageview = finder.castView(view, R.id.dongle_person_mini_poster, "field 'mMiniImageview'");
  }

  /**
   * Clears the same five fields that bind assigns, so no reference to the old layout survives.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mAmpluaTextView = null;
    target.mRecyclerView = null;
    target.mBgImageView = null;
    target.mMiniImageview = null;
  }
}
