/*
 * Declares the Retrofit search endpoints and two rights lookups. Both searches share the same
 * filters: term, type, group and genre ids, rating and year ranges, and sort field and order. The
 * flat search adds limit and offset paging, while the grouped search returns an array of groups
 * with no paging. Rights for movies and serial seasons come from separate paths keyed by id.
 */
package ru.galbevo.smart.api.search;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.smart.api.search.model.SearchGroupModel;
import ru.galbevo.smart.api.search.model.SearchModel;

public interface Search {

    /**
     * Retrofit leaves out query parameters whose value is null, so callers can leave any filter
     * unset. The rating and year ranges each use separate min and max keys.
     */
    @GET("/api/v1/search.json")
    SearchModel search(@Query("term") String term,
                       @Query("type") String type,
                       @Query("group_ids") ArrayList<Integer> innerGroupIds,
                       @Query("genre_ids[]") ArrayList<Integer> genreIds,
                       @Query("rating_sj[max]") Integer maxRating,
                       @Query("rating_sj[min]") Integer minRating,
                       @Query("years[][min]") Integer minYear,
                       @Query("years[][max]") Integer maxYear,
                       @Query("sort") String order,
                       @Query("sort_order") String ascending,
                       @Query("limit") Integer limit,
                       @Query("offset") Integer offset);

    /**
     * Takes the same filters as search but has no limit or offset, and the response is an array of
     * group models.
     */
    @GET("/api/v1/search/grouped.json")
    SearchGroupModel[] groupedSearch(@Query("term") String term,
                                     @Query("type") String type,
                                     @Query("group_ids") ArrayList<Integer> innerGroupIds,
                                     @Query("genre_ids[]") ArrayList<Integer> genreIds,
                                     @Query("rating_sj[max]") Integer maxRating,
                                     @Query("rating_sj[min]") Integer minRating,
                                     @Query("years[][min]") Integer minYear,
                                     @Query("years[][max]") Integer maxYear,
                                     @Query("sort") String order,
                                     @Query("sort_order") String ascending);

    /**
     * Returns the rights model for a movie, looked up by the movie id in the path.
     */
    @GET("/api/v1/movies/{movie_id}/rights.json")
    MediaRightsModel getPriceMovie(@Path("movie_id") int object_id);

    /**
     * This variant is keyed by a serial season id rather than by a serial id.
     */
    @GET("/api/v1/serial_seasons/{serial_season_id}/rights.json")
    MediaRightsModel getPriceSerial(@Path("serial_season_id") int object_id);
}
