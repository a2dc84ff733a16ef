/*
 * Finds the four views the information tab uses in the given source and stores each one, cast to
 * its field type, on an InformationFragment. unbind clears the same four fields. Each lookup
 * passes a field description along with the id, which ButterKnife uses to name the field when a
 * required view is absent.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.informationTab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class InformationFragment$$ViewBinder<T extends InformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills description, slogan, listContainer and toolbar. InformationFragment.onCreateView reaches
   * this through ButterKnife.bind, before the fields are read anywhere.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabbedInformationDesc, "field 'description'");
    target.description = finder.castView(view, R.id.tabbedInformationDesc, "field 'description'");
    view = finder.findRequiredView(source, R.id.tabbedInformationSlogan, "field 'slogan'");
    target.slogan = finder.castView(view, R.id.tabbedInformationSlogan, "field 'slogan'");
    view = finder.findRequiredView(source, R.id.tabbedInformationListContainer, "field 'listContainer'");
    target.listContainer = finder.castView(view, R.id.tabbedInformationListContainer, "field 'listContainer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Sets every bound field back to null, so the target no longer refers to these views after this
   * call.
   */
  @Override
  public void unbind(T target) {
    target.description = null;
    target.slogan = null;
    target.listContainer = null;
    target.toolbar = null;
  }
}
