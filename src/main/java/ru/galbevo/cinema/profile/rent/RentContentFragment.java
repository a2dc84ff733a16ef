/*
 * Shows the current user's rented content as a grid and switches between the grid and an
 * empty-state view. onCreateView binds the views and installs an empty placeholder adapter. Each
 * onResume re-registers the click receiver and reloads the user's content. It then either loads
 * favorites when there is no own content, or requests a media-rights packet, attaches rights to
 * each element, sorts by rent time and refills the grid. A content-click broadcast opens the
 * tablet or phone full-media fragment on the back stack.
 */
package ru.galbevo.cinema.profile.rent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.my.model.MediaRightsPacketModel;
import ru.galbevo.cinema.api.my.request.GetMediaRightsPacketRequest;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecorationWithTop;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.cinema.profile.adapter.FavoriteContentAdapter;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * Фрагмент экрана профиля с арендованным контентом.
 * Наследуется от {@link BaseProfileFragmentFirstLevel}.
 */

public class RentContentFragment extends BaseProfileFragmentFirstLevel {


    public static final String EXTRA_ID = "id";

    /**
     * Extra under which the click broadcast carries the MediaElement that the receiver reads and
     * passes to the full-media fragment.
     */
    public static final String EXTRA_CONTENT = "content";

    /**
     * Starts true and is cleared only in the favorites-load callback of
     * checkOwnContentAndGetFavorite.
     */
    private final AtomicBoolean favoriteContentLoading = new AtomicBoolean(true);

    @Bind(R.id.favoriteContentRecyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.favoriteContentEmptyView)
    LinearLayout favoriteContentEmptyView;

