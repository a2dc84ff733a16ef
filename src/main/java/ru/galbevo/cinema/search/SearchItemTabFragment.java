/*
 * Shows serial search results as a paged grid and loads more items as the user scrolls. When the
 * view is created, it reads the type argument, resets the paging state and builds the grid. If
 * both search caches on ApplicationWrapper are filled, it shows cached items. Otherwise it
 * requests the first page from ApiSdk. A scroll listener requests further pages of 25 items near
 * the end of the list; results are appended to the adapter and to the shared serial cache.
 * OnLoading hears of each request's start and end. Static fields carry the scroll position across
 * pause and resume.
 */
package ru.galbevo.cinema.search;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecorationWithTop;
import ru.galbevo.cinema.search.adapter.SearchTabAdapter;

public class SearchItemTabFragment extends BaseFragment {

    private static final String TAG = "SearchItemTabFragment";

    /**
     * Passed to every SearchTabAdapter this fragment builds, whatever the type argument holds.
     */
    public static final String TYPE_SERIALS = "serials";

    /**
     * Compared with the type argument to choose which cache is shown: serial cache on a match,
     * film cache otherwise.
     */
    private static final String SERIAL = "serial";
    /**
     * Page size of each request; page n starts at offset n * 25.
     */
    private static final int LOAD_LIMIT = 25;

    @Bind(R.id.searchItemRecyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.searchTextNotFound)
    TextView notFoundTextView;

    private SearchTabAdapter searchAdapter;
    private String type;
    private GridLayoutManager layoutManager;
    private int mColumnsNumber;

    private Filter filter;
    private SearchTabAdapter.SerialsAdapterCallback serialsAdapterCallback;
    private OnTextNotFoundClickViewer onTextNotFoundClickViewer;

    private OnLoading onLoading;

    /**
     * Scroll metrics refreshed on each scroll event of the paging listener.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private boolean mFirstTime = true;

    /**
     * Item count seen when the last page arrived; the paging listener releases loading only once
     * the adapter reports more items than this.
     */
    private int previousTotal = 0;
    /**
     * Starts true, so the first scroll event with a grown item count only records that count
     * instead of requesting a page.
     */
    private boolean loading = true;
    private int visibleThreshold = 3;
    /**
     * Zero-based page index; it advances before a request and goes back after a failed one.
     */
    private int current_page = 0;

    /**
     * Static, so one saved position is shared by all instances and outlives a recreated fragment.
     */
    private static Integer lastScrollPosition = 0;

    /**
     * The paired flags let onPause store a position and onResume restore it only once per
     * pause/resume cycle.
     */
    private static boolean isOnPauseWasCalled = false;
    private static boolean isOnResumeWasCalled = false;

    /**
     * Backing list handed to the adapter; onLoadMoreResult appends to this same list object.
     */
    private ArrayList<ItemSearchModel> serials = new ArrayList<>();

    private OnClickListener mOnClickListener;

    /**
     * The type is stored under "TYPE" and read in onCreateView, so the arguments must be set this
     * way before the view is created.
     */
    public static SearchItemTabFragment newInstance(String type) {
        SearchItemTabFragment fragment = new SearchItemTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_item, container, false);
        ButterKnife.bind(this, view);
        filter = Filter.getInstance();

        type = getArguments().getString("TYPE");

        // A tablet parent receives adapter callbacks; otherwise the callback comes from
        // setSerialsAdapterCallback.
        if (getParentFragment() instanceof SearchTabletFragment) {
            serialsAdapterCallback = (SearchTabletFragment) getParentFragment();
        }

        // initData must run first, because initRecyclerView reads mFirstTime and fills serials.
        initData();
        initRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Scrolls to the position saved by the last onPause; the flag stops repeat scrolls until
        // onPause runs again.
        if (!isOnResumeWasCalled) {
            recyclerView.scrollToPosition(lastScrollPosition);
            isOnResumeWasCalled = true;
        }

        isOnPauseWasCalled = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the first fully visible position. If no item is fully visible, RecyclerView
        // returns NO_POSITION (-1).
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (!isOnPauseWasCalled) {
            lastScrollPosition = position;
            isOnPauseWasCalled = true;
        }

