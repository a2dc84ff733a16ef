/*
 * Performs a flat search with the same filter set as the grouped variant plus limit and offset.
 * When RoboSpice executes the request, the filters go to Search.search and the response is parsed
 * into a SearchModel. Fields are filled by the full constructor or by setters after the empty
 * constructor, and they are read only inside loadDataFromNetwork.
 */
package ru.galbevo.cinema.api.search.request;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.search.Search;
import ru.galbevo.cinema.api.search.model.SearchModel;

public class SearchRequest extends RetrofitSpiceRequest<SearchModel, Search> {

	private String type, term, sort, sort_order;

	private ArrayList<Integer> genre_ids, group_ids;

	/**
	 * limit and offset go unchanged to the service; like the other boxed filters, they may be null
	 * when unset.
	 */
	private Integer rating_sjh, rating_sjl, yearsh, yearsl, limit, offset;

	public SearchRequest() {
		super(SearchModel.class, Search.class);
	}

	/**
	 * As in the grouped request, rating_sjh is an int and cannot be null here. The years arrive as
	 * yearsl then yearsh, matching the service argument order.
	 */
	public SearchRequest(String term, String type, ArrayList<Integer> group_ids, ArrayList<Integer> genre_ids, int rating_sjh, Integer rating_sjl, Integer yearsl, Integer yearsh, String sort, String sort_order, Integer limit,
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

	public ArrayList<Integer> getGenre_ids() {
		return genre_ids;
	}

	public ArrayList<Integer> getGroup_ids() {
		return group_ids;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getOffset() {
		return offset;
	}

	public Integer getRating_sjh() {
		return rating_sjh;
	}

	public Integer getRating_sjl() {
		return rating_sjl;
	}

	public String getSort() {
		return sort;
	}

	public String getSort_order() {
		return sort_order;
	}

	public String getTerm() {
		return term;
	}

	public String getType() {
		return type;
	}

	public Integer getYearsh() {
		return yearsh;
	}

	public Integer getYearsl() {
		return yearsl;
	}

	/**
	 * Any failure is logged and thrown again, so RoboSpice delivers it to listeners through the
	 * failure callback.
	 */
	@Override
	public SearchModel loadDataFromNetwork() {
		// The catch compiles without a throws clause because Java's precise rethrow sees that only
		// unchecked exceptions can leave this call.
		try {
			return getService().search(term, type, group_ids, genre_ids, rating_sjh, rating_sjl, yearsl, yearsh, sort, sort_order, limit, offset);
		} catch (Exception e) {
			// Only the exception's string form is logged, under the tag Error, without its stack
			// trace.
			Log.e("Error", e.toString());
			throw e;
		}
	}

	public void setGenre_ids(ArrayList<Integer> genre_ids) {
		this.genre_ids = genre_ids;
	}

	public void setGroup_ids(ArrayList<Integer> group_ids) {
		this.group_ids = group_ids;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public void setRating_sjh(Integer rating_sjh) {
		this.rating_sjh = rating_sjh;
	}

	public void setRating_sjl(Integer rating_sjl) {
		this.rating_sjl = rating_sjl;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setSort_order(String sort_order) {
		this.sort_order = sort_order;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setYearsh(Integer yearsh) {
		this.yearsh = yearsh;
	}

	public void setYearsl(Integer yearsl) {
		this.yearsl = yearsl;
	}

}
