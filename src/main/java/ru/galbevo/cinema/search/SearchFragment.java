/*
 * Hosts the search screen. Each call to showSearchContent puts a new SearchItemFragment in
 * searchContainer; that fragment reports loading start and stop back here to drive the
 * swipe-refresh spinner. On tablets a FilterFragment is also placed in filters_container. Menu
 * actions open the search list or the filter screen. A filter change or a returning network
 * connection rebuilds the nested fragment. Item clicks open the full media screen, with a tablet
 * or phone variant.
 */
package ru.galbevo.cinema.search;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.search.adapter.SearchAdapter;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class SearchFragment extends BaseFragment implements FilterFragment.OnFilterTabletListener, SearchAdapter.SerialsAdapterCallback, SwipeRefreshLayout.OnRefreshListener, SearchItemFragment.OnLoading {

    public static final String TAG = "SearchFragment";

    /**
     * Assigned by SearchFragment$$ViewBinder when ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced with a new instance on every showSearchContent. It stays null if that method
     * returned early because the fragment was not added.
     */
    private SearchItemFragment nestedSearchFragment;
    /**
     * Set only when the search action is chosen, so onFilterChange updates it only after the list
     * has been opened.
     */
    private SearchListFragment searchListFragment;


    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_title_search));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        Filter instance = Filter.getInstance();

        // The lookup stops a second FilterFragment from being added when the view is recreated and
        // the child manager already holds one.
        if (ScreenUtils.isTablet() && getChildFragmentManager().findFragmentById(R.id.filters_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.filters_container, FilterFragment.newInstance(TAG))
                    .commit();

        }
        // This runs after ButterKnife.bind because it ends in onStartLoading, which uses
        // swipeRefreshLayout.
        showSearchContent();


        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);
        // Sets the shared Filter singleton's fragment type to 0 each time the view is created.
        instance.setTypeFragment(0);


        return view;
    }


    private void showSearchContent() {
        // Returns early when the fragment is not added, before its child fragment manager is used.
        if (!isAdded()) {
            return;
        }
        nestedSearchFragment = SearchItemFragment.newInstance();
        nestedSearchFragment.setSerialsAdapterCallback(this);
        nestedSearchFragment.setOnLoading(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.searchContainer, nestedSearchFragment)
                .commit();
        // The spinner stays on until the nested fragment calls onStopLoading.
        onStartLoading();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first keeps menu items from other screens out of this screen's menu.
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search_action: {
                searchListFragment = SearchListFragment.newInstance();
                // On a tablet inside MainActivity, the fragment in the current view-pager
                // container is removed before the search list is added on the back stack. On a
                // phone the search list replaces the content instead.
                if (ScreenUtils.isTablet()) {

                    if (getActivity() instanceof MainActivity) {
                        Fragment newsfeedFragment = getFragmentManager().findFragmentById(getCurrentViewPagerContainer());

                        if (newsfeedFragment != null) {
                            getFragmentManager()
                                    .beginTransaction()
                                    .remove(newsfeedFragment)
                                    .commit();
                        }
                    }
                    addFragmentWithBackStack(searchListFragment);
                } else {
                    replaceFragmentWithBackStack(searchListFragment);
                }
                return true;
            }

            case R.id.filter_action: {
                // Hides the soft keyboard using swipeRefreshLayout's window token before the
                // filter screen opens.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(swipeRefreshLayout.getWindowToken(), 0);

                addFragmentWithBackStack(FilterFragment.newInstance(TAG));
                return true;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }


    @Override
    public void onFilterChange() {
        applyFilter();
        if (searchListFragment!=null) {
            searchListFragment.updateSearchFilter();
        }
    }


    private void applyFilter() {
        showSearchContent();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(MediaModel mediaModel, String mediaModelType) {
        // Opens the full media screen for the clicked item, passing its id and type string to the
        // tablet or phone variant.
        if (ScreenUtils.isTablet()) {
            replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(mediaModel, mediaModel.id, mediaModelType));
        } else {
            replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(mediaModel, mediaModel.id, mediaModelType));
        }

    }

    @Override
    public void onBottomReached(int position, int totalSerialsCount) {
        ((MainActivity) getActivity()).showCannotFindSerialBanner();
        Log.d(TAG, "onBottomReached: onBottomReached ok! position = " + position + "; totalSerialsCount = " + totalSerialsCount);
    }

    @Override
    public void onNetworkEnabledCallback() {
        showSearchContent();
    }

    @Override
    public void onRefresh() {
        nestedSearchFragment.refresh();
    }


    @Override
    public void onStartLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onStopLoading() {
        swipeRefreshLayout.setRefreshing(false);

    }


}
