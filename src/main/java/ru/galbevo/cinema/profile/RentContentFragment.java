/*
 * Shows the current user's rent list as a horizontal list, or an empty-state view when there is
 * nothing to show. Each resume re-reads the current user, shows a loading state and reloads the
 * user's own content. When that content is empty, favorites are loaded instead. Otherwise a rights
 * packet is requested, each element gets its rights, the list is sorted by rent time, and the list
 * is filled. Filling collapses elements to their root media element without repeats. A click opens
 * a detail fragment on the back stack, and a back-stack listener later returns focus to the
 * clicked position.
 */
package ru.galbevo.cinema.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.PremiereAndAnnounceAdapter;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaDongleFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.profile.adapter.FavoriteContentAdapter;
import ru.galbevo.cinema.utils.HorizontalSpaceItemDecoration;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * Показывает список аренды.
 */
public class RentContentFragment extends BaseProfileFragmentFirstLevel {

    public static final String TAG = "RentContentFragment";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONTENT = "content";

    public static RentContentFragment newInstance() {
        return new RentContentFragment();
    }

    /**
     * Для {@link #recyclerView}.
     */
    private FavoriteContentAdapter contentAdapter;
    private User user;
    /**
     * Starts true and is set false only when the favorite-content callback in
     * checkOwnContentAndGetFavorite runs.
     */
    private final AtomicBoolean favoriteContentLoading = new AtomicBoolean(true);

    /**
     * Колличество колонок в сетке зависит от оринтации экрана.
     */
    private int columnsNumber;

    /**
     * Показывается если список не пуст.
     */
    @Bind(R.id.favoriteContentRecyclerView) RecyclerView recyclerView;

    /**
     * Показывается если список пуст.
     */
    @Bind(R.id.favoriteContentEmptyView) LinearLayout favoriteContentEmptyView;

    private LinearLayoutManager linearLayoutManager;

    private SpiceManager spiceManager;

    private boolean isTablet;

    private FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isTablet = ScreenUtils.isTablet();
        View rootView = inflater.inflate(R.layout.fragment_rent_favorite_content, container, false);
        ButterKnife.bind(this, rootView);

        // Kept in a field because the delayed focus step in setRentAdapter asks this manager for
        // the first visible item and its view.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Until fillProfileContent finds content, the list holds an empty adapter and stays
        // hidden, and the empty-state view is shown.
        FavoriteContentAdapter favoriteContentAdapter = new FavoriteContentAdapter(getActivity(), new ArrayList<Subject>(), columnsNumber);
        recyclerView.setAdapter(favoriteContentAdapter);
        recyclerView.setVisibility(View.GONE);
        favoriteContentEmptyView.setVisibility(View.VISIBLE);

