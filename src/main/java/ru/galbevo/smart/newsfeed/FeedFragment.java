/*
 * Shows a paged news feed in a RecyclerView and routes taps on its cards to detail screens. Pages
 * of ten events are requested from ApiSdk by offset; the first page is preceded by a promo request
 * whose card goes to position zero, and later pages are requested as the user scrolls near the
 * end. API events are converted to older event models through MapperKt before reaching
 * AdapterNewsFeed, which is kept across view re-creation along with the scroll position. Scrolling
 * also slides a blurred top bar and the activity's bottom menu in and out, and pull-to-refresh
 * clears the list and starts again from offset zero.
 */
package ru.galbevo.smart.newsfeed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.feed.model.events.BaseEvent;
import ru.galbevo.smart.api.feed.model.events.GroupEvent;
import ru.galbevo.smart.api.feed.model.events.NewsEvent;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.feed.model.events.ReviewEvent;
import ru.galbevo.smart.api.feed.model.events.TrailerEvent;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.navigation.AppNavigation;
import ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed;
import ru.galbevo.smart.newsfeed.recyclerView.adapters.FeedSpaceItemDecoration;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.views.BlurredImage;

/**
 * Receives the adapter's floating menu actions (play, favorite media, favorite person) and
 * swipe-to-refresh events; both listeners are detached in onDestroyView.
 */