    /**
     * Picks the tablet or phone detail fragment from isTablet, which onCreateView sets, and pushes
     * it so back returns to this list.
     */
    private BroadcastReceiver favoriteContentClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MediaElement element = (MediaElement) intent.getSerializableExtra(EXTRA_CONTENT);
            if (isTablet) {
                replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(element));
            } else {
                replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(element));
            }
        }
    };
    private int columnsNumber;
    private boolean isTablet;
    private FavoriteContentAdapter contentAdapter;
    //Пользователь
    private User user;

    private SpiceManager spiceManager;

    /**
     * Orders elements by ascending rent time. For rent times 5 and 3 it returns 1, so the element
     * with 3 sorts first, and equal times return 0.
     */
    private Comparator<MediaElement> rentTimeComparator = new Comparator<MediaElement>() {
        @Override
        public int compare(MediaElement lhs, MediaElement rhs) {
            return lhs.getRentTime() > rhs.getRentTime() ? 1 :
                    (lhs.getRentTime() < rhs.getRentTime() ? -1 : 0);
        }
    };

    public static RentContentFragment newInstance() {
        return new RentContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isTablet = ScreenUtils.isTablet();
        View view = inflater.inflate(R.layout.fragment_rent_favorite_content, container, false);
        ButterKnife.bind(this, view);

        // The column count feeds both the grid layout manager and every adapter this fragment
        // creates, so the two stay in step.
        columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources()
                .getDimensionPixelSize(R.dimen.filter_margin_search_items), true));
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources()
                .getDimensionPixelSize(R.dimen.filter_margin_search_items_4), false));

        // Placeholder adapter and visible empty view give a valid screen before any data arrives.
        // fillProfileContent later attaches contentAdapter in its place.
        FavoriteContentAdapter adapter = new FavoriteContentAdapter(getActivity(), new ArrayList<>(), columnsNumber);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        favoriteContentEmptyView.setVisibility(View.VISIBLE);

        spiceManager = getSpiceManager();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Avoid registering the same receiver several times on repeated resumes
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(favoriteContentClickReceiver);
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext())
                .registerReceiver(favoriteContentClickReceiver, new IntentFilter("event_favorite_\u0441ontent_click"));

        // Re-read on every resume, so a change of signed-in user shows up the next time the
        // fragment returns to the foreground.
        user = User.getCurrent();
        showLoading();

        // The callback first starts the favorites or rights load, then fills the grid with
        // whatever content is already present. fillProfileContent runs again when that load
        // finishes.
        user.loadOwnContent(getSpiceManager(), new Runnable() {
            @Override
            public void run() {
                checkOwnContentAndGetFavorite();
                fillProfileContent();
            }
        });
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(favoriteContentClickReceiver);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //---------------------------------------------------------------------------------------------
    // DATA METHOD
    //---------------------------------------------------------------------------------------------

    private void checkOwnContentAndGetFavorite() {
        // A null or empty own-content list falls back to loading favorites, and the callback then
        // hides the loader and refills.
        if (user.content == null || user.content.isEmpty()) {
            user.loadFavoriteContent(() -> {
                favoriteContentLoading.set(false);
                hideLoading();
                fillProfileContent();
            }, compositeDisposable);
        } else {

            // The rights request is built from the current user.content, and the success handler
            // updates those same element objects.
            GetMediaRightsPacketRequest mediaRightsPacketRequest = new GetMediaRightsPacketRequest(user.content);
            DefaultRequestListener mediaRightsPacketListener = new DefaultRequestListener<MediaRightsPacketModel>() {

                @Override
                protected void onSuccess(MediaRightsPacketModel model) {
                    // A null model skips the rights mapping but still sorts and refills. An
                    // element whose type has no map in the packet keeps its existing rights.
                    if (model != null) {
                        for (MediaElement element : user.content) {
                            if (element instanceof Movie && model.get("movies") != null) {
                                element.setMediaRights(model.get("movies").get(element.id));
                            } else if (element instanceof SerialSeason && model.get("serial_seasons") != null) {
                                element.setMediaRights(model.get("serial_seasons").get(element.id));
                            } else if (element instanceof SerialEpisode && model.get("serial_episodes") != null) {
                                element.setMediaRights(model.get("serial_episodes").get(element.id));
                            }
                        }
                    }

                    // Sorts user.content in place, so the list that fillProfileContent copies is
                    // already in rent-time order.
                    Collections.sort(user.content, rentTimeComparator);


                    hideLoading();
                    fillProfileContent();
                }

                @Override
                protected boolean onFailure(SpiceException spiceException) {
                    // On failure only the loader is hidden. The grid keeps what the callback in
                    // onResume already filled.
                    hideLoading();
                    return super.onFailure(spiceException);
                }
            };

            // The cached lookup and the network request share the same cache key and listener, so
            // onSuccess can run once for a cached packet and again for the fresh result.
            getSpiceManager().getFromCache(MediaRightsPacketModel.class,
                    mediaRightsPacketRequest.getClass().getSimpleName(), 0L, mediaRightsPacketListener);
            getSpiceManager().execute(mediaRightsPacketRequest, mediaRightsPacketRequest.getClass().getSimpleName(),
                    -1L, mediaRightsPacketListener);
        }
    }


    private void fillProfileContent() {
        // Copies user.content so a null list simply yields the empty-view branch.
        ArrayList<MediaElement> list = new ArrayList<>();
        if (user.content != null) {
            list.addAll(user.content);
        }

        if (!list.isEmpty()) {
            ArrayList<Subject> subjects = new ArrayList<>();

            for (MediaElement item : list) {
                subjects.add(new Subject(item));
            }

            // The adapter is created only once. Later calls replace its items and attach it to
            // the current grid if the view was recreated, then show the grid.
            if (contentAdapter == null) {
                contentAdapter = new FavoriteContentAdapter(getActivity(), subjects, columnsNumber);
            } else {
                contentAdapter.setItems(subjects);
            }
            // After the view is recreated, the new RecyclerView holds the placeholder from
            // onCreateView. This reattaches the retained adapter.
            if (recyclerView.getAdapter() != contentAdapter) {
                recyclerView.setAdapter(contentAdapter);
            }
            recyclerView.setVisibility(View.VISIBLE);
            favoriteContentEmptyView.setVisibility(View.GONE);

            hideLoading();
        } else {
            recyclerView.setVisibility(View.GONE);
            favoriteContentEmptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the profile title on the activity toolbar when this screen's view is torn down.
        getActivityToolbar().setTitle(getString(R.string.title_profile));
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Only tablets rebuild the layout manager. The column count is re-read from resources for
        // the new configuration, but the existing adapter keeps the count it was created with.
        if (ScreenUtils.isTablet()) {
            columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        }
    }

}