        spiceManager = getSpiceManager();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the app-wide LocalBroadcastManager for this action and is
        // removed in onDestroy.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(favoriteContentClickReceiver, new IntentFilter("event_favorite_\u0441ontent_click"));
        // The user is looked up again on every resume, so the list follows the current account.
        // The loading state shown next is cleared by one of the callbacks below.
        user = User.getCurrent();
        showLoading();
        final RentContentFragment fragment = this;
        // When own content has loaded, the list is filled at once with what the user already has.
        // The branches of checkOwnContentAndGetFavorite then fill it again once favorites or
        // rights arrive.
        user.loadOwnContent(getSpiceManager(), new Runnable() {
            @Override
            public void run() {
                fragment.checkOwnContentAndGetFavorite();
                fragment.fillProfileContent();
            }
        });
        // When the back stack changes, for example when a detail fragment is popped, this scrolls
        // to the last clicked position. It focuses that item only if its view holder is currently
        // laid out, and does nothing once the fragment is detached.
        backStackListener = () -> {
            if (!fragment.isAdded()) return;
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(lastSelectedRecyclerViewPosition);
                if (viewHolder != null && viewHolder.itemView != null) {
                    recyclerView.scrollToPosition(lastSelectedRecyclerViewPosition);
                    viewHolder.itemView.requestFocus();
                }
            }
        };
        // The listener is added here and removed in onPause, so each resume installs a fresh one
        // and none outlives the visible fragment.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onPause() {
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(favoriteContentClickReceiver);
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private BroadcastReceiver favoriteContentClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MediaElement content = (MediaElement) intent.getSerializableExtra(EXTRA_CONTENT);
        }
    };

    /**
     * A null or empty own-content list falls back to loading favorites. Otherwise one rights
     * request covers every element in user.content.
     */
    private void checkOwnContentAndGetFavorite() {
        if (user.content == null || user.content.isEmpty()) {
            user.loadFavoriteContent(new Runnable() {
                @Override
                public void run() {
                    favoriteContentLoading.set(false);
                    RentContentFragment.this.hideLoading();
                    fillProfileContent();
                }
            }, compositeDisposable);
        } else {
            GetMediaRightsPacketRequest request = new GetMediaRightsPacketRequest(user.content);
            DefaultRequestListener<MediaRightsPacketModel> listener = new DefaultRequestListener<MediaRightsPacketModel>() {

                @Override
                protected void onSuccess(MediaRightsPacketModel result) {
                    // The packet is read by section ("movies", "serial_seasons",
                    // "serial_episodes") and then by element id. An element whose class matches no
                    // section, or whose section is absent, keeps its current rights.
                    if (result != null) {
                        for (MediaElement me : user.content) {
                            if (me instanceof Movie && result.get("movies") != null)
                                me.setMediaRights(result.get("movies").get(me.id));
                            else if (me instanceof SerialSeason && result.get("serial_seasons") != null)
                                me.setMediaRights(result.get("serial_seasons").get(me.id));
                            else if (me instanceof SerialEpisode && result.get("serial_episodes") != null)
                                me.setMediaRights(result.get("serial_episodes").get(me.id));
                        }
                    }
                    //sort by rent time
                    Collections.sort(user.content, rentTimeComparator);
                    // Runs after the sort, so the list is rebuilt in rent-time order.
                    RentContentFragment.this.hideLoading();
                    fillProfileContent();
                }

                @Override
                protected boolean onFailure(SpiceException spiceException) {
                    // On failure only the loading state is cleared; the list keeps whatever was
                    // filled last, and the base listener decides the return value.
                    hideLoading();
                    return super.onFailure(spiceException);
                }
            };
            // Both calls share one cache key and one listener, so onSuccess can run twice: first
            // with any cached packet, then with the executed request's result. In RoboSpice, 0L
            // returns cached data of any age, and -1L treats the cache as always expired.
            getSpiceManager().getFromCache(MediaRightsPacketModel.class, request.getClass().getSimpleName(), 0L, listener);
            getSpiceManager().execute(request, request.getClass().getSimpleName(), -1L, listener);
        }
    }


    private RentAdapter rentAdapter;

    /**
     * Наполняет список аренды.
     */
    private void fillProfileContent() {
        // Works on a copy of user.content, and a null list counts as empty.
        ArrayList<MediaElement> favorites = new ArrayList<>();
        if (user.content != null) {
            favorites.addAll(user.content);
        }
        if (!favorites.isEmpty()) {
            ArrayList<Subject> data = new ArrayList();
            for (MediaElement item : favorites) {
                data.add(new Subject(item));
            }
            recyclerView.setVisibility(View.VISIBLE);
            favoriteContentEmptyView.setVisibility(View.GONE);
            // The list and empty-state view are switched before the adapter is replaced, so the
            // new items appear in a visible list.
            setRentAdapter(favorites);

            hideLoading();
        } else {
            // Empty content shows the empty-state view in place of the list.
            recyclerView.setVisibility(View.GONE);
            favoriteContentEmptyView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Each element is replaced by its root and kept only if an equal root is not already listed.
     * For example, with [episode A, episode B, movie M], where A and B share root R, the list
     * becomes [R, M].
     */
    private void setRentAdapter(ArrayList<MediaElement> data) {
        //фильмы и сериалы сезонов и эпизодов, без повторов
        ArrayList<MediaElement> list = new ArrayList<>();
        for (MediaElement mediaElement : data) {
            MediaElement root = MediaElementUtils.findRootMediaElement(mediaElement);
            if (!list.contains(root)) list.add(root);
        }

        PremiereAndAnnounceAdapter adapter = new PremiereAndAnnounceAdapter(list, getActivity(), recyclerView, false);
        adapter.setOnItemClickListener(new PremiereAndAnnounceAdapter.OnItemClickListener() {
            @Override
            public void onClick(MediaElement object, String type, int adapterPosition) {
                // Stored so the back-stack listener can return focus here when the opened fragment
                // is popped.
                lastSelectedRecyclerViewPosition = adapterPosition;
                // The type "Person", in any letter case, opens the person screen by id; every
                // other type opens the media detail screen with the object, its id and its type.
                if ("Person".equalsIgnoreCase(type))
                    addFragmentWithBackStack(FullPersonFragment.newInstance(object.id));
                else addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(object, object.id, type));
            }
        });

        recyclerView.setAdapter(adapter);
        // The 300 ms delay lets the list lay out the new adapter before the first visible item is
        // focused. If no view is found for that position, nothing is focused.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                int childViewPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View childView = linearLayoutManager.findViewByPosition(childViewPosition);
                if (childView != null) {
                    childView.requestFocus();
                }
            }
        }, 300);

        // setRentAdapter runs on every fill, but the spacing decoration is added only once per
        // fragment, because decorations added again would stack their offsets. The negative value
        // pulls items together by the dimension's pixel size.
        if (isFirstLaunch && isAdded()) {
            int padding = getResources().getDimensionPixelOffset(R.dimen.horizontal_spice_item_decoration_size_40dp);
            recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(-padding));
            isFirstLaunch = false;
            recyclerView.requestFocus();
        }
    }


    /**
     * Позиция последнего выбранного элемента списка.
     */
    private int lastSelectedRecyclerViewPosition;

    /**
     * В зависимости от ориентации экрана устанавливает layoutManager с одной или несколькими колонками
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets switch to a grid; other devices keep the horizontal list. The column count
        // comes from resources.
        if (ScreenUtils.isTablet()) {
            columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnsNumber));
        }
    }

    /**
     * Cleared after the first adapter is set, which guards the one-time decoration in
     * setRentAdapter.
     */
    private boolean isFirstLaunch = true;

    /**
     * Сортировка по времени аренды
     */
    private Comparator<MediaElement> rentTimeComparator = new Comparator<MediaElement>() {
        @Override
        public int compare(MediaElement o1, MediaElement o2) {
            // Sorts in ascending order: rent times 100 and 200 give -1, so 100 comes first. Equal
            // times return 0 and keep their order, because Collections.sort is stable.
            if (o1.getRentTime() > o2.getRentTime()) return 1;
            else if (o1.getRentTime() < o2.getRentTime()) return -1;
            return 0;
        }
    };

}