public class FeedFragment extends BaseFragment implements AdapterNewsFeed.OnFloatingMenuClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "FeedFragment";
    public static final String INTENT_GROUP_SUBITEM_CLICK = "event_group_subitem_click";
    public static final String EXTRA_MEDIA = "extra_media";
    /**
     * Page size: each news request asks for this many events, and loadedItems advances by the same
     * amount after every non-empty page.
     */
    private final int NEWS_ITEMS_LOAD_LIMIT = 10;
    /**
     * A new page is requested once the count of items from the first visible one to the end drops
     * to this value or below.
     */
    protected final int NEWS_MIN_REMAINING_ITEMS = 3;
    /**
     * Offset passed to the next events request; zero means the feed starts over, which also resets
     * paging in loadNewsFeed.
     */
    private int loadedItems = 0;
    /**
     * First visible item position captured in onDestroyView and restored when setupRecyclerView
     * reuses the adapter for the next view.
     */
    private int savedPosition = 0;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    BlurView blurBackground;
    /**
     * Survives onDestroyView, so coming back to this fragment reattaches the items already loaded
     * instead of requesting them again.
     */
    private AdapterNewsFeed adapter = null;
    private AppNavigation appNavigation;
    /**
     * Runs the delayed top label changes; the visibility it will set is kept in
     * labelPendingVisibility, or -1 when nothing is pending.
     */
    private final Handler labelHandler = new Handler(Looper.getMainLooper());
    private int labelPendingVisibility = -1;

    /**
     * Loaded once in onCreate from the app assets and handed to the adapter when it is created.
     */
    private Typeface typefaceStem, typefaceBebas;


    /**
     * The main_wrap_view child of the inflated layout, passed to BlurredImage.saveBackground
     * before a group screen is opened.
     */
    private View rootView = null;

    public FeedFragment() {
    }

    public static FeedFragment getInstance() {
        return new FeedFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        // Sent from onCreate, so it fires once per fragment instance rather than each time the
        // view is recreated.
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_title_newsfeed));

        typefaceStem = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
        typefaceBebas = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasBold.ttf");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(ru.galbevo.smart.R.layout.fragment_news_feed_list, container, false);
        rootView = view.findViewById(R.id.main_wrap_view);

        recyclerView = view.findViewById(R.id.newsfeedRecyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        blurBackground = view.findViewById(R.id.blurBackground);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast or the call may throw, for example when the host activity is not a
        // MainActivity; any Throwable here is ignored so view setup goes on.
        try {
            ((MainActivity) getActivity()).showBottomMenu();
        } catch (Throwable e) {
        }

        setBlurBackground();

        // Navigation triggered by card taps goes through this wrapper around the view's
        // NavController.
        appNavigation = new AppNavigation(Navigation.findNavController(view));

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);


        // With no user token, list setup is postponed by one second. Setup is skipped if this view
        // was destroyed meanwhile, and setupRecyclerView checks isAdded because the fragment may
        // be gone by then.
        if (TextUtils.isEmpty(User.getCurrent().getToken())) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view == getView()) setupRecyclerView();
                }
            }, 1000);
        } else {
            setupRecyclerView();
        }


        // Sets the refresh spinner to travel from 0 to activity_vertical_margin pixels from the
        // top, without scaling.
        swipeRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
    }

    /**
     * blurBackground is the top bar toggled by showTopLabel and hideTopLabel; it blurs what is
     * drawn in the activity's content view beneath it, clears each frame with the window
     * background, uses a radius of 25, updates automatically and draws a translucent overlay color
     * on top.
     */
    private void setBlurBackground() {
        final View decorView = getActivity().getWindow().getDecorView();
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);

        final Drawable windowBackground = decorView.getBackground();

        blurBackground
                .setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)
                .setOverlayColor(getResources().getColor(R.color.bottom_menu_background_with_alpha))
                .setHasFixedTransformationMatrix(false);
    }

    /**
     * Shows the top bar 200 ms later, cancelling a pending hide. Trace: after a downward scroll a
     * hide is pending (labelPendingVisibility is GONE) while the bar is still VISIBLE; an upward
     * scroll within 200 ms removes that hide and returns at the second visibility check, so the
     * bar just stays on screen with no animation.
     */
    private void showTopLabel() {
        // Already shown or about to be; avoids restarting the slide-in on every upward scroll event.
        int target = labelPendingVisibility != -1 ? labelPendingVisibility : blurBackground.getVisibility();
        if (target == View.VISIBLE) return;
        labelHandler.removeCallbacksAndMessages(null);
        labelPendingVisibility = -1;
        // When a hide was just cancelled the bar is still on screen, so there is nothing to slide
        // in.
        if (blurBackground.getVisibility() == View.VISIBLE) return;

        final Animation slideInTop = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);

        // Recorded before posting so further calls within the delay see the pending state and
        // return early.
        labelPendingVisibility = View.VISIBLE;
        labelHandler.postDelayed(() -> {
            labelPendingVisibility = -1;
            blurBackground.setVisibility(View.VISIBLE);
            blurBackground.startAnimation(slideInTop);
        }, 200);
    }

    /**
     * Mirror of showTopLabel: the bar slides out and becomes GONE 200 ms later, and a pending show
     * is cancelled rather than queued behind it.
     */
    private void hideTopLabel() {
        int target = labelPendingVisibility != -1 ? labelPendingVisibility : blurBackground.getVisibility();
        if (target == View.GONE) return;
        labelHandler.removeCallbacksAndMessages(null);
        labelPendingVisibility = -1;
        if (blurBackground.getVisibility() == View.GONE) return;

        final Animation slideOutTop = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);

        labelPendingVisibility = View.GONE;
        labelHandler.postDelayed(() -> {
            labelPendingVisibility = -1;
            blurBackground.startAnimation(slideOutTop);
            blurBackground.setVisibility(View.GONE);
        }, 200);
    }

    @Override
    public void onDestroyView() {
        // Zero when setupRecyclerView never ran, for example when the delayed setup in
        // onViewCreated was skipped.
        savedPosition = layoutManager == null ? 0 : layoutManager.findFirstVisibleItemPosition();
        // Cancels a pending show or hide so it cannot touch blurBackground after the view is gone,
        // and clears the marker so the next view starts with nothing pending.
        labelHandler.removeCallbacksAndMessages(null);
        labelPendingVisibility = -1;
        super.onDestroyView();
        // The adapter field outlives the view, so it is unhooked from this fragment and from the
        // old RecyclerView rather than dropped.
        if (adapter != null) {
            adapter.setOnFloatingMenuClickListener(null);
            if (recyclerView != null) recyclerView.setAdapter(null);
        }
        if (swipeRefreshLayout != null) swipeRefreshLayout.setOnRefreshListener(null);
        // Request callbacks still in flight check this for null before touching the spinner.
        swipeRefreshLayout = null;
    }

    @Override
    public void onPause() {
        // Stops the spinner when the fragment leaves the foreground.
        swipeRefreshLayout.setRefreshing(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The feed menu is added only while the fragment back stack is empty, that is when this
        // screen is at the root.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() == 0) {
            inflater.inflate(R.menu.feed, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        if (!isAdded()) return;

        // Decorations and scroll listeners belong to the RecyclerView of the current view; a new
        // view gets a new RecyclerView, and this method runs at most once per view.
        recyclerView.addItemDecoration(new FeedSpaceItemDecoration(AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.extra_spacing_feed_text)));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The first setup creates the adapter and requests the feed from loadedItems, which is
        // zero for a new fragment; later setups reuse the loaded items and only restore the scroll
        // position.
        if (adapter == null) {
            adapter = new AdapterNewsFeed(requireContext(), new ArrayList<>(), null);
            adapter.setFonts(typefaceStem, typefaceBebas);
            // The tapped position is resolved through adapter.getItem, and the event is then
            // dispatched by its type in showFullEvent.
            adapter.setOnItemClickListener((AdapterNewsFeed.OnItemClickListener) position -> showFullEvent(adapter.getItem(position)));
            adapter.setOnPremiereClickListener(this::showFullPremiereEvent);
            adapter.setOnFloatingMenuClickListener(this);
            adapter.setSpiceManager(getSpiceManager());
            recyclerView.setAdapter(adapter);

            loadNewsFeed(loadedItems);
        } else {
            adapter.setOnFloatingMenuClickListener(this);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(savedPosition);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = adapter.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Example: with the marker at 10, a first visible position of 10 moves it to 20;
                // it advances only when that exact position is seen.
                if (analyticsNextItemPositionToSend == firstVisibleItemPosition) {
                    //следующее число разности между индексами = NEWS_ITEMS_LOAD_LIMIT
                    analyticsNextItemPositionToSend += NEWS_ITEMS_LOAD_LIMIT;
                }

                // The two flags keep paging to one request at a time and stop it after an empty
                // page; they are set in loadNewsFeed and in the news request callbacks.
                if (!isMainFeedLoadingInProgress && isMainFeedCanLoading) {
                    // Example: with 10 items loaded and item 7 first visible, 10 - 7 = 3 triggers
                    // a request at offset loadedItems; position 0 is excluded, so a short list
                    // showing its first item does not page by itself.
                    if (totalItemCount - firstVisibleItemPosition <= NEWS_MIN_REMAINING_ITEMS && firstVisibleItemPosition != 0) {
                        loadNewsFeed(loadedItems);
                    }
                }

                // Pull-to-refresh is only allowed while the list is scrolled to its top
                int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // An empty list yields top 0 and keeps refresh enabled; once the first child's top
                // goes negative, refresh is turned off.
                swipeRefreshLayout.setEnabled(top >= 0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                // A positive dy means the content moved up as the user scrolls toward later items,
                // so the bar and the bottom menu are hidden; a zero dy changes nothing.
                if (dy > 0) {
                    hideTopLabel();
                    ((MainActivity)getActivity()).hideBottomMenu();
                } else if (dy < 0) {
                    showTopLabel();
                    ((MainActivity)getActivity()).showBottomMenu();
                }
            }
        });
    }

    private void loadNewsFeed(final int loadedItemsNumber) {
        // Set first so the scroll listener does not start a second page while this one is loading.
        isMainFeedLoadingInProgress = true;
        // Offset zero is a fresh start, as from the first setup or onRefresh: the offset is reset
        // and paging is enabled again after an earlier empty page.
        if (loadedItemsNumber == 0) {
            loadedItems = 0;
            isMainFeedCanLoading = true;
        }
        swipeRefreshLayout.setRefreshing(true);
        // Only the first page waits for the promo request, so the promo card can be placed ahead
        // of the news; later pages go straight to the events request.
        if (loadedItemsNumber == 0) {
            sendPromoRequestAndAddToAdapterItems(() -> sendNewsFeedRequests(loadedItemsNumber));
        } else {
            sendNewsFeedRequests(loadedItemsNumber);
        }
    }

    private void sendPromoRequestAndAddToAdapterItems(final Runnable runnable) {
        final Disposable disposable = ApiSdk.INSTANCE.getPromoEvent().subscribe(event -> {
            // When the fragment is no longer attached the success callback returns before running
            // the news request, so no page follows.
            if (!isAdded()) return;
            Log.d("rpromo", "promo request is ok");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The promo is inserted at index 0 only when the list is empty, so it never lands
            // above cards already shown.
            if(adapter.getItemCount() == 0) {
                Log.d("rpromo", "promo response.getEvents.size() > 0");

                adapter.addItem(0, MapperKt.toOldPromoEvent(event));

            }
            // News is requested after the promo request finishes, whether it succeeds or fails.
            runnable.run();
        }, e -> {
            // On error the news request still runs, so a failed promo only leaves the feed without
            // its promo card.
            Log.d("rpromo", "promo request is error");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            runnable.run();
        });

        // Kept in compositeDisposable together with the other requests of this fragment.
        compositeDisposable.add(disposable);
    }

    private void sendNewsFeedRequests(final int loadedItemsNumber) {
        // Requests NEWS_ITEMS_LOAD_LIMIT events starting at the given offset, for example offset
        // 20 for the third page.
        final Disposable disposable = ApiSdk.INSTANCE.getEvents(loadedItemsNumber, NEWS_ITEMS_LOAD_LIMIT)
                .subscribe(response -> {
                    // Returns without touching the list or the loading flags once the fragment has
                    // been detached.
                    if (!isAdded()) return;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    Log.d(TAG, "onRequestSuccess! News Feed size: " + response.items.size());

                    ArrayList<BaseEvent> events = new ArrayList<>();

                    if (!response.items.isEmpty()) {
                        // On the first page the adapter is set on the RecyclerView again.
                        if (loadedItems == 0) recyclerView.setAdapter(adapter);

                        for (Event event : response.items) {
                            // Promo cards come from the separate promo request, so promo events
                            // inside a page are skipped; event types not matched below are dropped
                            // as well.
                            if(event instanceof PromoEvent) continue;

                            if (event instanceof PersonEvent) {
                                events.add(MapperKt.toOldPersonEvent(((PersonEvent) event)));
                            } else if (event instanceof ArticleEvent) {
                                events.add(MapperKt.toOldNewsEvent((ArticleEvent) event));
                            } else if (event instanceof FactEvent) {
                                events.add(MapperKt.toOldFactEvent((FactEvent) event));
                            } else if (event instanceof QuoteEvent) {
                                events.add(MapperKt.toOldQuoteEvent((QuoteEvent) event));
                            } else if (event instanceof SerialPremiereEvent) {
                                events.add(MapperKt.toOldPremiereAndAnnounceEvent((SerialPremiereEvent) event));
                            } else if(event instanceof SelectionEvent) {
                                events.add(MapperKt.toOldGroupEvent((SelectionEvent) event));
                            }
                        }

                        fillFavoriteInfoForEvents(events);
                        adapter.addItems(events);
                        // The offset advances by the page size, not by the cards added: a page of
                        // 10 with one promo adds 9 cards and still moves the offset from 0 to 10.
                        loadedItems += NEWS_ITEMS_LOAD_LIMIT;
                    } else {
                        // An empty page marks the end of the feed; paging stays off until
                        // loadNewsFeed is called with offset zero.
                        isMainFeedCanLoading = false;
                    }

                    isMainFeedLoadingInProgress = false;
                }, e -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The flag is cleared on error without turning paging off, so the next
                    // qualifying scroll requests the same offset again.
                    isMainFeedLoadingInProgress = false;
                });
        // Only the latest page request is kept here, so onRefresh can cancel it.
        newsFeedDisposable = disposable;
        compositeDisposable.add(disposable);
    }

    private Disposable newsFeedDisposable = null;

    /**
     * Dispatches a tapped card by its old-model type; review and promo cards only log, and
     * unmatched types reach the final log line. Classes sharing simple names with the API events
     * are written fully qualified to keep the two models apart.
     */
    private void showFullEvent(final BaseEvent baseEvent) {
        if(baseEvent instanceof ru.galbevo.smart.api.feed.model.events.FactEvent) {
            showFullFactEvent(((ru.galbevo.smart.api.feed.model.events.FactEvent) baseEvent));
            Log.d("TAG_L", "FactEvent");
            return;
        }
        if(baseEvent instanceof GroupEvent) {
            showFullGroupEvent(((GroupEvent) baseEvent));
            Log.d("TAG_L", "GroupEvent");
            return;
        }
        if(baseEvent instanceof NewsEvent) {
            showFullNewsEvent(((NewsEvent) baseEvent));
            Log.d("TAG_L", "NewsEvent");
            return;
        }
        if(baseEvent instanceof ru.galbevo.smart.api.feed.model.events.PersonEvent) {
            showFullPersonEvent(((ru.galbevo.smart.api.feed.model.events.PersonEvent) baseEvent));
            Log.d("TAG_L", "PersonEvent");
            return;
        }
        if(baseEvent instanceof PremiereAndAnnounceEvent) {
            showFullPremiereEvent(((PremiereAndAnnounceEvent) baseEvent));
            Log.d("TAG_L", "PremiereAndAnnounceEvent");
            return;
        }
        if(baseEvent instanceof ru.galbevo.smart.api.feed.model.events.QuoteEvent) {
            showFullQuoteEvent(((ru.galbevo.smart.api.feed.model.events.QuoteEvent) baseEvent));
            Log.d("TAG_L", "QuoteEvent");
            return;
        }
        if(baseEvent instanceof ReviewEvent) {
            Log.d("TAG_L", "ReviewEvent");
            return;
        }
        if(baseEvent instanceof TrailerEvent) {
            showFullTrailerEvent((TrailerEvent) baseEvent);
            Log.d("TAG_L", "TrailerEvent");
            return;
        }
        if(baseEvent instanceof ru.galbevo.smart.api.feed.model.events.PromoEvent) {
            Log.d("TAG_L", "PromoEvent");
            return;
        }
        Log.d("TAG_L", "SOME_OTHER Event, but there is no more any types of Events");
    }

    private void showFullTrailerEvent(TrailerEvent event) {
    }

    /**
     * Hides the bottom menu, then navigates to the serial screen identified by the event's media
     * id.
     */
    private void showFullPremiereEvent(final PremiereAndAnnounceEvent event) {
        ((MainActivity)getActivity()).hideBottomMenu();
        appNavigation.navigateToSerial(event.media.id);
    }

    private void showFullNewsEvent(final NewsEvent event) {
        appNavigation.navigateToNews(event);
    }

    private void showFullQuoteEvent(final ru.galbevo.smart.api.feed.model.events.QuoteEvent event) {
        appNavigation.navigateToFullQuote(event);
    }

    private void showFullFactEvent(final ru.galbevo.smart.api.feed.model.events.FactEvent event) {
        appNavigation.navigateToFullFact(event);
    }

    private void showFullGroupEvent(final GroupEvent event) {
        // rootView is the main_wrap_view field, not the content view used in setBlurBackground,
        // and it is handed over before the navigation call.
        BlurredImage.saveBackground(rootView);
        appNavigation.navigateToFullGroup(event);
    }

    private void showFullPersonEvent(final ru.galbevo.smart.api.feed.model.events.PersonEvent event) {
        appNavigation.navigateToPerson(event);
    }

    @Override
    public void onPlay(MediaElement mediaElement) {
        PlayerActivity.playStream(getActivity(), mediaElement);
    }

    @Override
    public void onAddToFavoriteMedia(boolean addToFav, MediaElement mediaElement) {
        // Favorite state is changed on the server only; results are ignored, errors are logged,
        // and nothing here updates the list in either case.
        if(addToFav) {
            addSerialToFavorite(MediaElementUtils.getMediaId(mediaElement));
        } else {
            removeSerialFromFavorite(MediaElementUtils.getMediaId(mediaElement));
        }
    }

    private void addSerialToFavorite(int serialId) {
        // The success result is ignored; only failures are logged under TAG.
        final Disposable disposable = ApiSdk.INSTANCE.addSerialToFavorites(serialId)
                .subscribe(result -> {

                },
                e -> {
                    Log.d(TAG, "addToFavorite: error: " + e.toString());
                });

        compositeDisposable.add(disposable);
    }

    private void removeSerialFromFavorite(int serialId) {
        final Disposable disposable = ApiSdk.INSTANCE.removeSerialFromFavorites(serialId)
                .subscribe(result -> {

                },
                e -> {
                    Log.d(TAG, "removeFavorite: error: " + e.toString());
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onAddToFavoritePeople(boolean addToFav, Person person) {
        // Person favorites follow the same pattern as media favorites, keyed by person.id.
        if(addToFav) {
            addPersonToFavorite(person.id);
        } else {
            removePersonFromFavorite(person.id);
        }
    }

    private void addPersonToFavorite(final int personId) {
        final Disposable disposable = ApiSdk.INSTANCE.addPersonToFavorites(personId)
                .subscribe(result -> {

                },
                e -> {
                    Log.d(TAG, "addToFavorite: error: " + e.toString());
                });

        compositeDisposable.add(disposable);
    }

    private void removePersonFromFavorite(final int personId) {
        final Disposable disposable = ApiSdk.INSTANCE.removePersonFromFavorites(personId)
                .subscribe(result -> {

                },
                e -> {
                    Log.d(TAG, "removeFavorite: error: " + e.toString());
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onRefresh() {
        // Cancels the in-flight page so its result cannot be appended to the list cleared next.
        if (newsFeedDisposable != null) newsFeedDisposable.dispose();
        adapter.clearAdapter();
        // The adapter is empty now, so the promo request that precedes offset zero inserts its
        // card at index 0 again.
        loadNewsFeed(0);
    }

    @Override
    public void onNetworkEnabledCallback() {

    }
}
