/*
 * Adapter for a mixed list of plain objects that picks a row view per item: PersonFullPerson items
 * become PersonItemView rows and every other item becomes a HeaderItemView. getItemViewType
 * decides the type, onCreateItemView builds the matching view, and the key listener stored by
 * setOnKeyListener is handed to person rows as they are created.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;
import ru.galbevo.cinema.newsfeedFull.person.view.HeaderItemView;
import ru.galbevo.cinema.newsfeedFull.person.view.PersonAdapterBaseView;
import ru.galbevo.cinema.newsfeedFull.person.view.PersonItemView;
import ru.galbevo.cinema.player.widget.RecyclerViewAdapterBase;

public class PersonAdapter extends RecyclerViewAdapterBase<Object, PersonAdapterBaseView> {

    private static final int TYPE_PERSON_HEADER = 0;
    private static final int TYPE_PERSON = 1;
    private static final int TYPE_HEADER = 2;
    private View.OnKeyListener onKeyListener;

    public PersonAdapter(Context context) {
        super(context);
    }

    @Override
    protected PersonAdapterBaseView onCreateItemView(ViewGroup viewGroup, int type) {
        // Any type other than TYPE_PERSON gets a header view.
        if(type != TYPE_PERSON)
            return new HeaderItemView(getContext());
        PersonItemView view = new PersonItemView(getContext());
        // The listener is read when the row is created, so it must be set before rows are built;
        // rows built earlier keep whatever value was stored then.
        view.setOnKeyListener(onKeyListener);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Strings and ItemPerson objects are not PersonFullPerson, so they fall into the header
        // type.
        return item instanceof PersonFullPerson ? TYPE_PERSON : TYPE_HEADER;
    }

    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }
}
