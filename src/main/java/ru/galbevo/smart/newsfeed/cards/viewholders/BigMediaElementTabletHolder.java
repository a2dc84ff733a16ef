/*
 * Caches the views of a large media-element card as public fields so that a binder can fill them.
 * These are text views for the title, subtitles, genre, quality and age rating; the background and
 * studio images; like and play buttons; two circle ratings; and a star rating. The constructor
 * only looks the views up and applies a colour filter to the background, and setResources forwards
 * star bitmaps to the star rating view.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public class BigMediaElementTabletHolder extends RecyclerView.ViewHolder {

    public TextView cardFilmGenre;
    public TextView cardFilmTvQuality;
    public TextView ageRatingTextView;
    public LinearLayout textInfoLayout;
    public LinearLayout ratingInfoLayout;
    public ImageView backgroundImage;
    public TextView cardFilmSubTitle;
    public TextView cardFilmSubTitleForEpisode;
    public TextView cardFilmTitle;
    public ImageButton playButton;
    public ImageButton likeButton;
    public RatingCircleView cardFilmImdb;
    public RatingCircleView cardFilmKp;
    public RatingStarsView cardFilmStars;
    public SkewedTextView cardFilmNews;
    public ImageView studioImage;

    /**
     * Each field is found by the id of the same name inside itemView; an id absent from the layout
     * leaves its field null.
     */
    public BigMediaElementTabletHolder(View itemView) {
        super(itemView);
        textInfoLayout = (LinearLayout) itemView.findViewById(R.id.textInfoLayout);
        ratingInfoLayout = (LinearLayout) itemView.findViewById(R.id.ratingInfoLayout);
        backgroundImage = (ImageView) itemView.findViewById(R.id.backgroundImage);
        cardFilmNews = (SkewedTextView) itemView.findViewById(R.id.cardFilmNews);
        cardFilmSubTitle = (TextView) itemView.findViewById(R.id.cardFilmSubTitle);
        cardFilmTitle = (TextView) itemView.findViewById(R.id.cardFilmTitle);
        cardFilmSubTitleForEpisode = (TextView) itemView.findViewById(R.id.cardFilmSubTitleForEpisode);
        likeButton = (ImageButton) itemView.findViewById(R.id.likeButton);
        playButton = (ImageButton) itemView.findViewById(R.id.playButton);
        cardFilmStars = (RatingStarsView) itemView.findViewById(R.id.cardFilmStars);
        cardFilmGenre = (TextView) itemView.findViewById(R.id.cardFilmGenre);
        cardFilmTvQuality = (TextView) itemView.findViewById(R.id.cardFilmTvQuality);
        ageRatingTextView = (TextView) itemView.findViewById(R.id.ageRatingTextView);
        cardFilmImdb = (RatingCircleView) itemView.findViewById(R.id.cardFilmImdb);
        cardFilmKp = (RatingCircleView) itemView.findViewById(R.id.cardFilmKp);
        studioImage = (ImageView) itemView.findViewById(R.id.studioImage);

        // The black_alpha_30 colour filter stays on the background image whatever picture is set
        // on it later.
        backgroundImage.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));

    }

    /**
     * Forwards the full, empty and half star bitmaps, in that order, to cardFilmStars; the holder
     * keeps no field for them.
     */
    public void setResources(Bitmap fullStar, Bitmap emptyStar, Bitmap halfStar) {
        cardFilmStars.setResources(fullStar, emptyStar, halfStar);
    }

}
