/*
 * Carries a set of search filters. When RoboSpice runs the request, it sends them in one call to
 * Search.groupedSearch and parses the hits, split into typed groups, as SearchGroupModel[].
 * Filters come either from the full constructor or from the no-argument constructor followed by
 * setters. Either way they must be in place before execution, because loadDataFromNetwork reads
 * the fields only then.
 */
package ru.galbevo.cinema.api.search.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.search.Search;
import ru.galbevo.cinema.api.search.model.SearchGroupModel;

public class SearchGroupedRequest extends RetrofitSpiceRequest<SearchGroupModel[], Search> {

	private String type, term, sort, sort_order;

	private ArrayList<Integer> genre_ids, group_ids;

	/**
	 * These are boxed, so the filters can stay null when left unset.
	 */
	private Integer rating_sjh, rating_sjl, yearsh, yearsl;

	public SearchGroupedRequest() {
		super(SearchGroupModel[].class, Search.class);
	}

	/**
	 * rating_sjh is a primitive int here, so this constructor cannot leave it null. The years
	 * arrive as yearsl then yearsh, the same order the service call uses.
	 */
	public SearchGroupedRequest(String term, String type, ArrayList<Integer> group_ids, ArrayList<Integer> genre_ids, int rating_sjh, Integer rating_sjl, Integer yearsl, Integer yearsh, String sort, String sort_order) {
		super(SearchGroupModel[].class, Search.class);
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
	}

	public ArrayList<Integer> getGenre_ids() {
		return genre_ids;
	}

	public ArrayList<Integer> getGroup_ids() {
		return group_ids;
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
	 * RoboSpice runs this in its own service, not on the caller's thread. The arguments are passed
	 * by position, so any reordering here must match the groupedSearch parameters exactly.
	 */
	@Override
	public SearchGroupModel[] loadDataFromNetwork() throws Exception {
		return getService().groupedSearch(term, type, group_ids, genre_ids, rating_sjh, rating_sjl, yearsl, yearsh, sort, sort_order);
	}

	public void setGenre_ids(ArrayList<Integer> genre_ids) {
		this.genre_ids = genre_ids;
	}

	public void setGroup_ids(ArrayList<Integer> group_ids) {
		this.group_ids = group_ids;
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
