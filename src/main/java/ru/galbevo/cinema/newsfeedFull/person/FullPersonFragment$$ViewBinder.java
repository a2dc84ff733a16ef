/*
 * Binds the views of a FullPersonFragment layout into the fragment's fields and attaches click
 * listeners to its four "show all" buttons. bind looks up each id in the given source, casts it to
 * the field's type and stores it on the target. Each button's listener calls the matching fragment
 * method, so bind must run before any of those fields or handlers are used. unbind clears the same
 * fields so the fragment stops referring to views it no longer owns.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class FullPersonFragment$$ViewBinder<T extends ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The background container is looked up as optional rather than required, which matches the
    // @Nullable field in the fragment, so a layout without this id does not stop binding.
    view = finder.findOptionalView(source, R.id.backgroundContainer, null);
    target.backgroundContainer = finder.castView(view, R.id.backgroundContainer, "field 'backgroundContainer'");
    // Every lookup from here on is required. The description string names the field so that a
    // failure to find or cast the view identifies it.
    view = finder.findRequiredView(source, R.id.similarFilmsLayout, "field 'similarFilmsLayout'");
    target.similarFilmsLayout = finder.castView(view, R.id.similarFilmsLayout, "field 'similarFilmsLayout'");
    // This one view serves both as a field and as a click target, so its description names the
    // field and the handler method.
    view = finder.findRequiredView(source, R.id.showAllFilmItemsButton, "field 'showAllFilmItemsButton' and method 'onAllButtonClick'");
    target.showAllFilmItemsButton = finder.castView(view, R.id.showAllFilmItemsButton, "field 'showAllFilmItemsButton'");
    // The debouncing listener drops clicks that come in quick succession before it forwards a
    // click to the fragment, so a double tap does not open the "show all" screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.filmsOnGalbevoRecyclerView, "field 'filmsOnGalbevoRecyclerView'");
    target.filmsOnGalbevoRecyclerView = finder.castView(view, R.id.filmsOnGalbevoRecyclerView, "field 'filmsOnGalbevoRecyclerView'");
    view = finder.findRequiredView(source, R.id.cooperationPersonLayout, "field 'cooperationPersonLayout'");
    target.cooperationPersonLayout = finder.castView(view, R.id.cooperationPersonLayout, "field 'cooperationPersonLayout'");
    view = finder.findRequiredView(source, R.id.showAllCooperationItemsButton, "field 'showAllCooperationItemsButton' and method 'onAllCooperationButtonClick'");
    target.showAllCooperationItemsButton = finder.castView(view, R.id.showAllCooperationItemsButton, "field 'showAllCooperationItemsButton'");
    // The same pattern is repeated for the cooperation button, which forwards to
    // onAllCooperationButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCooperationButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.personCooperationRecyclerView, "field 'personCooperationRecyclerView'");
    target.personCooperationRecyclerView = finder.castView(view, R.id.personCooperationRecyclerView, "field 'personCooperationRecyclerView'");
    view = finder.findRequiredView(source, R.id.privatePersonsLayout, "field 'privatePersonsLayout'");
    target.privatePersonsLayout = finder.castView(view, R.id.privatePersonsLayout, "field 'privatePersonsLayout'");
    view = finder.findRequiredView(source, R.id.showAllPrivateItemsButton, "field 'showAllPrivateItemsButton' and method 'onAllPrivateButtonClick'");
    target.showAllPrivateItemsButton = finder.castView(view, R.id.showAllPrivateItemsButton, "field 'showAllPrivateItemsButton'");
    // The private-relations button forwards to onAllPrivateButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllPrivateButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.personPrivateRecyclerView, "field 'personPrivateRecyclerView'");
    target.personPrivateRecyclerView = finder.castView(view, R.id.personPrivateRecyclerView, "field 'personPrivateRecyclerView'");
    view = finder.findRequiredView(source, R.id.personFactsLayout, "field 'personFactsLayout'");
    target.personFactsLayout = finder.castView(view, R.id.personFactsLayout, "field 'personFactsLayout'");
    view = finder.findRequiredView(source, R.id.showAllFactsButton, "field 'showAllFactsButton' and method 'onShowAllFactsButtonClick'");
    target.showAllFactsButton = finder.castView(view, R.id.showAllFactsButton, "field 'showAllFactsButton'");
    // The facts button forwards to onShowAllFactsButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllFactsButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.firstFactTextView, "field 'firstFactTextView'");
    target.firstFactTextView = finder.castView(view, R.id.firstFactTextView, "field 'firstFactTextView'");
    view = finder.findRequiredView(source, R.id.backgroundImageView, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.backgroundImageView, "field 'backgroundImageView'");
    // The ids prefixed with full_person map to fields whose names differ from the ids, for example
    // full_person_name to nameFullPerson.
    view = finder.findRequiredView(source, R.id.full_person_name, "field 'nameFullPerson'");
    target.nameFullPerson = finder.castView(view, R.id.full_person_name, "field 'nameFullPerson'");
    view = finder.findRequiredView(source, R.id.full_person_name_en, "field 'nameEnFullPerson'");
    target.nameEnFullPerson = finder.castView(view, R.id.full_person_name_en, "field 'nameEnFullPerson'");
    view = finder.findRequiredView(source, R.id.full_person_genres, "field 'genresFullPerson'");
    target.genresFullPerson = finder.castView(view, R.id.full_person_genres, "field 'genresFullPerson'");
    view = finder.findRequiredView(source, R.id.full_person_prof, "field 'profFullPerson'");
    target.profFullPerson = finder.castView(view, R.id.full_person_prof, "field 'profFullPerson'");
    view = finder.findRequiredView(source, R.id.full_person_place, "field 'placeFullPerson'");
    target.placeFullPerson = finder.castView(view, R.id.full_person_place, "field 'placeFullPerson'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is set back to null here. The click listeners stay attached to
    // the views themselves and are not removed.
    target.backgroundContainer = null;
    target.similarFilmsLayout = null;
    target.showAllFilmItemsButton = null;
    target.filmsOnGalbevoRecyclerView = null;
    target.cooperationPersonLayout = null;
    target.showAllCooperationItemsButton = null;
    target.personCooperationRecyclerView = null;
    target.privatePersonsLayout = null;
    target.showAllPrivateItemsButton = null;
    target.personPrivateRecyclerView = null;
    target.personFactsLayout = null;
    target.showAllFactsButton = null;
    target.firstFactTextView = null;
    target.backgroundImageView = null;
    target.nameFullPerson = null;
    target.nameEnFullPerson = null;
    target.genresFullPerson = null;
    target.profFullPerson = null;
    target.placeFullPerson = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
  }
}
