/*
 * Shows a tablet news screen with two vertical lists: a main feed of promo, group and premiere
 * items, and a side news list. Each list is loaded page by page from ApiSdk as the user scrolls
 * near its end. One main-feed page comes from three chained requests (promo, then groups, then
 * premieres), and the groups and premieres are merged into a single page. The news list is paged
 * on its own, and this class starts news loads only in landscape. The instance is retained across
 * configuration changes, so adapters, offsets and loading flags outlive the views that
 * onViewCreated rebuilds each time. The gradient views switch which list is in front with slide
 * and tilt animations, item clicks open detail fragments, and favorite toggles send API calls
 * whose results are not used.
 */
package ru.galbevo.cinema.newsfeed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.events.ArticleEvent;
import ru.galbevo.api.models.events.FactEvent;
import ru.galbevo.api.models.events.QuoteEvent;
import ru.galbevo.api.models.events.SelectionEvent;
import ru.galbevo.api.models.events.SerialPremiereEvent;
import ru.galbevo.api.models.events.base.Event;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.feed.model.events.MiniListEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AdapterFeedTablet;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AdapterNewsTablet;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.FeedColorSpaceItemDecoration;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.FeedSpaceItemDecoration;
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
import ru.galbevo.cinema.views.animation.ChangeXAnimation;
import ru.galbevo.cinema.views.animation.Rotate3dAnimation;
import ru.galbevo.cinema.views.animation.SimpleAnimationListener;

/**
 * Serves as the floating-menu and media/person click listener for both adapters and as the
 * pull-to-refresh listener.
 */
