/*
 * Turns a tablet person card into a birthday card by reusing ViewHolderPersonTablet and showing
 * one extra label.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;

public class ViewHolderPersonBirthdayTablet extends ViewHolderPersonTablet {

    @Bind(R.id.birthdaytextView)
    public TextView birthdaytextView;

    public ViewHolderPersonBirthdayTablet(View itemView, Size cardSize, BaseFeedAdapter.OnFloatingMenuClickListener cardOptionsClickListener) {
        super(itemView, cardSize, cardOptionsClickListener);
        ButterKnife.bind(this, itemView);
        // The label has to be bound before this call or it would still be null; its text is not
        // set anywhere in this class.
        birthdaytextView.setVisibility(View.VISIBLE);
    }
}
