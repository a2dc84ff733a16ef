/*
 * Caches the views of a card that holds three mini media-element cards. Each mini card has the
 * same set of views: item and button layouts, a frame, a background and gradient, a news label,
 * title and subtitles, like and play buttons, star and circle ratings, and genre, quality and
 * age-rating text. They are exposed as public fields with suffix 1, 2 or 3, so a binder can
 * address one slot by its number. The constructor only looks the views up and sets no content or
 * listeners. setResources then gives one set of star bitmaps to all three star views.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public class ViewHolderMiniList extends RecyclerView.ViewHolder {

    private Size miniCardSize;
    public ClipPathSkewView layout;

    /**
     * Views of the first mini card; the second and third groups below repeat the same members, and
     * each field of slot n is looked up from the id with the same name ending in n.
     */
    public LinearLayout firstItemLayout;
    public LinearLayout topButtonLayout1;
    public FrameLayout fristMECard;
    public ImageView cardFilmBackground1;
    public View gradientView1;
    public SkewedTextView cardFilmNews1;
    public TextView cardFilmSubTitle1;
    public TextView cardFilmTitle1;
    public TextView cardFilmSubTitleForEpisode1;
    public ImageButton likeButton1;
    public ImageButton playButton1;
    public RatingStarsView cardFilmStars1;
    public TextView cardFilmGenre1;
    public TextView cardFilmTvQuality1;
    public TextView ageRatingTextView1;
    public RatingCircleView cardFilmImdb1;
    public RatingCircleView cardFilmKp1;
    /**
     * Second mini card, same members as the first.
     */
    public LinearLayout secondItemLayout;
    public LinearLayout topButtonLayout2;
    public FrameLayout secondMECard;
    public ImageView cardFilmBackground2;
    public View gradientView2;
    public SkewedTextView cardFilmNews2;
    public TextView cardFilmSubTitle2;
    public TextView cardFilmTitle2;
    public TextView cardFilmSubTitleForEpisode2;
    public ImageButton likeButton2;
    public ImageButton playButton2;
    public RatingStarsView cardFilmStars2;
    public TextView cardFilmGenre2;
    public TextView cardFilmTvQuality2;
    public TextView ageRatingTextView2;
    public RatingCircleView cardFilmImdb2;
    public RatingCircleView cardFilmKp2;
    /**
     * Third mini card, same members as the first.
     */
    public LinearLayout thirdItemLayout;
    public LinearLayout topButtonLayout3;
    public FrameLayout thirdMECard;
    public ImageView cardFilmBackground3;
    public View gradientView3;
    public SkewedTextView cardFilmNews3;
    public TextView cardFilmSubTitle3;
    public TextView cardFilmTitle3;
    public TextView cardFilmSubTitleForEpisode3;
    public ImageButton likeButton3;
    public ImageButton playButton3;
    public RatingStarsView cardFilmStars3;
    public TextView cardFilmGenre3;
    public TextView cardFilmTvQuality3;
    public TextView ageRatingTextView3;
    public RatingCircleView cardFilmImdb3;
    public RatingCircleView cardFilmKp3;
    /**
     * Studio images are kept apart from the three groups, one per slot, and looked up at the end
     * of the constructor.
     */
    public ImageView studioImage1;
    public ImageView studioImage2;
    public ImageView studioImage3;

    /**
     * Every lookup runs against v, the item view; an id missing from the inflated layout leaves
     * its field null, and a view of another type under that id makes the cast throw
     * ClassCastException.
     */
    public ViewHolderMiniList(View v) {
        super(v);

        //MiniCard1
        firstItemLayout = (LinearLayout) v.findViewById(R.id.firstItemLayout);
        topButtonLayout1 = (LinearLayout) v.findViewById(R.id.topButtonLayout1);
        fristMECard = (FrameLayout) v.findViewById(R.id.fristMECard);
        cardFilmBackground1 = (ImageView) v.findViewById(R.id.cardFilmBackground1);
        // The gradient views are kept as plain View with no cast, so any view type under these ids
        // is accepted.
        gradientView1 = v.findViewById(R.id.gradientView1);
        cardFilmNews1 = (SkewedTextView) v.findViewById(R.id.cardFilmNews1);
        cardFilmSubTitle1 = (TextView) v.findViewById(R.id.cardFilmSubTitle1);
        cardFilmTitle1 = (TextView) v.findViewById(R.id.cardFilmTitle1);
        cardFilmSubTitleForEpisode1 = (TextView) v.findViewById(R.id.cardFilmSubTitleForEpisode1);
        likeButton1 = (ImageButton) v.findViewById(R.id.likeButton1);
        playButton1 = (ImageButton) v.findViewById(R.id.playButton1);
        cardFilmStars1 = (RatingStarsView) v.findViewById(R.id.cardFilmStars1);
        cardFilmGenre1 = (TextView) v.findViewById(R.id.cardFilmGenre1);
        cardFilmTvQuality1 = (TextView) v.findViewById(R.id.cardFilmTvQuality1);
        ageRatingTextView1 = (TextView) v.findViewById(R.id.ageRatingTextView1);
        cardFilmImdb1 = (RatingCircleView) v.findViewById(R.id.cardFilmImdb1);
        cardFilmKp1 = (RatingCircleView) v.findViewById(R.id.cardFilmKp1);

        //MiniCard2
        secondItemLayout = (LinearLayout) v.findViewById(R.id.secondItemLayout);
        topButtonLayout2 = (LinearLayout) v.findViewById(R.id.topButtonLayout2);
        secondMECard = (FrameLayout) v.findViewById(R.id.secondMECard);
        cardFilmBackground2 = (ImageView) v.findViewById(R.id.cardFilmBackground2);
        gradientView2 = v.findViewById(R.id.gradientView2);
        cardFilmNews2 = (SkewedTextView) v.findViewById(R.id.cardFilmNews2);
        cardFilmSubTitle2 = (TextView) v.findViewById(R.id.cardFilmSubTitle2);
        cardFilmTitle2 = (TextView) v.findViewById(R.id.cardFilmTitle2);
        cardFilmSubTitleForEpisode2 = (TextView) v.findViewById(R.id.cardFilmSubTitleForEpisode2);
        likeButton2 = (ImageButton) v.findViewById(R.id.likeButton2);
        playButton2 = (ImageButton) v.findViewById(R.id.playButton2);
        cardFilmStars2 = (RatingStarsView) v.findViewById(R.id.cardFilmStars2);
        cardFilmGenre2 = (TextView) v.findViewById(R.id.cardFilmGenre2);
        cardFilmTvQuality2 = (TextView) v.findViewById(R.id.cardFilmTvQuality2);
        ageRatingTextView2 = (TextView) v.findViewById(R.id.ageRatingTextView2);
        cardFilmImdb2 = (RatingCircleView) v.findViewById(R.id.cardFilmImdb2);
        cardFilmKp2 = (RatingCircleView) v.findViewById(R.id.cardFilmKp2);

        //MiniCard3
        thirdItemLayout = (LinearLayout) v.findViewById(R.id.thirdItemLayout);
        topButtonLayout3 = (LinearLayout) v.findViewById(R.id.topButtonLayout3);
        thirdMECard = (FrameLayout) v.findViewById(R.id.thirdMECard);
        cardFilmBackground3 = (ImageView) v.findViewById(R.id.cardFilmBackground3);
        gradientView3 = v.findViewById(R.id.gradientView3);
        cardFilmNews3 = (SkewedTextView) v.findViewById(R.id.cardFilmNews3);
        cardFilmSubTitle3 = (TextView) v.findViewById(R.id.cardFilmSubTitle3);
        cardFilmTitle3 = (TextView) v.findViewById(R.id.cardFilmTitle3);
        cardFilmSubTitleForEpisode3 = (TextView) v.findViewById(R.id.cardFilmSubTitleForEpisode3);
        likeButton3 = (ImageButton) v.findViewById(R.id.likeButton3);
        playButton3 = (ImageButton) v.findViewById(R.id.playButton3);
        cardFilmStars3 = (RatingStarsView) v.findViewById(R.id.cardFilmStars3);
        cardFilmGenre3 = (TextView) v.findViewById(R.id.cardFilmGenre3);
        cardFilmTvQuality3 = (TextView) v.findViewById(R.id.cardFilmTvQuality3);
        ageRatingTextView3 = (TextView) v.findViewById(R.id.ageRatingTextView3);
        cardFilmImdb3 = (RatingCircleView) v.findViewById(R.id.cardFilmImdb3);
        cardFilmKp3 = (RatingCircleView) v.findViewById(R.id.cardFilmKp3);

        //Studio
        studioImage1 = (ImageView) v.findViewById(R.id.studioImage1);
        studioImage2 = (ImageView) v.findViewById(R.id.studioImage2);
        studioImage3 = (ImageView) v.findViewById(R.id.studioImage3);


    }


    /**
     * The same three bitmaps go to all three star rating views, so the three mini cards draw their
     * stars from one shared set; it relies on the constructor having found cardFilmStars1 to
     * cardFilmStars3.
     */
    public void setResources(Bitmap fullStar, Bitmap emptyStar, Bitmap halfStar) {
        cardFilmStars1.setResources(fullStar, emptyStar, halfStar);
        cardFilmStars2.setResources(fullStar, emptyStar, halfStar);
        cardFilmStars3.setResources(fullStar, emptyStar, halfStar);
    }

}
