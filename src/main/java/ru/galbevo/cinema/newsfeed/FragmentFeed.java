/*
 * Shows a paged news feed in a RecyclerView with pull-to-refresh, and opens a detail fragment for
 * the tapped event. onViewCreated binds the views, builds the adapter and scroll listener, and
 * requests the first page. loadNewsFeed then runs again from the scroll listener near the list's
 * end (offset loadedItems) and from onRefresh (offset 0). loadedItems, isLoadingInProgress and
 * isLoadMoreElements are shared by the listener and the request callbacks, and stop the scroll
 * listener from starting a second page while one is loading or after an empty page. Adapter
 * floating-menu callbacks play media or send favorite add/remove requests, and a local broadcast
 * opens a media view while the view exists.
 */
package ru.galbevo.cinema.newsfeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.request.NewsFeedRequest;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.genericmediaelements.request.RemoveFavoriteRequest;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecoration;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AdapterNewsFeed;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AnimatedAdapterWrapper;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullFactFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullNewsFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullQuoteFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.MediaElementUtils;

public class FragmentFeed extends BaseFragment implements AdapterNewsFeed.OnFloatingMenuClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "FragmentFeed";

    // Intent Key
    public static final String EXTRA_MEDIA = "extra_media";

    //Intent actions
    public static final String INTENT_GROUP_SUBITEM_CLICK = "event_group_subitem_click";

    @Bind(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.newsfeedRecyclerView) RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private AdapterNewsFeed adapter;

    private Typeface typefaceStem;
    private Typeface typefaceBebas;

    /**
     * Page size sent with every request, and also the step by which the offset advances after a
     * non-empty page.
     */
    private final int NEWS_ITEMS_LOAD_LIMIT = 10;
    /**
     * Scroll-listener threshold: a new page is requested once the distance from the last visible
     * position to the item count is this or less.
     */
    private final int NEWS_MIN_REMAINING_ITEMS = 3;
    /**
     * Offset for the next scroll-triggered request; reset to 0 by any offset-0 load.
     */
    private int loadedItems;
    /**
     * True from the start of loadNewsFeed until its success or failure callback runs; the scroll
     * listener starts no request while it is set.
     */
    private boolean isLoadingInProgress;
    /**
     * Cleared when a page comes back null or empty, which stops scroll paging until an offset-0
     * load sets it again.
     */
    private boolean isLoadMoreElements = true;

    private static FragmentFeed mInstance;

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static FragmentFeed getInstance() {
        if (mInstance == null)
            mInstance = new FragmentFeed();
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Both fonts are loaded here, before any view exists, because setupRecyclerView hands them
        // to the adapter during onViewCreated.
        typefaceStem = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
        typefaceBebas = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasBold.ttf");
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed_list, container, false);
        // Fills the two @Bind fields through FragmentFeed$$ViewBinder; onViewCreated dereferences
        // both, so this must run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new view starts paging from scratch, since a recreated view gets a fresh, empty
        // adapter.
        loadedItems = 0;

        // Paired with the unregister in onDestroyView, so the receiver only opens fragments while
        // this view exists.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(groupSubItemClickReceiver, new IntentFilter(INTENT_GROUP_SUBITEM_CLICK));

        swipeRefreshLayout.setOnRefreshListener(FragmentFeed.this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);

        setupRecyclerView();

        // Offset 0 also resets isLoadMoreElements and makes the success callback clear the list
        // before adding rows.
        loadNewsFeed(loadedItems);

        // offset the refresh indicator by the action bar height
        TypedValue tv = new TypedValue();
        // With resolveRefs true the attribute resolves to a dimension resource id, which
        // getDimensionPixelSize turns into pixels; the spinner then moves from 0 down to that
        // height.
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        swipeRefreshLayout.setProgressViewOffset(false, 0, actionBarHeight);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(groupSubItemClickReceiver);
        // Unbinding nulls recyclerView and swipeRefreshLayout; a request finishing later sees
        // recyclerView null and drops its result.
        ButterKnife.unbind(this);
        // Adapter and layout manager belong to the destroyed view; setupRecyclerView builds new
        // ones for the next view.
        adapter = null;
        layoutManager = null;
    }

    @Override
    public void onPause() {
        // Stops any running refresh spinner when the fragment leaves the foreground.
        swipeRefreshLayout.setRefreshing(false);
        super.onPause();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.feed, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // Jumps straight to the first item rather than scrolling smoothly.
            case R.id.action_top:
                recyclerView.scrollToPosition(0);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Preparing UI RECYCLER VIEW
    private void setupRecyclerView() {
        recyclerView.addItemDecoration(new SpaceItemDecoration(recyclerView.getPaddingLeft(), true)); // set margins and elevation
        // Tells the RecyclerView that adapter content changes don't alter its own size, so it can
        // skip relayout of itself on inserts.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Starts with an empty event list; rows arrive only through the wrapper's addItem in
        // loadNewsFeed.
        adapter = new AdapterNewsFeed(getActivity(), new ArrayList<BaseEvent>(), null);
        adapter.setFonts(typefaceStem, typefaceBebas);
        adapter.setOnItemClickListener(new AdapterNewsFeed.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position is mapped back to its event through the inner adapter, then
                // showFullEvent picks the detail screen by event type.
                showFullEvent(adapter.getItem(position));
            }
        });
        adapter.setOnFloatingMenuClickListener(this);
        adapter.setSpiceManager(getSpiceManager());

        // Wraps the same adapter instance; the success callback reaches both clearAdapter and
        // addItem through this wrapper via recyclerView.getAdapter().
        AnimatedAdapterWrapper animatedAdapter = new AnimatedAdapterWrapper(adapter);
        recyclerView.setAdapter(animatedAdapter);

        // On Scroll Listener to load more newsfeed items when the end of the list is near
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Counts items in the inner adapter, the list the wrapper adds to.
                int totalItemCount = adapter.getItemCount();
                // Holds the last visible position, and the distance to the end is measured from
                // it.
                int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                // Loading more newsFeed
                if (!isLoadingInProgress && isLoadMoreElements && (totalItemCount - lastVisibleItem) <= NEWS_MIN_REMAINING_ITEMS) {
                    // Example: with 10 items and last visible position 7, 10 - 7 = 3 meets the
                    // threshold and requests offset loadedItems, provided no load is running and
                    // the last page was not empty.
                    loadNewsFeed(loadedItems);
                }
            }
        });
    }

    //--------------------- Data Processing methods ______________________________--
    //--------------------- ____________________________-----


    private void loadNewsFeed(final int loadedItemsNumber) {
        // Set before the request so a scroll in the meantime can't start a duplicate page; both
        // callbacks clear it.
        isLoadingInProgress = true;
        // Offset 0 is a full reload, from onViewCreated or onRefresh: the counter restarts and
        // paging is re-enabled even after an earlier empty page.
        if (loadedItemsNumber == 0) {
            loadedItems = 0;
            isLoadMoreElements = true;
        }

        // Asks for up to NEWS_ITEMS_LOAD_LIMIT events starting at the given offset.
        NewsFeedRequest newsfeedRequest = new NewsFeedRequest(loadedItemsNumber, NEWS_ITEMS_LOAD_LIMIT);
        ApplicationWrapper.cacheKey = "feed.json";

        // The cache key is the request class name plus the offset, and cached data up to 60 *
        // 1000 ms (one minute) old is accepted.
        getSpiceManager().execute(newsfeedRequest, newsfeedRequest.getClass().getName() + loadedItemsNumber, 60 * 1000, new DefaultRequestListener<BaseEvent.List>(null) {
            @Override
            public void onSuccess(final BaseEvent.List result) {
                // The response can arrive after onDestroyView has unbound the views; the
                // in-progress flag is still cleared, so a later view is not blocked.
                if (recyclerView == null) {
                    isLoadingInProgress = false;
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // The first page replaces the current rows instead of appending, so a
                // pull-to-refresh does not duplicate events.
                if (loadedItemsNumber == 0) {
                    ((AnimatedAdapterWrapper) recyclerView.getAdapter()).clearAdapter();
                }

                // Logs 0 when the response carries no event list.
                Log.d(TAG, "onRequestSuccess! News Feed size: " + (result.events != null ? result.events.size() : 0));
                // A null or empty page means the end of the feed: the else branch turns off scroll
                // paging.
                if (result.events != null && result.events.size() > 0) {
                    // Promo и Review события в ленте не показываются
                    for (BaseEvent baseEvent : result.events) {
                        if (!(baseEvent instanceof PromoEvent) && !(baseEvent instanceof ReviewEvent)) {
                            ((AnimatedAdapterWrapper) recyclerView.getAdapter()).addItem(baseEvent);
                        }
                    }

                    // loadedItems is still 0 only on the first non-empty page after a reset, so
                    // only then is the list given a new AnimatedAdapterWrapper around the same
                    // adapter; later pages keep the current wrapper.
                    if (loadedItems == 0) {
                        AnimatedAdapterWrapper animatedAdapter = new AnimatedAdapterWrapper(adapter);
                        recyclerView.setAdapter(animatedAdapter);
                    }

                    // Advances by the requested page size, not by rows added; e.g. a first page of
                    // 10 with 2 Promo events shows 8 rows and the next request still asks from
                    // offset 10.
                    loadedItems += NEWS_ITEMS_LOAD_LIMIT;
                } else {
                    isLoadMoreElements = false;
                }
                isLoadingInProgress = false;
            }

            @Override
            public boolean onFailure(SpiceException exception) {
                // Null when the view was destroyed before the request failed.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false); // turn off progress image
                // loadedItems is unchanged on failure, so the next qualifying scroll retries the
                // same offset.
                isLoadingInProgress = false;
                return super.onFailure(exception);
            }
        });
    }

    //-------------- Открытие полного просмотра событий ________________--
    //-------------- _______________-------------------

    private void showFullEvent(BaseEvent baseEvent){
        // Each known type except ReviewEvent and PromoEvent opens a detail fragment via
        // addFragmentWithBackStack; those two, and unknown types, are only logged.
        if (baseEvent instanceof FactEvent) {
            showFullFactEvent( (FactEvent) baseEvent );
            Log.d("TAG_L", "FactEvent");
        } else if (baseEvent instanceof GroupEvent) {
            showFullGroupEvent( (GroupEvent) baseEvent );
            Log.d("TAG_L", "GroupEvent");
        } else if (baseEvent instanceof NewsEvent) {
            showFullNewsEvent( (NewsEvent) baseEvent );
            Log.d("TAG_L", "NewsEvent");
        } else if (baseEvent instanceof PersonEvent) {
            showFullPersonEvent( (PersonEvent) baseEvent );
            Log.d("TAG_L", "PersonEvent");
        } else if (baseEvent instanceof PremiereAndAnnounceEvent) {
            showFullPremiereEvent( (PremiereAndAnnounceEvent) baseEvent );
            Log.d("TAG_L", "PremiereAndAnnounceEvent");
        } else if (baseEvent instanceof QuoteEvent) {
            showFullQuoteEvent( (QuoteEvent) baseEvent );
            Log.d("TAG_L", "QuoteEvent");
        } else if (baseEvent instanceof ReviewEvent) {
            Log.d("TAG_L", "ReviewEvent");
        } else if (baseEvent instanceof TrailerEvent) {
            showFullTrailerEvent( (TrailerEvent) baseEvent );
            Log.d("TAG_L", "TrailerEvent");
        } else if (baseEvent instanceof PromoEvent){
            Log.d("TAG_L", "PromoEvent");
        } else {
            Log.d("TAG_L", "SOME_OTHER Event, but there is no more any types of Events");
        }
    }

    private void showFullGroupEvent( GroupEvent event){

    }

    /**
     * Premiere and announce events share the media detail fragment with trailers, built from the
     * event's media.
     */
    private void showFullPremiereEvent ( PremiereAndAnnounceEvent event ){
        addFragmentWithBackStack( NewsfeedFullMediaFragment.getInstance( event.media ) );
    }

    private void showFullNewsEvent( NewsEvent event){
        // The news detail fragment is built from the event's individual fields rather than the
        // event object.
        addFragmentWithBackStack(NewsfeedFullNewsFragment.getInstance(event.occurredAt, event.title, event.text,
                event.mainPicture, event.subjects));
    }

    private void showFullQuoteEvent ( QuoteEvent event ){
        addFragmentWithBackStack( NewsfeedFullQuoteFragment.newInstance(event) );
    }

    private void showFullFactEvent(FactEvent fact) {
        // showFullEvent's instanceof check already excludes null, so this guard matters only for
        // other callers.
        if (fact != null) {
            addFragmentWithBackStack(NewsfeedFullFactFragment.getInstance(fact));
        }
    }

    private void showFullPersonEvent( PersonEvent event){
        addFragmentWithBackStack(FullPersonFragment.newInstance(event.person));
    }

    private void showFullTrailerEvent ( TrailerEvent event){
        // Trailers open the media detail screen for the media returned by getRootMedia.
        addFragmentWithBackStack( NewsfeedFullMediaFragment.getInstance( event.getRootMedia() ) );
    }

    //____________OnFloatingMenuClickListener_______________________________

    @Override
    public void onPlay(MediaElement media) {
        // Hands the media and the hosting activity to PlayerActivity.playStream.
        PlayerActivity.playStream(getActivity(), media);
    }

    @Override
    public void onAddToFavoriteMedia(boolean isFavorite, MediaElement mediaElement) {
        // True sends an add request and false a remove request, both keyed by the id and type
        // MediaElementUtils derives from the element.
        if (isFavorite) {
            addToFavoriteRequest(MediaElementUtils.getMediaId(mediaElement), MediaElementUtils.getMediaType(mediaElement));
        } else {
            removeFromFavoriteRequest(MediaElementUtils.getMediaId(mediaElement), MediaElementUtils.getMediaType(mediaElement));
        }
    }

    @Override
    public void onAddToFavoritePeople(boolean isFavorite, Person person) {
        if (isFavorite) {
            // People use their own id and the fixed type "people" in place of MediaElementUtils
            // values.
            addToFavoriteRequest(person.id, "people");
        } else {
            removeFromFavoriteRequest(person.id, "people");
        }
    }

    /*
    * Запрос на добавление в избранное
    * */
    private void addToFavoriteRequest(int id, String type) {
        // The returned Favorite is ignored; the listener gets this fragment, unlike the feed
        // listener, which gets null.
        AddFavoriteRequest favoriteRequest = new AddFavoriteRequest(id, type);
        getSpiceManager().execute(favoriteRequest, new DefaultRequestListener<Favorite>(this) {
            @Override
            public void onSuccess(Favorite favorite) {
            }
        });
    }

    /*
   * Запрос на удаление из избранного
   */
    private void removeFromFavoriteRequest(int id, String type) {
        // Same flow as addToFavoriteRequest, with RemoveFavoriteRequest; the returned Favorite is
        // ignored as well.
        RemoveFavoriteRequest favoriteRequest = new RemoveFavoriteRequest(id, type);
        getSpiceManager().execute(favoriteRequest, new DefaultRequestListener<Favorite>(this) {
            @Override
            public void onSuccess(Favorite favorite) {
            }
        });
    }


    /*
    * ____________SWIPE REFRESH LISTENER___________________
    * */

    @Override
    public void onRefresh() {
        // Reloads from offset 0, which resets paging and, on success, clears the list before
        // adding the fresh page.
        loadNewsFeed(0);
    }

    //________In group item some subitem got clicked_________
    private BroadcastReceiver groupSubItemClickReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields null, which is passed on to the media fragment; an extra of
            // another type fails this cast.
            MediaElement mediaElement = (MediaElement) intent.getSerializableExtra(EXTRA_MEDIA);
            addFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(mediaElement));
        }
    };

}
