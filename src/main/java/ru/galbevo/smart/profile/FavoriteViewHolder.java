/*
 * Tracks whether one subject is in the user's favourites and drives four views from that state: a
 * loading label, an "in favourites" label and add and remove buttons. Each of addFavorite,
 * removeFavorite and checkFavorite sets isLoading, redraws, and sends a request through the shared
 * SpiceManager. All three report to the one favoriteRequestsListener, which clears isLoading,
 * stores the returned flag on success and redraws. The constructor starts a check at once, so the
 * views show the loading state until the first answer arrives.
 */
package ru.galbevo.smart.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.base.DefaultRequestListener;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.api.genericfavorite.model.Favorite;

public class FavoriteViewHolder {
    public Subject subject;
    /**
     * Last known answer from the server. It starts false and changes only in onSuccess, so a
     * failed request keeps the previous value.
     */
    public boolean favoriteStatus;
    /**
     * True from the moment a request is sent until its listener fires. While it is true both
     * buttons are GONE, so neither can be tapped again.
     */
    public boolean isLoading;

    private TextView loadingView;
    private TextView inFavoritesView;
    private Button addFavoriteButton;
    private Button removeFavoriteButton;
    private final SpiceManager spiceManager;
    /**
     * Sets visibility for one of three states. Loading shows only the loading label, favourite
     * shows the remove button with the label, and anything else shows only the add button. Every
     * path sets all four views, so it can be run after any change.
     */
    private Runnable updateViewRunnable = new Runnable () {
        @Override
        public void run() {
            if (isLoading) {
                removeFavoriteButton.setVisibility(View.GONE);
                addFavoriteButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                inFavoritesView.setVisibility(View.GONE);
            } else {
                if (favoriteStatus) {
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
        }
    };

    public FavoriteViewHolder(View view, SpiceManager spiceManager, Subject subject) {
        this.spiceManager = spiceManager;

        loadingView = (TextView) view.findViewById(R.id.loading);
        inFavoritesView = (TextView) view.findViewById(R.id.in_favorites);
        addFavoriteButton = (Button) view.findViewById(R.id.download_video);
        removeFavoriteButton = (Button) view.findViewById(R.id.remove_favorite);

        this.subject = subject;
        favoriteStatus = false;

        // The four views are already looked up here, which the redraw in checkFavorite needs.
        checkFavorite(subject);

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
        // The answer arrives in favoriteRequestsListener, which reads the new state from the
        // returned Favorite instead of assuming the add worked.
        SpiceRequest request = subject.getAddFavoriteRequest();
        // The cache key is the request class name plus the subject's id, so requests for
        // different subjects are not merged.
        spiceManager.execute(request, request.getClass().getName() + subject.getId(), -1L, favoriteRequestsListener);
    }

    public void removeFavorite(Subject subject) {
        isLoading = true;
        updateViewRunnable.run();
        SpiceRequest request = subject.getRemoveFavoriteRequest();
        // Because the key includes the request class, add, remove and check for the same subject
        // use different keys.
        spiceManager.execute(request, request.getClass().getName() + subject.getId(), -1L, favoriteRequestsListener);
    }

    public void checkFavorite(Subject subject) {
        isLoading = true;
        updateViewRunnable.run();
        SpiceRequest request = subject.getIsFavoriteRequest();
        spiceManager.execute(request, request.getClass().getName() + subject.getId(), -1L, favoriteRequestsListener);
    }

    /**
     * Shared by all three requests. It cannot tell which one answered and simply takes
     * favorite.favorite as the current state.
     */
    private DefaultRequestListener<Favorite> favoriteRequestsListener = new DefaultRequestListener<Favorite>() {
        @Override
        public boolean onFailure(SpiceException spiceException) {
            isLoading = false;
            updateViewRunnable.run();
            return super.onFailure(spiceException);
        }

        @Override
        public void onSuccess(Favorite favorite) {
            isLoading = false;
            favoriteStatus = favorite.favorite;
            updateViewRunnable.run();
        }
    };
}
