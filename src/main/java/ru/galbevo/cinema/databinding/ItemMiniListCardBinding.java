/*
 * Holds typed references to the views of the item_mini_list_card layout, whose root is a
 * ClipPathSkewView, so callers can reach them without their own id lookups. Both inflate overloads
 * turn the layout resource into a view tree and pass its root to bind, and bind can also be called
 * on a tree built elsewhere. bind resolves each child id in a fixed order and stops at the first
 * one not found, throwing a NullPointerException that names it. When every lookup succeeds, it
 * hands all views to the private constructor. The resulting object only stores these references;
 * every field is final and set once.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

/**
 * Instances come only from bind, because the constructor is private, and both inflate methods go
 * through bind as well. Nothing here is cached or shared between instances, so each call yields a
 * separate binding over whatever tree it was given.
 */
public final class ItemMiniListCardBinding implements ViewBinding {
    /**
     * Typed as ClipPathSkewView because bind casts the view it receives to that type. getRoot
     * returns it, and it is the same object as cardMiniListLayoutSkew.
     */
    @NonNull
    private final ClipPathSkewView rootView;

    /**
     * This field and most that follow come in copies numbered 1 to 3. Each number is a separate
     * view with its own id in bind, so the layout must contain all three copies of every group or
     * binding fails.
     */
    @NonNull
    public final TextView ageRatingTextView1;

    @NonNull
    public final TextView ageRatingTextView2;

    @NonNull
    public final TextView ageRatingTextView3;

    /**
     * TopCropImageView is a project view from another package. bind accepts a view under this id
     * only if it is of this type.
     */
    @NonNull
    public final TopCropImageView cardFilmBackground1;

    @NonNull
    public final TopCropImageView cardFilmBackground2;

    @NonNull
    public final TopCropImageView cardFilmBackground3;

    @NonNull
    public final TextView cardFilmGenre1;

    @NonNull
    public final TextView cardFilmGenre2;

    @NonNull
    public final TextView cardFilmGenre3;

    /**
     * The Imdb and Kp groups are both RatingCircleView, three each. bind looks up all the Imdb ids
     * before the Kp ids, which decides which one is reported when views of both groups are absent.
     */
    @NonNull
    public final RatingCircleView cardFilmImdb1;

    @NonNull
    public final RatingCircleView cardFilmImdb2;

    @NonNull
    public final RatingCircleView cardFilmImdb3;

    @NonNull
    public final RatingCircleView cardFilmKp1;

    @NonNull
    public final RatingCircleView cardFilmKp2;

    @NonNull
    public final RatingCircleView cardFilmKp3;

    /**
     * SkewedTextView comes from the same package as the root's ClipPathSkewView. Here it is an
     * ordinary required child found by id.
     */
    @NonNull
    public final SkewedTextView cardFilmNews1;

    @NonNull
    public final SkewedTextView cardFilmNews2;

    @NonNull
    public final SkewedTextView cardFilmNews3;

    @NonNull
    public final RatingStarsView cardFilmStars1;

    @NonNull
    public final RatingStarsView cardFilmStars2;

    @NonNull
    public final RatingStarsView cardFilmStars3;

    @NonNull
    public final TextView cardFilmSubTitle1;

    @NonNull
    public final TextView cardFilmSubTitle2;

    @NonNull
    public final TextView cardFilmSubTitle3;

    /**
     * Distinct from cardFilmSubTitle1 to 3: each SubTitleForEpisode view has its own id. Both
     * kinds must therefore exist in the layout at the same time.
     */
    @NonNull
    public final TextView cardFilmSubTitleForEpisode1;

    @NonNull
    public final TextView cardFilmSubTitleForEpisode2;

    @NonNull
    public final TextView cardFilmSubTitleForEpisode3;

    @NonNull
    public final TextView cardFilmTitle1;

    @NonNull
    public final TextView cardFilmTitle2;

    @NonNull
    public final TextView cardFilmTitle3;

    @NonNull
    public final TextView cardFilmTvQuality1;

    @NonNull
    public final TextView cardFilmTvQuality2;

    @NonNull
    public final TextView cardFilmTvQuality3;

    /**
     * Found by id as a descendant of the root, unlike cardMiniListLayoutSkew, which is the root
     * itself.
     */
    @NonNull
    public final LinearLayout cardMiniListLayout;

