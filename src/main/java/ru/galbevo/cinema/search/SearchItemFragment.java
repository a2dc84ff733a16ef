/*
 * Shows a paged grid of serials fetched through ApiSdk, 25 per request, narrowed by the shared
 * Filter's start year and genre ids. On view creation it resets paging state, then either fills
 * the list from the application-wide serial cache or sends the first request, and a scroll
 * listener asks for further pages as the user nears the end. Responses are mapped to
 * ItemSearchModel and routed to a first-load or load-more handler, which update the adapter and
 * the cache. Static fields carry the scroll position from pause to resume, across instances.
 */
package ru.galbevo.cinema.search;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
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
import ru.galbevo.cinema.search.adapter.SearchAdapter;

public class SearchItemFragment extends BaseFragment {
    private static final String TAG = "SearchItemFragment";

    private static final String SERIAL = "serial";
    /**
     * Page size; page n maps to a start offset of n * 25.
     */
    private static final int LOAD_LIMIT = 25;

    private GridLayoutManager layoutManager;
    @Bind(R.id.searchItemRecyclerView) RecyclerView recyclerView;
    @Bind(R.id.searchTextNotFound) TextView notFoundTextView;

    private ArrayList<ItemSearchModel> serials = new ArrayList<>();

    private SearchAdapter searchAdapter;

    /**
     * Scroll metrics refreshed on every scroll event and read by the paging check in the same
     * callback.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    private boolean firstTime = true;

    /**
     * previousTotal is the item count seen when the last page arrived, and loading stays true from
     * a request until the count grows past it; starting at true and 0 means the first non-empty
     * list releases paging.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * How few items may remain past the visible ones before the next page is requested.
     */
    private int visibleThreshold = 3;
    private int currentPage = 0;
    private int columnsNumber;
    private String type;

    private Filter filter;

    private SearchAdapter.SerialsAdapterCallback serialsAdapterCallback;
    private OnClickListener onClickListener;

    private OnTextNotFoundClickViewer onTextNotFoundClickViewer;

    public interface OnTextNotFoundClickViewer{
        void OnTextNotFoundClick(String type);
    }

    /**
     * Static, so a position saved by one instance's onPause is restored by whichever instance
     * resumes next.
     */
    private static Integer lastScrollPosition = 0;
    private OnLoading onLoading;



    public interface OnLoading{
        void onStartLoading();
        void onStopLoading();
    }

    public interface OnClickListener{
        void onClick(int contentType, String imdbId);
    }

    /**
     * Shows the host's loading indicator for half a second and sends no request; it needs
     * setOnLoading to have been called first.
     */
    public void refresh(){
        onLoading.onStartLoading();
        new Handler().postDelayed(() -> {
            onLoading.onStopLoading();
        }, 500);

    }

    /**
     * The TYPE argument is read in onCreateView and handed back unchanged to the not-found click
     * listener.
     */
    public static SearchItemFragment newInstance(){
        SearchItemFragment fragment = new SearchItemFragment();
        Bundle args = new Bundle();
        args.putString("TYPE", SERIAL);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_item, container, false);
        ButterKnife.bind(this, view);

        filter = Filter.getInstance();

        type = getArguments().getString("TYPE");

