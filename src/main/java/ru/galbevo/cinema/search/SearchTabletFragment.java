/*
 * Runs the tablet search screen: a filter panel in a child container next to a swipe-to-refresh
 * area that holds a "serial" result list fragment. The filter panel, the result list and the
 * toolbar report back through the callbacks this class implements. Filter changes, configuration
 * changes and resumes rebuild the list, and the list's loading callbacks turn the refresh spinner
 * on and off. Picking a result opens a full media fragment, which is added on tablets and replaces
 * the content on phones. The search menu action shows a SearchListFragment and keeps a reference
 * to it, so later filter changes reach it too.
 */
package ru.galbevo.cinema.search;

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
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.search.adapter.SearchTabAdapter;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class SearchTabletFragment extends BaseFragment implements SearchTabAdapter.SerialsAdapterCallback, SwipeRefreshLayout.OnRefreshListener,
        SearchItemTabFragment.OnLoading, FilterFragment.OnFilterTabletListener {
    public final static String TAG = "SearchTabletFragment";

    private final static String SERIAL = "serial";
    private final static int SERIAL_TAB_ID = 0;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.serialsFrameLayout)
    FrameLayout serialsFrameLayout;

    FloatingActionButton filterFab;

    private Filter mFilter;
    private int selectedTab;

    public static SearchTabletFragment newInstance() {
        return new SearchTabletFragment();
    }
    private SearchListFragment searchListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_title_search));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding has to happen before swipeRefreshLayout is used below, because the generated
        // binder fills that field from the layout v.
        ButterKnife.bind(this, v);
        mFilter = Filter.getInstance();

        showSearchTabletContent();

        mFilter.setTypeFragment(0);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);
        setupSerials();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner starts turning at once and keeps turning until the list calls onStopLoading.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
    }

    private void showSearchTabletContent() {
        // Because of this check, repeated calls from onResume and onNetworkEnabledCallback do not
        // stack a second filter panel in the container.
        if (getChildFragmentManager().findFragmentById(R.id.filters_container) == null) {
            final FilterFragment filterFragment = FilterFragment.newInstance(TAG);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.filters_container, filterFragment)
                    .commit();
        }

        setupSerials();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so only the items from menu_search
        // remain.
        menu.clear();
        inflater.inflate(R.menu.menu_search, menu);
        // On tablets the filter panel is part of this screen, so the filter action is hidden.
        if (ScreenUtils.isTablet()) {
            menu.findItem(R.id.filter_action).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_action) {
            // The new fragment is stored so that onFilterChange can pass later filter updates to
            // it.
            searchListFragment = SearchListFragment.newInstance();

            if (ScreenUtils.isTablet()) {
                // Inside MainActivity, the fragment in the container returned by
                // getCurrentViewPagerContainer is removed in its own commit before the search list
                // is shown.
                if (getActivity() instanceof MainActivity) {
                    // remove the fragment shown in the current view pager container
                    Fragment fragment = getFragmentManager().findFragmentById(getCurrentViewPagerContainer());
                    if (fragment != null) {
                        getFragmentManager().beginTransaction()
                                .remove(fragment)
                                .commit();
                    }
                }
                replaceFragmentWithBackStack(searchListFragment);

            } else {
                replaceFragmentWithBackStack(searchListFragment);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Only the search action is handled here; every other item goes to the superclass.
        return true;
    }

    @Override
    public void onFilterChange() {
        // The list is rebuilt so it reflects the changed filter.
        setupSerials();

        // This is null until the search action has been chosen.
        final SearchListFragment searchFragment = this.searchListFragment;
        if (searchFragment != null) {
            searchFragment.updateSearchFilter();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupSerials();
    }

    /**
     * Each call creates a new list fragment with the "serial" argument, sets this fragment as its
     * click and loading listener, and replaces whatever is in serialsFrameLayout. Because of
     * addToBackStack(null), every replacement adds an entry to the child back stack. The spinner
     * starts here and stops when the list calls onStopLoading.
     */
    public void setupSerials() {
        final SearchItemTabFragment searchItemTabFragment = SearchItemTabFragment.newInstance(SERIAL);
        searchItemTabFragment.setSerialsAdapterCallback(this);
        searchItemTabFragment.setOnLoading(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.serialsFrameLayout, searchItemTabFragment)
                .addToBackStack(null)
                .commit();
        onStartLoading();
    }

    @Override
    public void onClick(MediaModel media, String sourceTab) {
        // On tablets the media page is added on top of this screen, so this screen stays
        // underneath; on phones it replaces the content. In both cases the step goes on the back
        // stack.
        if (ScreenUtils.isTablet())
            addFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(media, media.id, sourceTab));
        else {
            replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(media, media.id, sourceTab));
        }
    }

    @Override
    public void onBottomReached(int fillType, int totalSerialsCount) {
        // The cast requires the host activity to be a MainActivity.
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.showCannotFindSerialBanner();
        Log.d(TAG, "onBottomReached: onBottomReached ok! position = " + fillType + "; totalSerialsCount = " + totalSerialsCount);
    }

    @Override
    public void onNetworkEnabledCallback() {
        showSearchTabletContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen checks the filter panel again and rebuilds the list.
        showSearchTabletContent();
    }

    @Override
    public void onRefresh() {
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.serialsFrameLayout);
        // Only a result list in the serials frame can refresh; otherwise the spinner is stopped
        // so it does not keep turning.
        if (fragment != null && fragment instanceof SearchItemTabFragment)
            ((SearchItemTabFragment) fragment).refresh();
        else {
            onStopLoading();
        }
    }

    @Override
    public void onStartLoading() {
        // Both loading callbacks only toggle the spinner, so they depend on swipeRefreshLayout
        // having been bound in onCreateView.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onStopLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
