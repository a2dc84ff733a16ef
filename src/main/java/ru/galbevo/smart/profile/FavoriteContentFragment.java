/*
 * Shows the current user's favorite media in a grid, or an empty-state view when there are none.
 * onCreateView builds the grid with a resource column count, two spacing decorations and an empty
 * placeholder adapter, with the empty view showing. Each onResume re-reads the current user, shows
 * loading and calls loadFavoriteContent. Its callback fills the grid through fillProfileContent.
 * On tablets a configuration change re-reads the column count and installs a new grid manager.
 */
package ru.galbevo.smart.profile;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.recyclerView.SpaceItemDecorationWithTop;
import ru.galbevo.smart.profile.adapter.FavoriteContentAdapter;
import ru.galbevo.smart.utils.ScreenUtils;

public class FavoriteContentFragment extends BaseFragment {

    RecyclerView recyclerView;
    LinearLayout favoriteContentEmptyView;

    private FavoriteContentAdapter contentAdapter;
    private SpiceManager spiceManager;

    /**
     * Read from favorite_content_columns_number. It is passed to each adapter and to the grid
     * manager.
     */
    private int columnsNumber;

    private boolean isTablet;
    private User user;

    /**
     * Starts true and is set false when a favorites load completes.
     */
    private final AtomicBoolean favoriteContentLoading = new AtomicBoolean(true);

    /**
     * Orders by rent time ascending: a rent time of 5 sorts before 10, and equal times compare as
     * 0.
     */
    private Comparator<MediaElement> rentTimeComparator = new Comparator<MediaElement>() {
        @Override
        public int compare(MediaElement o1, MediaElement o2) {
            if (o1.getRentTime() > o2.getRentTime()) return 1;
            if (o1.getRentTime() < o2.getRentTime()) return -1;
            return 0;
        }
    };

    public static FavoriteContentFragment newInstance() {
        return new FavoriteContentFragment();
    }

    public FavoriteContentFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState) {
        View view;

        isTablet = ScreenUtils.isTablet();

        view = inflater.inflate(R.layout.fragment_favorite_content, parent, false);

        recyclerView = view.findViewById(R.id.favoriteContentRecyclerView);
        favoriteContentEmptyView = view.findViewById(R.id.favoriteContentEmptyView);
        columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));

        int topMargin = getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items);
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(topMargin, true));

        topMargin = getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items_4);
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(topMargin, false));

        // Reset so that after the view is recreated, fillProfileContent builds a new adapter for
        // the new RecyclerView. Otherwise it would update one attached to the old view.
        contentAdapter = null;
        FavoriteContentAdapter emptyAdapter = new FavoriteContentAdapter(getActivity(), new ArrayList<>(), columnsNumber);

        // The empty placeholder keeps the grid with an adapter before data arrives. The grid stays
        // hidden until a non-empty result comes.
        recyclerView.setAdapter(emptyAdapter);
        recyclerView.setVisibility(View.GONE);

        favoriteContentEmptyView.setVisibility(View.VISIBLE);

        spiceManager = getSpiceManager();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a sign-in or sign-out made elsewhere shows on return.
        user = User.Companion.getCurrent();
        showLoading();
        loadFavoriteContent();
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    private void checkOwnContentAndGetFavorite() {
        loadFavoriteContent();
    }

    public void loadFavoriteContent() {
        if (user != null) {
            // The callback runs after the user's favorites are loaded. compositeDisposable is
            // passed so the load is disposed with the fragment's other work.
            user.loadFavoriteContent(() -> {
                favoriteContentLoading.set(false);
                hideLoading();
                fillProfileContent();
            }, compositeDisposable);
        } else {
            // With no user, only loading is hidden, and the screen keeps whatever it showed
            // before.
            hideLoading();
        }
    }

    /**
     * Copies the favorites and treats null as empty. The first non-empty result creates the
     * adapter. Later results only replace the items. Every non-empty result swaps in the grid; an
     * empty result shows the empty view.
     */
    private void fillProfileContent() {
        ArrayList<MediaElement> favoriteMedia = new ArrayList();

        if (user.getFavoriteContent() != null) {
            favoriteMedia.addAll(user.getFavoriteContent());
        }

        if (!favoriteMedia.isEmpty()) {
            ArrayList<Subject> adapterItems = new ArrayList<>();
            for (MediaElement media : favoriteMedia) {
                // The adapter takes Subject items, so each media element is wrapped in one.
                adapterItems.add(new Subject(media));
            }
            if (contentAdapter == null) {
                contentAdapter = new FavoriteContentAdapter(getActivity(), adapterItems, columnsNumber);
                this.recyclerView.setAdapter(contentAdapter);
            } else {
                contentAdapter.setItems(adapterItems);
            }
            recyclerView.setVisibility(View.VISIBLE);
            favoriteContentEmptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            favoriteContentEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only tablets rebuild the grid. The adapter keeps the column count it was created with.
        if (ScreenUtils.isTablet()) {
            columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        }
    }
}