    /**
     * Not looked up by id. bind assigns the root view cast to ClipPathSkewView, so this field and
     * getRoot() return the same instance.
     */
    @NonNull
    public final ClipPathSkewView cardMiniListLayoutSkew;

    /**
     * firstItemLayout, secondItemLayout and thirdItemLayout, together with the fristMECard,
     * secondMECard and thirdMECard frames, are named by an ordinal word rather than a digit
     * suffix. Like the rest, each is a required lookup.
     */
    @NonNull
    public final LinearLayout firstItemLayout;

    /**
     * Spelled exactly like its resource id R.id.fristMECard, which is the id bind looks up for it.
     */
    @NonNull
    public final FrameLayout fristMECard;

    /**
     * Typed as plain View, so bind accepts a view of any class under the gradientView ids.
     */
    @NonNull
    public final View gradientView1;

    @NonNull
    public final View gradientView2;

    @NonNull
    public final View gradientView3;

    /**
     * The like buttons and play buttons are exposed as ImageButton fields. No code here sets
     * listeners on them, so any click handling is left to the caller of the binding.
     */
    @NonNull
    public final ImageButton likeButton1;

    @NonNull
    public final ImageButton likeButton2;

    @NonNull
    public final ImageButton likeButton3;

    @NonNull
    public final ImageButton playButton1;

    @NonNull
    public final ImageButton playButton2;

    @NonNull
    public final ImageButton playButton3;

    @NonNull
    public final LinearLayout secondItemLayout;

    @NonNull
    public final FrameLayout secondMECard;

    /**
     * Plain ImageView, unlike the TopCropImageView backgrounds. Any view of type ImageView,
     * including subclasses, satisfies this lookup.
     */
    @NonNull
    public final ImageView studioImage1;

    @NonNull
    public final ImageView studioImage2;

    @NonNull
    public final ImageView studioImage3;

    @NonNull
    public final LinearLayout thirdItemLayout;

    @NonNull
    public final FrameLayout thirdMECard;

    /**
     * The topButtonLayout ids are the last ones bind checks. One of them is reported as missing
     * only when every earlier lookup has succeeded.
     */
    @NonNull
    public final LinearLayout topButtonLayout1;

    @NonNull
    public final LinearLayout topButtonLayout2;

    @NonNull
    public final LinearLayout topButtonLayout3;