        // Paging state is reset before the recycler view is set up, because initRecyclerView
        // decides between cache and network and sets the counters from the cache.
        initData();
        initRecyclerView();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ApplicationWrapper.getContext().getString(R.string.search_not_found));
        notFoundTextView.setText(builder);
        notFoundTextView.setOnClickListener(v -> {
            if(onTextNotFoundClickViewer != null)
              onTextNotFoundClickViewer.OnTextNotFoundClick(type);
        });


        return view;
    }

    /**
     * These flags pair the two callbacks: only the first pause after a resume stores a position,
     * and only the first resume after a pause restores it, so repeated calls do not overwrite it.
     */
    private static boolean isOnPauseWasCalled = false;
    private static boolean isOnResumeWasCalled = false;
    @Override
    public void onResume() {
        super.onResume();
        if (!isOnResumeWasCalled) {
            recyclerView.scrollToPosition(lastScrollPosition);
            isOnResumeWasCalled = true;
        }
        isOnPauseWasCalled = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        int position = ((GridLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (!isOnPauseWasCalled) {
            lastScrollPosition = position;
            isOnPauseWasCalled = true;
        }
        isOnResumeWasCalled = false;
    }

    public void setSerialsAdapterCallback(SearchAdapter.SerialsAdapterCallback serialsAdapterCallback){
        this.serialsAdapterCallback = serialsAdapterCallback;
    }

    public void setOnLoading(OnLoading onLoading) {
        this.onLoading = onLoading;
    }

    /**
     * A fresh list is needed because the cache branch of initRecyclerView appends into it.
     */
    private void initData(){
        firstTime = true;
        previousTotal = 0;
        visibleThreshold = 3;
        previousTotal = 0;
        currentPage = 0;

        serials = new ArrayList<>();

    }

    private void initRecyclerView(){
        // The column count comes from a resource and is also passed to the adapter.
        columnsNumber = getResources().getInteger(R.integer.favorite_content_columns_number);
        layoutManager = new GridLayoutManager(getActivity(), columnsNumber);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(
                getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items),
                false));

        recyclerView.addItemDecoration(new SpaceItemDecorationWithTop(
                getResources().getDimensionPixelSize(R.dimen.filter_margin_search_items),
                true));

        // Header rows, and the bottom ad row when the adapter reports it full, span every column;
        // other items take one cell. The lookup only runs once an adapter is attached, and that
        // happens only after searchAdapter is set.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (searchAdapter.isHeader(position)) {
                    return layoutManager.getSpanCount();
                } else if (searchAdapter.isAdsBottom(position) && searchAdapter.isFullBottomFilled()) {
                    return layoutManager.getSpanCount();
                } else
                    return 1;
            }
        });

        if (firstTime) {
            // Both caches and an adapter must exist to skip the network. Only the serial cache is
            // read here.
            if (ApplicationWrapper.searchSerialCache == null ||
                    ApplicationWrapper.searchFilmCache == null || searchAdapter == null) {
                onFirstLoad();
            } else {

                serials.addAll(ApplicationWrapper.searchSerialCache);
                // The cached count, with paging released from the last cached page, so the next
                // page is requested once the user scrolls near the end of the cached items.
                previousTotal = serials.size();
                loading = false;
                // For 50 cached items, (50 - 1) / 25 = 1, so the next scroll asks for page 2 at
                // offset 50; 25 items give page 0 and a next offset of 25.
                currentPage = (serials.size() - 1) / LOAD_LIMIT;
                searchAdapter.setItems(serials);
                recyclerView.setAdapter(searchAdapter);

            }
        }

        // Once loading is released, a page is requested when at most the threshold of items lie
        // past the visible ones. With 25 items and 8 visible from position 14, 25 - 8 = 17 <= 14 +
        // 3, so page 1 is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    // The counter advances before the request; the error handler steps it back so
                    // the same page is retried on the next scroll.
                    currentPage++;
                    onLoadMore(currentPage);
                    loading = true;
                }
            }
        });
    }

    private void onLoadMore(int current_page) {
            if (onLoading != null)
                onLoading.onStartLoading();
            sendSerialsRequest(false, current_page);
    }

    public void setSerialsAdapterCallback(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Requests page 0 as a first load, so its result replaces the list rather than being appended.
     */
    private void onFirstLoad(){
        if (onLoading != null)
            onLoading.onStartLoading();
        firstTime = false;

            showLoading();
            sendSerialsRequest(true, 0);
    }

    private void sendSerialsRequest(boolean firstLoad, int current_page) {
        int start = 0;
        if(current_page > 0)
            start = current_page * LOAD_LIMIT;

        // Without a filter, genre ids default to a single 0 and the start year to 0.
        ArrayList<Integer> genreIds = new ArrayList<>();
        genreIds.add(0);

        int yearBegin = 0;

        if(filter != null) {
            if(filter.getYear().yearBegin != null)
                yearBegin = filter.getYear().yearBegin;

            // Genre ids are rebuilt on the filter before being read; the year is taken only when
            // its start is set.
            filter.setGenresIds();
            genreIds = filter.getGenresIds();
        }

        // Kept in the fragment's compositeDisposable alongside its other requests.
        Disposable serialsRequest = ApiSdk.INSTANCE
                .getSerials(start, LOAD_LIMIT, yearBegin, genreIds)
                .subscribe(response -> {

                    // Both indicators are hidden before the items are handled; an empty response
                    // yields an empty list, which a first load shows as not found.
                    if (onLoading != null)
                        onLoading.onStopLoading();
                    hideLoading();
                    ArrayList<ItemSearchModel> searchItems = new ArrayList<>();
                    if(!response.items.isEmpty()) {
                        for(Serial serial : response.items) {
                            searchItems.add(MapperKt.toOldItemSearchModel(serial));
                        }
                    }

                    if (firstLoad)
                        onFirstLoadResult(searchItems, response.meta.getTotal());
                    else
                        onLoadMoreResult(searchItems);
                }, error -> {
                    // A failed load-more rolls back the page counter and releases paging so the
                    // next scroll retries that page; a failed first load only hides the
                    // indicators.
                    Log.d(TAG, "promotableRequest: error: " + error.toString());
                    if (onLoading != null)
                        onLoading.onStopLoading();
                    hideLoading();
                    if (!firstLoad) {
                        currentPage--;
                        loading = false;
                    }
                });
        compositeDisposable.add(serialsRequest);
    }

    /**
     * Skipped once the fragment has no activity. The received list replaces the held one, and the
     * not-found text is shown when it is empty.
     */
    private void onFirstLoadResult(ArrayList<ItemSearchModel> serials, int totalSerialsCount) {

        if (getActivity() != null) {
            this.serials = serials;

            if(this.serials == null || this.serials.isEmpty())
                notFoundTextView.setVisibility(View.VISIBLE);
            else
                notFoundTextView.setVisibility(View.GONE);

            // The adapter is built once, with the response's total count, and only then is the
            // cache filled, and only from a non-empty result; later first loads reuse the adapter
            // through setItems.
            if (searchAdapter == null) {
                searchAdapter = new SearchAdapter(getActivity(), getSpiceManager(), this.serials, columnsNumber, serialsAdapterCallback, null,totalSerialsCount);

                if (this.serials != null && this.serials.size() > 0) {
                    ApplicationWrapper.searchSerialCache = new ArrayList<>();
                    ApplicationWrapper.searchSerialCache.addAll(this.serials);
                }

                recyclerView.setAdapter(searchAdapter);

                // Notifies the callback when the last item is reached without any filter applied
                RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0) {
                            // Acts only on downward scrolls with no year title and no genres set,
                            // and calls back when the last item is visible and its position equals
                            // the total count.
                            if(filter.getYear().title == null && filter.getGenres().isEmpty()) {
                                int lastVisibleItem, total;
                                total = layoutManager.getItemCount();
                                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                if (lastVisibleItem >= total - 1) {
                                    if (lastVisibleItem == totalSerialsCount) {
                                        serialsAdapterCallback.onBottomReached(lastVisibleItem, totalSerialsCount);
                                    }
                                }
                            }
                        }
                    }
                };
                recyclerView.addOnScrollListener(scrollListener);
            } else {
                searchAdapter.setItems(this.serials);
                recyclerView.setAdapter(searchAdapter);
            }
        }
    }

    /**
     * Received items are appended only when contains finds no equal one held, and the inserted
     * range covers just those; 25 held and 25 received with 2 repeats inserts 23 at position 25.
     */
    private void onLoadMoreResult(ArrayList<ItemSearchModel> serials) {

        if (getActivity() != null) {
            if (serials != null) {
                int sizeStart = this.serials.size();
                for(int contentId = 0; contentId < serials.size(); contentId++) {
                    ItemSearchModel item = serials.get(contentId);
                    if (!this.serials.contains(item))
                        this.serials.add(item);

                }
                searchAdapter.notifyItemRangeInserted(sizeStart, this.serials.size() - sizeStart);
            }
        }

        // The cache is appended to only when an earlier first load created it.
        if (ApplicationWrapper.searchSerialCache != null) {
            ApplicationWrapper.searchSerialCache.addAll(serials);
        }

        // Clears the bottom ad model and redraws the whole list after the ranged insert.
        searchAdapter.setAdsModelBottom(null);
        searchAdapter.notifyDataSetChanged();

    }

    public void setOnTextNotFoundClickViewer(OnTextNotFoundClickViewer onTextNotFoundClickViewer) {
        this.onTextNotFoundClickViewer = onTextNotFoundClickViewer;
    }

}
