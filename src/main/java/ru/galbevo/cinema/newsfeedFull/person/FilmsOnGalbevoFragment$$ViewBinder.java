/*
 * Binds the root layout, the show-all button and the six views of each of two film cards in a
 * FilmsOnGalbevoFragment. bind finds each id as a required view and casts it to the field's type.
 * It also hangs the button's click handler on the same view it stores in the field. unbind sets
 * all fourteen fields to null but does not remove the click listener it added.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;

/**
 * Binds the views and click handlers of {@link FilmsOnGalbevoFragment} via ButterKnife.
 *
 * @param <T> fragment type whose view fields are bound
 */
public class FilmsOnGalbevoFragment$$ViewBinder<T extends FilmsOnGalbevoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    // The description names both the field and the method because this one view gets the field
    // assignment and the onAllButtonClick listener. If the id is missing, the error message covers
    // both.
    view = finder.findRequiredView(source, R.id.showAllFilmItemsButton, "field 'showAllItemsButton' and method 'onAllButtonClick'");
    target.showAllItemsButton = finder.castView(view, R.id.showAllFilmItemsButton, "field 'showAllItemsButton'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the re-enable
    // it posts after the first click has run. A fast double tap therefore opens the full list only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // target is final, so the anonymous listener calls back into the same fragment instance
          // that was bound.
          target.onAllButtonClick();
        }
      });
    // Card 1 consists of the card itself, a background image, two rating circles, a title and a
    // subtitle. The same six ids with suffix _2 make up card 2 below.
    view = finder.findRequiredView(source, R.id.itemFilmCard_1, "field 'itemFilmCard_1'");
    target.itemFilmCard_1 = finder.castView(view, R.id.itemFilmCard_1, "field 'itemFilmCard_1'");
    view = finder.findRequiredView(source, R.id.backgroundImageView_1, "field 'backgroundImageView_1'");
    target.backgroundImageView_1 = finder.castView(view, R.id.backgroundImageView_1, "field 'backgroundImageView_1'");
    view = finder.findRequiredView(source, R.id.cardFilmImdb_1, "field 'cardFilmImdb_1'");
    target.cardFilmImdb_1 = finder.castView(view, R.id.cardFilmImdb_1, "field 'cardFilmImdb_1'");
    view = finder.findRequiredView(source, R.id.cardFilmKp_1, "field 'cardFilmKp_1'");
    target.cardFilmKp_1 = finder.castView(view, R.id.cardFilmKp_1, "field 'cardFilmKp_1'");
    view = finder.findRequiredView(source, R.id.titleTextView_1, "field 'titleTextView_1'");
    target.titleTextView_1 = finder.castView(view, R.id.titleTextView_1, "field 'titleTextView_1'");
    view = finder.findRequiredView(source, R.id.subtitleTextView_1, "field 'subtitleTextView_1'");
    target.subtitleTextView_1 = finder.castView(view, R.id.subtitleTextView_1, "field 'subtitleTextView_1'");
    // The card 2 lookups mirror those of card 1 one for one. Both blocks need to stay in step with
    // the fields the fragment fills.
    view = finder.findRequiredView(source, R.id.itemFilmCard_2, "field 'itemFilmCard_2'");
    target.itemFilmCard_2 = finder.castView(view, R.id.itemFilmCard_2, "field 'itemFilmCard_2'");
    view = finder.findRequiredView(source, R.id.backgroundImageView_2, "field 'backgroundImageView_2'");
    target.backgroundImageView_2 = finder.castView(view, R.id.backgroundImageView_2, "field 'backgroundImageView_2'");
    view = finder.findRequiredView(source, R.id.cardFilmImdb_2, "field 'cardFilmImdb_2'");
    target.cardFilmImdb_2 = finder.castView(view, R.id.cardFilmImdb_2, "field 'cardFilmImdb_2'");
    view = finder.findRequiredView(source, R.id.cardFilmKp_2, "field 'cardFilmKp_2'");
    target.cardFilmKp_2 = finder.castView(view, R.id.cardFilmKp_2, "field 'cardFilmKp_2'");
    view = finder.findRequiredView(source, R.id.titleTextView_2, "field 'titleTextView_2'");
    target.titleTextView_2 = finder.castView(view, R.id.titleTextView_2, "field 'titleTextView_2'");
    view = finder.findRequiredView(source, R.id.subtitleTextView_2, "field 'subtitleTextView_2'");
    target.subtitleTextView_2 = finder.castView(view, R.id.subtitleTextView_2, "field 'subtitleTextView_2'");
  }

  /**
   * Only the field references are cleared. The listener set on the button view stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.showAllItemsButton = null;
    target.itemFilmCard_1 = null;
    target.backgroundImageView_1 = null;
    target.cardFilmImdb_1 = null;
    target.cardFilmKp_1 = null;
    target.titleTextView_1 = null;
    target.subtitleTextView_1 = null;
    target.itemFilmCard_2 = null;
    target.backgroundImageView_2 = null;
    target.cardFilmImdb_2 = null;
    target.cardFilmKp_2 = null;
    target.titleTextView_2 = null;
    target.subtitleTextView_2 = null;
  }
}
