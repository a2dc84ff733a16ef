/*
 * Binds a list of PlayableMedia items to small film cards inflated from item_search in a
 * RecyclerView. Each bind takes the Serial returned by getSimilarMedia, loads it into one shared
 * PremiereCardHelper and then reads the poster URL (sized to cardSize), both ratings, the title
 * and the genre-and-year text from that helper. Each card view gets the PlayableMedia as its tag
 * and the shared click listener, so the listener can recover the tapped item through getTag.
 * setMedias must run before the RecyclerView asks for the item count, because getItemCount reads
 * the list directly.
 */
package ru.galbevo.smart.ui.person.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.people.model.PlayableMedia;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.utils.ViewUtils;
import ru.galbevo.smart.views.RatingCircleView;

public class SmallFilmCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only through setMedias; it stays null until then, so getItemCount would throw on a null
     * list.
     */
    private ArrayList<PlayableMedia> similarMedias;
    private Context context;

    private int itemWidth;
    /**
     * One helper serves every bind, so it holds whichever Serial was bound most recently.
     */
    private PremiereCardHelper premiereCardHelper;

    /**
     * Pixel size passed to the helper when it builds the poster URL, so posters are requested at
     * card size.
     */
    Size cardSize;

    /**
     * A null argument is ignored and the previous list is kept. No change notification is sent, so
     * a caller swapping the list on an attached adapter has to trigger a refresh itself.
     */
    public SmallFilmCardsAdapter setMedias(ArrayList<PlayableMedia> medias) {
        if (medias != null)
        similarMedias = medias;

        return this;
    }

    /**
     * The same listener instance goes to every card; the card's tag tells it which item was
     * clicked.
     */
    View.OnClickListener onCardItemClickListener;



    public SmallFilmCardsAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        premiereCardHelper = new PremiereCardHelper(context);

        // Read from the application context held by AppWrapper, so it works even when the context
        // field is left unset.
        this.cardSize =
                new Size(AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width),
                AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        this.onCardItemClickListener = onClickListener;
    }

    public SmallFilmCardsAdapter(View.OnClickListener onClickListener) {
        premiereCardHelper = new PremiereCardHelper(context);

        this.cardSize =
                new Size(AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width),
                        AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        this.onCardItemClickListener = onClickListener;
    }

    /**
     * Any value of zero or below leaves the layout's own card width alone; see onBindViewHolder.
     */
    public SmallFilmCardsAdapter setWidthItem(int itemWidth){
        this.itemWidth = itemWidth;


        return this;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's context when one was given, otherwise the RecyclerView's, so adapters
        // built with the listener-only constructor still inflate.
        View view = LayoutInflater.from(context != null ? context : parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PosterLoader posterLoader = PosterLoader.getInstance();

        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        // Recycled holders keep the width from earlier binds, so the override only has to apply
        // while itemWidth is positive.
        if (itemWidth >0) {
            ViewGroup.LayoutParams params = mediaHolder.searchItemCardView.getLayoutParams();
            params.width = itemWidth;
            mediaHolder.searchItemCardView.setLayoutParams(params);
        }

        Serial similarMedia =
                similarMedias.get(position).getSimilarMedia();

        // Must run before the getters below, because they read the media stored here; reordering
        // would show the previous card's data.
        premiereCardHelper.setMedia(similarMedia);

        posterLoader.loadPoster(mediaHolder.backroundImageView, premiereCardHelper.getPosterUrl(cardSize), premiereCardHelper.getDominantColor());

        mediaHolder.cardFilmImdb.setProgress(premiereCardHelper.getRatingImdb());
        mediaHolder.cardFilmKp.setProgress(premiereCardHelper.getRatingKp());

        mediaHolder.titleTextView.setText(premiereCardHelper.getTitle());
        mediaHolder.subtitleTextView.setText(premiereCardHelper.getGenreAndYear());

        // The tag is the whole PlayableMedia rather than the Serial, so the click listener gets
        // the outer item.
        mediaHolder.itemView.setTag(similarMedias.get(position));
        mediaHolder.itemView.setOnClickListener(onCardItemClickListener);

        // A null or empty label hides the sticker; the explicit GONE stops a recycled card from
        // still showing the previous item's sticker.
        if (similarMedia.labelTitle != null && !similarMedia.labelTitle.isEmpty()) {
            mediaHolder.stickerTextView.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException when labelColor is not a colour
            // string it can parse.
            mediaHolder.stickerTextView.setBackgroundColor(Color.parseColor(similarMedia.labelColor));
            mediaHolder.stickerTextView.setText(similarMedia.labelTitle);
        } else {
            mediaHolder.stickerTextView.setVisibility(View.GONE);
        }

        ViewUtils.initStudioLogo(similarMedia, mediaHolder.studioImageView);

    }

    @Override
    public int getItemCount() {
        return similarMedias.size();
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {


        public ImageView backroundImageView;
        public TextView titleTextView;
        public TextView subtitleTextView;
        public RatingCircleView cardFilmImdb;
        public RatingCircleView cardFilmKp;
        public TextView stickerTextView;
        public ImageView studioImageView;
        public CardView searchItemCardView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            backroundImageView = (ImageView) itemView.findViewById(R.id.backroundImageView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            subtitleTextView = (TextView) itemView.findViewById(R.id.subtitleTextView);
            cardFilmImdb = (RatingCircleView) itemView.findViewById(R.id.cardFilmImdb);
            cardFilmKp = (RatingCircleView) itemView.findViewById(R.id.cardFilmKp);
            stickerTextView = (TextView) itemView.findViewById(R.id.stickerTextView);
            studioImageView = (ImageView) itemView.findViewById(R.id.studioImageView);
            searchItemCardView = (CardView) itemView.findViewById(R.id.searchItemCardView);

            // Runs once per holder at creation rather than on every bind, and tints every poster
            // loaded into this ImageView afterwards.
            backroundImageView.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
        }
    }
}
