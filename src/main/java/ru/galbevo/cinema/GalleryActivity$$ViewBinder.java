/*
 * Binds GalleryActivity's view: bind finds R.id.galleryViewPager in the source, failing if it is
 * absent, and casts it into galleryViewPager; unbind sets that field back to null.
 */
package ru.galbevo.cinema;

import android.view.View;

import butterknife.ButterKnife;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galleryViewPager, "field 'galleryViewPager'");
    target.galleryViewPager = finder.castView(view, R.id.galleryViewPager, "field 'galleryViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.galleryViewPager = null;
  }
}
