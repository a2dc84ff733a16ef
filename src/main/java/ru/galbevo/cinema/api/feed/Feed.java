/*
 * Declares the Retrofit endpoints for reading the feed a page at a time through offset and limit.
 * All three use the same path and differ only in the query parameters they send.
 */
package ru.galbevo.cinema.api.feed;

import retrofit.http.GET;
import retrofit.http.Query;

import ru.galbevo.cinema.api.feed.model.events.BaseEvent;

public interface Feed {

	@GET("/api/v1/feed.json")
	BaseEvent.List loadFeed(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Adds the event_types and device_type parameters; the overload below sends event_types
     * without device_type.
     */
    @GET("/api/v1/feed.json")
    BaseEvent.List loadFeedTypes(@Query("offset") int offset, @Query("limit") int limit,
                           @Query("event_types") String eventTypes, @Query("device_type") String deviceType);

    @GET("/api/v1/feed.json")
    BaseEvent.List loadFeedTypes(@Query("offset") int offset, @Query("limit") int limit,
                           @Query("event_types") String eventTypes);

}
