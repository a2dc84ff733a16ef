/*
 * Drives a search screen. Text typed into searchEditText is debounced through a Handler and, 500
 * ms after the last change, is sent with the stored genre and lower-year filters to ApiSdk.search;
 * the results fill a RecyclerView through SearchAdapterPhone. An empty query empties the list and,
 * on phones, switches back to a grouped table view. The shared Filter singleton holds the query
 * and filter values between visits: saveData writes every text change into it, and loadData reads
 * it back when the view is created or the filter changes. Taps on a result open a detail fragment,
 * which is added on top on tablets and replaces the screen on phones. getPrices can overlay a
 * price or ownership label on a single result row.
 */
package ru.galbevo.cinema.search;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.cinema.api.genericmediaelements.model.Entitlement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.genericmediaelements.request.MediaRightsRequest;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecoration;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.CustomGroupTableView;

public class SearchListFragment extends BaseFragment implements FilterFragment.OnFilterListener, SwipeRefreshLayout.OnRefreshListener {

    public final static String TAG = SearchListFragment.class.getSimpleName();
    /**
     * Threshold of consecutive empty results at which loadList resets its counter and logs; see
     * the trace in loadList.
     */
    private static final int SEARCH_TEXT_NOT_FUND_COUNT = 2;
    /**
     * Debounce window in milliseconds between the last edit and the search request.
     */
    private static final int DELAY_IN_MLS = 500;
    private static final String SEARCH_MESSAGE_KEY = "SEARCH_MESSAGE_KEY";
    /**
     * Equals the default what of a new Message, so removeMessages with this value cancels the
     * pending search posted by afterTextChanged.
     */
    private static final int SEARCH_MESSAGE_DELAY_WHAT_KEY = 0;

