/*
 * Holds the current rating, year, selected genres and their ids, search text, fragment type code
 * and server genre list. All of this lives in one lazily created instance that every getInstance
 * caller reads and writes.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.util.ArrayList;

public class Filter {

    private static Filter instance;

    private Filter() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static Filter getInstance() {
        if (instance == null)
            instance = new Filter();
        return instance;
    }

    private Integer mRating;

    private Year mYear;

    private ArrayList<Genre> mGenres = new ArrayList<>();

    private ArrayList<Integer> mGenresIds;

    private String mSearch;

    private int mTypeFragment;

    private ArrayList<Genre> mGenresFromServer = new ArrayList<>();

    {
        // The instance initializer gives every new filter a Year, so getYear stays non-null until
        // setYear is called with null.
        mYear = new Year();
    }

    public Integer getRating() {
        return mRating;
    }

    public void setRating(Integer rating) {
        mRating = rating;
    }

    public Year getYear() {
        return mYear;
    }

    public void setYear(Year year) {
        mYear = year;
    }

    public ArrayList<Genre> getGenres() {
        return mGenres;
    }

    public void setGenres(ArrayList<Genre> genres) {
        mGenres = genres;
    }

    /**
     * Snapshots the ids from the current genres list. It must be called again after setGenres or
     * any genre change, or getGenresIds keeps returning the old ids. getGenresIds returns null
     * before the first call.
     */
    public void setGenresIds() {
        mGenresIds = new ArrayList<>();
        for (Genre genre : getGenres())
            mGenresIds.add(genre.id);

    }

    public ArrayList<Integer> getGenresIds() {
        return mGenresIds;
    }

    public String getSearch() {
        return mSearch;
    }

    public void setSearch(String search) {
        mSearch = search;
    }

    public int getTypeFragment() {
        return mTypeFragment;
    }

    public void setTypeFragment(int typeFragment) {
        mTypeFragment = typeFragment;
    }

    public ArrayList<Genre> getGenresFromServer() {
        return mGenresFromServer;
    }

    public void setGenresFromServer(ArrayList<Genre> genresFromServer) {
        mGenresFromServer = genresFromServer;
    }
}
