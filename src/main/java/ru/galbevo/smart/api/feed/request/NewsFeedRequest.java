/*
 * Fetches one page of the news feed through the Feed Retrofit service, run as a RoboSpice request.
 * The constructor used decides which of three service calls loadDataFromNetwork makes: a non-null
 * deviceType comes first, then a non-empty types filter, otherwise the unfiltered feed.
 */
package ru.galbevo.smart.api.feed.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.Feed;
import ru.galbevo.smart.api.feed.model.events.BaseEvent;

public class NewsFeedRequest extends RetrofitSpiceRequest<BaseEvent.List, Feed> {

    public final static String CACHE_KEY = "feed.json";
    private final int limit;
    private final int offset;
    private String types;
    private String deviceType;


    public NewsFeedRequest(int offset, int limit) {
        super(BaseEvent.List.class, Feed.class);
        this.limit = limit;
        this.offset = offset;
    }

    public NewsFeedRequest(int offset, int limit, String types) {
        super(BaseEvent.List.class, Feed.class);
        this.limit = limit;
        this.offset = offset;
        this.types = types;
    }

    public NewsFeedRequest(int offset, int limit, String types, String deviceType) {
        super(BaseEvent.List.class, Feed.class);
        this.limit = limit;
        this.offset = offset;
        this.types = types;
        this.deviceType = deviceType;
    }

    @Override
    public BaseEvent.List loadDataFromNetwork() throws Exception {
        // deviceType wins even when types is null or empty, and types is then passed through as it
        // is.
        if(deviceType != null) {
            return getService().loadFeedTypes(offset, limit, types, deviceType);
        } else if (types != null && !types.isEmpty()) {
            return getService().loadFeedTypes(offset, limit, types);
        } else {
            return getService().loadFeed(offset, limit);
        }
    }
}