    private ItemMiniListCardBinding(@NonNull ClipPathSkewView rootView, @NonNull TextView
            ageRatingTextView1, @NonNull TextView ageRatingTextView2, @NonNull TextView
            ageRatingTextView3, @NonNull TopCropImageView cardFilmBackground1,
                                    @NonNull TopCropImageView cardFilmBackground2, @NonNull
                                            TopCropImageView cardFilmBackground3, @NonNull TextView
                                            cardFilmGenre1, @NonNull TextView cardFilmGenre2,
                                    @NonNull TextView cardFilmGenre3, @NonNull RatingCircleView
                                            cardFilmImdb1, @NonNull RatingCircleView cardFilmImdb2, @NonNull
                                            RatingCircleView cardFilmImdb3, @NonNull RatingCircleView
                                            cardFilmKp1, @NonNull RatingCircleView cardFilmKp2, @NonNull
                                            RatingCircleView cardFilmKp3, @NonNull SkewedTextView
                                            cardFilmNews1, @NonNull SkewedTextView cardFilmNews2,
                                    @NonNull SkewedTextView cardFilmNews3, @NonNull RatingStarsView
                                            cardFilmStars1, @NonNull RatingStarsView cardFilmStars2,
                                    @NonNull RatingStarsView cardFilmStars3, @NonNull TextView
                                            cardFilmSubTitle1, @NonNull TextView cardFilmSubTitle2,
                                    @NonNull TextView cardFilmSubTitle3, @NonNull TextView
                                            cardFilmSubTitleForEpisode1, @NonNull TextView
                                            cardFilmSubTitleForEpisode2, @NonNull TextView
                                            cardFilmSubTitleForEpisode3, @NonNull TextView
                                            cardFilmTitle1, @NonNull TextView cardFilmTitle2,
                                    @NonNull TextView cardFilmTitle3, @NonNull TextView
                                            cardFilmTvQuality1, @NonNull TextView cardFilmTvQuality2,
                                    @NonNull TextView cardFilmTvQuality3, @NonNull LinearLayout
                                            cardMiniListLayout, @NonNull ClipPathSkewView cardMiniListLayoutSkew,
                                    @NonNull LinearLayout firstItemLayout, @NonNull FrameLayout
                                            fristMECard, @NonNull View gradientView1, @NonNull View gradientView2,
                                    @NonNull View gradientView3, @NonNull ImageButton likeButton1,
                                    @NonNull ImageButton likeButton2, @NonNull ImageButton likeButton3,
                                    @NonNull ImageButton playButton1, @NonNull ImageButton playButton2,
                                    @NonNull ImageButton playButton3, @NonNull LinearLayout secondItemLayout,
                                    @NonNull FrameLayout secondMECard, @NonNull ImageView studioImage1,
                                    @NonNull ImageView studioImage2, @NonNull ImageView studioImage3,
                                    @NonNull LinearLayout thirdItemLayout, @NonNull FrameLayout thirdMECard,
                                    @NonNull LinearLayout topButtonLayout1, @NonNull LinearLayout
                                            topButtonLayout2, @NonNull LinearLayout topButtonLayout3) {
        this.rootView = rootView;
        this.ageRatingTextView1 = ageRatingTextView1;
        this.ageRatingTextView2 = ageRatingTextView2;
        this.ageRatingTextView3 = ageRatingTextView3;
        this.cardFilmBackground1 = cardFilmBackground1;
        this.cardFilmBackground2 = cardFilmBackground2;
        this.cardFilmBackground3 = cardFilmBackground3;
        this.cardFilmGenre1 = cardFilmGenre1;
        this.cardFilmGenre2 = cardFilmGenre2;
        this.cardFilmGenre3 = cardFilmGenre3;
        this.cardFilmImdb1 = cardFilmImdb1;
        this.cardFilmImdb2 = cardFilmImdb2;
        this.cardFilmImdb3 = cardFilmImdb3;
        this.cardFilmKp1 = cardFilmKp1;
        this.cardFilmKp2 = cardFilmKp2;
        this.cardFilmKp3 = cardFilmKp3;
        this.cardFilmNews1 = cardFilmNews1;
        this.cardFilmNews2 = cardFilmNews2;
        this.cardFilmNews3 = cardFilmNews3;
        this.cardFilmStars1 = cardFilmStars1;
        this.cardFilmStars2 = cardFilmStars2;
        this.cardFilmStars3 = cardFilmStars3;
        this.cardFilmSubTitle1 = cardFilmSubTitle1;
        this.cardFilmSubTitle2 = cardFilmSubTitle2;
        this.cardFilmSubTitle3 = cardFilmSubTitle3;
        this.cardFilmSubTitleForEpisode1 = cardFilmSubTitleForEpisode1;
        this.cardFilmSubTitleForEpisode2 = cardFilmSubTitleForEpisode2;
        this.cardFilmSubTitleForEpisode3 = cardFilmSubTitleForEpisode3;
        this.cardFilmTitle1 = cardFilmTitle1;
        this.cardFilmTitle2 = cardFilmTitle2;
        this.cardFilmTitle3 = cardFilmTitle3;
        this.cardFilmTvQuality1 = cardFilmTvQuality1;
        this.cardFilmTvQuality2 = cardFilmTvQuality2;
        this.cardFilmTvQuality3 = cardFilmTvQuality3;
        this.cardMiniListLayout = cardMiniListLayout;
        this.cardMiniListLayoutSkew = cardMiniListLayoutSkew;
        this.firstItemLayout = firstItemLayout;
        this.fristMECard = fristMECard;
        this.gradientView1 = gradientView1;
        this.gradientView2 = gradientView2;
        this.gradientView3 = gradientView3;
        this.likeButton1 = likeButton1;
        this.likeButton2 = likeButton2;
        this.likeButton3 = likeButton3;
        this.playButton1 = playButton1;
        this.playButton2 = playButton2;
        this.playButton3 = playButton3;
        this.secondItemLayout = secondItemLayout;
        this.secondMECard = secondMECard;
        this.studioImage1 = studioImage1;
        this.studioImage2 = studioImage2;
        this.studioImage3 = studioImage3;
        this.thirdItemLayout = thirdItemLayout;
        this.thirdMECard = thirdMECard;
        this.topButtonLayout1 = topButtonLayout1;
        this.topButtonLayout2 = topButtonLayout2;
        this.topButtonLayout3 = topButtonLayout3;
    }

