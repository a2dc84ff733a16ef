/*
 * Holds the views of an expandable review card and links it to one media element. The constructor
 * finds the poster, title and review views by id. init records the width and fixes the row height.
 * setMedias stores the element, fills the film title and year, and loads its poster. Call it
 * before initMediasClick, which only attaches a click handler once an element is stored.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;

public class ViewHolderReviewEvent extends BaseExpandHolder {

    /**
     * Stays 0 until init runs, and setMedias uses it as the requested poster width.
     */
    private int itemWidth = 0;

    public ImageView ivPoster;
    public TextView  tvTitle;
    public TextView  tvReview;
    public ImageView cardBottomPosterBg;
    public TextView  filmTitle;
    public TextView  filmYear;

    public View bottomLayout;

    private MediaElement mediaElement;

    public RatingBar ratingBar;

    /**
     * The base class receives size first. cardSize, read later in setMedias, is not set anywhere
     * in this class.
     */
    public ViewHolderReviewEvent(View itemView, Size size) {
        super(itemView, size);

        ivPoster = (ImageView) itemView.findViewById(R.id.cardReviewBg);
        tvTitle = (TextView) itemView.findViewById(R.id.cardReviewUnderTitle);
        tvReview = (TextView) itemView.findViewById(R.id.cardReviewDetailed);

    }

    /**
     * The row spans the parent's width. The given width is kept only for poster requests.
     */
    public void init(int width, int height) {
        this.itemWidth = width;
        itemView.setLayoutParams(
                new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Returns without attaching a handler when setMedias has not yet stored an element.
     */
    public void initMediasClick(final BaseFeedAdapter.OnMediaElementClickListener listener) {
        if (mediaElement == null) {
            return;
        }
        cardBottomPosterBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is accepted, and the click then does nothing.
                if (listener != null) {
                    listener.onMediaClick(mediaElement);
                }
            }
        });
    }

    /**
     * A null element is ignored, so the previous element, texts and poster stay. The poster is
     * requested at itemWidth by half the card height. With itemWidth 720 and a card height of 600,
     * that is 720 by 300.
     */
    public void setMedias(MediaElement me) {
        if (me != null) {
            this.mediaElement = me;
            filmTitle.setText(me.title);
            filmYear.setText(me.production_start_year);
            PosterLoader.getInstance()
                        .loadPosterWithoutColor(cardBottomPosterBg, me.
                                poster.getImageForSize(itemWidth,
                                        cardSize.getHeight() / 2));

        }
    }

}
