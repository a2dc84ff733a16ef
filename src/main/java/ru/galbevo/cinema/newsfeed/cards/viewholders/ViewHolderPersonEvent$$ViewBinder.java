/*
 * Copies the eight views of a person card into the matching public fields of a
 * ViewHolderPersonEvent, and clears them again. ButterKnife.bind in the holder's constructor runs
 * bind. The views include text fields, a parallax background, a like checkbox and a round portrait
 * image. unbind sets all eight fields back to null.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderPersonEvent$$ViewBinder<T extends ViewHolderPersonEvent> implements ButterKnife.ViewBinder<T> {
  /**
   * For every field, findRequiredView fails if source has no view with that id, and castView fails
   * if the view is not of the field's type. So a layout missing any of these ids breaks holder
   * creation at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.personTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.personTitleTextView, "field 'personTitleTextView'"), R.id.personTitleTextView, "field 'personTitleTextView'");
    target.personAmpluasTextView = finder.castView((View) finder.findRequiredView(source, R.id.personAmpluasTextView, "field 'personAmpluasTextView'"), R.id.personAmpluasTextView, "field 'personAmpluasTextView'");
    target.personInfoTextView = finder.castView((View) finder.findRequiredView(source, R.id.personInfoTextView, "field 'personInfoTextView'"), R.id.personInfoTextView, "field 'personInfoTextView'");
    target.personBirthDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.personBirthDateTextView, "field 'personBirthDateTextView'"), R.id.personBirthDateTextView, "field 'personBirthDateTextView'");
    target.stickerTextView = finder.castView((View) finder.findRequiredView(source, R.id.stickerTextView, "field 'stickerTextView'"), R.id.stickerTextView, "field 'stickerTextView'");
    target.backgroundImageView = finder.castView((View) finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'"), R.id.backgroundImageView, "field 'backgroundImageView'");
    target.likeButton = finder.castView((View) finder.findRequiredView(source, R.id.likeButton, "field 'likeButton'"), R.id.likeButton, "field 'likeButton'");
    target.personCircleImageView = finder.castView((View) finder.findRequiredView(source, R.id.personCircleImageView, "field 'personCircleImageView'"), R.id.personCircleImageView, "field 'personCircleImageView'");
  }

  /**
   * After this, any use of these fields by the holder would meet null, so it must come only once
   * the card's views are no longer needed.
   */
  @Override public void unbind(T target) {
    target.personTitleTextView = null;
    target.personAmpluasTextView = null;
    target.personInfoTextView = null;
    target.personBirthDateTextView = null;
    target.stickerTextView = null;
    target.backgroundImageView = null;
    target.likeButton = null;
    target.personCircleImageView = null;
  }
}
