/*
 * Builds the search filter screen: a genre table, a year table and a rating bar whose choices live
 * in local fields until saveFilters copies them into the shared Filter instance. On a phone,
 * choices are applied with a floating button that saves, closes the screen and notifies either the
 * search fragment in the view pager or the SearchListFragment. On a tablet, each tap saves at once
 * and notifies the parent fragment, and a reset button stands in for the menu action. Genres come
 * from the Filter's server list, fetched through ApiSdk when that list is empty, and year rows
 * come from fixed positions in getYear.
 */
package ru.galbevo.cinema.search;

import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.feed.model.objects.Year;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.CustomGenresTableView;
import ru.galbevo.cinema.views.CustomYearsTableView;

public class FilterFragment extends BaseFragment {

    public static final String TAG = FilterFragment.class.getSimpleName();

    public static final String TYPE_KEY = "type";

    /**
     * Titles given to Year entries by getYear: positions 0 to 7 use single years, 8 and 9 use
     * decades, and any other position uses YEAR_CLASSIC.
     */
    public static final String YEAR_CLASSIC = "Классика";
    public static final String YEAR_1990 = "1990-е";
    public static final String YEAR_2000 = "2000-е";
    public static final String YEAR_2011 = "2011";
    public static final String YEAR_2012 = "2012";
    public static final String YEAR_2013 = "2013";
    public static final String YEAR_2014 = "2014";
    public static final String YEAR_2015 = "2015";
    public static final String YEAR_2016 = "2016";
    public static final String YEAR_2017 = "2017";
    public static final String YEAR_2018 = "2018";

    /**
     * Looked up by SearchListFragment.TAG in onCreate and may be null, so each use checks it
     * first.
     */
    private OnFilterListener mListener;
    /**
     * On a phone this is the fragment in the current view pager container. On a tablet it is the
     * parent fragment if that implements the interface, and otherwise stays null.
     */
    private OnFilterTabletListener mTabletListener;
    /**
     * Year chosen on screen; a Year whose title is null means no year is selected, which is what
     * the enable checks test.
     */
    private Year year = new Year();

    /**
     * Set only by the rating bar listener, truncated to an int, so 3.5 stars becomes 3;
     * saveFilters writes it into the Filter.
     */
    private int mRating;

    /**
     * Working list of selected genres; saveFilters stores a new ArrayList built from it, so later
     * edits here don't change the list held by the Filter.
     */
    private ArrayList<Genre> genres = new ArrayList<>();
    private Filter mFilter;
    private String mType;

    private boolean mIsTablet = false;

    /**
     * Reset action of the phone menu, assigned in onCreateOptionsMenu; setFabButtonEnabled and
     * setFabButtonDisabled toggle its visibility, so they need the menu to exist first.
     */
    private MenuItem clearFilterMenuItem;


    @Bind(R.id.filter_scrollview)
    ObservableScrollView mScrollView;
    @Bind(R.id.table_genre)
    CustomGenresTableView mTableGenre;
    @Bind(R.id.table_year)
    CustomYearsTableView mTableYears;
    @Bind(R.id.filter_rating_bar)
    RatingBar mRatingBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Not bound by ButterKnife; looked up only on a phone, so it stays null on a tablet and the
     * FAB helpers are reached only when mIsTablet is false.
     */
    FloatingActionButton mFilterFab;
    /**
     * Looked up only on a tablet; the clear-button helpers check ScreenUtils.isTablet before using
     * it.
     */
    Button filterResetLinearLayout;


