/*
 * Holds typed references to the views of the item_film_card layout, whose root is a
 * ClipPathSkewView. Both inflate overloads create the view tree and pass its root to bind, which
 * can also be called on a root inflated elsewhere. bind resolves eleven required children by id in
 * declaration order and aborts at the first absent one, with an exception carrying that id's
 * resource name. cardFilmLayout is not a separate child but the root itself, so it and getRoot
 * return the same object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

/**
 * Every field is final and assigned once by the private constructor, so a holder always refers to
 * the one view tree it was bound to.
 */
public final class ItemFilmCardBinding implements ViewBinding {
    @NonNull
    private final ClipPathSkewView rootView;

    @NonNull
    public final ScrollParallaxImageView backgroundImageView;

    /**
     * Alias of the root view assigned by bind, not a child lookup.
     */
    @NonNull
    public final ClipPathSkewView cardFilmLayout;

    @NonNull
    public final TextView filmInfoTextView;

    @NonNull
    public final TextView filmSubtitleTextView;

    @NonNull
    public final TextView filmTitleTextView;

    @NonNull
    public final RatingCircleView imdbRatingCircleView;

    @NonNull
    public final RatingCircleView kpRatingCircleView;

    /**
     * Declared as CheckBox, so the view under R.id.likeButton must be a CheckBox or a subclass;
     * otherwise bind fails with ClassCastException when assigning it.
     */
    @NonNull
    public final CheckBox likeButton;

    @NonNull
    public final FrameLayout ratingInfoLayout;

    @NonNull
    public final RatingStarsView starsRatingView;

    @NonNull
    public final TextView stickerTextView;

    @NonNull
    public final ImageView studioImageView;

    private ItemFilmCardBinding(@NonNull ClipPathSkewView rootView,
            @NonNull ScrollParallaxImageView backgroundImageView,
            @NonNull ClipPathSkewView cardFilmLayout, @NonNull TextView filmInfoTextView,
            @NonNull TextView filmSubtitleTextView, @NonNull TextView filmTitleTextView,
            @NonNull RatingCircleView imdbRatingCircleView,
            @NonNull RatingCircleView kpRatingCircleView, @NonNull CheckBox likeButton,
            @NonNull FrameLayout ratingInfoLayout, @NonNull RatingStarsView starsRatingView,
            @NonNull TextView stickerTextView, @NonNull ImageView studioImageView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.cardFilmLayout = cardFilmLayout;
        this.filmInfoTextView = filmInfoTextView;
        this.filmSubtitleTextView = filmSubtitleTextView;
        this.filmTitleTextView = filmTitleTextView;
        this.imdbRatingCircleView = imdbRatingCircleView;
        this.kpRatingCircleView = kpRatingCircleView;
        this.likeButton = likeButton;
        this.ratingInfoLayout = ratingInfoLayout;
        this.starsRatingView = starsRatingView;
        this.stickerTextView = stickerTextView;
        this.studioImageView = studioImageView;
    }

    @Override
    @NonNull
    public ClipPathSkewView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilmCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's XML layout_ attributes are
        // not turned into layout params; a caller adding the view later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilmCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach regardless of attachToParent, because attaching inside inflate
        // would return the parent rather than the inflated ClipPathSkewView that bind casts.
        View root = inflater.inflate(R.layout.item_film_card, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilmCardBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the block is left by break it holds the id that was
        // not found.
        int id;
        missingId: {
            id = R.id.backgroundImageView;
            // findChildViewById searches the root's descendants. Its generic result is cast to the
            // declared type at assignment, so a view of another class under this id throws
            // ClassCastException rather than reaching the missing-view path.
            ScrollParallaxImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            // Cast, not looked up: a root that is not a ClipPathSkewView throws
            // ClassCastException, but only after backgroundImageView was found, since this step
            // comes second.
            ClipPathSkewView cardFilmLayout = (ClipPathSkewView) rootView;

            id = R.id.filmInfoTextView;
            TextView filmInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (filmInfoTextView == null) {
                break missingId;
            }

            id = R.id.filmSubtitleTextView;
            TextView filmSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (filmSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.filmTitleTextView;
            TextView filmTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (filmTitleTextView == null) {
                break missingId;
            }

            id = R.id.imdbRatingCircleView;
            RatingCircleView imdbRatingCircleView = ViewBindings.findChildViewById(rootView, id);
            if (imdbRatingCircleView == null) {
                break missingId;
            }

            id = R.id.kpRatingCircleView;
            RatingCircleView kpRatingCircleView = ViewBindings.findChildViewById(rootView, id);
            if (kpRatingCircleView == null) {
                break missingId;
            }

            id = R.id.likeButton;
            CheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
            // Order matters for error reporting: if both likeButton and studioImageView were
            // absent, only likeButton would be named, because the lookups after it never run.
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.ratingInfoLayout;
            FrameLayout ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (ratingInfoLayout == null) {
                break missingId;
            }

            id = R.id.starsRatingView;
            RatingStarsView starsRatingView = ViewBindings.findChildViewById(rootView, id);
            if (starsRatingView == null) {
                break missingId;
            }

            id = R.id.stickerTextView;
            TextView stickerTextView = ViewBindings.findChildViewById(rootView, id);
            if (stickerTextView == null) {
                break missingId;
            }

            id = R.id.studioImageView;
            ImageView studioImageView = ViewBindings.findChildViewById(rootView, id);
            if (studioImageView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view.
            return new ItemFilmCardBinding((ClipPathSkewView) rootView, backgroundImageView,
                    cardFilmLayout, filmInfoTextView, filmSubtitleTextView, filmTitleTextView,
                    imdbRatingCircleView, kpRatingCircleView, likeButton, ratingInfoLayout,
                    starsRatingView, stickerTextView, studioImageView);
        }
        // getResourceName yields package:id/entry, so a missing starsRatingView produces a message
        // ending in :id/starsRatingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
