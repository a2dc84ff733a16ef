/*
 * Drives the favorite controls of one item view: a loading label, an in-favorites label and add
 * and remove buttons, whose visibility follows the current state. Each action sets isLoading,
 * redraws through updateViewRunnable and sends a request through the shared SpiceManager. A single
 * listener clears isLoading and redraws when any of the three requests finishes. Construction
 * immediately checks the subject's status, so the item starts in the loading state.
 */
package ru.galbevo.cinema.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;

public class FavoriteViewHolder {
    /**
     * Takes priority over favoriteStatus when drawing: while it is true, only the loading label is
     * visible.
     */
    public boolean isLoading;
    private TextView loadingView;
    private TextView inFavoritesView;
    private Button addFavoriteButton;
    private Button removeFavoriteButton;
    public Subject subject;
    public boolean favoriteStatus;
    /**
     * Maps three states to visibility: loading shows only the loading label; favorite shows the
     * remove button and the in-favorites label; otherwise only the add button shows.
     */
    private Runnable updateViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (isLoading) {
                removeFavoriteButton.setVisibility(View.GONE);
                addFavoriteButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                inFavoritesView.setVisibility(View.GONE);
            } else if (favoriteStatus) {
                removeFavoriteButton.setVisibility(View.VISIBLE);
                addFavoriteButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                inFavoritesView.setVisibility(View.VISIBLE);
            } else {
                removeFavoriteButton.setVisibility(View.GONE);
                addFavoriteButton.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                inFavoritesView.setVisibility(View.GONE);
            }

        }
    };

    private final SpiceManager spiceManager;
    /**
     * Shared by check, add and remove, so whichever response arrives last decides the status
     * shown.
     */
    private DefaultRequestListener<Favorite> favoriteRequestsListener
            = new DefaultRequestListener<Favorite>() {
        @Override
        public boolean onFailure(SpiceException spiceException) {
            // A failure leaves favoriteStatus as it was, so the controls fall back to their state
            // before the request.
            isLoading = false;
            updateViewRunnable.run();
            return super.onFailure(spiceException);
        }

        @Override
        public void onSuccess(Favorite result) {
            isLoading = false;
            // The server's answer replaces the local status; after an add, true brings up the
            // remove button.
            favoriteStatus = result.favorite;
            updateViewRunnable.run();
        }
    };

    public FavoriteViewHolder(View item, SpiceManager spiceManager, final Subject subject) {
        this.spiceManager = spiceManager;
        // The views must be found before checkFavorite runs, because it redraws through the
        // runnable, which uses them.
        loadingView = item.findViewById(R.id.loading);
        inFavoritesView = item.findViewById(R.id.in_favorites);
        addFavoriteButton = item.findViewById(R.id.download_video);
        removeFavoriteButton = item.findViewById(R.id.remove_favorite);
        this.subject = subject;
        this.favoriteStatus = false;
        checkFavorite(subject);
        // The click handlers capture the constructor's subject rather than the public field, so
        // reassigning subject later does not change what they act on.
        addFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavorite(subject);
            }
        });
        removeFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFavorite(subject);
            }
        });
    }

    public void addFavorite(Subject subject) {
        isLoading = true;
        updateViewRunnable.run();
        SpiceRequest addFavoriteRequest = subject.getAddFavoriteRequest();
        // The request's class name plus the subject's id is the cache key, so requests for
        // different subjects are not merged.
        spiceManager.execute(addFavoriteRequest,
                addFavoriteRequest.getClass().getName() + subject.getId(), -1L,
                favoriteRequestsListener);
    }

    public void checkFavorite(Subject subject) {
        isLoading = true;
        updateViewRunnable.run();
        SpiceRequest isFavoriteRequest = subject.getIsFavoriteRequest();
        spiceManager.execute(isFavoriteRequest,
                isFavoriteRequest.getClass().getName() + subject.getId(), -1L,
                favoriteRequestsListener);
    }

    public void removeFavorite(Subject subject) {
        isLoading = true;
        updateViewRunnable.run();
        SpiceRequest removeFavoriteRequest = subject.getRemoveFavoriteRequest();
        spiceManager.execute(removeFavoriteRequest,
                removeFavoriteRequest.getClass().getName() + subject.getId(), -1L,
                favoriteRequestsListener);
    }

}
