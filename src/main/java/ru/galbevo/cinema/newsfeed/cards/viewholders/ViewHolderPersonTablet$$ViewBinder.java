/*
 * Binds the five views of a tablet person card for ButterKnife: the background image, the like
 * button and three text views. It has no parent binder, so bind looks each id up in source
 * directly and unbind only nulls these fields. The birthday binder builds on it.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class ViewHolderPersonTablet$$ViewBinder<T extends ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonTablet> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup fails at bind time when the layout lacks the id, and castView fails when the
    // view cannot be cast to the field's type, naming the field in the message.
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
  }

  @Override public void unbind(T target) {
    target.cardPersonBackgroundImageView = null;
    target.likeButton = null;
    target.personNameTextView = null;
    target.ampluasTextView = null;
    target.actorInfoTextView = null;
  }
}
