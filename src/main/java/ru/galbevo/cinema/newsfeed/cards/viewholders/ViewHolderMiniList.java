/*
 * Holds references to the views of a mini-list card: one skewed outer layout, three numbered sets
 * of film card views, and three studio images, all filled by ButterKnife.bind in the constructor.
 * Callers reach the views through the public fields, so each @Bind id must exist in the layout.
 * setResources then hands one trio of star bitmaps to all three star views.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

/**
 * Extends RecyclerView.ViewHolder directly, unlike ViewHolderGroupEvent, and sets no size of its
 * own. The item view therefore keeps the layout params it was inflated with.
 */
public class ViewHolderMiniList extends RecyclerView.ViewHolder {
    @Bind(R.id.cardMiniListLayoutSkew)
    public ClipPathSkewView layout;

    //ME CARDS
    @Bind(R.id.firstItemLayout)
    public LinearLayout firstItemLayout;
    @Bind(R.id.topButtonLayout1)
    public LinearLayout topButtonLayout1;
    @Bind(R.id.fristMECard)
    public FrameLayout fristMECard;
    @Bind(R.id.cardFilmBackground1)
    public ImageView cardFilmBackground1;
    /**
     * Typed as plain View, so a view of any class at gradientView1 satisfies binding.
     */
    @Bind(R.id.gradientView1)
    public View gradientView1;
    @Bind(R.id.cardFilmNews1)
    public SkewedTextView cardFilmNews1;
    @Bind(R.id.cardFilmSubTitle1)
    public TextView cardFilmSubTitle1;
    @Bind(R.id.cardFilmTitle1)
    public TextView cardFilmTitle1;
    @Bind(R.id.cardFilmSubTitleForEpisode1)
    public TextView cardFilmSubTitleForEpisode1;
    @Bind(R.id.likeButton1)
    public ImageButton likeButton1;
    @Bind(R.id.playButton1)
    public ImageButton playButton1;
    @Bind(R.id.cardFilmStars1)
    public RatingStarsView cardFilmStars1;
    @Bind(R.id.cardFilmGenre1)
    public TextView cardFilmGenre1;
    @Bind(R.id.cardFilmTvQuality1)
    public TextView cardFilmTvQuality1;
    @Bind(R.id.ageRatingTextView1)
    public TextView ageRatingTextView1;
    @Bind(R.id.cardFilmImdb1)
    public RatingCircleView cardFilmImdb1;
    @Bind(R.id.cardFilmKp1)
    public RatingCircleView cardFilmKp1;

    @Bind(R.id.secondItemLayout)
    public LinearLayout secondItemLayout;
    @Bind(R.id.topButtonLayout2)
    public LinearLayout topButtonLayout2;
    @Bind(R.id.secondMECard)
    public FrameLayout secondMECard;
    @Bind(R.id.cardFilmBackground2)
    public ImageView cardFilmBackground2;
    @Bind(R.id.gradientView2)
    public View gradientView2;
    @Bind(R.id.cardFilmNews2)
    public SkewedTextView cardFilmNews2;
    @Bind(R.id.cardFilmSubTitle2)
    public TextView cardFilmSubTitle2;
    @Bind(R.id.cardFilmTitle2)
    public TextView cardFilmTitle2;
    @Bind(R.id.cardFilmSubTitleForEpisode2)
    public TextView cardFilmSubTitleForEpisode2;
    @Bind(R.id.likeButton2)
    public ImageButton likeButton2;
    @Bind(R.id.playButton2)
    public ImageButton playButton2;
    @Bind(R.id.cardFilmStars2)
    public RatingStarsView cardFilmStars2;
    @Bind(R.id.cardFilmGenre2)
    public TextView cardFilmGenre2;
    @Bind(R.id.cardFilmTvQuality2)
    public TextView cardFilmTvQuality2;
    @Bind(R.id.ageRatingTextView2)
    public TextView ageRatingTextView2;
    @Bind(R.id.cardFilmImdb2)
    public RatingCircleView cardFilmImdb2;
    @Bind(R.id.cardFilmKp2)
    public RatingCircleView cardFilmKp2;

    @Bind(R.id.thirdItemLayout)
    public LinearLayout thirdItemLayout;
    @Bind(R.id.topButtonLayout3)
    public LinearLayout topButtonLayout3;
    @Bind(R.id.thirdMECard)
    public FrameLayout thirdMECard;
    @Bind(R.id.cardFilmBackground3)
    public ImageView cardFilmBackground3;
    @Bind(R.id.gradientView3)
    public View gradientView3;
    @Bind(R.id.cardFilmNews3)
    public SkewedTextView cardFilmNews3;
    @Bind(R.id.cardFilmSubTitle3)
    public TextView cardFilmSubTitle3;
    @Bind(R.id.cardFilmTitle3)
    public TextView cardFilmTitle3;
    @Bind(R.id.cardFilmSubTitleForEpisode3)
    public TextView cardFilmSubTitleForEpisode3;
    @Bind(R.id.likeButton3)
    public ImageButton likeButton3;
    @Bind(R.id.playButton3)
    public ImageButton playButton3;
    @Bind(R.id.cardFilmStars3)
    public RatingStarsView cardFilmStars3;
    @Bind(R.id.cardFilmGenre3)
    public TextView cardFilmGenre3;
    @Bind(R.id.cardFilmTvQuality3)
    public TextView cardFilmTvQuality3;
    @Bind(R.id.ageRatingTextView3)
    public TextView ageRatingTextView3;
    @Bind(R.id.cardFilmImdb3)
    public RatingCircleView cardFilmImdb3;
    @Bind(R.id.cardFilmKp3)
    public RatingCircleView cardFilmKp3;

    /**
     * The studio images are declared apart from the numbered sets but numbered to match them. They
     * are bound after all three sets.
     */
    @Bind(R.id.studioImage1) public ImageView studioImage1;
    @Bind(R.id.studioImage2) public ImageView studioImage2;
    @Bind(R.id.studioImage3) public ImageView studioImage3;
    private Size miniCardSize;

    /**
     * itemView must contain every bound id, or binding throws. A layout missing any one of the
     * three cards therefore cannot build this holder.
     */
    public ViewHolderMiniList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Passes the same three bitmap references, in filled, empty, half order, to each of the three
     * star views. The views must already be bound, and the constructor makes sure of that before
     * this method can be called.
     */
    public void setResources(Bitmap starFilled, Bitmap starEmpty, Bitmap starHalf) {
        cardFilmStars1.setResources(starFilled, starEmpty, starHalf);
        cardFilmStars2.setResources(starFilled, starEmpty, starHalf);
        cardFilmStars3.setResources(starFilled, starEmpty, starHalf);
    }
}
