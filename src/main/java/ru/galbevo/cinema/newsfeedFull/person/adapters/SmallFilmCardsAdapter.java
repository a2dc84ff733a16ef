/*
 * Turns a list of PlayableMedia into small film cards in a RecyclerView, each row inflated from
 * item_search and wrapped in a holder whose views ButterKnife fills. On every bind, the row's
 * similar media, a Serial, goes into one shared PremiereCardHelper, and the poster URL, dominant
 * color, both ratings, title and genre/year line are read back from it. Each row view is tagged
 * with its PlayableMedia and given the single click listener passed to the constructor, so that
 * listener can get the clicked item from the view. setMedias must supply a list before the
 * RecyclerView asks for counts or binds.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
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

public class SmallFilmCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null argument is ignored and the previous list is kept. The list reference itself is
     * stored and no change notification is sent, so a caller replacing data on an attached adapter
     * has to notify it. Returns this for chaining after the constructor.
     */
    public SmallFilmCardsAdapter setMedias(ArrayList<PlayableMedia> playableMedias) {
        if (playableMedias != null) {
            similarMedias = playableMedias;
        }
        return this;
    }

    /**
     * Stays null until setMedias receives a non-null list, and getItemCount and onBindViewHolder
     * read it directly.
     */
    private ArrayList<PlayableMedia> similarMedias;
    /**
     * A single helper serves every row; setMedia overwrites its state, so its getters describe
     * only the most recently set media.
     */
    private PremiereCardHelper premiereCardHelper;
    private Context context;
    /**
     * Card width and height in pixels from the small_film_card dimensions, used to choose the
     * poster URL size.
     */
    Size cardSize;
    View.OnClickListener onCardItemClickListener;

    public SmallFilmCardsAdapter(Context context, View.OnClickListener onCardItemClickListener) {
        this.context = context;
        premiereCardHelper = new PremiereCardHelper(context);
        cardSize = new Size(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width), ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        this.onCardItemClickListener = onCardItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and false leaves attaching it to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterLoader posterLoader = PosterLoader.getInstance();
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        Serial media = similarMedias.get(position).getSimilarMedia();
        // Must come before the helper getters below, otherwise they would return the previously
        // bound row's values.
        premiereCardHelper.setMedia(media);
        posterLoader.loadPoster(mediaViewHolder.backroundImageView, premiereCardHelper.getPosterUrl(cardSize), premiereCardHelper.getDominantColor());
        mediaViewHolder.cardFilmImdb.setProgress(premiereCardHelper.getRatingImdb());
        mediaViewHolder.cardFilmKp.setProgress(premiereCardHelper.getRatingKp());
        mediaViewHolder.titleTextView.setText(premiereCardHelper.getTitle());
        mediaViewHolder.subtitleTextView.setText(premiereCardHelper.getGenreAndYear());
        // The tag is the PlayableMedia wrapper from the list, not the inner Serial.
        mediaViewHolder.itemView.setTag(similarMedias.get(position));
        mediaViewHolder.itemView.setOnClickListener(onCardItemClickListener);
        // Holders are recycled, so both branches set visibility explicitly; a sticker hidden for
        // one item would otherwise stay hidden for the next item, which has a label.
        if (media.labelTitle == null || media.labelTitle.isEmpty()) {
            mediaViewHolder.stickerTextView.setVisibility(View.GONE);
        } else {
            mediaViewHolder.stickerTextView.setVisibility(View.VISIBLE);
            // labelColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or
            // this throws.
            mediaViewHolder.stickerTextView.setBackgroundColor(Color.parseColor(media.labelColor));
            mediaViewHolder.stickerTextView.setText(media.labelTitle);
        }
        ViewUtils.initStudioLogo(media, mediaViewHolder.studioImageView);
    }

    @Override
    public int getItemCount() {
        return similarMedias.size();
    }

    /**
     * Its fields are public so the matching ViewBinder can assign and clear them.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.backroundImageView)
        public ImageView backroundImageView;
        @Bind(R.id.titleTextView)
        public TextView titleTextView;
        @Bind(R.id.subtitleTextView)
        public TextView subtitleTextView;
        @Bind(R.id.cardFilmImdb)
        public RatingCircleView cardFilmImdb;
        @Bind(R.id.cardFilmKp)
        public RatingCircleView cardFilmKp;
        @Bind(R.id.stickerTextView)
        public TextView stickerTextView;
        @Bind(R.id.studioImageView)
        public ImageView studioImageView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen first, since the tint below uses backroundImageView, which is
            // null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // Darkens the poster with the black_alpha_30 color once per holder; the filter
            // persists across rebinds because nothing clears it.
            backroundImageView.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
        }
    }


}
