/*
 * Shows one horizontal row of search results, either fetched page by page through the spice
 * manager for a content type and the shared filter, or taken as a ready list from the arguments.
 * The factory methods store type, term or list in the arguments; onCreateView reads them, binds
 * the views and installs an empty adapter, and onViewCreated then starts the first request or
 * shows the passed list. On a typed row, scrolling near the end requests the next page, which is
 * appended to the same itemSearchModels list the adapter shows. Focus moving between items is
 * reported to the parent fragment, and onDestroyView resets the focus and paging state so a
 * recreated view starts over.
 */
package ru.galbevo.cinema.search;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.SearchModel;
import ru.galbevo.cinema.api.search.request.SearchRequest;
import ru.galbevo.cinema.keyboard.GalbevoKeyboard;
import ru.galbevo.cinema.utils.HorizontalSpaceItemDecoration;

public class SearchDongleListFragment extends BaseFragment {
    public static final String POLICY_TYPE_FREE = "FreePolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    public static final String POLICY_TYPE_BUY = "DtoPolicy";
    private static final String ENTITLEMENT_TYPE_PERMAMENT = "PermanentEntitlement";
    private static final String ENTITLEMENT_TYPE_TEMPORARY = "TemporaryEntitlement";
    private static final String MOVIE = "Movie";
    private static final String SERIAL = "Serial";
    /**
     * Recomputed on every scroll callback; only the paging check reads them.
     */
    int firstVisibleItem;
    Handler handler = new Handler();
    @Bind(R.id.mediaListRecyclerView)
    RecyclerView mediaListRecyclerView;
    @Bind(R.id.descrMediaListElement)
    TextView descrMediaListElement;
    @Bind(R.id.dongle_search_nothing)
    TextView nothingTextView;
    /**
     * Holds one null entry per item and is grown in step with itemSearchModels at each load.
     */
    private ArrayList<Boolean> favoritesList;
    private LinearLayoutManager linearLayoutManager;
    private SearchDongleListAdapter searchDongleListAdapter;
    private ArrayList<ItemSearchModel> itemSearchModels;
    /**
     * Adapter position of the last focused item, -1 until an item takes focus; -1 is treated as 0
     * when focus returns to the row.
     */
    private int lastPosition = -1;
    private String type;
    private String term;
    private SearchDongleListFragment.OnItemClickListener onItemClickListener;
    private SearchDongleListFragment.OnMediaElementChangeListener onMediaElementChangeListener;
    private GalbevoKeyboard.GalbevoKeyboardListener galbevoKeyboardListener;
    /**
     * Item count recorded when the last page arrived; loading is cleared only once the count grows
     * past it.
     */
    private int previousTotal = 0;
    private boolean loading = true; //состояние загрузки (загружаем или нет)
    private int visibleThreshold = 3; //порог видимости - если до конца оставшихся под-шагов 3 шага, то срабатывает на загрузку следующих под-шагов
    private int current_page = 0; // текущая страница
    int visibleItemCount;
    int totalItemCount;
    private Filter filter;

    public void setGalbevoKeyboardListener(GalbevoKeyboard.GalbevoKeyboardListener galbevoKeyboardListener) {
        this.galbevoKeyboardListener = galbevoKeyboardListener;
    }

