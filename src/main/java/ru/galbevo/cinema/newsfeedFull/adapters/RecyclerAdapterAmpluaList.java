/*
 * Builds the rows of a person list on top of RecyclerViewAdapterBase. onCreateItemView makes a
 * PersonItemView, with the stored key listener attached, for the person type, and a HeaderItemView
 * for any other type. getItemViewType decides which type each position gets.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.galbevo.cinema.newsfeedFull.person.view.HeaderItemView;
import ru.galbevo.cinema.newsfeedFull.person.view.PersonAdapterBaseView;
import ru.galbevo.cinema.newsfeedFull.person.view.PersonItemView;
import ru.galbevo.cinema.player.widget.RecyclerViewAdapterBase;

public class RecyclerAdapterAmpluaList extends RecyclerViewAdapterBase<Object, PersonAdapterBaseView> {

    private final static int TYPE_PERSON = 0;
    private final static int TYPE_HEADER = 1;

    /**
     * This listener is read only when a person view is created, so set it before the list first
     * lays out its rows. Views made earlier keep whatever listener they already had.
     */
    private View.OnKeyListener onKeyListener;

    public RecyclerAdapterAmpluaList(Context context) {
        super(context);
    }

    @Override
    protected PersonAdapterBaseView onCreateItemView(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PERSON) {
            PersonItemView personItemView = new PersonItemView(getContext());
            personItemView.setOnKeyListener(onKeyListener);
            return personItemView;
        } else {
            return new HeaderItemView(getContext());
        }
    }

    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the person type, whatever item it holds.
        return TYPE_PERSON;
    }
}
