/*
 * A person card holder that also binds a birthday text view. It keeps everything the parent
 * constructor sets up: the like button listener, the menu listener and the card size.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;

public class ViewHolderPersonBirthdayDongle extends ViewHolderPersonDongle {

    @Bind(R.id.birthdaytextView)
    public TextView birthdaytextView;
    public ViewHolderPersonBirthdayDongle(View itemView, Size cardSize, BaseFeedAdapter.OnFloatingMenuClickListener cardOptionsClickListener) {
        super(itemView, cardSize, cardOptionsClickListener);
        ButterKnife.bind(this, itemView);
        // Set once in the constructor, so every holder of this type shows the birthday text
        // whatever the layout's default visibility is.
        birthdaytextView.setVisibility(View.VISIBLE);
    }
}
