/*
 * Filter screen laid over the search fragment. It shows year buckets and genres as selectable
 * tables next to a rating bar, keeps the current choices in the year and genres fields, and writes
 * them to the shared Filter singleton on Apply or Back. onCreate must fetch the singleton before
 * onCreateView reads it. onViewCreated hides the search fragment's view, and onDetach and the Back
 * button call backFromFilterOrGroup on it, so a SearchDongleFragment must be in the fragment
 * manager under its TAG for this screen's whole lifetime. Apply saves the choices and the rating
 * and puts a new search fragment in the container; Back saves an empty year and genre selection
 * before removing itself.
 */
package ru.galbevo.cinema.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.feed.model.objects.Filter;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.feed.model.objects.Year;
import ru.galbevo.cinema.api.genres.model.GenresModel;
import ru.galbevo.cinema.api.genres.request.GenresRequest;
import ru.galbevo.cinema.views.CustomGenresTableView;
import ru.galbevo.cinema.views.CustomYearsTableView;

public class FilterDongleFragment extends BaseFragment {

    public static final String TAG = "FilterDongleFragment";
    /**
     * Read from the rating bar only when Apply is pressed; the cast drops the fraction, so 3.5
     * stars become 3. Until then it stays 0.
     */
    private int mRating;
    /**
     * Shared Filter instance; besides the chosen values it caches the genre list loaded from the
     * server.
     */
    Filter mFilter;

    private static final String YEAR_CLASSIC = "Классика";
    private static final String YEAR_1990 = "1990-е";
    private static final String YEAR_2000 = "2000-е";
    private static final String YEAR_2012 = "2012";
    private static final String YEAR_2013 = "2013";
    private static final String YEAR_2014 = "2014";
    private static final String YEAR_2015 = "2015";

    /**
     * A fresh Year means that no year bucket is selected.
     */
    private Year year = new Year();
    /**
     * Working selection; the genre listener adds and removes entries here, and only saveFilters
     * copies them into mFilter.
     */
    private ArrayList<Genre> genres = new ArrayList<>();

