/*
 * Binds a RentContentFragment's list view and empty-state view from a view source by resource id,
 * and releases both on unbind.
 */
package ru.galbevo.cinema.profile;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class RentContentFragment$$ViewBinder<T extends RentContentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so a layout missing either id fails here; the quoted text names the
   * field in that error, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favoriteContentRecyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.favoriteContentRecyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.favoriteContentEmptyView, "field 'favoriteContentEmptyView'");
    target.favoriteContentEmptyView = finder.castView(view, R.id.favoriteContentEmptyView, "field 'favoriteContentEmptyView'");
  }

  /**
   * Clears both references so the fragment keeps no views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.favoriteContentEmptyView = null;
  }
}