        isOnResumeWasCalled = false;
    }

    public void setSerialsAdapterCallback(SearchTabAdapter.SerialsAdapterCallback serialsAdapterCallback) {
        this.serialsAdapterCallback = serialsAdapterCallback;
    }

    /**
     * Only shows the loading state for 500 ms; it requests no data. The Handler binds to the
     * calling thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    public void refresh() {
        onLoading.onStartLoading();
        Handler handler = new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        onLoading.onStopLoading();
                    }
                },
                500);
    }

    public void setOnLoading(OnLoading onLoading) {
        this.onLoading = onLoading;
    }

    // инициализация всех нужных данных
    private void initData() {
        // Puts paging back at page 0 with an empty list, so a recreated view starts fresh.
        mFirstTime = true;
        previousTotal = 0;
        visibleThreshold = 3;
        previousTotal = 0;
        current_page = 0;
        serials = new ArrayList<>();
    }

    // инициализируем recyclerView
    private void initRecyclerView() {
        // Column count comes from resources, so it can differ by screen configuration.
        mColumnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
        layoutManager = new GridLayoutManager(getActivity(), mColumnsNumber);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items), true));
        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items), false));

        recyclerView.setAdapter(searchAdapter);
        // Every item takes one column, so the grid is filled evenly.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        if (mFirstTime) {
            // Cached data is used only when both caches are set, even though only one of them is
            // read.
            if (ApplicationWrapper.searchSerialCache != null && ApplicationWrapper.searchFilmCache != null) {
                if (type.equals(SERIAL)) {
                    serials.addAll(ApplicationWrapper.searchSerialCache);
                } else {
                    serials.addAll(ApplicationWrapper.searchFilmCache);
                }
                // The cached count, with paging released, so the next page is requested once the
                // user scrolls near the end of the cached items. The page counter points at the
                // last cached page, so that page is not requested again.
                previousTotal = serials.size();
                loading = false;
                // With 50 cached items, (50 - 1) / 25 = 1, so the next scroll request asks for
                // page 2 at offset 50.
                current_page = (serials.size() - 1) / LOAD_LIMIT;
                // The cached count is passed as the total, since no server total is known here.
                searchAdapter = new SearchTabAdapter(getActivity(), serials, mColumnsNumber, TYPE_SERIALS, serialsAdapterCallback, null, serials.size());
                recyclerView.setAdapter(searchAdapter);
            } else {
                onFirstLoad();
            }
        }

        // Paging listener: it requests the next page when few unseen items remain below the
        // visible window.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // A larger item count means the pending page has arrived, so paging is released
                // and the new count recorded.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: 25 items, 10 on screen, first visible at 12, so 25 - 10 = 15 <= 12 + 3,
                // and page current_page + 1 is requested.
                if (!loading && totalItemCount - visibleItemCount
                        <= (firstVisibleItem + visibleThreshold)) {
                    current_page++;
                    onLoadMore(current_page);
                    // Set after the request so no further page is asked for until the item count
                    // grows or the request fails.
                    loading = true;
                }
            }
        });
    }

    private void onLoadMore(int currentPage) {
        if (onLoading != null) {
            onLoading.onStartLoading();
        }
        // The false flag sends the response to onLoadMoreResult, which appends the items.
        sendSerialsRequest(false, currentPage);
    }

    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    // первая загрузка данных
    private void onFirstLoad() {
        if (onLoading != null) {
            onLoading.onStartLoading();
        }

        // Cleared before the request so this path does not run twice.
        mFirstTime = false;
        showLoading();

        sendSerialsRequest(true, 0);
    }

    private void sendSerialsRequest(final boolean firstLoad, int currentPage) {
        // Page 0 gives offset 0, and page 2 gives offset 50.
        int offset = currentPage * LOAD_LIMIT;
        // Without a filter, the request uses year 0 and genre list [0].
        ArrayList<Integer> genres = new ArrayList<>();
        genres.add(0);
        int year = 0;
        if (filter != null) {
            if (filter.getYear().yearBegin != null) {
                year = filter.getYear().yearBegin;
            }
            // Refreshes the filter's id list before reading it, so the request uses the current
            // genre selection.
            filter.setGenresIds();
            genres = filter.getGenresIds();
        }

        // Both handlers stop the loading state; the disposable goes into compositeDisposable.
        Disposable disposable = ApiSdk.INSTANCE.getSerials(offset, LOAD_LIMIT, year, genres)
                .subscribe(
                    response -> {
                        if (onLoading != null) {
                            onLoading.onStopLoading();
                        }

                        hideLoading();

                        ArrayList<ItemSearchModel> serialsResult = new ArrayList<>();

                        // Each Serial is mapped to the list model used by the adapter.
                        if (!response.items.isEmpty()) {
                            for (Serial serial : response.items) {
                                serialsResult.add(MapperKt.toOldItemSearchModel(serial));
                            }
                        }

                        if (firstLoad) {
                            // The first page also passes the server total, which sizes the adapter
                            // and the bottom check.
                            onFirstLoadResult(serialsResult, response.meta.getTotal());
                        } else {
                            onLoadMoreResult(serialsResult);
                        }
                    },
                    throwable -> {
                        Log.d(TAG, "promotableRequest: error: " + throwable.toString());
                        if (onLoading != null) {
                            onLoading.onStopLoading();
                        }

                        hideLoading();

                        // A failed first page shows the not-found text, but only while the
                        // fragment is attached.
                        if (firstLoad) {
                            if (getActivity() != null) {
                                notFoundTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Rolls the page back so the next threshold crossing asks for the same
                            // page again; releasing loading allows that retry.
                            current_page--;
                            loading = false;
                        }
                    }
                );
        compositeDisposable.add(disposable);
    }

    private void onFirstLoadResult(ArrayList<ItemSearchModel> items, final int totalSerialsCount) {
        // Drops the result if the fragment is detached, since the views and resources need an
        // activity.
        if (getActivity() == null) return;

        // Replaces the list object, so later appends go to the list the new adapter holds.
        this.serials = items;

        if (serials == null || serials.isEmpty()) {
            notFoundTextView.setVisibility(View.VISIBLE);
        } else {
            notFoundTextView.setVisibility(View.GONE);
        }

        searchAdapter = new SearchTabAdapter(getActivity(), serials, mColumnsNumber, TYPE_SERIALS, serialsAdapterCallback, null, totalSerialsCount);

        // The shared serial cache is rebuilt from this page only when results are non-empty; an
        // empty result leaves the old cache as it was.
        if (serials != null && serials.size() > 0) {
            ApplicationWrapper.searchSerialCache = new ArrayList<>();
            ApplicationWrapper.searchSerialCache.addAll(serials);
        }

        recyclerView.setAdapter(searchAdapter);

        // Bottom listener: it runs on downward scrolls, and only when no year title and no genres
        // are set in the filter.
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && filter.getYear().title == null && filter.getGenres().isEmpty()) {
                    int visibleItemCount = layoutManager.getItemCount();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // With a total of 100, it fires when position 99 is the last visible and last
                    // loaded item, which tells the callback the end was reached.
                    if  (lastPosition >= (visibleItemCount - 1) && lastPosition == (totalSerialsCount - 1)) {
                        serialsAdapterCallback.onBottomReached(lastPosition, totalSerialsCount);
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(onScrollListener);
    }

    private void onLoadMoreResult(ArrayList<ItemSearchModel> result) {
        if (getActivity() != null) {
            // The old size is the insert start: 25 items plus 25 new ones notify the range 25 to
            // 49.
            int total = serials.size();
            serials.addAll(result);

            searchAdapter.notifyItemRangeInserted(total, result.size());
        }
        // The cache is appended even when the fragment is detached.
        if (ApplicationWrapper.searchSerialCache != null) {
            ApplicationWrapper.searchSerialCache.addAll(result);
        }
    }

    public void setOnTextNotFoundClickViewer(OnTextNotFoundClickViewer onTextNotFoundClickViewer) {
        this.onTextNotFoundClickViewer = onTextNotFoundClickViewer;
    }

    /**
     * Callback for a tap on the not-found text; only the setter below uses it in this class.
     */
    public interface OnTextNotFoundClickViewer {
        void OnTextNotFoundClick(String searchText);
    }

    public interface OnClickListener {
        void onClick(int position, String type);
    }

    /**
     * Called with start when a request begins and with stop when it ends or fails.
     */
    public interface OnLoading {
        void onStartLoading();
        void onStopLoading();
    }
}
