/*
 * Holds a news event card's background image, date, title, outer layout and skewed clip view as
 * public fields, bound by ButterKnife when the holder is built. It has no bind method of its own,
 * so its public view fields are the way to set this card's content.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class ViewHolderNewsEventDongle extends RecyclerView.ViewHolder {
    @Bind(R.id.cardNewsBg)
    public
    ImageView cardNewsBg;
    @Bind(R.id.cardNewsDate)
    public
    TextView cardNewsDate;
    @Bind(R.id.cardNewsTitle)
    public
    TextView cardNewsTitle;
    @Bind(R.id.media_list_item_layout)
    public
    FrameLayout layout;
    @Bind(R.id.clipPathSkewViewHorizontal)
    public ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;

    /**
     * Only binds views; the click listener and card size arguments are not stored.
     */
    public ViewHolderNewsEventDongle(View itemView, BaseFeedAdapter.OnMediaElementClickListener clickListener, Size cardSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
