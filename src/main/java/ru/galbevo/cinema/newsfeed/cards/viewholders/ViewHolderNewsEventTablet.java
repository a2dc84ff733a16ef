/*
 * Holds the views of a tablet news-event card on top of BaseExpandHolder and fixes the item's
 * height to the card size when the holder is created.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;

public class ViewHolderNewsEventTablet extends BaseExpandHolder {

    @Bind(R.id.rootLayout)
    public LinearLayout rootLayout;
    @Bind(R.id.cardNewsBg)
    public ImageView cardNewsBg;
    @Bind(R.id.cardNewsDate)
    public TextView cardNewsDate;
    @Bind(R.id.cardNewsTitle)
    public TextView cardNewsTitle;
    @Bind(R.id.cardNewsDetailed)
    public TextView cardNewsDetailed;

    public ViewHolderNewsEventTablet(View itemView, BaseFeedAdapter.OnMediaElementClickListener onMediaElementClickListener, Size cardSize) {
        super(itemView, onMediaElementClickListener, cardSize);
        // The five public fields are filled here from itemView; this class itself puts no content
        // into them.
        ButterKnife.bind(this, itemView);

        // Width follows the parent while height is taken from cardSize, so every card of this type
        // starts with the same fixed height.
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cardSize.getHeight()));


    }
}