    /**
     * The type is read back into mType in onCreateView and compared with SearchFragment.TAG to
     * choose which listener is notified.
     */
    public static FilterFragment newInstance(String type) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_search_filter));

        if (ScreenUtils.isTablet()){
            mIsTablet = true;
        }

        // Shared filter state: the tables and rating bar are filled from it, and saveFilters and
        // reInitFilters write back into it.
        mFilter = Filter.getInstance();

        mListener = (OnFilterListener) getFragmentManager().findFragmentByTag(SearchListFragment.TAG);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filters, container, false);
        ButterKnife.bind(this, v);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Both calls read mFilter, which onCreate has already set, and they fill the tables before
        // any listener is wired to them.
        getGenres();

        initYears();

        if (!mIsTablet){
            mFilterFab = (FloatingActionButton) v.findViewById(R.id.filterButton);
            mTabletListener = getSearchFragmentFromViewPager();

            initToolbarFilterTitle();

            mFilterFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Saves before going back so that the listener notified below sees the new
                    // values.
                    saveFilters();
                    getActivity().onBackPressed();

                    if (mType.equals(SearchFragment.TAG)) {
                        mTabletListener.onFilterChange();

                    } else {
                        if (mListener != null) {
                            mListener.onFilterChange();
                        }
                        // Removes this fragment by its own TAG after the back press when it was
                        // not opened from the search fragment.
                        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentByTag(TAG)).commit();
                    }
                }
            });

        } else {
            if (getParentFragment() instanceof OnFilterTabletListener) {
                mTabletListener = (OnFilterTabletListener) getParentFragment();
            }

            filterResetLinearLayout = (Button) v.findViewById(R.id.filterResetButton);
            filterResetLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // resetFilters skips saving and notifying on a tablet, so this handler does
                    // both itself and then greys out the button.
                    resetFilters();
                    saveFilters();

                    mTabletListener.onFilterChange();
                    setClearButtonDisabled();
                }
            });
        }

        // Set after the click handlers are created; they read mType only when clicked, after
        // onCreateView has returned.
        mType = getArguments().getString(TYPE_KEY);

        // A null rating leaves the bar at its layout default.
        if (mFilter.getRating() != null) {
            mRatingBar.setRating(mFilter.getRating());
        }

        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only the field changes here; nothing reaches the Filter until saveFilters runs.
                mRating = (int) rating;
            }
        });

        if (!mType.equals(SearchFragment.TAG)){
            if (mListener != null){
                mListener.onClearFocus();
            }
        }

        return v;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts the search title back on the toolbar when leaving a phone filter screen that was
        // opened from the search fragment.
        if (mType.equals(SearchFragment.TAG) && !ScreenUtils.isTablet()){
            initToolbarSearchTitle();

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // On a tablet the menu is left as it is, so the reset action exists only on a phone.
        if (!mIsTablet) {
            menu.clear();
            inflater.inflate(R.menu.menu_filter, menu);
            clearFilterMenuItem = menu.findItem(R.id.filter_reset_action);
            // Hidden at first; checkFabButtonEnabled, called below, shows it if a year or genre is
            // already selected.
            clearFilterMenuItem.setVisible(false);

            if (!mType.equals(SearchFragment.TAG)) {
                if (mListener != null){
                    mListener.onClearFocus();
                }
            }

            checkFabButtonEnabled();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (!mIsTablet) {
            if (item.getItemId() == R.id.filter_reset_action) {
                resetFilters();
                // The menu reset is handled here, so the item is not passed on to
                // super.onOptionsItemSelected.
                return false;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the local choices, the Filter's year and genres, the rating bar and both tables. On a
     * phone it also saves and notifies the view pager listener; on a tablet the reset button
     * handler does that instead.
     */
    private void resetFilters() {
        reInitFilters();
        mRatingBar.setRating(0);
        mTableGenre.resetViews();
        mTableYears.resetViews();

        if (!mIsTablet) {
            checkFabButtonEnabled();
            saveFilters();
            mTabletListener.onFilterChange();
        }
    }

    public void initToolbarFilterTitle(){
        toolbar.setTitle(R.string.filter_title);
    }

    public void initToolbarSearchTitle(){
        toolbar.setTitle(R.string.search_title);
    }

    /**
     * Writes the empty year and genre list into the Filter straight away; the rating is not
     * touched here.
     */
    private void reInitFilters(){
        year = new Year();
        genres = new ArrayList<>();

        mFilter.setYear(year);
        mFilter.setGenres(new ArrayList<>(genres));
    }

    /**
     * Clears the shared film and serial search caches, then copies genres, year and rating into
     * the Filter.
     */
    private void saveFilters() {
        ApplicationWrapper.searchSerialCache = null;
        ApplicationWrapper.searchFilmCache = null;

        mFilter.setGenres(new ArrayList<>(genres));
        mFilter.setYear(year);
        mFilter.setRating(mRating);
    }

    private void getGenres() {

        // The request runs only when the server genre list exists and is empty; if the Filter's
        // server list is null or already filled, the table is built from it as it is.
        if (mFilter == null || mFilter.getGenresFromServer() == null || !mFilter.getGenresFromServer().isEmpty()){

            initGenres();
        } else {
            // Each API genre is mapped with MapperKt.toOldGenre and stored in the Filter, then the
            // table is built from that list.
            Disposable disposable = ApiSdk.INSTANCE.getGenres().subscribe(apiGenres -> {
                hideLoading();
                ArrayList<Genre> serverGenres = new ArrayList<>();
                for (ru.galbevo.api.models.serial.Genre genre : apiGenres) {
                    serverGenres.add(MapperKt.toOldGenre(genre));
                }

                mFilter.setGenresFromServer(serverGenres);

                initGenres();
            }, throwable -> {
                // On error the failure is only logged and the genre table stays unfilled.
                hideLoading();
                Log.d(TAG, "getGenres: error: " + throwable.toString());
            });

            // Kept in the BaseFragment's compositeDisposable together with its other
            // subscriptions.
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Adds each server genre to the table, marked as selected if the Filter's saved genres contain
     * it, and copies selected ones into genres so local state starts equal to the Filter. For
     * example, if the Filter holds one saved genre, that row is drawn selected and genres starts
     * with that single entry.
     */
    private void initGenres() {

        // When the server list is null, the table is neither drawn nor given a listener.
        if (mFilter.getGenresFromServer() != null) {
            for (Genre genre : mFilter.getGenresFromServer()) {
                if (!((mFilter.getGenres()).contains(genre))) {
                    mTableGenre.add(genre, false);
                } else {
                    mTableGenre.add(genre, true);
                    genres.add(genre);
                }
            }

            mTableGenre.setOffset(ImageUtils.convertDpToPixel(50));
            mTableGenre.drawTable();
            mTableGenre.setOnGenreSelectListener(new CustomGenresTableView.OnGenreSelectListener() {
                @Override
                public void onGenreSelected(final Genre item, int gridPosition, boolean isSelected) {

                    ApplicationWrapper.searchSerialCache = null;
                    ApplicationWrapper.searchFilmCache = null;

                    // Cleared before each tap, so genres holds at most one entry afterwards: none
                    // after a deselect, and the tapped genre after a select.
                    genres.clear();

                    if (isSelected) {
                        genres.add(item);
                    }

                    if (mIsTablet) {
                        saveFilters();
                        mTabletListener.onFilterChange();
                        checkClearButtonEnabled();

                    } else {

                        // On a phone, changes wait for the FAB; the next call saves at once only
                        // when the tap has cleared every choice.
                        checkFabButtonEnabled();
                        callOnFilterChangeIfFilterAndGenreIsEmpty();
                    }
                }
            });
        }
    }

    /**
     * Saves and notifies the view pager listener right away once no year and no genre is selected,
     * so clearing the last choice needs no FAB press.
     */
    private void callOnFilterChangeIfFilterAndGenreIsEmpty(){
        if (year.title == null && genres.isEmpty()) {
            saveFilters();
            mTabletListener.onFilterChange();
        }
    }

    private void initYears() {

        // Builds the eleven rows, positions 0 to 10, from getYear; position 10 falls to its
        // default case.
        for (int position = 0; position < 11; position++) {

            // Compares with Year.equals, and on a match also takes the Filter's year as the local
            // selection.
            if (!getYear(position).equals(mFilter.getYear())) {
                mTableYears.add(getYear(position), false);
            } else {
                mTableYears.add(getYear(position), true);
                year = mFilter.getYear();
            }

        }

        mTableYears.setOffset(ImageUtils.convertDpToPixel(50));
        mTableYears.drawTable();

        mTableYears.setOnYearSelectListener(new CustomYearsTableView.OnYearSelectListener() {
            @Override
            public void onYearSelected(Year item, int position) {

                // Tapping a new year selects it; tapping the selected year again replaces it with
                // an empty Year, which clears the selection.
                if (!item.equals(year)) {
                    year = item;
                } else {
                    year = new Year();

                    ApplicationWrapper.searchSerialCache = null;
                    ApplicationWrapper.searchFilmCache = null;
                }

                if (mIsTablet) {
                    saveFilters();
                    mTabletListener.onFilterChange();
                    checkClearButtonEnabled();

                } else {
                    checkFabButtonEnabled();
                    callOnFilterChangeIfFilterAndGenreIsEmpty();
                }


            }
        });

    }

    /**
     * Maps a row position to a new Year. For example, position 0 gives 2018 to 2018, position 9
     * gives 1990 to 1999, and any position from 10 up gives YEAR_CLASSIC.
     */
    private Year getYear(int position) {
        Year year = new Year();

        switch (position) {
            case 0:
                year.title = YEAR_2018;
                year.yearBegin = 2018;
                year.yearEnd = 2018;
                break;

            case 1:
                year.title = YEAR_2017;
                year.yearBegin = 2017;
                year.yearEnd = 2017;
                break;

            case 2:
                year.title = YEAR_2016;
                year.yearBegin = 2016;
                year.yearEnd = 2016;
                break;

            case 3:
                year.title = YEAR_2015;
                year.yearBegin = 2015;
                year.yearEnd = 2015;
                break;

            case 4:
                year.title = YEAR_2014;
                year.yearBegin = 2014;
                year.yearEnd = 2014;
                break;

            case 5:
                year.title = YEAR_2013;
                year.yearBegin = 2013;
                year.yearEnd = 2013;
                break;

            case 6:
                year.title = YEAR_2012;
                year.yearBegin = 2012;
                year.yearEnd = 2012;
                break;

            case 7:
                year.title = YEAR_2011;
                year.yearBegin = 2011;
                year.yearEnd = 2011;
                break;

            case 8:
                year.title = YEAR_2000;
                year.yearBegin = 2000;
                year.yearEnd = 2011;
                break;

            case 9:
                year.title = YEAR_1990;
                year.yearBegin = 1990;
                year.yearEnd = 1999;
                break;

            default:
                year.title = YEAR_CLASSIC;
                year.yearBegin = 1;
                year.yearEnd = 1;
                break;
        }

        return year;
    }

    /**
     * Only the case with no year title and no genres disables the FAB; every other branch enables
     * it.
     */
    private void checkFabButtonEnabled() {

        if (year.title == null && genres.isEmpty()) {
            setFabButtonDisabled();
        } else if (year.title != null && genres.isEmpty()) {

            setFabButtonEnabled();
        } else if (year.title == null) {

            setFabButtonEnabled();
        } else {

            setFabButtonEnabled();
        }

    }

    /**
     * Enables the FAB with its active colour and shows the menu reset action.
     */
    private void setFabButtonEnabled() {
        mFilterFab.setEnabled(true);
        mFilterFab.setBackgroundColor(Color.parseColor("#21C4D5"));
        clearFilterMenuItem.setVisible(true);
    }

    private void setFabButtonDisabled() {
        mFilterFab.setEnabled(false);
        mFilterFab.setBackgroundColor(Color.parseColor("#E6EAF3"));
        clearFilterMenuItem.setVisible(false);
    }

    /**
     * Same case split as checkFabButtonEnabled, applied to the tablet reset button.
     */
    private void checkClearButtonEnabled() {

        if (year.title == null && genres.isEmpty()) {
            setClearButtonDisabled();
        } else if (year.title != null && genres.isEmpty()) {

            setClearButtonEnabled();
        } else if (year.title == null) {

            setClearButtonEnabled();
        } else {

            setClearButtonEnabled();
        }

    }

    private void setClearButtonEnabled() {

        // Acts only on tablets, the only case where filterResetLinearLayout is assigned.
        if (ScreenUtils.isTablet()) {
            filterResetLinearLayout.findViewById(R.id.filterResetButton);
            filterResetLinearLayout.setEnabled(true);
            filterResetLinearLayout.setBackground(getResources().getDrawable(R.drawable.filter_clear_background_selected));
            filterResetLinearLayout.setTextColor(Color.parseColor("#2B3651"));
        }

    }

    public void setClearButtonDisabled() {

        if (ScreenUtils.isTablet()) {
            filterResetLinearLayout.findViewById(R.id.filterResetButton);
            filterResetLinearLayout.setEnabled(false);
            filterResetLinearLayout.setBackground(getResources().getDrawable(R.drawable.filter_clear_background_normal));
            filterResetLinearLayout.setTextColor(Color.parseColor("#A1A6B2"));
        }

    }

    /**
     * Finds the fragment in the container id given by getCurrentViewPagerContainer and casts it to
     * the listener interface.
     */
    private OnFilterTabletListener getSearchFragmentFromViewPager() {
        return (OnFilterTabletListener) getFragmentManager().findFragmentById(getCurrentViewPagerContainer());
    }

    /**
     * Implemented by whatever the SearchListFragment tag resolves to; onClearFocus is called when
     * the filter is opened from outside the search fragment.
     */
    public interface OnFilterListener {
        void onFilterChange();

        void onClearFocus();
    }

    /**
     * Notified each time filter values are saved from this screen.
     */
    public interface OnFilterTabletListener {
        void onFilterChange();
    }

}
