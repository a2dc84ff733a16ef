/*
 * Review card holder built on BaseExpandHolder, which receives the size and provides cardSize. The
 * card shows review text and a poster, plus a bottom block for the reviewed film. The call order
 * matters: init records the width used for poster requests, setMedias stores the film and fills
 * the bottom block, and initMediasClick wires clicks on the bottom poster. If initMediasClick runs
 * before setMedias, it returns without attaching anything.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;

public class ViewHolderReviewEvent extends BaseExpandHolder {

    public ImageView ivPoster;
    public TextView tvTitle;
    public TextView tvReview;

    public ImageView cardBottomPosterBg;
    public TextView filmTitle;
    public TextView filmYear;
    public RatingBar ratingBar;
    public View bottomLayout;

    /**
     * This is the film last passed to setMedias. It stays null until a non-null element arrives.
     */
    private MediaElement mediaElement;

    /**
     * Stays 0 until init runs, and setMedias uses it as the requested poster width.
     */
    private int itemWidth = 0;

    public ViewHolderReviewEvent(View v, Size size) {
        super(v, size);
        ivPoster = itemView.findViewById(R.id.cardReviewBg);
        tvTitle = itemView.findViewById(R.id.cardReviewUnderTitle);
        tvReview = itemView.findViewById(R.id.cardReviewDetailed);

    }

    public void init(int width, int height) {
        itemWidth = width;
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    }

    public void initMediasClick(final BaseFeedAdapter.OnMediaElementClickListener listener) {
        // With no film stored yet, no click handler is set, so tapping the poster does nothing.
        if (mediaElement == null) return;
        cardBottomPosterBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a later setMedias changes which film is
                // reported without rewiring the click. A null listener turns clicks into no-ops.
                if (listener != null) listener.onMediaClick(mediaElement);
            }
        });
    }

    public void setMedias(MediaElement me) {
        // A null element is ignored, which keeps the previous film and its texts.
        if (me == null) return;
        mediaElement = me;

        filmTitle.setText(me.title);
        filmYear.setText(me.production_start_year);

        if (me.poster != null) {
            // Requests an image at the row width and half the card height. For example, an
            // itemWidth of 720 and a card height of 800 request 720x400. Without a poster, the
            // bottom image is left as it was.
            PosterLoader.getInstance().loadPosterWithoutColor(cardBottomPosterBg, me.poster.getImageForSize(itemWidth, cardSize.getHeight() / 2));
        }
    }
}