    @Bind(R.id.list_search_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.list_search_table)
    CustomGroupTableView listSearchTable;
    @Bind(R.id.list_search_scrollview)
    NestedScrollView listSearchScrollView;
    @Bind(R.id.searchNotFound)
    View searchNotFound;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.searchEditText)
    EditText searchEditText;

    private String type;
    /**
     * Current result rows. Each search, clear or filter change replaces the whole list, and
     * getPrices relies on this to detect stale callbacks.
     */
    private ArrayList<ItemSearchModel> result;
    private Filter mFilter;
    private String oldSearch;
    private ArrayList<Integer> genres;
    private Integer yearsLow;
    private Integer yearsHigh;
    private boolean ifOptionCreate;
    private boolean mIsTablet = false;

    private static final String MOVIE = "Movie";
    private static final String SERIAL_EPISODE = "SerialEpisode";
    private static final String SERIAL = "Serial";

    /**
     * These policy and entitlement type strings are compared exactly against the type fields of
     * the server response in getPrices.
     */
    public static final String POLICY_TYPE_FREE = "FreePolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    public static final String POLICY_TYPE_BUY = "DtoPolicy";

    private static final String ENTITLEMENT_TYPE_TEMPORARY = "TemporaryEntitlement";
    private static final String ENTITLEMENT_TYPE_PERMAMENT = "PermanentEntitlement";

    /**
     * getPrices writes these labels into a row's price for free items and for permanent purchases.
     */
    public static final String FREE = "Бесплатно";
    public static final String BOUGHT = "Куплено";

    /**
     * Counts consecutive searches that returned nothing; any non-empty result resets it to 0.
     */
    private double searchTextNotFoundCount;

    /**
     * True while the grouped table, rather than the result list, is the active view; in this mode
     * onConfigurationChanged does not rebuild the adapter.
     */
    private boolean isGroup = true;

    private static final String SEARCH_GROUP_ID_KEY = "search_group_id_key";
    private SearchAdapterPhone searchAdapter;

    public static SearchListFragment newInstance() {
        SearchListFragment fragment = new SearchListFragment();
        // The arguments bundle stays empty; the fragment takes its state from Filter instead.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_search));
        // Field initializers run at construction, so the callback is already non-null here. The
        // Handler is created on the main thread and delivers the delayed searches there.
        requestDelayHandler = new Handler(loadListDelayCallback);
        setHasOptionsMenu(true);
        oldSearch = "";
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // closeKeyboard runs on every stop as well as in onDestroyView.
        closeKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_search, container, false);
        // Views must be bound before the toolbar and swipeRefreshLayout calls below, because those
        // calls use the bound fields.
        ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        mFilter = Filter.getInstance();
        // Restores genres, the year range and the last query from the shared Filter; a non-empty
        // saved query puts the fragment into list mode.
        loadData();
        if (ScreenUtils.isTablet()) {
            mIsTablet = true;
        }

        initRecyclerView();

        User user = User.getCurrent();
        // data can be null here, so the guest flag is logged only when it is present.
        if (user.data != null) {
            Log.w(TAG, String.valueOf(user.data.isGuest));
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);
        return view;
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(8, true));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ifOptionCreate = true;
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") call made by clearSearchButton.
                String searchText = s.toString();
                if (!TextUtils.isEmpty(searchText)) {
                    isGroup = false;
                    viewList();

                    // Debounce: only the last input within the delay triggers a search
                    if (requestDelayHandler != null) {
                        requestDelayHandler.removeMessages(SEARCH_MESSAGE_DELAY_WHAT_KEY);
                    }

                    // The new Message keeps what = 0, which matches SEARCH_MESSAGE_DELAY_WHAT_KEY.
                    // Example: typing a, ab and abc within 500 ms leaves only the abc message
                    // queued, so loadList runs once, with abc.
                    Message message = new Message();
                    Bundle data = new Bundle();
                    data.putString(SEARCH_MESSAGE_KEY, searchText);
                    message.setData(data);
                    requestDelayHandler.sendMessageDelayed(message, DELAY_IN_MLS);

                } else {
                    // An emptied field cancels any queued search, so a delayed message does not
                    // run a search after the list is cleared.
                    if (requestDelayHandler != null) {
                        requestDelayHandler.removeMessages(SEARCH_MESSAGE_DELAY_WHAT_KEY);
                    }
                    isGroup = true;
                    // On tablets the empty result list stays in place; only phones switch back to
                    // the grouped table.
                    if (!mIsTablet) {
                        viewGroup();
                    }
                    clearRecyclerView();
                }
                // Every change, empty or not, is written to the shared Filter so that loadData can
                // restore the query later.
                saveData(searchText);
            }
        });
        searchEditText.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        ifOptionCreate = true;
    }

    private void changeSearchViewTextColor(View view) {
        // Walks the view tree recursively and sets white text on each TextView it reaches. A
        // TextView is treated as a leaf, and views that are neither TextView nor ViewGroup are
        // left alone.
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.WHITE);
                return;
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }
        return;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!isAdded()) return;

        // Removes all items so this screen shows no menu entries; the isAdded check skips the call
        // while the fragment is detached.
        menu.clear();
    }

    private Handler requestDelayHandler;

    Handler.Callback loadListDelayCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Reads the query stored under SEARCH_MESSAGE_KEY and searches with the current filter
            // fields; returning true marks the message as handled.
            loadList(type, msg.getData().getString(SEARCH_MESSAGE_KEY), genres, yearsLow, yearsHigh);
            return true;
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The condition is true whenever isGroup is true, so nothing is rebuilt in group mode; in
        // list mode a new adapter is created over the current result.
        if (!isAddFragmentWasCalledThere && isGroup || isGroup) {
            return;
        }
        searchAdapter = new SearchAdapterPhone(getActivity(), this, result, getSpiceManager(), User.getCurrent().data.isGuest);
        searchAdapter.setOnItemClickListener(new SearchAdapterPhone.OnItemClickListener() {
            @Override
            public void onClick(MediaElement item, String oldSearch) {
                if (ScreenUtils.isTablet()) {
                    addFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(item, item.id, oldSearch));
                } else {
                    replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(item, item.id, oldSearch));
                }
            }
        });
        mRecyclerView.setAdapter(searchAdapter);
    }


    private void clearRecyclerView() {
        // Replaces result with a new empty list and binds a fresh adapter to it, so later price
        // callbacks see an empty list.
        result = new ArrayList<>();
        searchAdapter = new SearchAdapterPhone(getActivity(), this, result, getSpiceManager(),
                User.getCurrent().data.isGuest);
        mRecyclerView.setAdapter(searchAdapter);
    }

    private void loadList(String type, String oldSearch, ArrayList<Integer> genres, Integer yearsLow, Integer yearsHigh) {
        // Bundle.getString returns null when the key is missing, and a null query is ignored.
        if (oldSearch == null) return;
        AnalyticsUtil.sendSearchToFabric(oldSearch);
        searchNotFound.setVisibility(View.GONE);
        float rating = 0;
        int yearsLowCheck = 0;

        // A null lower year is sent as 0.
        if (yearsLow != null) yearsLowCheck = yearsLow;
        // The values 25 and 0 for rating are passed to the search unchanged.
        Disposable disposable = ApiSdk.INSTANCE.search(oldSearch, 25, yearsLowCheck, genres, rating)
                .subscribe(items -> {
                    if (items.isEmpty()) {
                        searchNotFound.setVisibility(View.VISIBLE);
                        clearRecyclerView();
                        Log.d(TAG, "handleMessage: searchTextIsEmpty; searchTextNotFoundCount = " + searchTextNotFoundCount);
                        // Trace over consecutive empty results: the first moves the counter from 0
                        // to 1 and the second from 1 to 2. The third sees 2, resets to 0, logs and
                        // ends at 1. The log then fires again on the fifth, seventh and later odd
                        // results.
                        if (searchTextNotFoundCount >= SEARCH_TEXT_NOT_FUND_COUNT) {
                            searchTextNotFoundCount = 0;
                            Log.d(TAG, "handleMessage: ((MainActivity) getActivity()).showCannotFindSerialBanner();");
                        }
                        searchTextNotFoundCount++;
                    } else {
                        // Non-empty results are mapped to ItemSearchModel rows and shown through a
                        // new adapter.
                        result = MapperKt.toOldItemSearchModelList(items);
                        initAdapter();
                        mRecyclerView.setAdapter(searchAdapter);
                        searchTextNotFoundCount = 0;
                        Log.d(TAG, "handleMessage: searchText Isn't Empty; searchTextNotFoundCount = " + searchTextNotFoundCount);
                    }
                }, error -> {
                    // Errors are only logged; the list and the not-found view keep their current
                    // state.
                    Log.d(TAG, "loadList: error: " + error.toString());
                });
        compositeDisposable.add(disposable);
    }

    private void initAdapter() {
        // Builds the adapter over the current result but does not attach it; callers set it on
        // mRecyclerView.
        searchAdapter = new SearchAdapterPhone(getActivity(), this, result, getSpiceManager(), User.getCurrent().data.isGuest);
        searchAdapter.setOnItemClickListener(new SearchAdapterPhone.OnItemClickListener() {
            @Override
            public void onClick(MediaElement item, String kindElement) {
                // A Person element opens the person screen on any device. Other kinds open the
                // media detail screen, which is added on top on tablets and replaces the screen on
                // phones.
                if (kindElement.equals("Person")) {
                    replaceFragmentWithBackStack(FullPersonFragment.newInstance(item.id));
                } else if (ScreenUtils.isTablet()) {
                    addFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(item, item.id, kindElement));
                } else {
                    replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(item, item.id, kindElement));
                }
            }
        });
    }

    private void getPrices(int id, String typeOfResponse, final int numbEl) {
        // The type and id of the row are captured before the request so the callback can tell
        // whether the row at numbEl still holds the same item.
        String oldTypeOfResponse = result.get(numbEl).getType();
        int oldId = result.get(numbEl).getObject().id;
        // Guests and id 0 issue no request, so the row keeps its current price.
        if (!User.getCurrent().data.isGuest && id != 0) {
            MediaRightsRequest mMediaRightsRequest = new MediaRightsRequest(id, typeOfResponse);
            getSpiceManager().execute(mMediaRightsRequest, new RequestListener<MediaRightsModel>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {

                }

                @Override
                public void onRequestSuccess(final MediaRightsModel serials) {
                    MediaRights serial = serials.getMediaRights();

                    // Skip if the list item at this position has changed meanwhile
                    if (result.size() <= numbEl ||
                            !oldTypeOfResponse.equals(result.get(numbEl).getType()) ||
                            oldId != result.get(numbEl).getObject().id) {
                        return;
                    }

                    // For a bought item, the first temporary or permanent entitlement decides the
                    // label: temporary shows the remaining rent time and permanent shows BOUGHT.
                    // If neither exists, a FreePolicy shows FREE.
                    boolean isBought = serial.isBought();
                    if (isBought) {
                        boolean entitlementExist = false;
                        for (Entitlement entitlement : serial.getEntitlements()) {

                            if (entitlement.getType().equals(ENTITLEMENT_TYPE_TEMPORARY)) {
                                LocalDateTime currentDate = LocalDateTime.now();

                                String date = DateFormatter.getRentTimeAvaliable(entitlement.getEntitlementItem().getExpiresAt());
                                result.get(numbEl).setPrice(date);
                                result.get(numbEl).setTypePrice(ENTITLEMENT_TYPE_TEMPORARY);
                                searchAdapter.notifyItemChanged(numbEl);
                                entitlementExist = true;
                                break;

                            } else if (entitlement.getType().equals(ENTITLEMENT_TYPE_PERMAMENT)) {
                                result.get(numbEl).setPrice(BOUGHT);
                                result.get(numbEl).setTypePrice(ENTITLEMENT_TYPE_PERMAMENT);
                                searchAdapter.notifyItemChanged(numbEl);
                                entitlementExist = true;
                                break;
                            }
                        }
                        if (!entitlementExist)
                            for (Policy policy : serial.getAvailablePolicies()) {
                                if (!policy.getType().isEmpty()) {

                                    if (policy.getType().equals(POLICY_TYPE_FREE)) {
                                        result.get(numbEl).setPrice(FREE);
                                        result.get(numbEl).setTypePrice(POLICY_TYPE_FREE);
                                        searchAdapter.notifyItemChanged(numbEl);
                                        break;
                                    }
                                }
                            }
                    } else {
                        // For an item that is not bought, a purchase price is preferred over a
                        // rental price. Example: with policies [RentalPolicy 99, DtoPolicy 299],
                        // the first loop skips the rental and shows 299 with the rouble sign.
                        boolean dtoPolicyExist = false;
                        for (Policy policy : serial.getAvailablePolicies()) {
                            if (!policy.getType().isEmpty()) {

                                if (policy.getType().equals(POLICY_TYPE_BUY)) {
                                    String price = String.valueOf(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(policy.getObject().getPrice())));
                                    result.get(numbEl).setPrice(price);
                                    result.get(numbEl).setTypePrice(POLICY_TYPE_BUY);
                                    // Each match updates only this one position in the adapter.
                                    searchAdapter.notifyItemChanged(numbEl);
                                    dtoPolicyExist = true;
                                    break;
                                }
                            }
                        }

                        // Reached only when no DtoPolicy exists; the first RentalPolicy then
                        // supplies the price.
                        if (!dtoPolicyExist)
                            for (Policy policy : serial.getAvailablePolicies()) {
                                if (!policy.getType().isEmpty()) {

                                    if (policy.getType().equals(POLICY_TYPE_RENT)) {
                                        String price = String.valueOf(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(policy.getObject().getPrice())));
                                        result.get(numbEl).setPrice(price);
                                        result.get(numbEl).setTypePrice(POLICY_TYPE_RENT);
                                        searchAdapter.notifyItemChanged(numbEl);
                                        break;
                                    }
                                }
                            }
                    }
                }
            });
        }
    }

    private void saveData(String search) {
        mFilter.setSearch(search);
    }

    private void loadData() {
        // setGenresIds is called before getGenresIds is read.
        mFilter.setGenresIds();
        genres = mFilter.getGenresIds();

        yearsLow = mFilter.getYear().yearBegin;
        yearsHigh = mFilter.getYear().yearEnd;

        oldSearch = mFilter.getSearch();
        // A non-empty saved query means the list, rather than the group table, should be shown.
        if (!TextUtils.isEmpty(oldSearch)) isGroup = false;
    }

    private void viewList() {
        // 4 is View.INVISIBLE, so the list is shown only when it was invisible, not when it was
        // gone.
        if (mRecyclerView.getVisibility() == 4) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        if (listSearchScrollView.getVisibility() == View.VISIBLE) {
            listSearchScrollView.setVisibility(View.INVISIBLE);
        }
    }

    private void viewGroup() {
        // Mirrors viewList: the table is shown again only from INVISIBLE, and the not-found
        // message is hidden only when the list was visible.
        if (listSearchScrollView.getVisibility() == 4) {
            listSearchScrollView.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            searchNotFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClearFocus() {
    }

    @Override
    public void onFilterChange() {
        // Reloads the filter values. When a query is present, the list is emptied and given a
        // fresh adapter, but no search starts here; new rows arrive only after a later text
        // change.
        loadData();
        ifOptionCreate = true;
        if (!TextUtils.isEmpty(oldSearch)) {
            result = new ArrayList<>();
            initAdapter();
            mRecyclerView.setAdapter(searchAdapter);
        } else {
            Log.e("FILTERSCHANGE", "viewGroup");
            viewGroup();
        }
    }

    public void updateSearchFilter() {
        onFilterChange();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; it does not repeat the search.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeKeyboard();
    }

    @OnClick(R.id.clearSearchButton)
    void clearSearchButton(View view) {
        // Setting empty text goes through afterTextChanged, which cancels a pending search, clears
        // the list, returns phones to the group view and saves an empty query.
        searchEditText.setText("");
    }
}