    /**
     * Required by ViewBinding. It narrows the return type from View to ClipPathSkewView, so
     * callers get the skew view without a cast.
     */
    @Override
    @NonNull
    public ClipPathSkewView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater then has no parent from which
     * to build layout params for the root, so the root's layout attributes are not applied until
     * some container adds it.
     */
    @NonNull
    public static ItemMiniListCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException after the layout has already been inflated and
     * before bind runs.
     */
    @NonNull
    public static ItemMiniListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, so the call returns the inflated root itself
        // rather than the parent. A non-null parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.item_mini_list_card, parent, false);
        // Attachment is done by hand so that root, not parent, reaches bind. Because the view is
        // added before binding, a failure in bind leaves the new view already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs every id and type check, and inflate adds none of its own. The two inflate
        // paths and a direct bind therefore fail in the same way on a bad layout.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate. The lookups search under rootView, and
     * rootView must itself be a ClipPathSkewView, or the casts below throw ClassCastException.
     * Each call returns a new binding.
     */
    @NonNull
    public static ItemMiniListCardBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets every failed lookup jump to the single throw after it. Control
        // can leave the block normally only through the return at its end, so reaching the throw
        // always means a break was taken.
        missingId:
        {
            // id is overwritten before each lookup, so on a break it still holds the id that
            // failed. For example, if ageRatingTextView1 and ageRatingTextView2 exist but
            // ageRatingTextView3 does not, id equals R.id.ageRatingTextView3 when the break leaves
            // the block, and that name is reported.
            id = R.id.ageRatingTextView1;
            TextView ageRatingTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (ageRatingTextView1 == null) {
                break missingId;
            }

            id = R.id.ageRatingTextView2;
            TextView ageRatingTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (ageRatingTextView2 == null) {
                break missingId;
            }

            id = R.id.ageRatingTextView3;
            TextView ageRatingTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (ageRatingTextView3 == null) {
                break missingId;
            }

            id = R.id.cardFilmBackground1;
            // findChildViewById returns a generic type that is narrowed here without a check. A
            // view with the right id but another class therefore fails at this assignment with
            // ClassCastException, not with the missing-view error.
            TopCropImageView cardFilmBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmBackground1 == null) {
                break missingId;
            }

