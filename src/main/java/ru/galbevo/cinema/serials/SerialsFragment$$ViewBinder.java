/*
 * Looks up three views by resource id in the given source and stores each in the matching
 * SerialsFragment field. The cast takes the field's declared type. The finder gets a field
 * description for any error it raises about a missing or mistyped view. bind must run before the
 * fragment reads these fields, and unbind clears the same three.
 */
package ru.galbevo.cinema.serials;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.serials.view.SerialsRecyclerView;

public class SerialsFragment$$ViewBinder<T extends SerialsFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.genresRecyclerView, "field 'genresRecyclerView'");
    target.genresRecyclerView = finder.castView(view, R.id.genresRecyclerView, "field 'genresRecyclerView'");
    view = finder.findRequiredView(source, R.id.serialsRecyclerView, "field 'serialsRecyclerView'");
    target.serialsRecyclerView = finder.castView(view, R.id.serialsRecyclerView, "field 'serialsRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressBarLinearLayout, "field 'progressBarLinearLayout'");
    target.progressBarLinearLayout = finder.castView(view, R.id.progressBarLinearLayout, "field 'progressBarLinearLayout'");
  }

  /**
   * Setting the fields to null lets the fragment drop its references to views that are being torn
   * down.
   */
  @Override public void unbind(T target) {
    target.genresRecyclerView = null;
    target.serialsRecyclerView = null;
    target.progressBarLinearLayout = null;
  }
}
