/*
 * Binds and clears the three view fields of SearchDongleListFragment: bind finds each required
 * view by its layout id in the source and casts it to the field's type, and unbind sets the same
 * fields back to null so the fragment drops its view references.
 */
package ru.galbevo.cinema.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class SearchDongleListFragment$$ViewBinder<T extends SearchDongleListFragment> implements ButterKnife.ViewBinder<T> {
    public SearchDongleListFragment$$ViewBinder() {
    }

    /**
     * ButterKnife's findRequiredView fails when an id is absent from the source, so the inflated
     * layout must contain all three ids; each quoted field name only labels that error.
     */
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mediaListRecyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.mediaListRecyclerView, "field \'mediaListRecyclerView\'"), R.id.mediaListRecyclerView, "field \'mediaListRecyclerView\'");
        target.descrMediaListElement = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.descrMediaListElement, "field \'descrMediaListElement\'"), R.id.descrMediaListElement, "field \'descrMediaListElement\'");
        target.nothingTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.dongle_search_nothing, "field \'nothingTextView\'"), R.id.dongle_search_nothing, "field \'nothingTextView\'");
    }

    public void unbind(T target) {
        target.mediaListRecyclerView = null;
        target.descrMediaListElement = null;
        target.nothingTextView = null;
    }
}