    /**
     * Acts only when the holder for that position is already laid out; a position with no view
     * holder is ignored rather than scrolled to.
     */
    public void focusedPosition(int position) {
        if (this.mediaListRecyclerView != null) {
            RecyclerView.ViewHolder viewHolder = this.mediaListRecyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder.itemView != null) {
                this.mediaListRecyclerView.scrollToPosition(position);
                viewHolder.itemView.requestFocus();
            }
        }
    }

    /**
     * A type makes the fragment fetch its own results; see onViewCreated.
     */
    public static SearchDongleListFragment newInstance(String type) {
        SearchDongleListFragment fragment = new SearchDongleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SearchDongleListFragment newInstance(String type, String term) {
        SearchDongleListFragment fragment = new SearchDongleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("term", term);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no type in the arguments, onViewCreated shows this list without sending any request.
     */
    public static SearchDongleListFragment newInstance(ArrayList<ItemSearchModel> itemSearchModels) {
        SearchDongleListFragment fragment = new SearchDongleListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", itemSearchModels);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnItemClickListener(SearchDongleListFragment.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared filter supplies the year range and genre ids for every request this fragment
        // builds.
        this.filter = Filter.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_list_media_elements, container, false);
        ButterKnife.bind(this, view);
        // getArguments is dereferenced directly, so the fragment must be created through one of
        // the newInstance methods.
        if (getArguments().getString("type") != null) {
            this.type = getArguments().getString("type");
        }

        if (getArguments().getString("term") != null) {
            this.term = getArguments().getString("term");
        }

        if (getArguments().getSerializable("list") != null) {
            this.itemSearchModels = (ArrayList) getArguments().getSerializable("list");
            // One null placeholder per passed item keeps favoritesList the same size as the list.
            this.favoritesList = new ArrayList();

            for (int i = 0; i < this.itemSearchModels.size(); ++i) {
                this.favoritesList.add(null);
            }
        }

        // The parent fragment must implement OnMediaElementChangeListener or this cast throws;
        // with no parent the listener is null, which the focus callback checks.
        this.onMediaElementChangeListener = (SearchDongleListFragment.OnMediaElementChangeListener) this.getParentFragment();
        this.linearLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.linearLayoutManager.setSmoothScrollbarEnabled(true);
        this.mediaListRecyclerView.setLayoutManager(this.linearLayoutManager);
        // An empty adapter is installed first so the row is usable before any data arrives;
        // setAdapter runs again once data is ready.
        this.setAdapter(new ArrayList());
        this.mediaListRecyclerView.setFocusableInTouchMode(true);
        this.mediaListRecyclerView.setFocusable(true);
        this.mediaListRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == SearchDongleListFragment.this.mediaListRecyclerView && hasFocus && SearchDongleListFragment.this.itemSearchModels != null && !SearchDongleListFragment.this.itemSearchModels.isEmpty()) {
                    if (SearchDongleListFragment.this.lastPosition == -1) {
                        SearchDongleListFragment.this.lastPosition = 0;
                    }

                    // getChildAt takes an index among on-screen children, so the adapter position
                    // is shifted by the first visible position: lastPosition 7 with first visible
                    // 5 gives child 2. If that item is off screen the view is null and focus stays
                    // on the RecyclerView.
                    View view = SearchDongleListFragment.this.mediaListRecyclerView.getChildAt(SearchDongleListFragment.this.lastPosition - SearchDongleListFragment.this.linearLayoutManager.findFirstVisibleItemPosition());
                    if (view != null) {
                        view.requestFocus();
                    }
                }

            }
        });
        // Only typed rows page; a row built from a passed list never loads more.
        if (this.type != null && !this.type.equals("")) {
            this.mediaListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    SearchDongleListFragment.this.visibleItemCount = recyclerView.getChildCount();
                    SearchDongleListFragment.this.totalItemCount = SearchDongleListFragment.this.linearLayoutManager.getItemCount();
                    SearchDongleListFragment.this.firstVisibleItem = SearchDongleListFragment.this.linearLayoutManager.findFirstVisibleItemPosition();
                    // The first scroll after a page lands clears loading: with previousTotal 0 and
                    // 25 items, loading becomes false and previousTotal becomes 25.
                    if (SearchDongleListFragment.this.loading && SearchDongleListFragment.this.totalItemCount > SearchDongleListFragment.this.previousTotal) {
                        SearchDongleListFragment.this.loading = false;
                        SearchDongleListFragment.this.previousTotal = SearchDongleListFragment.this.totalItemCount;
                    }

                    // Example: 25 items, 6 visible, first visible 16 gives 25 - 6 = 19 <= 16 + 3 =
                    // 19, so page 1 is requested and loading stays true until the count exceeds
                    // 25.
                    if (!SearchDongleListFragment.this.loading && SearchDongleListFragment.this.totalItemCount - SearchDongleListFragment.this.visibleItemCount <= SearchDongleListFragment.this.firstVisibleItem + SearchDongleListFragment.this.visibleThreshold) {
                        ++SearchDongleListFragment.this.current_page;
                        SearchDongleListFragment.this.onLoadMore(SearchDongleListFragment.this.current_page);
                        SearchDongleListFragment.this.loading = true;
                    }
                }
            });
        }

        return view;
    }

    private void setAdapter(ArrayList<ItemSearchModel> itemSearchModels) {
        this.nothingTextView.setVisibility(View.GONE);
        // A new layout manager is installed on each call so the linearLayoutManager field always
        // matches the one the list uses for findFirstVisibleItemPosition.
        this.linearLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.linearLayoutManager.setSmoothScrollbarEnabled(true);
        this.mediaListRecyclerView.setLayoutManager(this.linearLayoutManager);

        this.mediaListRecyclerView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns false for every key, so key events go on to the default handling.
                return false;
            }
        });
        this.searchDongleListAdapter = new SearchDongleListAdapter(itemSearchModels, this.getActivity(), this.mediaListRecyclerView);
        this.searchDongleListAdapter.setOnItemClickListener(new SearchDongleListAdapter.OnItemClickListener() {
            public void onClick(MediaElement media, String policyType, int position) {
                // setOnItemClickListener must have been called before any item is clicked, since
                // the listener is used without a check.
                SearchDongleListFragment.this.onItemClickListener.onItemClick(media, policyType, position);
            }
        });
        this.searchDongleListAdapter.setOnItemFocusChangeListener(new SearchDongleListAdapter.OnItemFocusChangeListener() {
            public void OnItemFocusChange(ItemSearchModel item, int position) {
                // Runs on every focus change and shows the empty-result text only when the list
                // has no items.
                SearchDongleListFragment.this.setVisibleControlLayout();
                SearchDongleListFragment.this.mediaListRecyclerView.smoothScrollToPosition(position);
                SearchDongleListFragment.this.lastPosition = position;
                if (SearchDongleListFragment.this.onMediaElementChangeListener != null) {
                    SearchDongleListFragment.this.onMediaElementChangeListener.onChange(item);
                }

                Log.d("SEARCH", "mediaListRecyclerView.getChildCount = " + SearchDongleListFragment.this.mediaListRecyclerView.getChildCount());
                Log.d("SEARCH", "lastPosition = " + SearchDongleListFragment.this.lastPosition);
                Log.d("SEARCH", "position = " + position);
                Log.d("SEARCH", "linearLayoutManager.findFirstVisibleItemPosition() = " + SearchDongleListFragment.this.linearLayoutManager.findFirstVisibleItemPosition());
            }

            public void onLastKeyDownPressed(ItemSearchModel item, KeyEvent event) {
            }
        });
        this.mediaListRecyclerView.setAdapter(this.searchDongleListAdapter);
        int param = this.getResources().getDimensionPixelOffset(R.dimen.horizontal_spice_item_decoration_size);
        // Added only when none is present, so repeated setAdapter calls do not stack spacing
        // decorations.
        if (this.mediaListRecyclerView.getItemDecorationCount() == 0) {
            this.mediaListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(-param));
        }
    }

    /**
     * Requests page 0; on success the list is replaced and the adapter rebuilt only if the
     * fragment is still attached and results came back, while hideLoading runs on every success.
     */
    private void onFirstLoad() {
        SearchRequest searchRequest = this.setRequest(0);
        this.getSpiceManager().execute(searchRequest, new DefaultRequestListener<SearchModel>(this) {
            public void onSuccess(SearchModel searchModel) {
                ArrayList<ItemSearchModel> itemSearchModels = searchModel.getModelsList();
                if (SearchDongleListFragment.this.getActivity() != null && !itemSearchModels.isEmpty()) {
                    SearchDongleListFragment.this.itemSearchModels = itemSearchModels;
                    SearchDongleListFragment.this.favoritesList = new ArrayList();

                    for (int i = 0; i < SearchDongleListFragment.this.itemSearchModels.size(); ++i) {
                        SearchDongleListFragment.this.favoritesList.add(null);
                    }

                    SearchDongleListFragment.this.setAdapter(SearchDongleListFragment.this.itemSearchModels);
                }

                SearchDongleListFragment.this.hideLoading();
            }
        });
    }

    /**
     * Appends each returned item and notifies its insertion at the new last index, one at a time.
     * An empty page leaves loading true with the item count unchanged, so the scroll check
     * requests no further page.
     */
    private void onLoadMore(int i) {
        SearchRequest searchRequest = this.setRequest(i);
        this.getSpiceManager().execute(searchRequest, new DefaultRequestListener<SearchModel>(this) {
            public void onSuccess(SearchModel searchModel) {
                ArrayList<ItemSearchModel> itemSearchModels = searchModel.getModelsList();
                if (SearchDongleListFragment.this.getActivity() != null && !itemSearchModels.isEmpty()) {
                    for (int i = 0; i < itemSearchModels.size(); ++i) {
                        SearchDongleListFragment.this.itemSearchModels.add(itemSearchModels.get(i));
                        SearchDongleListFragment.this.favoritesList.add(null);
                        SearchDongleListFragment.this.searchDongleListAdapter.notifyItemInserted(SearchDongleListFragment.this.itemSearchModels.size() - 1);
                    }

                    SearchDongleListFragment.this.hideLoading();
                }

            }
        });
    }

    /**
     * Builds the request from the type, page and shared filter; type must be non-null here, which
     * holds because only typed rows send requests.
     */
    private SearchRequest setRequest(int page) {
        SearchRequest searchRequest = new SearchRequest();

        if (!this.type.equals("")) {
            searchRequest.setType(this.type);
        }
        if (page != 0) {
            // Pages are 25 items wide: page 2 gives offset 50, and page 0 sends no offset at all.
            searchRequest.setOffset(page * 25);
        }
        searchRequest.setYearsl(this.filter.getYear().yearBegin);
        searchRequest.setYearsh(this.filter.getYear().yearEnd);
        // setGenresIds is called before getGenresIds so the request picks up the filter's current
        // genre ids.
        this.filter.setGenresIds();
        searchRequest.setGenre_ids(this.filter.getGenresIds());

        return searchRequest;
    }

    public void focusLastViewedItem() {
        // Needs laid-out children as well as items, since focus is handed to an on-screen child
        // view.
        if (this.itemSearchModels != null && !this.itemSearchModels.isEmpty() && this.mediaListRecyclerView != null && this.mediaListRecyclerView.getChildCount() > 0) {
            if (this.lastPosition == -1) {
                this.lastPosition = 0;
            }

            // Uses the same on-screen index shift as the focus listener in onCreateView.
            View childView = this.mediaListRecyclerView.getChildAt(lastPosition - linearLayoutManager.findFirstVisibleItemPosition());
            if (childView != null) {
                childView.requestFocus();
            }
        }

    }

    /**
     * Resets lastPosition so a recreated view starts focus at the first item, and resets paging
     * state so a recreated view pages again from page 0.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.lastPosition = -1;
        this.current_page = 0;
        this.previousTotal = 0;
        this.loading = true;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type argument chooses the path: fetch from the server, or show the list passed to
        // newInstance.
        if (this.type != null) {
            this.onFirstLoad();
        } else {
            this.setAdapter(this.itemSearchModels);
        }

    }

    private void setVisibleControlLayout() {
        // Only ever shows the text; setAdapter hides it again when the row is rebuilt.
        if (this.itemSearchModels.isEmpty()) {
            this.nothingTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives item clicks forwarded from the adapter with the item's policy type and adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(MediaElement media, String policyType, int position);
    }

    /**
     * Implemented by the parent fragment; receives each item as it gains focus in this row.
     */
    public interface OnMediaElementChangeListener {
        void onChange(ItemSearchModel item);
    }
}