            id = R.id.cardFilmBackground2;
            TopCropImageView cardFilmBackground2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmBackground2 == null) {
                break missingId;
            }

            id = R.id.cardFilmBackground3;
            TopCropImageView cardFilmBackground3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmBackground3 == null) {
                break missingId;
            }

            id = R.id.cardFilmGenre1;
            TextView cardFilmGenre1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmGenre1 == null) {
                break missingId;
            }

            id = R.id.cardFilmGenre2;
            TextView cardFilmGenre2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmGenre2 == null) {
                break missingId;
            }

            id = R.id.cardFilmGenre3;
            TextView cardFilmGenre3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmGenre3 == null) {
                break missingId;
            }

            id = R.id.cardFilmImdb1;
            RatingCircleView cardFilmImdb1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmImdb1 == null) {
                break missingId;
            }

            id = R.id.cardFilmImdb2;
            RatingCircleView cardFilmImdb2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmImdb2 == null) {
                break missingId;
            }

            id = R.id.cardFilmImdb3;
            RatingCircleView cardFilmImdb3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmImdb3 == null) {
                break missingId;
            }

            id = R.id.cardFilmKp1;
            RatingCircleView cardFilmKp1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmKp1 == null) {
                break missingId;
            }

            id = R.id.cardFilmKp2;
            RatingCircleView cardFilmKp2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmKp2 == null) {
                break missingId;
            }

            id = R.id.cardFilmKp3;
            RatingCircleView cardFilmKp3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmKp3 == null) {
                break missingId;
            }

            id = R.id.cardFilmNews1;
            SkewedTextView cardFilmNews1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmNews1 == null) {
                break missingId;
            }

            id = R.id.cardFilmNews2;
            SkewedTextView cardFilmNews2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmNews2 == null) {
                break missingId;
            }

            id = R.id.cardFilmNews3;
            SkewedTextView cardFilmNews3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmNews3 == null) {
                break missingId;
            }

            id = R.id.cardFilmStars1;
            RatingStarsView cardFilmStars1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmStars1 == null) {
                break missingId;
            }

            id = R.id.cardFilmStars2;
            RatingStarsView cardFilmStars2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmStars2 == null) {
                break missingId;
            }

            id = R.id.cardFilmStars3;
            RatingStarsView cardFilmStars3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmStars3 == null) {
                break missingId;
            }

            id = R.id.cardFilmSubTitle1;
            TextView cardFilmSubTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmSubTitle1 == null) {
                break missingId;
            }

            id = R.id.cardFilmSubTitle2;
            TextView cardFilmSubTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmSubTitle2 == null) {
                break missingId;
            }

            id = R.id.cardFilmSubTitle3;
            TextView cardFilmSubTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmSubTitle3 == null) {
                break missingId;
            }

            id = R.id.cardFilmSubTitleForEpisode1;
            TextView cardFilmSubTitleForEpisode1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmSubTitleForEpisode1 == null) {
                break missingId;
            }

            id = R.id.cardFilmSubTitleForEpisode2;
            TextView cardFilmSubTitleForEpisode2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmSubTitleForEpisode2 == null) {
                break missingId;
            }

            id = R.id.cardFilmSubTitleForEpisode3;
            TextView cardFilmSubTitleForEpisode3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmSubTitleForEpisode3 == null) {
                break missingId;
            }

            id = R.id.cardFilmTitle1;
            TextView cardFilmTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmTitle1 == null) {
                break missingId;
            }

            id = R.id.cardFilmTitle2;
            TextView cardFilmTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmTitle2 == null) {
                break missingId;
            }

            id = R.id.cardFilmTitle3;
            TextView cardFilmTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmTitle3 == null) {
                break missingId;
            }

            id = R.id.cardFilmTvQuality1;
            TextView cardFilmTvQuality1 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmTvQuality1 == null) {
                break missingId;
            }

            id = R.id.cardFilmTvQuality2;
            TextView cardFilmTvQuality2 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmTvQuality2 == null) {
                break missingId;
            }

            id = R.id.cardFilmTvQuality3;
            TextView cardFilmTvQuality3 = ViewBindings.findChildViewById(rootView, id);
            if (cardFilmTvQuality3 == null) {
                break missingId;
            }

            id = R.id.cardMiniListLayout;
            LinearLayout cardMiniListLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardMiniListLayout == null) {
                break missingId;
            }

            // Not a lookup: the root is cast directly, and id is not reassigned, so it still holds
            // R.id.cardMiniListLayout. If rootView is not a ClipPathSkewView, this line throws
            // ClassCastException before any later id is checked.
            ClipPathSkewView cardMiniListLayoutSkew = (ClipPathSkewView) rootView;

            // Lookups resume after the root cast in the same pattern. With several views absent,
            // only the first in this order is ever reported, so fixing a layout may reveal further
            // missing ids one run at a time.
            id = R.id.firstItemLayout;
            LinearLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstItemLayout == null) {
                break missingId;
            }

            id = R.id.fristMECard;
            FrameLayout fristMECard = ViewBindings.findChildViewById(rootView, id);
            if (fristMECard == null) {
                break missingId;
            }

            id = R.id.gradientView1;
            View gradientView1 = ViewBindings.findChildViewById(rootView, id);
            if (gradientView1 == null) {
                break missingId;
            }

            id = R.id.gradientView2;
            View gradientView2 = ViewBindings.findChildViewById(rootView, id);
            if (gradientView2 == null) {
                break missingId;
            }

            id = R.id.gradientView3;
            View gradientView3 = ViewBindings.findChildViewById(rootView, id);
            if (gradientView3 == null) {
                break missingId;
            }

            id = R.id.likeButton1;
            ImageButton likeButton1 = ViewBindings.findChildViewById(rootView, id);
            if (likeButton1 == null) {
                break missingId;
            }

            id = R.id.likeButton2;
            ImageButton likeButton2 = ViewBindings.findChildViewById(rootView, id);
            if (likeButton2 == null) {
                break missingId;
            }

            id = R.id.likeButton3;
            ImageButton likeButton3 = ViewBindings.findChildViewById(rootView, id);
            if (likeButton3 == null) {
                break missingId;
            }

            id = R.id.playButton1;
            ImageButton playButton1 = ViewBindings.findChildViewById(rootView, id);
            if (playButton1 == null) {
                break missingId;
            }

            id = R.id.playButton2;
            ImageButton playButton2 = ViewBindings.findChildViewById(rootView, id);
            if (playButton2 == null) {
                break missingId;
            }

            id = R.id.playButton3;
            ImageButton playButton3 = ViewBindings.findChildViewById(rootView, id);
            if (playButton3 == null) {
                break missingId;
            }

            id = R.id.secondItemLayout;
            LinearLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondItemLayout == null) {
                break missingId;
            }

            id = R.id.secondMECard;
            FrameLayout secondMECard = ViewBindings.findChildViewById(rootView, id);
            if (secondMECard == null) {
                break missingId;
            }

            id = R.id.studioImage1;
            ImageView studioImage1 = ViewBindings.findChildViewById(rootView, id);
            if (studioImage1 == null) {
                break missingId;
            }

            id = R.id.studioImage2;
            ImageView studioImage2 = ViewBindings.findChildViewById(rootView, id);
            if (studioImage2 == null) {
                break missingId;
            }

            id = R.id.studioImage3;
            ImageView studioImage3 = ViewBindings.findChildViewById(rootView, id);
            if (studioImage3 == null) {
                break missingId;
            }

            id = R.id.thirdItemLayout;
            LinearLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemLayout == null) {
                break missingId;
            }

            id = R.id.thirdMECard;
            FrameLayout thirdMECard = ViewBindings.findChildViewById(rootView, id);
            if (thirdMECard == null) {
                break missingId;
            }

            id = R.id.topButtonLayout1;
            LinearLayout topButtonLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (topButtonLayout1 == null) {
                break missingId;
            }

            id = R.id.topButtonLayout2;
            LinearLayout topButtonLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (topButtonLayout2 == null) {
                break missingId;
            }

            id = R.id.topButtonLayout3;
            LinearLayout topButtonLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (topButtonLayout3 == null) {
                break missingId;
            }

            // The root is passed twice: once cast for getRoot and once as cardMiniListLayoutSkew,
            // the same instance. The argument list mirrors the constructor's parameter order one
            // to one.
            return new ItemMiniListCardBinding((ClipPathSkewView) rootView, ageRatingTextView1,
                    ageRatingTextView2, ageRatingTextView3, cardFilmBackground1, cardFilmBackground2,
                    cardFilmBackground3, cardFilmGenre1, cardFilmGenre2, cardFilmGenre3, cardFilmImdb1,
                    cardFilmImdb2, cardFilmImdb3, cardFilmKp1, cardFilmKp2, cardFilmKp3, cardFilmNews1,
                    cardFilmNews2, cardFilmNews3, cardFilmStars1, cardFilmStars2, cardFilmStars3,
                    cardFilmSubTitle1, cardFilmSubTitle2, cardFilmSubTitle3, cardFilmSubTitleForEpisode1,
                    cardFilmSubTitleForEpisode2, cardFilmSubTitleForEpisode3, cardFilmTitle1,
                    cardFilmTitle2, cardFilmTitle3, cardFilmTvQuality1, cardFilmTvQuality2,
                    cardFilmTvQuality3, cardMiniListLayout, cardMiniListLayoutSkew, firstItemLayout,
                    fristMECard, gradientView1, gradientView2, gradientView3, likeButton1, likeButton2,
                    likeButton3, playButton1, playButton2, playButton3, secondItemLayout, secondMECard,
                    studioImage1, studioImage2, studioImage3, thirdItemLayout, thirdMECard,
                    topButtonLayout1, topButtonLayout2, topButtonLayout3);
        }
        // Reached only by a break, with id holding the first id whose lookup returned null.
        // getResourceName gives the qualified name in package:type/entry form. For example, if
        // likeButton2 is the first missing view, the entry part reads id/likeButton2.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps callers from ever receiving a binding with null fields, which the
        // @NonNull fields depend on. The message joins the fixed prefix and the resource name with
        // concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
