/*
 * Carries the same search filters as the grouped request plus limit and offset, and calls
 * Search.search through Retrofit to get one flat SearchModel. Fields are set by the full
 * constructor or by setters after the empty one. They are read only in loadDataFromNetwork, so
 * changes must come before the request runs.
 */
package ru.galbevo.smart.api.search.request;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.smart.api.search.Search;
import ru.galbevo.smart.api.search.model.SearchModel;

public class SearchRequest extends RetrofitSpiceRequest<SearchModel, Search> {


    /**
     * Leaves all filters, limit and offset null; they are sent to search as null unless set.
     */
    public SearchRequest() {
        super(SearchModel.class, Search.class);
    }

    private String term;
    private String type;
    /**
     * Lists are kept by reference, not copied, so a caller who edits them before the request runs
     * changes what is sent.
     */
    private ArrayList<Integer> group_ids;
    private ArrayList<Integer> genre_ids;
    private Integer rating_sjh;
    private Integer rating_sjl;
    private Integer yearsl;
    private Integer yearsh;
    private String sort;
    private String sort_order;
    /**
     * limit and offset are only forwarded to search as its last two arguments; this class applies
     * no default or bounds to them.
     */
    private Integer limit;
    private Integer offset;


    /**
     * rating_sjh is a primitive int here, so this constructor always stores a non-null value for
     * it, while the other numeric filters may be null.
     */
    public SearchRequest(String term,
                         String type,
                         ArrayList<Integer> group_ids,
                         ArrayList<Integer> genre_ids,
                         int rating_sjh,
                         Integer rating_sjl,
                         Integer yearsl,
                         Integer yearsh,
                         String sort,
                         String sort_order,
                         Integer limit,
                         Integer offset) {
        super(SearchModel.class, Search.class);
        this.term = term;
        this.type = type;
        this.group_ids = group_ids;
        this.genre_ids = genre_ids;
        this.rating_sjh = rating_sjh;
        this.rating_sjl = rating_sjl;
        this.yearsl = yearsl;
        this.yearsh = yearsh;
        this.sort = sort;
        this.sort_order = sort_order;
        this.limit = limit;
        this.offset = offset;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<Integer> getGroup_ids() {
        return group_ids;
    }

    public void setGroup_ids(ArrayList<Integer> group_ids) {
        this.group_ids = group_ids;
    }

    public ArrayList<Integer> getGenre_ids() {
        return genre_ids;
    }

    public void setGenre_ids(ArrayList<Integer> genre_ids) {
        this.genre_ids = genre_ids;
    }

    public Integer getRating_sjh() {
        return rating_sjh;
    }

    public void setRating_sjh(Integer rating_sjh) {
        this.rating_sjh = rating_sjh;
    }

    public Integer getRating_sjl() {
        return rating_sjl;
    }

    public void setRating_sjl(Integer rating_sjl) {
        this.rating_sjl = rating_sjl;
    }

    public Integer getYearsl() {
        return yearsl;
    }

    public void setYearsl(Integer yearsl) {
        this.yearsl = yearsl;
    }

    public Integer getYearsh() {
        return yearsh;
    }

    public void setYearsh(Integer yearsh) {
        this.yearsh = yearsh;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * Any exception is logged and thrown again, so RoboSpice delivers it to listeners through the
     * failure callback.
     */
    @Override
    public SearchModel loadDataFromNetwork() {

        try {
            // Arguments are positional and several share a type, so their order must match the
            // parameters of search exactly or values reach the wrong filter silently.
            return getService().search(term, type, group_ids, genre_ids, rating_sjh, rating_sjl, yearsl, yearsh, sort, sort_order, limit, offset);
        } catch (Exception e) {
            // Logs only e.toString(), so the stack trace is not in this log line; the rethrow
            // keeps the same exception object.
            Log.e("Error", e.toString());
            throw e;
        }
    }
}
