/*
 * Header row for the person list. It inflates item_full_person_header into itself and binds the
 * title through ButterKnife. bind then shows either a raw String or the Amplua text of an
 * ItemPerson.
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.newsfeedFull.objects.ItemPerson;

public class HeaderItemView extends PersonAdapterBaseView {

    @Bind(R.id.item_full_person_title)
    TextView itemHeader;

    public HeaderItemView(Context context) {
        super(context);
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout.
        View view = inflater.inflate(R.layout.item_full_person_header, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Object data) {
        // Any other data type leaves the text unchanged, so a reused header keeps its previous
        // title.
        if (data instanceof String) {
            itemHeader.setText((String)data);
        } else if (data instanceof ItemPerson) {
            itemHeader.setText(Amplua.toString(((ItemPerson) data).mAmplua, getContext()));
        }
    }
}