public class FeedTabletFragment extends BaseFragment implements
        BaseFeedAdapter.OnFloatingMenuClickListener,
        BaseFeedAdapter.OnMediaElementClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Key under which a group sub-item broadcast carries the serialized MediaElement that
     * groupSubItemClickReceiver reads.
     */
    public static final String EXTRA_MEDIA = "extra_media";
    /**
     * Local broadcast action handled while this fragment has a view; it opens the media page for
     * the MediaElement sent with it.
     */
    public static final String INTENT_GROUP_SUBITEM_CLICK = "event_group_subitem_click";
    public static final String TAG = "FeedTabletFragment";
    /**
     * Page sizes per request: 30 news items, 5 groups and 20 premieres. The offsets below grow by
     * these amounts per non-empty page, not by the number of items actually returned.
     */
    private final int NEWS_ITEMS_LOAD_LIMIT = 30;
    private final int GROUP_ITEMS_LOAD_LIMIT = 5;
    private final int PREMIERE_ITEMS_LOAD_LIMIT = 20;
    /**
     * Number of premieres packed into each MiniListEvent when a premiere page is merged.
     */
    private final int MINI_LIST_EVENTS_COUNT = 3;
    @Bind(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;
    @Bind(R.id.feedRecyclerView)
    RecyclerView feedRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.leftGradientView)
    View leftGradientView;
    @Bind(R.id.rightGradientView)
    View rightGradientView;
    @Bind(R.id.newsFeedProgressBar)
    ProgressBar newsFeedProgressBar;
    private OnCloseNewsRecyclerViewListener onCloseNewsRecyclerViewListener;
    FeedSpaceItemDecoration feedItemDecoration;
    private AdapterFeedTablet feedAdapter;
    private AdapterNewsTablet newsAdapter;

    /**
     * Request offsets for the premiere, group and news endpoints. clearMainFeed resets the first
     * two, and loadNewsFeed(0) resets the third.
     */
    private int mainFeedPremiereLoadedItems = 0;
    private int mainFeedGroupLoadedItems = 0;
    private int newsFeedLoadedItems = 0;
    /**
     * Set after the first onViewCreated of this retained instance. Later view rebuilds skip the
     * initial news load and restore the left gradient directly.
     */
    private boolean fragmentCreated = false;
    /**
     * A quarter of the real screen width in pixels, for example 640 on a 2560-pixel-wide screen.
     * It is the feed's left margin, the left gradient's width and part of the slide offsets in
     * both animations.
     */
    private int feedMarginLeft;
    private int widthNewsRecyclerView;
    public static final int NEWS_FEED_ANIMATION_TIME = 200;
    private Typeface typefaceStem;
    private Typeface typefaceBebas;
    /**
     * News paging flags. The can-load flag turns false on an empty page, and the in-progress flag
     * blocks overlapping requests and is cleared on success or error.
     */
    protected boolean isNewsFeedCanLoadnig = true;
    protected boolean isNewsFeedLoadingInProgress = false;
    /**
     * Action bar height in pixels. It stays 0 if the theme does not resolve the attribute.
     */
    int actionBarHeight;
    private LinearLayoutManager feedLayoutManager;
    private LinearLayoutManager newsLayoutManager;

    public static FeedTabletFragment getInstance() {
        return new FeedTabletFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point size = ScreenUtils.getRealScreenSize(getActivity());
        feedMarginLeft = size.x / 4;

        // Both typefaces are loaded once per retained instance and passed to both adapters.
        typefaceStem = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Stem.ttf");
        typefaceBebas = Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasBold.ttf");
        // A retained instance keeps adapters, offsets and flags across rotations while only the
        // views are rebuilt. fragmentCreated and the null checks on the adapters depend on this.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed_tablet, container, false);
        // The @Bind fields are filled here, before onViewCreated uses any of them.
        ButterKnife.bind(this, view);
        TypedValue tv = new TypedValue();

        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once per view and unregistered in onDestroyView, so sub-item broadcasts are
        // handled only while a view exists.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(groupSubItemClickReceiver,
                new IntentFilter(INTENT_GROUP_SUBITEM_CLICK));

        widthNewsRecyclerView = (int) getResources().getDimension(R.dimen.width_left_news_recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);
        swipeRefreshLayout.setEnabled(true);

        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Reads the action bar size through the attribute's resource id. The spinner's resting
        // offset is that height plus the activity vertical margin, which places it below the
        // action bar.
        int abHeight = getResources().getDimensionPixelSize(tv.resourceId);
        swipeRefreshLayout.setProgressViewOffset(false, 0, abHeight + getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));

        // On the first view, the landscape news list is loaded from offset 0. On later views,
        // loaded data is already in the retained adapters, so only the views are configured again.
        if (!fragmentCreated) {
            setupFeedRecyclerView();
            setupNewsRecyclerView();
            if (ScreenUtils.isLandscape()) {
                loadNewsFeed(newsFeedLoadedItems);
            }
            fragmentCreated = true;
        } else {
            setupFeedRecyclerView();
            setupNewsRecyclerView();
            // On a rebuilt view, the left gradient is sized and shown here because the news load
            // that normally does this ran for an earlier view.
            leftGradientView.getLayoutParams().width = feedMarginLeft;
            leftGradientView.setVisibility(View.VISIBLE);
        }
        Log.d("GALBEVO_LOG", "VIEW CREATED");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is kept only if the host activity implements the interface. Otherwise,
        // portrait clicks on the right gradient do nothing.
        if (activity instanceof OnCloseNewsRecyclerViewListener) {
            onCloseNewsRecyclerViewListener = (OnCloseNewsRecyclerViewListener) activity;
        }
    }

    @OnClick(R.id.leftGradientView)
    void onClickLeftGradientView() {
        showNewsAnimation();
    }

    @OnClick(R.id.rightGradientView)
    void onClickRightGradientFrameLayout() {
        // In landscape, the click animates the feed back to the front. In portrait, it asks the
        // host activity to close the news list.
        if (ScreenUtils.isLandscape()) {
            showFeedAnimation();
        } else {
            if (onCloseNewsRecyclerViewListener != null) {
                onCloseNewsRecyclerViewListener.onCloseRecyclerView();
            }

        }
    }

    /**
     * Brings the news list to the front in two phases. First the list slides by -2 × (its width −
     * feedMarginLeft) while, below Android N, the feed tilts to -2 degrees about its right edge.
     * When that slide ends, the news list is raised, slides back to 0 and the feed untilts. The
     * right gradient then fades in over 50 ms.
     */
    public void showNewsAnimation() {
        // Both gradients stay hidden for the whole sequence, and only the right one is shown again
        // at its end.
        leftGradientView.setVisibility(View.GONE);
        rightGradientView.setVisibility(View.GONE);

        final ChangeXAnimation changeXNewsAnimation =
                new ChangeXAnimation(newsRecyclerView, -2 * (newsRecyclerView.getWidth() - feedMarginLeft),
                        NEWS_FEED_ANIMATION_TIME, new SimpleAnimationListener() {
                });
        final AnimationSet set = new AnimationSet(false);
        set.addAnimation(changeXNewsAnimation);

        float centerX = feedRecyclerView.getWidth();
        float centerY = feedRecyclerView.getHeight() / 2f;
        final Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(0, -2f, centerX, centerY, 0.0f,
                true);
        rotateAnimation.setDuration(NEWS_FEED_ANIMATION_TIME);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());


        // The 3D tilt runs only below API level 24 (N). From N on, only the slides play.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            feedRecyclerView.startAnimation(rotateAnimation);
        }


        set.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animationNews) {
                // The news list is raised between the two slides, so it comes back on top of the
                // feed.
                newsRecyclerView.bringToFront();
                newsRecyclerView.requestLayout();

                final ChangeXAnimation newsBackAnimation =
                        new ChangeXAnimation(newsRecyclerView, 0, NEWS_FEED_ANIMATION_TIME, new SimpleAnimationListener() {
                        });
                final AnimationSet setBack = new AnimationSet(false);
                setBack.addAnimation(newsBackAnimation);

                final Rotate3dAnimation rotateBackAnimation = new Rotate3dAnimation(-2f, 0, centerX, centerY, 0.0f,
                        true);
                rotateBackAnimation.setDuration(NEWS_FEED_ANIMATION_TIME);
                rotateBackAnimation.setInterpolator(new AccelerateInterpolator());
                rotateBackAnimation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rightGradientView.setVisibility(View.VISIBLE);
                        rightGradientView.bringToFront();
                        rightGradientView.requestLayout();

                        Animation a = new AlphaAnimation(0.00f, 1.00f);
                        a.setInterpolator(new AccelerateInterpolator());
                        a.setDuration(50);
                        rightGradientView.startAnimation(a);
                    }
                });
                // The right gradient's fade-in is attached to whichever animation finishes last:
                // the feed's untilt below N, or otherwise the news slide-back.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    feedRecyclerView.startAnimation(rotateBackAnimation);
                } else {
                    setBack.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rightGradientView.setVisibility(View.VISIBLE);
                            rightGradientView.bringToFront();
                            rightGradientView.requestLayout();

                            Animation a = new AlphaAnimation(0.00f, 1.00f);
                            a.setInterpolator(new AccelerateInterpolator());
                            a.setDuration(50);
                            rightGradientView.startAnimation(a);
                        }
                    });
                }

                newsRecyclerView.startAnimation(setBack);
            }
        });
        newsRecyclerView.startAnimation(set);
    }

    /**
     * Returns the feed to the front with the same outward slide and tilt as showNewsAnimation.
     * When the slide ends, the left gradient and then the feed are raised, the news list slides
     * back to 0 behind them, and the left gradient fades in over 100 ms. The right gradient is
     * only hidden here; showNewsAnimation shows it again.
     */
    public void showFeedAnimation() {
        rightGradientView.setVisibility(View.GONE);
        final ChangeXAnimation changeXNewsAnimation =
                new ChangeXAnimation(newsRecyclerView, -2 * (newsRecyclerView.getWidth() - feedMarginLeft),
                        NEWS_FEED_ANIMATION_TIME, new SimpleAnimationListener() {
                });
        final AnimationSet set = new AnimationSet(false);
        set.addAnimation(changeXNewsAnimation);
        float centerX = feedRecyclerView.getWidth();
        float centerY = feedRecyclerView.getHeight() / 2f;
        final Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(0, -2f, centerX, centerY, 0.0f,
                true);
        rotateAnimation.setDuration(NEWS_FEED_ANIMATION_TIME);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            feedRecyclerView.startAnimation(rotateAnimation);
        }
        newsRecyclerView.startAnimation(set);

        set.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animationNews) {
                leftGradientView.bringToFront();
                leftGradientView.requestLayout();
                // The feed is raised last, so it sits above the news list when the list slides
                // back.
                feedRecyclerView.bringToFront();
                feedRecyclerView.requestLayout();

                final Rotate3dAnimation rotateBackAnimation = new Rotate3dAnimation(-2f, 0, centerX, centerY, 0.0f,
                        true);
                rotateBackAnimation.setDuration(NEWS_FEED_ANIMATION_TIME);
                rotateBackAnimation.setInterpolator(new AccelerateInterpolator());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    feedRecyclerView.startAnimation(rotateBackAnimation);
                }
                final ChangeXAnimation newsBackAnimation =
                        new ChangeXAnimation(newsRecyclerView, 0, NEWS_FEED_ANIMATION_TIME, new SimpleAnimationListener() {
                        });
                final AnimationSet setBack = new AnimationSet(false);
                setBack.addAnimation(newsBackAnimation);
                newsRecyclerView.startAnimation(setBack);
                setBack.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        leftGradientView.setVisibility(View.VISIBLE);

                        Animation a = new AlphaAnimation(0.00f, 1.00f);
                        a.setInterpolator(new AccelerateInterpolator());
                        a.setDuration(100);
                        leftGradientView.startAnimation(a);
                    }
                });
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("GALBEVO_LOG", "onSaveInstanceState");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each view registers the receiver once
        // and removes it once.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(groupSubItemClickReceiver);
    }

    @Override
    public void onPause() {
        swipeRefreshLayout.setRefreshing(false);
        super.onPause();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }

    }

    /**
     * Reloads only when no load is running and something looks empty: an offset still at 0, or an
     * adapter that is null or has no items. For example, with 45 feed items and an empty news
     * adapter, loadMainFeed appends a further page and, in landscape, loadNewsFeed(0) refills the
     * news list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isNewsFeedLoadingInProgress && !isMainFeedLoadingInProgress) {
            if (mainFeedPremiereLoadedItems == 0
                    || newsFeedLoadedItems == 0
                    || feedAdapter == null
                    || newsAdapter == null
                    || feedAdapter.getItemCount() == 0
                    || newsAdapter.getItemCount() == 0) {
                if (feedAdapter != null) {
                    loadMainFeed();
                }
                if (ScreenUtils.isLandscape()) {
                    // Offset 0 restarts the news list, which clears its adapter once the first
                    // page arrives.
                    loadNewsFeed(0);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared first, so only the feed_tablet items are shown.
        menu.clear();
        inflater.inflate(R.menu.feed_tablet, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs for every new view, so one decoration, one layout manager and one scroll listener are
     * attached to each fresh list. The adapter itself is created only once per retained instance.
     */
    private void setupFeedRecyclerView() {
        feedItemDecoration = new FeedSpaceItemDecoration(ApplicationWrapper.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.tablet_feed_padding));
        feedRecyclerView.addItemDecoration(feedItemDecoration);

        Point size = ScreenUtils.getRealScreenSize(getActivity());
        int screenWidth = size.x;

        float correctionFator = 0.1f;

        if (ScreenUtils.isLandscape()) {
            // Landscape example: on a 2560-pixel screen, (2560 − 640) × 0.1 = 192. Portrait
            // example: on a 1600-pixel screen, 1600 × 0.1 = 160.
            screenWidth = (int) ((screenWidth - screenWidth / 4) * correctionFator);
        } else {
            screenWidth = (int) (screenWidth * correctionFator);
        }

        feedRecyclerView.setPadding(0, screenWidth - 1, 0, 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) feedRecyclerView.getLayoutParams();
        // The negative top and bottom margins stretch the list that many pixels past its parent at
        // both ends. The top padding, one pixel smaller, keeps the first item close to where it
        // would otherwise start.
        lp.setMargins(0, -screenWidth, 0, -screenWidth);

        feedLayoutManager = new LinearLayoutManager(getActivity());
        feedRecyclerView.setLayoutManager(feedLayoutManager);
        // The adapter and its listeners are created once per retained instance. The adapter, scroll
        // paging and landscape margins are set on each freshly bound view, and the first page is
        // requested once.
        boolean isFirstSetup = feedAdapter == null;
        if (isFirstSetup) {
            feedAdapter = new AdapterFeedTablet(getActivity(), null);
            feedAdapter.setFonts(typefaceStem, typefaceBebas);
            feedAdapter.setOnPremiereClickListener(event -> showFullPremiereEvent(event));
            // A clicked position is mapped to its adapter item and dispatched through
            // showFullEvent.
            feedAdapter.setOnItemClickListener((int position) -> showFullEvent(feedAdapter.getItem(position)));
            feedAdapter.setOnFloatingMenuClickListener(this);
            feedAdapter.setOnMediaElementClickListener(this);
            feedAdapter.setSpiceManager(getSpiceManager());
        }
        feedRecyclerView.setAdapter(feedAdapter);
        feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rvUserPhotos, int dx, int dy) {
                super.onScrolled(rvUserPhotos, dx, dy);
                int lastItemIndex = feedAdapter.getItemCount();
                int firstVisibleItemPosition = feedLayoutManager.findFirstVisibleItemPosition();
                // The analytics position advances by 10 each time the first visible item reaches
                // it, for example from 20 to 30 when item 20 becomes first.
                if (analyticsNextItemPositionToSend == firstVisibleItemPosition) {
                    analyticsNextItemPositionToSend += 10;
                }

                // A load starts when at most 3 items remain past the first visible one. For
                // example, 40 items with item 37 first visible triggers it, unless a load is
                // running or paging has ended.
                if (!isMainFeedLoadingInProgress && isMainFeedCanLoading && (lastItemIndex - firstVisibleItemPosition <= 3)) {
                    loadMainFeed();
                }
            }
        });
        // The first page is requested only on first setup, because on later views the retained
        // adapter already holds the loaded items.
        if (isFirstSetup) {
            loadMainFeed();
        }

        // In landscape, the feed starts a quarter-screen to the right, next to the news column,
        // and the right gradient starts at the news list's width.
        if (ScreenUtils.isLandscape()) {
            feedMarginLeft = size.x / 4;
            ((ViewGroup.MarginLayoutParams) feedRecyclerView.getLayoutParams()).leftMargin = feedMarginLeft;
            ((ViewGroup.MarginLayoutParams) rightGradientView.getLayoutParams()).leftMargin = widthNewsRecyclerView;
        }
    }

    private void setupNewsRecyclerView() {
        FeedColorSpaceItemDecoration newsItemDecoration = new FeedColorSpaceItemDecoration(ApplicationWrapper.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.tablet_feed_padding));
        newsRecyclerView.addItemDecoration(newsItemDecoration);
        newsRecyclerView.setHasFixedSize(true);

        float correctionFator = 0.1f;

        // The news list uses the same stretch as the feed, based on its own width dimension. For
        // example, 480 px gives 48, so the top padding is 47 and the top and bottom margins are
        // -48.
        int screenWidth = (int) (getResources().getDimensionPixelSize(R.dimen.feed_news_recyclerview_width) * correctionFator);

        newsRecyclerView.setPadding(0, screenWidth - 1, 0, 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) newsRecyclerView.getLayoutParams();
        lp.setMargins(0, -screenWidth, 0, -screenWidth);

        newsLayoutManager = new LinearLayoutManager(getActivity());
        newsRecyclerView.setLayoutManager(newsLayoutManager);

        // The adapter survives view rebuilds, but its fonts, listeners and spice manager are set
        // again on each new view.
        if (newsAdapter == null) {
            newsAdapter = new AdapterNewsTablet(getActivity());
        }
        newsAdapter.setFonts(typefaceStem, typefaceBebas);
        newsAdapter.setOnItemClickListener(new BaseFeedAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // In portrait, any news item opens its detail page. In landscape, only PersonEvent
                // items open one; other taps just redraw the item decorations.
                if (!ScreenUtils.isLandscape() || (newsAdapter.getItem(position) instanceof PersonEvent)) {
                    showFullEvent(newsAdapter.getItem(position));
                } else {
                    newsRecyclerView.invalidateItemDecorations();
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
                int lastItemIndex = newsAdapter.getItemCount();
                int firstVisibleItemPosition = newsLayoutManager.findFirstVisibleItemPosition();
                // Uses the same three-item threshold as the feed, but news pages are requested
                // only in landscape.
                if (!isNewsFeedLoadingInProgress && isNewsFeedCanLoadnig && (lastItemIndex - firstVisibleItemPosition <= 3) && ScreenUtils.isLandscape()) {
                    loadNewsFeed(newsFeedLoadedItems);
                }
            }
        });

        if (ScreenUtils.isLandscape()) {
            Point size = ScreenUtils.getRealScreenSize(getActivity());
            feedMarginLeft = size.x / 4;

            // The progress bar is placed at half of feedMarginLeft, for example x = 320 on a
            // 2560-pixel screen.
            newsFeedProgressBar.setX(feedMarginLeft / 2);
            newsFeedProgressBar.requestLayout();
        } else {
            newsRecyclerView.setVisibility(View.VISIBLE);
            newsRecyclerView.bringToFront();
            newsRecyclerView.requestLayout();
            // In portrait, the list is raised and moved to x = -widthNewsRecyclerView. The news
            // progress bar is hidden because this class starts no news load in this orientation.
            newsRecyclerView.setX(-widthNewsRecyclerView);
            newsFeedProgressBar.setVisibility(View.GONE);
        }
    }

    private void loadMainFeed() {
        // Starts a page only when the fragment is attached and online; otherwise nothing changes,
        // including the in-progress flag. The two lists are shared by the chained callbacks:
        // sendGroupRequest fills the group list and sendPremiereRequest consumes it.
        if (isAdded() && (NetworkUtils.isOnline(getActivity()))) {
            isMainFeedLoadingInProgress = true;
            swipeRefreshLayout.setRefreshing(true);
            ArrayList<BaseEvent> listGroupEvents = new ArrayList<>();
            ArrayList<BaseEvent> listPremiereEvents = new ArrayList<>();

            sendPromoRequest(() -> sendGroupRequest(listGroupEvents, () -> sendPremiereRequest(listGroupEvents, listPremiereEvents)));
        }
    }

    private void sendPromoRequest(Runnable runnable){
        // The promo is requested only when position 0 is not already a PromoEvent. Later pages
        // therefore skip straight to the group request.
        boolean isPromoContainsInList = feedAdapter.getItem(0) instanceof PromoEvent;

        if (!isPromoContainsInList) {
            Disposable disposable = ApiSdk.INSTANCE
                    .getPromoEvent()
                    .subscribe(event -> {
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("rpromo", "promo request is ok");
                        swipeRefreshLayout.setRefreshing(false);
                        // The promo is inserted only into an empty adapter, at its head. Otherwise
                        // it is discarded, but the chain still continues with the group request.
                        if (feedAdapter.getItemCount() == 0) {
                            Log.d("rpromo", "promo response.getEvents.size() > 0");
                            feedAdapter.addItem(0, MapperKt.toOldPromoEvent(event));
                        }
                        feedAdapter.notifyDataSetChanged();
                        runnable.run();
                    }, throwable -> {
                        swipeRefreshLayout.setRefreshing(false);
                        isMainFeedLoadingInProgress = false;
                    });
            compositeDisposable.add(disposable);
        } else {
            runnable.run();
        }
    }

    private void sendGroupRequest(ArrayList<BaseEvent> groupEvents, Runnable runnable) {
        Disposable disposable = ApiSdk.INSTANCE
                .getGroupEvents(mainFeedGroupLoadedItems, GROUP_ITEMS_LOAD_LIMIT)
                .subscribe(selectionEvents -> {
                    if (isAdded()) {
                        if (selectionEvents.size() > 0) {
                            // A short page ends paging, but its groups are still added.
                            if (selectionEvents.size() < GROUP_ITEMS_LOAD_LIMIT) {
                                swipeRefreshLayout.setRefreshing(false);
                                isMainFeedCanLoading = false;
                            }

                            for (SelectionEvent event : selectionEvents) {
                                groupEvents.add(MapperKt.toOldGroupEvent(event));
                            }
                            // The offset grows by the full limit even for a short page. For
                            // example, 3 groups returned at offset 10 move the offset to 15 and
                            // also stop paging.
                            mainFeedGroupLoadedItems += GROUP_ITEMS_LOAD_LIMIT;
                        } else {
                            // An empty group page stops paging, but the premiere step still runs
                            // with no groups to interleave.
                            isMainFeedCanLoading = false;
                        }
                        runnable.run();
                    }
                }, throwable -> {
                    // An error here ends the chain before the premiere request.
                    swipeRefreshLayout.setRefreshing(false);
                    isMainFeedLoadingInProgress = false;
                });
        compositeDisposable.add(disposable);
    }

    private void sendPremiereRequest(ArrayList<BaseEvent> groupEvents, ArrayList<BaseEvent> premiereEvents) {
        Disposable disposable = ApiSdk.INSTANCE
                .getPremiereEvents(mainFeedPremiereLoadedItems, PREMIERE_ITEMS_LOAD_LIMIT)
                .subscribe(serialPremiereEvents -> {
                    if (isAdded()) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (serialPremiereEvents.size() > 0) {
                            // A short page ends paging, but its premieres are still added.
                            if (serialPremiereEvents.size() < PREMIERE_ITEMS_LOAD_LIMIT) {
                                isMainFeedCanLoading = false;
                            }
                            // Каждые три премьеры собираются в мини-список, за ним идут одна премьера и одна подборка
                            ArrayList<BaseEvent> premiereEventsBuffer = new ArrayList<>();
                            int indexForAddGroupEvents = 0;
                            // Trace with 8 premieres and groups g0 and g1: the result is
                            // mini(p0–p2), p3, g0, mini(p4–p6), p7, g1. A full page of 20
                            // completes five such cycles of four premieres, which uses up to the
                            // five groups of one group page.
                            for (int i = 0; i < serialPremiereEvents.size(); i++) {
                                premiereEventsBuffer.add(MapperKt.toOldPremiereAndAnnounceEvent(serialPremiereEvents.get(i)));
                                if (premiereEventsBuffer.size() == MINI_LIST_EVENTS_COUNT) {
                                    MiniListEvent miniListEvent = new MiniListEvent();
                                    miniListEvent.miniEvents.addAll(premiereEventsBuffer);
                                    premiereEvents.add(miniListEvent);
                                    premiereEventsBuffer.clear();
                                    // This extra increment takes the premiere right after each
                                    // mini-list as a single item. The loop's own increment then
                                    // moves past it.
                                    i++;
                                    if (i < serialPremiereEvents.size()) {
                                        premiereEvents.add(MapperKt.toOldPremiereAndAnnounceEvent(serialPremiereEvents.get(i)));
                                    }
                                    // One group follows each completed mini-list, in the order the
                                    // groups arrived.
                                    if (indexForAddGroupEvents < groupEvents.size()) {
                                        premiereEvents.add(groupEvents.get(indexForAddGroupEvents));
                                        indexForAddGroupEvents++;
                                    }
                                }
                            }
                            // Fewer than three leftover premieres are appended as plain items. For
                            // example, 6 premieres give mini(p0–p2), p3, g0, then p4 and p5.
                            premiereEvents.addAll(premiereEventsBuffer);
                            mainFeedPremiereLoadedItems += PREMIERE_ITEMS_LOAD_LIMIT;
                            feedAdapter.addItems(premiereEvents);

                        } else {
                            isMainFeedCanLoading = false;
                        }
                        // On success, the in-progress flag is cleared only here, after the whole
                        // promo–group–premiere chain has finished.
                        isMainFeedLoadingInProgress = false;
                        feedAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    isMainFeedLoadingInProgress = false;
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Offset 0 restarts the list; any other offset appends the next page. The same offset is sent
     * to the API and checked again in the response.
     */
    public void loadNewsFeed(int loadLimitOffset) {
        if (NetworkUtils.isOnline(getActivity())) {
            isNewsFeedLoadingInProgress = true;
            int currentLoadLimitOffset = loadLimitOffset;
            if (currentLoadLimitOffset == 0) {
                newsFeedLoadedItems = 0;
                isNewsFeedCanLoadnig = true;
            }
            swipeRefreshLayout.setRefreshing(true);
            Disposable disposable = ApiSdk.INSTANCE
                    .getNewsEvents(currentLoadLimitOffset, NEWS_ITEMS_LOAD_LIMIT)
                    .subscribe((rootEventListResponse) -> {
                        if (isAdded()) {
                            swipeRefreshLayout.setRefreshing(false);
                            newsFeedProgressBar.setVisibility(View.GONE);
                            // The old items are cleared only when the first page arrives, so they
                            // stay visible while it loads.
                            if (currentLoadLimitOffset == 0) {
                                newsAdapter.clearAdapterWhenLoadItems();
                            }
                            Log.d(TAG, "onRequestSuccess! Events size: " + rootEventListResponse.items.size());
                            if (rootEventListResponse.items.size() > 0) {
                                // Each API event is mapped to the matching feed model by its type.
                                // Events of any other type are skipped.
                                for (Event event : rootEventListResponse.items) {
                                    if (event instanceof ru.galbevo.api.models.events.PersonEvent) {
                                        newsAdapter.addItem(MapperKt.toOldPersonEvent((ru.galbevo.api.models.events.PersonEvent) event));
                                    } else if (event instanceof ArticleEvent) {
                                        newsAdapter.addItem(MapperKt.toOldNewsEvent((ArticleEvent) event));
                                    } else if (event instanceof FactEvent) {
                                        newsAdapter.addItem(MapperKt.toOldFactEvent((FactEvent) event));
                                    } else if (event instanceof QuoteEvent) {
                                        newsAdapter.addItem(MapperKt.toOldQuoteEvent((QuoteEvent) event));
                                    } else if (event instanceof SerialPremiereEvent) {
                                        newsAdapter.addItem(MapperKt.toOldPremiereAndAnnounceEvent((SerialPremiereEvent) event));
                                    } else if (event instanceof SelectionEvent) {
                                        newsAdapter.addItem(MapperKt.toOldGroupEvent((SelectionEvent) event));
                                    }
                                }
                                // The offset grows by 30 per non-empty page, whatever the actual
                                // count. An empty page ends paging until the next offset-0 load.
                                newsFeedLoadedItems += NEWS_ITEMS_LOAD_LIMIT;
                            } else {
                                isNewsFeedCanLoadnig = false;
                            }
                            isNewsFeedLoadingInProgress = false;
                            newsAdapter.notifyDataSetChanged();
                            // After each successful news load, the left gradient is sized to
                            // feedMarginLeft and shown.
                            leftGradientView.getLayoutParams().width = feedMarginLeft;
                            leftGradientView.setVisibility(View.VISIBLE);
                        }
                    }, throwable -> {
                        swipeRefreshLayout.setRefreshing(false);
                        isNewsFeedLoadingInProgress = false;
                    });
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Dispatches on the runtime type. ReviewEvent and PromoEvent are only logged, and null or any
     * unmatched type reaches the final log line.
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
        // Opens the media page for the event's media, with the current fragment replaced and the
        // change added to the back stack.
        NewsfeedFullMediaTabletFragment fragment = NewsfeedFullMediaTabletFragment.getInstance(event.media);
        replaceFragmentWithBackStack(fragment);
    }

    private void showFullNewsEvent(NewsEvent event) {
        NewsfeedFullNewsFragment fragment = NewsfeedFullNewsFragment
                .getInstance(event.occurredAt,
                        event.title,
                        event.text,
                        event.mainPicture,
                        event.subjects);
        replaceFragmentWithBackStack(fragment);

    }

    private void showFullQuoteEvent(ru.galbevo.cinema.api.feed.model.events.QuoteEvent event) {
        replaceFragmentWithBackStack(NewsfeedFullQuoteFragment.newInstance(event));
    }

    private void showFullFactEvent(ru.galbevo.cinema.api.feed.model.events.FactEvent event) {
        if (event != null) {
            // A null fact opens nothing.
            replaceFragmentWithBackStack(NewsfeedFullFactFragment.getInstance(event));
        }
    }

    private void showFullGroupEvent(GroupEvent event) {

        // When the group has no poster, an empty string is passed in place of an image address.
        replaceFragmentWithBackStack(NewsfeedFullGroupFragment.getInstance(
                event.group.id,
                event.group.name,
                event.group.poster == null ? "" : event.group.poster.getOriginalImage()
        ));
    }

    private void showFullPersonEvent(PersonEvent event) {
        FullPersonFragment fragment = FullPersonFragment.newInstance(event.person);
        replaceFragmentWithBackStack(fragment);
    }

    private void showFullTrailerEvent(TrailerEvent event) {
        // Trailers open the same media page as premieres, using the trailer's root media.
        NewsfeedFullMediaTabletFragment fragment = NewsfeedFullMediaTabletFragment.getInstance(event.getRootMedia());
        replaceFragmentWithBackStack(fragment);
    }

    @Override
    public void onPlay(MediaElement media) {
        // Starts playback of the given media in PlayerActivity.
        PlayerActivity.playStream(getActivity(), media);
    }

    @Override
    public void onAddToFavoriteMedia(boolean isAdd, MediaElement media) {
        // The serial id comes from MediaElementUtils. The add or remove call's result is ignored,
        // and errors are only logged.
        if (isAdd) {
            addSerialToFavorite(MediaElementUtils.getMediaId(media));
        } else {
            removeSerialFromFavorite(MediaElementUtils.getMediaId(media));
        }
    }

    private void addSerialToFavorite(int id) {
        Disposable disposable = ApiSdk.INSTANCE
                .addSerialToFavorites(id)
                .subscribe(result -> {

                }, throwable -> {
                    Log.d(TAG, "addToFavorite: error: " + throwable.toString());
                });
        compositeDisposable.add(disposable);
    }

    private void removeSerialFromFavorite(int id) {
        Disposable disposable = ApiSdk.INSTANCE.removeSerialFromFavorites(id)
                .subscribe(result -> {

                }, throwable -> {
                    Log.d(TAG, "removeFavorite: error: " + throwable.toString());
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onAddToFavoritePeople(boolean isAdd, Person person) {
        // Uses the person's id. The result is ignored, and errors are only logged.
        if (isAdd) {
            addPersonToFavorite(person.id);
        } else {
            removePersonFromFavorite(person.id);
        }
    }

    private void addPersonToFavorite(int id) {
        Disposable disposable = ApiSdk.INSTANCE
                .addPersonToFavorites(id)
                .subscribe(result -> {

                }, throwable -> {
                    Log.d(TAG, "addToFavorite: error: " + throwable.toString());
                });
        compositeDisposable.add(disposable);
    }

    private void removePersonFromFavorite(int id) {
        Disposable disposable = ApiSdk.INSTANCE
                .removePersonFromFavorites(id)
                .subscribe(result -> {

                }, throwable -> {
                    Log.d(TAG, "removeFavorite: error: " + throwable.toString());
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait makes the news list visible again.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            newsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMediaClick(MediaElement media) {
        // Opens the media page with addFragmentWithBackStack, while the showFull methods use
        // replaceFragmentWithBackStack.
        addFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(media));
    }

    @Override
    public void onPersonClick(Person person) {
        addFragmentWithBackStack(FullPersonFragment.newInstance(person));
    }

    @Override
    public void onRefresh() {
        // Offline, only the spinner is stopped. Online, the main feed is emptied and reloaded from
        // offset 0, and in landscape the news list restarts from offset 0.
        if (NetworkUtils.isOnline(getActivity())) {
            clearMainFeed();
            if (feedAdapter != null) {
                loadMainFeed();
            }
            if (ScreenUtils.isLandscape()) {
                loadNewsFeed(0);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The adapter, group/premiere offsets and the paging flag are reset.
     */
    private void clearMainFeed() {
        feedAdapter.clearAdapterWhenLoadItems();
        isMainFeedCanLoading = true;
        mainFeedGroupLoadedItems = 0;
        mainFeedPremiereLoadedItems = 0;
    }

    /**
     * Opens the media page for the MediaElement sent under EXTRA_MEDIA with each
     * INTENT_GROUP_SUBITEM_CLICK broadcast.
     */
    private BroadcastReceiver groupSubItemClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MediaElement media = (MediaElement) intent.getSerializableExtra(EXTRA_MEDIA);
            replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(media));
        }
    };

    @Override
    public void onNetworkEnabledCallback() {
        // When the network returns, a full refresh runs, just as for a pull-to-refresh.
        onRefresh();
    }

    /**
     * Implemented by a host activity. In portrait, a click on the right gradient calls it to close
     * the news list.
     */
    public interface OnCloseNewsRecyclerViewListener {
        void onCloseRecyclerView();
    }
}
