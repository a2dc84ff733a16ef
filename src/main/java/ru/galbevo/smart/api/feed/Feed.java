/*
 * Retrofit service for paging one feed endpoint by offset and limit, optionally filtered by event
 * types and device type.
 */
package ru.galbevo.smart.api.feed;

import retrofit.http.GET;
import retrofit.http.Query;

import ru.galbevo.smart.api.feed.model.events.BaseEvent;

public interface Feed {
	@GET("/api/v1/feed.json")
	BaseEvent.List loadFeed(
			@Query("offset") int offset,
			@Query("limit") int limit
	);
	@GET("/api/v1/feed.json")
	BaseEvent.List loadFeedTypes(
			@Query("offset") int offset,
			@Query("limit") int limit,
			@Query("event_types") String types
	);
	/**
	 * All overloads share one path, and Retrofit leaves a null types or device value out of the
	 * query string.
	 */
	@GET("/api/v1/feed.json")
	BaseEvent.List loadFeedTypes(
			@Query("offset") int offset,
			@Query("limit") int limit,
			@Query("event_types") String types,
			@Query("device_type") String device
	);
}
