/*
 * Retrofit interface for catalogue search and price lookups. Both search calls share one filter
 * set: a term, a type, two id lists, a rating range, a year range and sort options. The flat
 * search adds limit and offset for paging, and the grouped search returns an array of groups. The
 * two rights calls fetch the pricing model by id, one for a movie and one for a single serial
 * season.
 */
package ru.galbevo.cinema.api.search;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.search.model.SearchGroupModel;
import ru.galbevo.cinema.api.search.model.SearchModel;

public interface Search {

    /**
     * Argument names differ from the query keys: genres fills group_ids and categories fills
     * genre_ids[]. from and to become the min and max of the year range. Retrofit leaves null
     * filter values out of the query.
     */
    @GET("/api/v1/search/grouped.json")
    public SearchGroupModel[] groupedSearch(@Query("term") String term,
                                            @Query("type") String type,
                                            @Query("group_ids") ArrayList<Integer> genres,
                                            @Query("genre_ids[]") ArrayList<Integer> categories,
                                            @Query("rating_sj[max]") Integer maxRating,
                                            @Query("rating_sj[min]") Integer minRating,
                                            @Query("years[][min]") Integer from,
                                            @Query("years[][max]") Integer to,
                                            @Query("sort") String sort,
                                            @Query("sort_order") String sortOrder);

    /**
     * The same filters as groupedSearch; max_limit is sent as limit and page_num as offset.
     */
    @GET("/api/v1/search.json")
    public SearchModel search(@Query("term") String term,
                              @Query("type") String type,
                              @Query("group_ids") ArrayList<Integer> genres,
                              @Query("genre_ids[]") ArrayList<Integer> categories,
                              @Query("rating_sj[max]") Integer maxRating,
                              @Query("rating_sj[min]") Integer minRating,
                              @Query("years[][min]") Integer from,
                              @Query("years[][max]") Integer to,
                              @Query("sort") String sort,
                              @Query("sort_order") String sortOrder,
                              @Query("limit") Integer max_limit,
                              @Query("offset") Integer page_num);

    /**
     * Movie prices are looked up by movie id, while serial prices are looked up per season rather
     * than per serial.
     */
    @GET("/api/v1/movies/{movie_id}/rights.json")
    public MediaRightsModel getPriceMovie(@Path("movie_id") int id);

    @GET("/api/v1/serial_seasons/{serial_season_id}/rights.json")
    public MediaRightsModel getPriceSerial(@Path("serial_season_id") int id);

}
