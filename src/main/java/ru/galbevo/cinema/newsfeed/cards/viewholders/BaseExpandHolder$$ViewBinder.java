/*
 * Binds the twelve view fields of BaseExpandHolder from a layout: three numbered groups, each with
 * a skew container, a background image, a title and a subtitle. bind looks up each id in the
 * source and casts it to the field's type. unbind clears the same fields, so the holder no longer
 * refers to the item views.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

@SuppressWarnings("ALL")
public class BaseExpandHolder$$ViewBinder<T extends BaseExpandHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so a layout without the id leaves the field null instead of
    // failing. BaseExpandHolder's three-argument constructor uses all twelve fields right after
    // binding, so any layout used with it must contain every id even though this binder accepts
    // their absence.
    view = finder.findOptionalView(source, R.id.attachedSkewContainer1, null);
    // castView converts the found view to the declared field type. The quoted field name is the
    // description ButterKnife uses in its error when the view has the wrong class.
    target.attachedSkewContainer1 = finder.castView(view, R.id.attachedSkewContainer1, "field 'attachedSkewContainer1'");
    view = finder.findOptionalView(source, R.id.attachedLayoutBg1, null);
    target.attachedLayoutBg1 = finder.castView(view, R.id.attachedLayoutBg1, "field 'attachedLayoutBg1'");
    view = finder.findOptionalView(source, R.id.attachedFilmTitle1, null);
    target.attachedFilmTitle1 = finder.castView(view, R.id.attachedFilmTitle1, "field 'attachedFilmTitle1'");
    view = finder.findOptionalView(source, R.id.attachedFilmSubtitle1, null);
    target.attachedFilmSubtitle1 = finder.castView(view, R.id.attachedFilmSubtitle1, "field 'attachedFilmSubtitle1'");
    view = finder.findOptionalView(source, R.id.attachedSkewContainer2, null);
    target.attachedSkewContainer2 = finder.castView(view, R.id.attachedSkewContainer2, "field 'attachedSkewContainer2'");
    view = finder.findOptionalView(source, R.id.attachedLayoutBg2, null);
    target.attachedLayoutBg2 = finder.castView(view, R.id.attachedLayoutBg2, "field 'attachedLayoutBg2'");
    view = finder.findOptionalView(source, R.id.attachedFilmTitle2, null);
    target.attachedFilmTitle2 = finder.castView(view, R.id.attachedFilmTitle2, "field 'attachedFilmTitle2'");
    view = finder.findOptionalView(source, R.id.attachedFilmSubtitle2, null);
    target.attachedFilmSubtitle2 = finder.castView(view, R.id.attachedFilmSubtitle2, "field 'attachedFilmSubtitle2'");
    view = finder.findOptionalView(source, R.id.attachedSkewContainer3, null);
    target.attachedSkewContainer3 = finder.castView(view, R.id.attachedSkewContainer3, "field 'attachedSkewContainer3'");
    view = finder.findOptionalView(source, R.id.attachedLayoutBg3, null);
    target.attachedLayoutBg3 = finder.castView(view, R.id.attachedLayoutBg3, "field 'attachedLayoutBg3'");
    view = finder.findOptionalView(source, R.id.attachedFilmTitle3, null);
    target.attachedFilmTitle3 = finder.castView(view, R.id.attachedFilmTitle3, "field 'attachedFilmTitle3'");
    view = finder.findOptionalView(source, R.id.attachedFilmSubtitle3, null);
    target.attachedFilmSubtitle3 = finder.castView(view, R.id.attachedFilmSubtitle3, "field 'attachedFilmSubtitle3'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so a later bind starts from null.
    target.attachedSkewContainer1 = null;
    target.attachedLayoutBg1 = null;
    target.attachedFilmTitle1 = null;
    target.attachedFilmSubtitle1 = null;
    target.attachedSkewContainer2 = null;
    target.attachedLayoutBg2 = null;
    target.attachedFilmTitle2 = null;
    target.attachedFilmSubtitle2 = null;
    target.attachedSkewContainer3 = null;
    target.attachedLayoutBg3 = null;
    target.attachedFilmTitle3 = null;
    target.attachedFilmSubtitle3 = null;
  }
}
