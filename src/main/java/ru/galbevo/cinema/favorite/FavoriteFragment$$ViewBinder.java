/*
 * Copies views from an inflated layout into the fields of a FavoriteFragment and clears them
 * again. bind looks up each of eight views by id through ButterKnife's Finder and casts it to the
 * field's type. unbind sets the same eight fields back to null, so the fragment stops holding
 * those views.
 */
package ru.galbevo.cinema.favorite;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class FavoriteFragment$$ViewBinder<T extends ru.galbevo.cinema.favorite.FavoriteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if the id is not found under
   * source. castView then converts the View to the field's declared type, which the compiler
   * infers from the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dongle_favorite_content_text, "field 'mContentButton'");
    target.mContentButton = finder.castView(view, R.id.dongle_favorite_content_text, "field 'mContentButton'");
    view = finder.findRequiredView(source, R.id.dongle_favorite_person_text, "field 'mPersonButton'");
    target.mPersonButton = finder.castView(view, R.id.dongle_favorite_person_text, "field 'mPersonButton'");
    view = finder.findRequiredView(source, R.id.dongle_favorite_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.dongle_favorite_content, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.dongle_favorite_content_favorite, "field 'mContentFavoriteButton'");
    target.mContentFavoriteButton = finder.castView(view, R.id.dongle_favorite_content_favorite, "field 'mContentFavoriteButton'");
    view = finder.findRequiredView(source, R.id.dongle_favorite_content_arend, "field 'mContentArendButton'");
    target.mContentArendButton = finder.castView(view, R.id.dongle_favorite_content_arend, "field 'mContentArendButton'");
    view = finder.findRequiredView(source, R.id.dongle_favorite_content_buy, "field 'mContentBuyButton'");
    target.mContentBuyButton = finder.castView(view, R.id.dongle_favorite_content_buy, "field 'mContentBuyButton'");
    view = finder.findRequiredView(source, R.id.dongle_favorite_content_download, "field 'mContentDownloadButton'");
    target.mContentDownloadButton = finder.castView(view, R.id.dongle_favorite_content_download, "field 'mContentDownloadButton'");
    view = finder.findRequiredView(source, R.id.dongle_image_profile, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.dongle_image_profile, "field 'mBgImage'");
  }

  /**
   * Must clear exactly the fields that bind sets. A field added to bind but not here keeps its
   * view after unbind.
   */
  @Override public void unbind(T target) {
    target.mContentButton = null;
    target.mPersonButton = null;
    target.mContentLayout = null;
    target.mContentFavoriteButton = null;
    target.mContentArendButton = null;
    target.mContentBuyButton = null;
    target.mContentDownloadButton = null;
    target.mBgImage = null;
  }
}
