/*
 * Shows the paged news feed: a RecyclerView whose adapter receives a promo card and then pages of
 * ten events fetched from ApiSdk and mapped into the feed's own event classes. A fresh load (skip
 * 0, on first view or pull-to-refresh) requests the promo first and chains the first page after
 * it. Scrolling near the end requests the next page at loadedItems. The flags
 * isMainFeedLoadingInProgress and isMainFeedCanLoading are shared by the scroll listener and the
 * request callbacks; they keep one page request in flight and stop paging after an empty page. The
 * adapter outlives the view, scrolling hides or shows a blurred top label after a delay, and taps
 * and card-menu actions go to AppNavigation and the favorites API.
 */
package ru.galbevo.cinema.newsfeed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.events.ArticleEvent;
import ru.galbevo.api.models.events.FactEvent;
import ru.galbevo.api.models.events.PersonEvent;
import ru.galbevo.api.models.events.PromoEvent;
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
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.navigation.AppNavigation;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AdapterNewsFeed;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.FeedSpaceItemDecorationPhone;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.cinema.views.BlurredImage;

public class FeedFragment extends BaseFragment implements AdapterNewsFeed.OnFloatingMenuClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = FeedFragment.class.getSimpleName();

    public static final String INTENT_GROUP_SUBITEM_CLICK = "event_group_subitem_click";
    public static final String EXTRA_MEDIA = "extra_media";


    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    BlurView blurBackground;

    /**
     * Page size for every getEvents call, and the step by which loadedItems advances after each
     * non-empty page.
     */
    private final int NEWS_ITEMS_LOAD_LIMIT = 10;

    /**
     * Threshold for the scroll listener: the next page is requested once the first visible
     * position is within this many items of the item count.
     */
    protected final int NEWS_MIN_REMAINING_ITEMS = 3;
    /**
     * Skip offset for the next page request. It is reset to 0 on a fresh load, and a value of 0
     * also means the first page has not yet arrived.
     */
    private int loadedItems = 0;
    /**
     * First visible position saved in onDestroyView and restored when a new view reuses the kept
     * adapter.
     */
    private int savedPosition = 0;

    /**
     * The main_wrap_view of the current layout, handed to BlurredImage.saveBackground before a
     * group is opened.
     */
    private View rootView = null;

    private Typeface typefaceStem;
    private Typeface typefaceBebas;


    public static FeedFragment getInstance(){
        return new FeedFragment();
    }

    /**
     * Created once per fragment instance and kept across view recreation, so loaded items survive
     * a return to the feed. A null value means no load has started yet.
     */
    private AdapterNewsFeed adapter = null;
    private LinearLayoutManager layoutManager;

    /**
     * Rebuilt in each onViewCreated from the NavController of the new view.
     */
    private AppNavigation appNavigation;

    /**
     * Runs the delayed top label changes; the visibility it will set is kept in
     * labelPendingVisibility, or -1 when nothing is pending.
     */
    private final Handler labelHandler = new Handler();
    private int labelPendingVisibility = -1;

    ///////////////////// ApiSdk /////////////////////

    private void addPersonToFavorite(int id) {
        // The request is fire-and-forget: success is ignored and errors are only logged. The
        // subscription joins compositeDisposable so it is disposed together with the others.
        final Disposable personFavoritesSubscription = ApiSdk.INSTANCE
                .addPersonToFavorites(id)
                .subscribe(
                        favoriteOperationResponse -> {
                        },
                        throwable -> Log.d(TAG, "addToFavorite: error: " + throwable.toString()));

        compositeDisposable.add(personFavoritesSubscription);
    }

    private void addSerialToFavorite(int id) {
        // Series variant of the same pattern; booleanResult is not used.
        final Disposable serialFavoritesSubscription = ApiSdk.INSTANCE
                .addSerialToFavorites(id)
                .subscribe(
                        booleanResult -> {
                        },
                        throwable -> Log.d(TAG, "addToFavorite: error: " + throwable.toString()));

        compositeDisposable.add(serialFavoritesSubscription);
    }

    private void removePersonFromFavorite(int id) {
        // Removal mirrors addition: the response is ignored and only errors are logged.
        final Disposable personFavoritesSubscription = ApiSdk.INSTANCE
                .removePersonFromFavorites(id)
                .subscribe(
                        favoriteOperationResponse -> {
                        },
                        throwable -> Log.d(TAG, "removeFavorite: error: " + throwable.toString()));

        compositeDisposable.add(personFavoritesSubscription);
    }

    private void removeSerialFromFavorite(int id) {
        final Disposable serialFavoritesSubscription = ApiSdk.INSTANCE
                .removeSerialFromFavorites(id)
                .subscribe(
                        favoriteOperationResponse -> {
                        },
                        throwable -> Log.d(TAG, "removeFavorite: error: " + throwable.toString()));

        compositeDisposable.add(serialFavoritesSubscription);
    }

    /**
     * Requests up to ten events starting at skip, maps them into the feed event classes and
     * appends them to the adapter. The subscription is kept in newsFeedSubscription so that
     * onRefresh can drop it.
     */
    private void sendNewsFeedRequests(final int skip) {
        final Disposable eventsSubscription = ApiSdk.INSTANCE
                    .getEvents(skip, NEWS_ITEMS_LOAD_LIMIT)
                    .subscribe(pageList ->
                    {
                        // A response arriving after the fragment was removed is ignored, so no
                        // view of a detached fragment is touched.
                        if (!isAdded()) return;
                        swipeRefreshLayout.setRefreshing(false);
                        Log.d(TAG, "onRequestSuccess! News Feed size: " + pageList.items.size());

                        ArrayList<BaseEvent> items = new ArrayList<>();
                        if (!pageList.items.isEmpty()) {
                            // The adapter is attached again only for the first page of a fresh
                            // load; later pages are just appended.
                            if (loadedItems == 0) {
                                recyclerView.setAdapter(adapter);
                            }
                            for (Event event : pageList.items) {
                                // Promo events are skipped because the promo card comes from its
                                // own request. Events of any type not matched below are dropped as
                                // well.
                                if (!(event instanceof PromoEvent)) {

                                    if (event instanceof PersonEvent) {
                                        items.add(MapperKt.toOldPersonEvent((PersonEvent) event));

                                    } else if (event instanceof ArticleEvent) {
                                        items.add(MapperKt.toOldNewsEvent((ArticleEvent) event));

                                    } else if (event instanceof FactEvent) {
                                        items.add(MapperKt.toOldFactEvent((FactEvent) event));
                                    } else if (event instanceof QuoteEvent) {
                                        items.add(MapperKt.toOldQuoteEvent((QuoteEvent) event));
                                    } else if (event instanceof SerialPremiereEvent) {
                                        items.add(MapperKt.toOldPremiereAndAnnounceEvent((SerialPremiereEvent) event));

                                    } else if (event instanceof SelectionEvent) {
                                        items.add(MapperKt.toOldGroupEvent((SelectionEvent) event));
                                    }
                                }
                            }

                            fillFavoriteInfoForEvents(items);

                            adapter.addItems(items);
                            // skip advances by the page size, not by the number of mapped items:
                            // after pages at skip 0 and 10, the next request uses skip 20.
                            loadedItems += NEWS_ITEMS_LOAD_LIMIT;

                        } else {
                            // An empty page marks the end of the feed. The scroll listener stops
                            // requesting until a fresh load sets this back to true.
                            isMainFeedCanLoading = false;
                        }
                        isMainFeedLoadingInProgress = false;
                    }, throwable -> {
                        // loadedItems is not advanced on error, so the next scroll near the end
                        // retries the same skip once the in-progress flag is cleared.
                        swipeRefreshLayout.setRefreshing(false);
                        isMainFeedLoadingInProgress = false;
                    });

        newsFeedSubscription = eventsSubscription;
        compositeDisposable.add(eventsSubscription);
    }

    private Disposable newsFeedSubscription = null;

    /**
     * Fetches the promo event and inserts it at position 0 only while the adapter is still empty,
     * then runs thenFunction. As a result the first news page is appended after the promo card.
     */
    private void sendPromoRequestAndAddToAdapterItems(final Runnable thenFunction) {
        final Disposable promoEventSubscription = ApiSdk.INSTANCE
                    .getPromoEvent()
                    .subscribe(promoResponse -> {
                        if (!isAdded()) return;
                        Log.d("rpromo", "promo request is ok");
                        swipeRefreshLayout.setRefreshing(false);
                        if (adapter.getItemCount() == 0) {
                            Log.d("rpromo", "promo response.getEvents.size() > 0");
                            adapter.addItem(0, MapperKt.toOldPromoEvent(promoResponse));
                        }
                        thenFunction.run();
                    },
                    throwable -> {
                        // On failure thenFunction still runs, so the news page is requested
                        // without the promo.
                        Log.d("rpromo", "promo request is error");
                        swipeRefreshLayout.setRefreshing(false);
                        thenFunction.run();
                    });

        compositeDisposable.add(promoEventSubscription);

    }

    /**
     * skip 0 means a fresh load: it resets the paging state and requests the promo before the
     * first page. Any other skip fetches just the next page.
     */
    private void loadNewsFeed(final int skip) {
        // Set before any request so the scroll listener does not start a second load while this
        // one runs.
        isMainFeedLoadingInProgress = true;

        if (skip == 0) {
            loadedItems = 0;
            isMainFeedCanLoading = true;
        }

        swipeRefreshLayout.setRefreshing(true);

        if (skip == 0) {
            sendPromoRequestAndAddToAdapterItems(() -> sendNewsFeedRequests(skip));
        } else {
            sendNewsFeedRequests(skip);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_title_newsfeed));

        // Both fonts are loaded once per fragment instance and passed to the adapter when it is
        // created.
        typefaceStem = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
        typefaceBebas = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasBold.ttf");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The feed menu is inflated only while the fragment manager's back stack is empty.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() == 0) {
            inflater.inflate(R.menu.feed, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed_list, container, false);
        // Fills recyclerView, swipeRefreshLayout and blurBackground from the inflated view through
        // the generated binder; these must be set before onViewCreated uses them.
        ButterKnife.bind(this, view);

        rootView = view.findViewById(R.id.main_wrap_view);

        return view;
    }

    private void setBlurBackground() {
        // The blur setup runs only on API 17 and above; on older versions blurBackground is left
        // unconfigured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final float radius = 25f;

            final View decorView = getActivity().getWindow().getDecorView();
            final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
            final Drawable windowBackground = decorView.getBackground();

            // The BlurView blurs the activity's content view behind it, clears each frame with the
            // window background, redraws automatically and draws the translucent overlay color on
            // top.
            blurBackground.setupWith(rootView)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                    .setBlurRadius(radius)
                    .setBlurAutoUpdate(true)
                    .setOverlayColor(getResources().getColor(R.color.bottom_menu_background_with_alpha))
                    .setHasFixedTransformationMatrix(false);
        }
    }

    /**
     * Called for every new view. The decoration, layout manager and both scroll listeners are
     * added to the new RecyclerView, while the adapter is built only once.
     */
    private void setupRecyclerView() {
        RecyclerView.ItemDecoration itemDecoration = new
                FeedSpaceItemDecorationPhone(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.extra_spacing_feed_text));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // On first creation, the click and menu callbacks are wired and loading starts from
        // loadedItems, which is 0 here.
        if (adapter == null) {
            adapter = new AdapterNewsFeed(getActivity(), new ArrayList<>(),null);
            adapter.setFonts(typefaceStem, typefaceBebas);
            adapter.setOnItemClickListener((AdapterNewsFeed.OnItemClickListener) position -> {
                BaseEvent event = adapter.getItem(position);
                showFullEvent(event);
            });
            adapter.setOnPremiereClickListener(this::showFullPremiereEvent);
            adapter.setOnFloatingMenuClickListener(this);
            adapter.setSpiceManager(getSpiceManager());

            recyclerView.setAdapter(adapter);
            loadNewsFeed(loadedItems);
        }else{
            // When the view was recreated, the kept items are shown again at the saved position
            // without a new request.
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(savedPosition);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int itemCount = adapter.getItemCount();
                int firstPassedVisible = layoutManager.findFirstVisibleItemPosition();

                // The tracked analytics position moves ten ahead each time the first visible item
                // reaches it.
                if (analyticsNextItemPositionToSend == firstPassedVisible) {
                    analyticsNextItemPositionToSend += 10;
                }

                // Example: with 11 items (the promo and ten events) and the first visible position
                // at 8, 11 - 8 = 3 ≤ 3, so the page at skip 10 is requested. Position 0 is
                // excluded, so a short list that fits on screen does not page by itself.
                if (!isMainFeedLoadingInProgress && isMainFeedCanLoading &&
                        ((itemCount - firstPassedVisible) <= NEWS_MIN_REMAINING_ITEMS) && (firstPassedVisible != 0)) {
                    loadNewsFeed(loadedItems);
                }

                // Pull-to-refresh is enabled only while the first child's top is at or below the
                // list top, that is, when the list is scrolled to its start. An empty list counts
                // as being at the top.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A positive dy (scrolling down) hides the top label and the bottom menu, and a
                // negative dy shows them; a dy of 0 changes nothing.
                if (dy > 0) {
                    hideTopLabel();
                    ((MainActivity) getActivity()).hideBottomMenu();
                } else if (dy < 0) {
                    showTopLabel();
                    ((MainActivity) getActivity()).showBottomMenu();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any failure here, such as the host not being a MainActivity, is ignored.
        try {
            ((MainActivity) getActivity()).showBottomMenu();
        } catch (Throwable t) {
        }

        setBlurBackground();

        // Item clicks navigate through appNavigation, so it is built before the list is set up.
        NavController navController = Navigation.findNavController(view);
        appNavigation = new AppNavigation(navController);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);

        setupRecyclerView();

        swipeRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
    }


    @Override
    public void onNetworkEnabledCallback() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Saved before the view goes so that setupRecyclerView can scroll the reused adapter back
        // to this position.
        savedPosition = layoutManager.findFirstVisibleItemPosition();
        // Pending label changes are cancelled so that no delayed callback touches the destroyed
        // blurBackground.
        labelHandler.removeCallbacksAndMessages(null);
        labelPendingVisibility = -1;
        super.onDestroyView();
        // The kept adapter is detached so that it does not hold the destroyed list.
        if (recyclerView != null) recyclerView.setAdapter(null);
    }

    @Override
    public void onPause() {

        // Stops the refresh spinner on pause; a request still running calls setRefreshing(false)
        // again when it ends.
        swipeRefreshLayout.setRefreshing(false);
        super.onPause();

    }

    /**
     * Функция смахивания (видимости) TopLabel
     */
    private void hideTopLabel() {
        // The label is already hidden or about to be, so there is nothing to animate.
        int target = labelPendingVisibility != -1 ? labelPendingVisibility : blurBackground.getVisibility();
        if (target == View.GONE) {
            return;
        }
        // The code reaches here with the label visible or a show pending. The pending show is
        // cancelled, and if the label is still gone, that cancellation is all that is needed.
        labelHandler.removeCallbacksAndMessages(null);
        labelPendingVisibility = -1;
        if (blurBackground.getVisibility() == View.GONE) {
            return;
        }
        final Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);

        // The hide is marked pending before posting, so repeated downward scrolls within the 200
        // ms return early instead of reposting. When the delay ends, the slide-out starts and the
        // view becomes GONE.
        labelPendingVisibility = View.GONE;
        labelHandler.postDelayed(() -> {
            labelPendingVisibility = -1;
            blurBackground.startAnimation(slideOut);
            blurBackground.setVisibility(View.GONE);
        }, 200);
    }

    /**
     * Функция появления (видимости) TopLabel
     */
    private void showTopLabel() {
        // Mirror of hideTopLabel: nothing happens when the label is visible or about to be.
        // Otherwise a pending hide is cancelled, and if the label is still visible that is enough.
        // Example: a down scroll followed by an up scroll within 200 ms leaves the label visible
        // without any animation.
        int target = labelPendingVisibility != -1 ? labelPendingVisibility : blurBackground.getVisibility();
        if (target == View.VISIBLE) {
            return;
        }
        labelHandler.removeCallbacksAndMessages(null);
        labelPendingVisibility = -1;
        if (blurBackground.getVisibility() == View.VISIBLE) {
            return;
        }
        final Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);

        // The view is made visible before the slide-in starts so that the animation can be drawn.
        labelPendingVisibility = View.VISIBLE;
        labelHandler.postDelayed(() -> {
            labelPendingVisibility = -1;
            blurBackground.setVisibility(View.VISIBLE);
            blurBackground.startAnimation(slideIn);
        }, 200);
    }


    /**
     * Открыть полное описание новостного события
     */
    private void showFullEvent(BaseEvent event) {

        // Dispatches by runtime type. The feed model classes share simple names with the imported
        // ApiSdk event classes, which is why qualified names are used. Review, promo and unmatched
        // events are only logged, and trailers go to an empty handler.
        if (event instanceof ru.galbevo.cinema.api.feed.model.events.FactEvent) {
            showFullFactEvent((ru.galbevo.cinema.api.feed.model.events.FactEvent) event);
            Log.d("TAG_L", "FactEvent");
        } else if (event instanceof GroupEvent) {
            showFullGroupEvent((GroupEvent) event);
            Log.d("TAG_L", "GroupEvent");
        } else if (event instanceof NewsEvent) {
            showFullNewsEvent((NewsEvent) event);
            Log.d("TAG_L", "NewsEvent");
        } else if (event instanceof ru.galbevo.cinema.api.feed.model.events.PersonEvent) {
            showFullPersonEvent((ru.galbevo.cinema.api.feed.model.events.PersonEvent) event);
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
        } else if (event instanceof ru.galbevo.cinema.api.feed.model.events.PromoEvent) {
            Log.d("TAG_L", "PromoEvent");
        } else {
            Log.d("TAG_L", "SOME_OTHER Event, but there is no more any types of Events");
        }
    }

    private void showFullTrailerEvent(TrailerEvent event) {
    }

    private void showFullFactEvent(ru.galbevo.cinema.api.feed.model.events.FactEvent event) {
        appNavigation.navigateToFullFact(event);
    }

    private void showFullQuoteEvent(ru.galbevo.cinema.api.feed.model.events.QuoteEvent event) {
        appNavigation.navigateToFullQuote(event);
    }

    /**
     * Also used directly as the adapter's premiere click listener. It hides the bottom menu and
     * opens the series page by the media id.
     */
    private void showFullPremiereEvent(PremiereAndAnnounceEvent event) {
        ((MainActivity) getActivity()).hideBottomMenu();
        appNavigation.navigateToSerial(event.media.id);
    }

    private void showFullNewsEvent(NewsEvent event) {
        appNavigation.navigateToNews(event);
    }

    private void showFullPersonEvent(ru.galbevo.cinema.api.feed.model.events.PersonEvent event) {
        appNavigation.navigateToPerson(event);
    }

    private void showFullGroupEvent(GroupEvent event) {
        // The current main_wrap_view is handed to BlurredImage before navigating to the group
        // screen.
        BlurredImage.saveBackground(rootView);
        appNavigation.navigateToFullGroup(event);
    }

    /**
     * Card menu callback where inFavorites is the new state: true adds the person and false
     * removes them. The request result is not reported back to the adapter.
     */
    @Override
    public void onAddToFavoritePeople(boolean inFavorites, Person person) {
        if (inFavorites) {
            addPersonToFavorite(person.id);
        } else {
            removePersonFromFavorite(person.id);
        }
    }

    /**
     * Same toggle for media, sent to the series favorites endpoints with the id from
     * MediaElementUtils.
     */
    @Override
    public void onAddToFavoriteMedia(boolean inFavorites, MediaElement media) {
        if (inFavorites) {
            addSerialToFavorite(MediaElementUtils.getMediaId(media));
        } else {
            removeSerialFromFavorite(MediaElementUtils.getMediaId(media));
        }
    }

    @Override
    public void onPlay(MediaElement media) {
        // Starts PlayerActivity from the hosting activity to play the given media.
        PlayerActivity.playStream(getActivity(), media);
    }

    @Override
    public void onRefresh() {
        // Cleared first so the promo check sees an empty adapter, and the reload starts again from
        // skip 0. A page request still running is dropped, so its page is not added to the
        // cleared list.
        if (newsFeedSubscription != null) newsFeedSubscription.dispose();
        adapter.clearAdapter();
        loadNewsFeed(0);
    }
}
