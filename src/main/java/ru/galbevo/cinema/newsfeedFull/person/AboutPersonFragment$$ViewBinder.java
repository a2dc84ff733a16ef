/*
 * Binds the person fragment's titleTextView and listViewFullPerson fields to the views with ids
 * titleTextView and amplua_list_view, and on unbind sets both fields back to null.
 */
package ru.galbevo.cinema.newsfeedFull.person;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class AboutPersonFragment$$ViewBinder<T extends AboutPersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.<TextView>castView(view, R.id.titleTextView, "field 'titleTextView'");
    // The field name listViewFullPerson differs from its view id amplua_list_view; the quoted name
    // is what the error for a missing view reports.
    view = finder.findRequiredView(source, R.id.amplua_list_view, "field 'listViewFullPerson'");
    target.listViewFullPerson = finder.<RecyclerView>castView(view, R.id.amplua_list_view, "field 'listViewFullPerson'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.listViewFullPerson = null;
  }
}
