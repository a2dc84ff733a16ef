/*
 * Wires the seven view fields of a ViewHolderPersonDongle to views found by id in a source, and
 * clears them again. In bind, findRequiredView locates each id and fails with the field
 * description if it is absent. castView then converts the view to the field's type, such as
 * ImageButton for likeButton. unbind nulls the same seven fields. The birthday binder calls both
 * methods through super before handling its extra field.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderPersonDongle$$ViewBinder<T extends ViewHolderPersonDongle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardPersonBackgroundImageView, "field 'cardPersonBackgroundImageView'");
    target.cardPersonBackgroundImageView = finder.castView(view, R.id.cardPersonBackgroundImageView, "field 'cardPersonBackgroundImageView'");
    view = finder.findRequiredView(source, R.id.likeButton, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.likeButton, "field 'likeButton'");
    view = finder.findRequiredView(source, R.id.personNameTextView, "field 'personNameTextView'");
    target.personNameTextView = finder.castView(view, R.id.personNameTextView, "field 'personNameTextView'");
    view = finder.findRequiredView(source, R.id.ampluasTextView, "field 'ampluasTextView'");
    target.ampluasTextView = finder.castView(view, R.id.ampluasTextView, "field 'ampluasTextView'");
    view = finder.findRequiredView(source, R.id.actorInfoTextView, "field 'actorInfoTextView'");
    target.actorInfoTextView = finder.castView(view, R.id.actorInfoTextView, "field 'actorInfoTextView'");
    // The id media_list_item_layout fills the field named layout; the description names the field.
    view = finder.findRequiredView(source, R.id.media_list_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.media_list_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
    target.clipPathSkewViewHorizontal = finder.castView(view, R.id.clipPathSkewViewHorizontal, "field 'clipPathSkewViewHorizontal'");
  }

  /**
   * Runs before the birthday binder clears its own field.
   */
  @Override public void unbind(T target) {
    target.cardPersonBackgroundImageView = null;
    target.likeButton = null;
    target.personNameTextView = null;
    target.ampluasTextView = null;
    target.actorInfoTextView = null;
    target.layout = null;
    target.clipPathSkewViewHorizontal = null;
  }
}
