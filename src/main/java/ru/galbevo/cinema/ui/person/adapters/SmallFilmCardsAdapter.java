/*
 * RecyclerView adapter that shows a list of PlayableMedia as small film cards: poster, two rating
 * circles, title, genre-and-year line, an optional coloured sticker and a studio logo. The caller
 * supplies the list through setMedias and an optional fixed card width through setWidthItem, and
 * both calls can be chained. onCreateViewHolder inflates item_search into a MediaViewHolder whose
 * views ButterKnife binds. onBindViewHolder then passes each item's similar media through one
 * shared PremiereCardHelper and reads formatted values back from it. Clicks go to the single
 * listener given at construction, and the clicked PlayableMedia is stored as the card's tag.
 */
package ru.galbevo.cinema.ui.person.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.people.model.PlayableMedia;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;

public class SmallFilmCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Stays null when the listener-only constructor is used.
     */
    private Context context;
    /**
     * Null until setMedias receives a non-null list; until then getItemCount reports 0.
     */
    private ArrayList<PlayableMedia> similarMedias;
    /**
     * Card width in pixels applied on bind. A value of 0 or less keeps the layout's own width.
     */
    private int itemWidth;
    /**
     * A single helper serves every item and holds whichever media was bound last, so setMedia has
     * to run before its getters on each bind.
     */
    private PremiereCardHelper premiereCardHelper;
    /**
     * Poster request size, taken from the small card width and height dimensions.
     */
    Size cardSize;
    /**
     * Shared by all cards. The handler can recover the clicked item from the view's tag.
     */
    View.OnClickListener onCardItemClickListener;

    public SmallFilmCardsAdapter(Context context, View.OnClickListener onCardItemClickListener) {
        this.context = context;
        premiereCardHelper = new PremiereCardHelper(context);
        cardSize = new Size(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width), ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        this.onCardItemClickListener = onCardItemClickListener;
    }

    public SmallFilmCardsAdapter(View.OnClickListener onCardItemClickListener) {
        premiereCardHelper = new PremiereCardHelper(context);
        cardSize = new Size(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width), ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        this.onCardItemClickListener = onCardItemClickListener;
    }


    @Override
    public int getItemCount() {
        return similarMedias == null ? 0 : similarMedias.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PosterLoader loader = PosterLoader.getInstance();
        MediaViewHolder mediaHolder = ((MediaViewHolder)holder);

        // Only a positive width overrides the card's layout width. It is reapplied on every bind
        // because holders are recycled.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams lp = mediaHolder.searchItemCardView.getLayoutParams();
            lp.width = itemWidth;
            mediaHolder.searchItemCardView.setLayoutParams(lp);
        }

        Serial media = similarMedias.get(position).getSimilarMedia();
        // Every getter used below reads from this media, so this call must come first.
        premiereCardHelper.setMedia(media);
        // The poster URL is sized for cardSize, and the dominant colour goes to the loader with
        // it.
        loader.loadPoster(mediaHolder.backroundImageView, premiereCardHelper.getPosterUrl(cardSize), premiereCardHelper.getDominantColor());
        mediaHolder.cardFilmImdb.setProgress(premiereCardHelper.getRatingImdb());
        mediaHolder.cardFilmKp.setProgress(premiereCardHelper.getRatingKp());
        mediaHolder.titleTextView.setText(premiereCardHelper.getTitle());
        mediaHolder.subtitleTextView.setText(premiereCardHelper.getGenreAndYear());
        // The tag is the PlayableMedia list element, not the inner Serial, so the click listener
        // gets the whole item.
        mediaHolder.itemView.setTag(similarMedias.get(position));
        mediaHolder.itemView.setOnClickListener(onCardItemClickListener);

        // The sticker is shown only for a non-empty labelTitle. Otherwise it is set to GONE so a
        // recycled holder drops an earlier sticker. labelColor goes through Color.parseColor,
        // which throws IllegalArgumentException on a string it cannot parse.
        if (media.labelTitle != null && !media.labelTitle.isEmpty()) {
            mediaHolder.stickerTextView.setVisibility(View.VISIBLE);
            mediaHolder.stickerTextView.setBackgroundColor(Color.parseColor(media.labelColor));
            mediaHolder.stickerTextView.setText(media.labelTitle);
        } else {
            mediaHolder.stickerTextView.setVisibility(View.GONE);
        }


        ViewUtils.initStudioLogo(media, mediaHolder.studioImageView);

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The single-argument constructor leaves context unset
        View cardRibbonSmall = LayoutInflater.from(context != null ? context : parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new MediaViewHolder(cardRibbonSmall);
    }


    /**
     * A null list is ignored and the previous list is kept. No notify call is made, so an attached
     * adapter is not refreshed by this method.
     */
    public SmallFilmCardsAdapter setMedias(ArrayList<PlayableMedia> similarMedias) {
        if (similarMedias != null)
            this.similarMedias = similarMedias;
        return this;
    }

    /**
     * Width in pixels for every card; it takes effect on the next bind.
     */
    public SmallFilmCardsAdapter setWidthItem(int width) {
        itemWidth = width;
        return this;
    }

    /**
     * Fields stay public because the view binder assigns them directly, inside ButterKnife.bind in
     * the constructor.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {

            public ImageView backroundImageView;
            public TextView titleTextView;
            public TextView subtitleTextView;
            public RatingCircleView cardFilmImdb;
            public RatingCircleView cardFilmKp;
            public TextView stickerTextView;
            public ImageView studioImageView;
            public CardView searchItemCardView;

            public MediaViewHolder(View item) {
                super(item);
                ButterKnife.bind(this, item);
                // Darkens the poster with the black_alpha_30 colour filter. This is applied once
                // per holder, not on every bind.
                backroundImageView.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
            }
        }

}