    @Bind(R.id.dongle_back_to_search)
    Button mBackButton;
    @Bind(R.id.dongle_filters_apply)
    Button mApplyButton;
    @Bind(R.id.filter_rating_bar)
    RatingBar mRatingbar;
    @Bind(R.id.table_year)
    CustomYearsTableView mTableYears;
    @Bind(R.id.table_genre)
    CustomGenresTableView mTableGenre;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFilter = Filter.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dongle_filters, container, false);
        ButterKnife.bind(this, v);

        // Years are built right away, while genres may be added later, after a network response.
        initYears();
        getGenres();

        mApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRating = (int) mRatingbar.getRating();
                // Choices are saved before the back stack is popped, so the new search fragment
                // can read them from the Filter singleton.
                saveFilters();
                getFragmentManager().popBackStack();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, SearchDongleFragment.newInstacnce(), SearchDongleFragment.TAG)
                        .commit();
            }
        });
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
                ((SearchDongleFragment) getFragmentManager().findFragmentByTag(SearchDongleFragment.TAG)).backFromFilterOrGroup();
                // Back discards the choices, so an empty year and genre list are saved, while the
                // rating keeps its last value.
                reInitFilters();
                saveFilters();
                getFragmentManager().beginTransaction()
                        .remove(getFragmentManager().findFragmentByTag(FilterDongleFragment.TAG))
                        .commit();
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the search screen beneath this one; it needs the search fragment to be present and
        // to have a view.
        getFragmentManager().findFragmentByTag(SearchDongleFragment.TAG).getView().setVisibility(View.INVISIBLE);
        // The back button takes the first focus when the screen opens.
        mBackButton.requestFocus();
    }



    @Override
    public void onDetach() {
        super.onDetach();
        ((SearchDongleFragment) getFragmentManager().findFragmentByTag(SearchDongleFragment.TAG)).backFromFilterOrGroup();
    }

    /**
     * Resets only year and genres; mRating is left unchanged.
     */
    private void reInitFilters() {
        year = new Year();
        genres = new ArrayList<>();
    }

    private void saveFilters() {
        mFilter.setGenres(genres);
        mFilter.setYear(year);
        mFilter.setRating(mRating);
    }

    /**
     * The first opening loads genres from the server and caches them in mFilter; later openings
     * build the table from the cache without a request.
     */
    private void getGenres() {
        if (mFilter.getGenresFromServer().isEmpty()) {
            GenresRequest request = new GenresRequest();
            getSpiceManager().execute(request, new DefaultRequestListener<GenresModel>(this) {
                @Override
                public void onSuccess(GenresModel genresModel) {
                    mFilter.setGenresFromServer(genresModel.getGenres());
                    initGenres();
                }
            });
        } else
            initGenres();
    }

    private void initGenres() {
        for (Genre genre : mFilter.getGenresFromServer()) {
            // A genre already in the saved filter is drawn selected and also copied into the
            // working list, so it stays chosen unless the user toggles it off; the contains check
            // relies on Genre.equals.
            if (!mFilter.getGenres().contains(genre)) {
                mTableGenre.add(genre, false);
            } else {
                mTableGenre.add(genre, true);
                genres.add(genre);
            }
        }
        mTableGenre.drawTable();
        mTableGenre.setOnGenreSelectListener(new CustomGenresTableView.OnGenreSelectListener() {
            @Override
            public void onGenreSelected(Genre genre, int position, boolean selected) {
                // Each selection event flips membership: a genre in the list is removed, and one
                // not in it is added.
                if (genres.contains(genre)) {
                    genres.remove(genre);
                } else
                    genres.add(genre);
            }
        });
    }

    private void initYears() {
        // Builds the seven buckets from getYear positions 0 to 6, marks the one equal to the saved
        // year, and makes it the working year.
        for (int j = 0; j < 7; j++) {
            if (!getYear(j).equals(mFilter.getYear())) {
                mTableYears.add(getYear(j), false);
            } else {
                mTableYears.add(getYear(j), true);
                year = mFilter.getYear();
            }
        }
        mTableYears.drawTable();
        mTableYears.setOnYearSelectListener(new CustomYearsTableView.OnYearSelectListener() {
            @Override
            public void onYearSelected(Year year, int position) {
                // Selecting the current bucket again clears the choice to a fresh Year, while
                // selecting another one replaces it.
                if (!year.equals(FilterDongleFragment.this.year)) {
                    FilterDongleFragment.this.year = year;
                } else {
                    FilterDongleFragment.this.year = new Year();
                }
            }
        });
    }

    /**
     * Positions 0 to 3 are the single years 2015 down to 2012, 4 is 2000 to 2011, 5 is 1990 to
     * 1999, and any other position gives the YEAR_CLASSIC bucket, 1980 to 1989. A new Year is
     * built on each call, so comparisons with it depend on Year.equals.
     */
    private Year getYear(int position) {
        Year year = new Year();
        switch (position) {
            case 0:
                year.title = YEAR_2015;
                year.yearBegin = 2015;
                year.yearEnd = 2015;
                break;
            case 1:
                year.title = YEAR_2014;
                year.yearBegin = 2014;
                year.yearEnd = 2014;
                break;
            case 2:
                year.title = YEAR_2013;
                year.yearBegin = 2013;
                year.yearEnd = 2013;
                break;
            case 3:
                year.title = YEAR_2012;
                year.yearBegin = 2012;
                year.yearEnd = 2012;
                break;
            case 4:
                year.title = YEAR_2000;
                year.yearBegin = 2000;
                year.yearEnd = 2011;
                break;
            case 5:
                year.title = YEAR_1990;
                year.yearBegin = 1990;
                year.yearEnd = 1999;
                break;
            default:
                year.title = YEAR_CLASSIC;
                year.yearBegin = 1980;
                year.yearEnd = 1989;
                break;

        }
        return year;
    }
}
