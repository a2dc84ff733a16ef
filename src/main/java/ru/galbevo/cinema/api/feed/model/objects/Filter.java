/*
 * Process-wide singleton holding the current catalogue filter: selected genres, rating, year,
 * search text, a fragment type and the genres loaded from the server. Every caller reads and
 * writes the same instance through getInstance, so a change made in one place is seen everywhere
 * until it is overwritten.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import ru.galbevo.smart.api.feed.model.objects.Genre;
import java.util.ArrayList;

public class Filter {
    private ArrayList<Genre> mGenres;
    private ArrayList<Integer> mGenresIds;
    private Integer mRating;
    private int mTypeFragment;
    private Year mYear;
    private String mSearch;
    private ArrayList<Genre> mGenresFromServer;


    private static Filter instance;


    /**
     * Starts with empty genre lists and a new Year, while rating, search and genre ids stay null
     * and the fragment type is 0.
     */
    private Filter() {
        mGenres = new ArrayList<>();
        mYear = new Year();
        mGenresFromServer = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static Filter getInstance(){
        if (instance == null) {
            instance = new Filter();
        }
        return instance;
    }


    //---geters---
    public ArrayList<Genre> getGenres() {
        return mGenres;
    }

    public ArrayList<Integer> getGenresIds() {
        return mGenresIds;
    }

    public Integer getRating() {
        return mRating;
    }

    public int getTypeFragment() {
        return mTypeFragment;
    }

    public Year getYear() {
        return mYear;
    }

    public String getSearch() {
        return mSearch;
    }

    public ArrayList<Genre> getGenresFromServer() {
        return mGenresFromServer;
    }

    //--seters--


    public void setRating(Integer rating) {
        mRating = rating;
    }

    public void setGenres(ArrayList<Genre> genres) {
        mGenres = genres;
    }

    public void setYear(Year year) {
        mYear = year;
    }

    public void setTypeFragment(int typeFragment) {
        mTypeFragment = typeFragment;
    }

    public void setSearch(String search) {
        mSearch = search;
    }

    public void setGenresFromServer(ArrayList<Genre> genresFromServer) {
        mGenresFromServer = genresFromServer;
    }

    /**
     * Rebuilds mGenresIds from the current genres. setGenres does not update it, so call this
     * after changing genres. Until the first call, getGenresIds returns null.
     */
    public void setGenresIds() {
        mGenresIds = new ArrayList<>();
        for (Genre item : getGenres()) {
            mGenresIds.add(item.id);
        }
    }

}
