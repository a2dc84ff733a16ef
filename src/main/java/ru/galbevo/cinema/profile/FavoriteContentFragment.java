/*
 * Shows the current user's favorite media as a grid, or an empty-state layout when there are none.
 * onCreateView sets up the grid with a column count from resources and starts in the empty state.
 * On each resume the current user is read and loading is shown. On tablets the user's own content
 * is loaded first and favorites are loaded after it, while on phones favorites load directly. When
 * favorites arrive, loading is hidden and fillProfileContent wraps each MediaElement in a Subject
 * for the adapter.
 */
package ru.galbevo.cinema.profile;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecorationWithTop;
import ru.galbevo.cinema.profile.adapter.FavoriteContentAdapter;
import ru.galbevo.smart.utils.ScreenUtils;

public class FavoriteContentFragment extends BaseFragment {

    /**
     * Starts true and is cleared when the favorites callback runs.
     */
    private final AtomicBoolean favoriteContentLoading = new AtomicBoolean(true);

    RecyclerView recyclerView;
    LinearLayout favoriteContentEmptyView;

    private FavoriteContentAdapter contentAdapter;

    private boolean isTablet;
    private int columnsNumber;
    private User user;
    private SpiceManager spiceManager;
    /**
     * Orders media by rent time in ascending order, e.g. times 5 and 9 compare as -1.
     */
    private Comparator<MediaElement> rentTimeComparator = new Comparator<MediaElement>() {
        @Override
        public int compare(MediaElement lhs, MediaElement rhs) {
            if (lhs.getRentTime() > rhs.getRentTime()) {
                return 1;
            } else if (lhs.getRentTime() < rhs.getRentTime()) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void checkOwnContentAndGetFavorite() {
        loadFavoriteContent();
    }

    /**
     * A null favorites list is treated as empty, which shows the empty-state layout and hides the
     * grid.
     */
    private void fillProfileContent() {
        ArrayList<MediaElement> allMediaElements = new ArrayList<>();
        if (user.favoriteContent != null) {
            allMediaElements.addAll(user.favoriteContent);
        }
        if (!allMediaElements.isEmpty()) {
            ArrayList<Subject> items = new ArrayList<>();
            for (MediaElement mediaElement : allMediaElements) {
                items.add(new Subject(mediaElement));
            }
            // The first non-empty result creates the adapter. Later results only replace the
            // items. Every non-empty result switches from the empty view to the grid.
            if (contentAdapter == null) {
                contentAdapter = new FavoriteContentAdapter(getActivity(), items, columnsNumber);
                recyclerView.setAdapter(contentAdapter);
            } else {
                contentAdapter.setItems(items);
            }
            recyclerView.setVisibility(View.VISIBLE);
            favoriteContentEmptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            favoriteContentEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public static FavoriteContentFragment newInstance() {
        return new FavoriteContentFragment();
    }

    /**
     * Without a user, only loading is hidden and the views keep their current state. The request
     * is tied to compositeDisposable so it ends with the fragment's other subscriptions.
     */
    public void loadFavoriteContent() {
        if (user != null) {
            user.loadFavoriteContent(() -> {
                favoriteContentLoading.set(false);
                hideLoading();
                fillProfileContent();
            }, compositeDisposable);
        } else {
            hideLoading();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets re-read the column count and replace the layout manager, so a count that
        // differs per configuration is applied on rotation; phones keep their first count.
        if (ScreenUtils.isTablet()) {
            columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState) {
        isTablet = ScreenUtils.isTablet();
        View rootView = inflater.inflate(R.layout.fragment_favorite_content, parent, false);

        ButterKnife.bind(this, rootView);

        columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), columnsNumber);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items), true));
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items_4), false));
        // The view has just been recreated, so the old adapter is dropped. The empty placeholder
        // gives the grid an adapter until the first non-empty result creates the real one.
        contentAdapter = null;
        recyclerView.setAdapter(new FavoriteContentAdapter(getActivity(), new ArrayList<>(), columnsNumber));
        recyclerView.setVisibility(View.GONE);
        favoriteContentEmptyView.setVisibility(View.VISIBLE);

        spiceManager = getSpiceManager();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading restarts on every resume, so favorites changed on another screen show up on
        // return.
        user = User.getCurrent();
        showLoading();
        if (isTablet) {
            user.loadOwnContent(getSpiceManager(), () -> checkOwnContentAndGetFavorite());
        } else {
            loadFavoriteContent();
        }
    }

}
