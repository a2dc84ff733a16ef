/*
 * Tablet news feed screen: it shows a list with pull-to-refresh, loads feed events from ApiSdk in
 * pages of 30, converts each API event into the older feed event classes that AdapterNewsTablet
 * displays, and opens a full-screen fragment when an item is tapped. Loading starts on the first
 * onViewCreated, in onResume when nothing is shown, on swipe refresh, and on scrolling near the
 * end of the list. isNewsFeedLoadingInProgress keeps these requests from overlapping, and
 * newsFeedLoadedItems holds the offset of the next page. The adapter outlives the view, so a
 * rebuilt view reattaches the items already loaded instead of fetching them again.
 */
package ru.galbevo.cinema.newsfeed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.events.ArticleEvent;
import ru.galbevo.api.models.events.FactEvent;
import ru.galbevo.api.models.events.QuoteEvent;
import ru.galbevo.api.models.events.SelectionEvent;
import ru.galbevo.api.models.events.SerialPremiereEvent;
import ru.galbevo.api.models.events.base.Event;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AdapterNewsTablet;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.FeedColorSpaceItemDecoration;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullFactFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullGroupFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullNewsFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullQuoteFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.NetworkUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class NewsTabletFragment extends BaseFragment
        implements BaseFeedAdapter.OnFloatingMenuClickListener,
        BaseFeedAdapter.OnMediaElementClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Action of the local broadcast that groupSubItemClickReceiver listens for; the sender puts a
     * serializable MediaElement under EXTRA_MEDIA.
     */
    public static final String INTENT_GROUP_SUBITEM_CLICK = "event_group_subitem_click";
    public static final String EXTRA_MEDIA = "extra_media";

    public static final String TAG = "NewsTabletFragment";

    /**
     * Page size sent to the API, and also the step added to newsFeedLoadedItems after each
     * non-empty page.
     */
    private final int NEWS_ITEMS_LOAD_LIMIT = 30;
    /**
     * Offset of the next page to request; any load from offset 0 resets it, so a value of 0 also
     * means nothing has been loaded yet.
     */
    private int newsFeedLoadedItems = 0;
    /**
     * Set after the first onViewCreated, so later rebuilds of the view skip the initial load.
     */
    private boolean fragmentCreated = false;
    /**
     * Set in onCreateView from the theme's actionBarSize; it stays 0 if that attribute does not
     * resolve.
     */
    int actionBarHeight;

    /**
     * Becomes false once a page comes back empty, which stops paging on scroll until a load from
     * offset 0 sets it again.
     */
    protected boolean isNewsFeedCanLoadnig = true;
    /**
     * Prevents a second request while one is pending; it is cleared on success, on failure, and
     * when the response arrives after the fragment is no longer added.
     */
    protected boolean isNewsFeedLoadingInProgress = false;

    private LinearLayoutManager newsLayoutManager;
    /**
     * Created once and kept when the view is rebuilt, so the loaded items survive a new view.
     */
    private AdapterNewsTablet newsAdapter;

    private Typeface typefaceStem;
    private Typeface typefaceBebas;

    private int feedMarginLeft;

    @Bind(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.newsFeedProgressBar)
    ProgressBar newsFeedProgressBar;

    /**
     * Opens the full media screen for the MediaElement carried in the broadcast; the receiver is
     * registered only between onViewCreated and onDestroyView.
     */
    private BroadcastReceiver groupSubItemClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MediaElement mediaElement = (MediaElement) intent.getSerializableExtra(EXTRA_MEDIA);
            replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(mediaElement));
        }
    };

    public static NewsTabletFragment newInstance() {
        Bundle args = new Bundle();

        NewsTabletFragment fragment = new NewsTabletFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fonts are loaded once for each fragment instance and passed to the adapter in
        // setupNewsRecyclerView.
        typefaceStem = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
        typefaceBebas = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasBold.ttf");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_tablet, container, false);
        ButterKnife.bind(this, rootView);

        TypedValue tv = new TypedValue();
        // With reference resolution on, tv.data holds a dimension, which is converted to pixels
        // for the current display.
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered for each new view and unregistered in onDestroyView, so each registration is
        // paired with a view.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(
                groupSubItemClickReceiver,
                new IntentFilter(INTENT_GROUP_SUBITEM_CLICK)
        );

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background,
                R.color.main_accent);
        // Pull-to-refresh stays off here; onResume turns it on only when the activity reports an
        // empty back stack for pager 0.
        swipeRefreshLayout.setEnabled(false);

        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // This local value is taken from the resolved resource id; the spinner's end position is
        // set below the action bar height plus the vertical margin.
        int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);

        swipeRefreshLayout.setProgressViewOffset(false, 0,
                actionBarHeight + getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));

        // On the first view the list is built and the feed is fetched from offset 0. Later views
        // reuse newsAdapter and its items, so only the list setup runs again.
        if (!fragmentCreated) {
            setupNewsRecyclerView();
            loadNewsFeed(newsFeedLoadedItems);
            fragmentCreated = true;
        } else {
            setupNewsRecyclerView();
        }
    }

    public NewsTabletFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.d("GALBEVO_LOG", "onSaveInstanceState");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(groupSubItemClickReceiver);
    }

    @Override
    public void onPause() {
        swipeRefreshLayout.setRefreshing(false);
        super.onPause();

        // Stops the refresh spinner and its animation so nothing keeps running while the fragment
        // is paused.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from offset 0 only when no load is running and either nothing has been loaded or
        // the adapter is empty. For example, a first request that failed leaves
        // newsFeedLoadedItems at 0, so returning to the screen retries.
        if (!isNewsFeedLoadingInProgress && !isMainFeedLoadingInProgress) {
            // загружаем
            if (0 == newsFeedLoadedItems) {
                loadNewsFeed(0);
            } else {
                if (null == newsAdapter || newsAdapter.getItemCount() == 0) {
                    loadNewsFeed(0);
                }
            }
        }

        // Pull-to-refresh is enabled only when MainActivity reports no stacked fragments for pager
        // 0.
        if (((MainActivity)getActivity()).isEmptyBackStackForViewPager(0)) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu is cleared first, so the tablet feed menu replaces any items already in it
        // rather than being added alongside them.
        menu.clear();
        inflater.inflate(R.menu.feed_tablet, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs for every new view. The RecyclerView is new each time, so the decoration, layout
     * manager, listeners and adapter are attached again, while the adapter object and its items
     * are reused.
     */
    private void setupNewsRecyclerView() {
        newsRecyclerView.addItemDecoration(
                new FeedColorSpaceItemDecoration(
                        ApplicationWrapper
                                .getContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.tablet_feed_padding)
                )
        );
        newsRecyclerView.setHasFixedSize(true);
        newsLayoutManager = new LinearLayoutManager(getActivity());
        newsRecyclerView.setLayoutManager(newsLayoutManager);

        if (null == newsAdapter) {
            newsAdapter = new AdapterNewsTablet(getActivity());
        }

        newsAdapter.setFonts(typefaceStem, typefaceBebas);

        newsAdapter.setOnItemClickListener(new BaseFeedAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // In landscape, a tap on anything other than a PersonEvent only refreshes the item
                // decorations; in portrait, every tap opens a full screen through showFullEvent.
                if (ScreenUtils.isLandscape() && !(newsAdapter.getItem(position) instanceof PersonEvent)) {
                    newsRecyclerView.invalidateItemDecorations();
                } else {
                    showFullEvent(newsAdapter.getItem(position));
                }
            }
        });

        newsAdapter.setOnFloatingMenuClickListener(this);
        newsAdapter.setSpiceManager(getSpiceManager());
        newsAdapter.setOnMediaElementClickListener(this);

        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the adapter's total item count, so the check below fires when three or
                // fewer items remain from the first visible one. For example, 30 items with item
                // 27 first visible gives 3 and requests the next page. On an empty list the first
                // visible position is RecyclerView.NO_POSITION (-1), giving 0 - (-1) = 1, which
                // also passes.
                int visibleItemCount = newsAdapter.getItemCount();
                int past = newsLayoutManager.findFirstVisibleItemPosition();

                if (!isNewsFeedLoadingInProgress && isNewsFeedCanLoadnig) {
                    if ((visibleItemCount - past) <= 3) {
                        loadNewsFeed(newsFeedLoadedItems);
                    }
                }
            }
        });

        // In landscape the feed is shifted right by a quarter of the real screen width, and the
        // progress bar is placed at half of that margin; for example, a screen 1600 px wide gives
        // 400, so x = 200. In portrait the bar is hidden.
        if (ScreenUtils.isLandscape()) {
            feedMarginLeft = ScreenUtils.getRealScreenSize(getActivity()).x / 4;

            newsFeedProgressBar.setX(feedMarginLeft / 2);
            newsFeedProgressBar.requestLayout();
        } else {
            newsFeedProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page at resultOffset and appends its items to the adapter; when offline it does
     * nothing, so the flags and the spinner stay as they were.
     */
    public void loadNewsFeed(int resultOffset) {
        if (NetworkUtils.isOnline(getActivity())) {
            isNewsFeedLoadingInProgress = true;

            // Offset 0 means a full reload. The counters are reset now, but the adapter is cleared
            // only when the response arrives, so the old items stay visible in the meantime.
            if (0 == resultOffset) {
                newsFeedLoadedItems = 0;
                isNewsFeedCanLoadnig = true;
            }

            swipeRefreshLayout.setRefreshing(true);
            Disposable disposable = ApiSdk.INSTANCE.getNewsEvents(resultOffset, NEWS_ITEMS_LOAD_LIMIT)
                    .subscribe(eventPageList -> {
                        // The response can arrive after the fragment is detached; in that case
                        // only the in-progress flag is cleared and no views are touched.
                        if (!isAdded()) {
                            isNewsFeedLoadingInProgress = false;
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        newsFeedProgressBar.setVisibility(View.GONE);
                        /**
                         * If loading for the first time - clear adapter
                         */
                        if (0 == resultOffset) {
                            newsAdapter.clearAdapterWhenLoadItems();
                        }

                        Log.d(TAG, "onRequestSuccess! Events size: " + eventPageList.items.size());

                        // Only these six API event types are converted to the older feed classes;
                        // events of any other type are skipped and never shown.
                        if (eventPageList.items.size() > 0) {
                            for (Event event : eventPageList.items) {
                                if (event instanceof ru.galbevo.api.models.events.PersonEvent) {
                                    newsAdapter.addItem(ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt.toOldPersonEvent((ru.galbevo.api.models.events.PersonEvent) event));
                                } else if (event instanceof ArticleEvent) {
                                    newsAdapter.addItem(ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt.toOldNewsEvent((ArticleEvent) event));
                                } else if (event instanceof FactEvent) {
                                    newsAdapter.addItem(ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt.toOldFactEvent((FactEvent) event));
                                } else if (event instanceof QuoteEvent) {
                                    newsAdapter.addItem(ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt.toOldQuoteEvent((QuoteEvent) event));
                                } else if (event instanceof SerialPremiereEvent) {
                                    newsAdapter.addItem(ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt.toOldPremiereAndAnnounceEvent((SerialPremiereEvent) event));
                                } else if (event instanceof SelectionEvent) {
                                    newsAdapter.addItem(ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt.toOldGroupEvent((SelectionEvent) event));
                                }
                            }
                            // The offset always advances by the full page size, even when the page
                            // had fewer items.
                            newsFeedLoadedItems += NEWS_ITEMS_LOAD_LIMIT;
                        } else {
                            isMainFeedCanLoading = false;
                            // nothing more to load, stop paging on scroll
                            isNewsFeedCanLoadnig = false;
                        }

                        // onResume also checks isMainFeedLoadingInProgress, so it is cleared here
                        // together with the news flag.
                        isMainFeedLoadingInProgress = false;

                        // turn off flag
                        isNewsFeedLoadingInProgress = false;

                        // updating list
                        newsAdapter.notifyDataSetChanged();

                    }, throwable -> {
                        // On failure the spinner and progress bar are hidden and the in-progress
                        // flag is cleared. isNewsFeedCanLoadnig is left unchanged, so scrolling
                        // near the end can start the request again.
                        Log.d(TAG, "loadNewsFeed: error: " + throwable.toString());
                        swipeRefreshLayout.setRefreshing(false);
                        newsFeedProgressBar.setVisibility(View.GONE);
                        isNewsFeedLoadingInProgress = false;
                    });

            this.compositeDisposable.add(disposable);
        }
    }

    /**
     * Chooses the full-screen fragment by the event's runtime class. ReviewEvent and PromoEvent
     * are only logged and open nothing, and the same holds for any type not matched here.
     */
    private void showFullEvent(BaseEvent event) {
        if (event instanceof ru.galbevo.cinema.api.feed.model.events.FactEvent) {
            showFullFactEvent((ru.galbevo.cinema.api.feed.model.events.FactEvent) event);
            Log.d("TAG_L", "FactEvent");

        } else if (event instanceof GroupEvent) {
            showFullGroupEvent((GroupEvent) event);
            Log.d("TAG_L", "GroupEvent");

        } else if (event instanceof NewsEvent) {
            showFullNewsEvent((NewsEvent) event);
            Log.d("TAG_L", "NewsEvent");

        } else if (event instanceof PersonEvent) {
            showFullPersonEvent((PersonEvent) event);
            Log.d("TAG_L", "PersonEvent");

        } else if (event instanceof PremiereAndAnnounceEvent) {
            showFullPremiereEvent((PremiereAndAnnounceEvent) event);
            Log.d("TAG_L", "PremiereAndAnnounceEvent");

        } else if (event instanceof ru.galbevo.cinema.api.feed.model.events.QuoteEvent) {
            showFullQuoteEvent((ru.galbevo.cinema.api.feed.model.events.QuoteEvent) event);
            Log.d("TAG_L", "QuoteEvent");

        } else if (event instanceof ReviewEvent) {
            Log.d("TAG_L", "ReviewEvent");

        } else if (event instanceof TrailerEvent) {
            showFullTrailerEvent((TrailerEvent) event);
            Log.d("TAG_L", "TrailerEvent");

        } else if (event instanceof PromoEvent) {
                Log.d("TAG_L", "PromoEvent");

        } else {
            Log.d("TAG_L", "SOME_OTHER Event, but there is no more any types of Events");
        }
    }

    private void showFullPremiereEvent(PremiereAndAnnounceEvent event) {
        replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(event.media));
    }

    private void showFullNewsEvent(NewsEvent event) {
        replaceFragmentWithBackStack(NewsfeedFullNewsFragment.getInstance(
                event.occurredAt,
                event.title,
                event.text,
                event.mainPicture,
                event.subjects
        ));
    }

    private void showFullQuoteEvent(ru.galbevo.cinema.api.feed.model.events.QuoteEvent event) {
        replaceFragmentWithBackStack(NewsfeedFullQuoteFragment.newInstance(event));
    }

    private void showFullFactEvent(ru.galbevo.cinema.api.feed.model.events.FactEvent event) {
        if (event != null) {
            replaceFragmentWithBackStack(NewsfeedFullFactFragment.getInstance(event));
        }
    }

    /**
     * The group screen is built from the group id, its name and the poster's original image, so
     * event.group and its poster must be non-null.
     */
    private void showFullGroupEvent(GroupEvent event) {
        replaceFragmentWithBackStack(NewsfeedFullGroupFragment.getInstance(
                event.group.id,
                event.group.name,
                event.group.poster.getOriginalImage()
        ));
    }

    private void showFullPersonEvent(PersonEvent event) {
        replaceFragmentWithBackStack(FullPersonFragment.newInstance(event.person));
    }

    private void showFullTrailerEvent(TrailerEvent trailerEvent) {
        // A trailer opens the media screen for its root media element.
        replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(trailerEvent.getRootMedia()));

    }

    @Override
    public void onPlay(MediaElement media) {
        PlayerActivity.playStream(getActivity(), media);
    }

    @Override
    public void onAddToFavoriteMedia(boolean isAdd, MediaElement mediaElement) {
        // When isAdd is true the item is added to favourites, otherwise it is removed; both paths
        // take the id from MediaElementUtils.getMediaId and call the serial favourites endpoints.
        if (isAdd) {
            addSerialToFavorite(MediaElementUtils.getMediaId(mediaElement));
        } else {
            removeSerialFromFavorite(MediaElementUtils.getMediaId(mediaElement));
        }
    }

    private void addSerialToFavorite(int mediaId) {
        // A successful result is ignored and a failure is only logged; the subscription is kept in
        // compositeDisposable like the other requests.
        Disposable disposable = ApiSdk.INSTANCE.addSerialToFavorites(mediaId)
                .subscribe(result -> {}, throwable -> Log.d(TAG, "addToFavorite: error: " + throwable.toString()));
        this.compositeDisposable.add(disposable);
    }

    private void removeSerialFromFavorite(int mediaId) {
        Disposable disposable = ApiSdk.INSTANCE.removeSerialFromFavorites(mediaId)
                .subscribe(result -> {}, throwable -> Log.d(TAG, "removeFavorite: error: " + throwable.toString()));
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onAddToFavoritePeople(boolean isAdd, Person person) {
        // The same add-or-remove choice as for media, but keyed by person.id and using the person
        // favourites endpoints.
        if (isAdd) {
            addPersonToFavorite(person.id);
        } else {
            removePersonFromFavorite(person.id);
        }
    }

    private void addPersonToFavorite(int personId) {
        Disposable disposable = ApiSdk.INSTANCE.addPersonToFavorites(personId)
                .subscribe(result -> {}, throwable -> Log.d(TAG, "addToFavorite: error: " + throwable.toString()));
        this.compositeDisposable.add(disposable);
    }

    private void removePersonFromFavorite(int personId) {
        Disposable disposable = ApiSdk.INSTANCE.removePersonFromFavorites(personId)
                .subscribe(result -> {}, throwable -> Log.d(TAG, "removeFavorite: error: " + throwable.toString()));
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Any orientation other than portrait makes the list visible again.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            newsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMediaClick(MediaElement mediaElement) {
        // Media and person taps inside an item use addFragmentWithBackStack, while the full-event
        // screens opened by item taps use replaceFragmentWithBackStack.
        addFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(mediaElement));
    }

    @Override
    public void onPersonClick(Person person) {
        addFragmentWithBackStack(FullPersonFragment.newInstance(person));
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads from offset 0; when offline, the spinner started by the gesture
        // is simply stopped.
        if (NetworkUtils.isOnline(getActivity())) {
            loadNewsFeed(0);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onNetworkEnabledCallback() {
        // When the network comes back, the feed is refreshed from offset 0 through the same path
        // as a swipe.
        onRefresh();
    }
}
