/*
 * Loads one page of the news feed through the Feed service and picks the service call by which
 * filters were given. Offset and limit choose the page and are passed through unchanged.
 */
package ru.galbevo.cinema.api.feed.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.Feed;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;

public class NewsFeedRequest extends RetrofitSpiceRequest<BaseEvent.List, Feed> {
    public static final String CACHE_KEY = "feed.json";
    private final int offset;
    private final int limit;
    private String types;
    private String deviceType;

    public NewsFeedRequest(int offset, int limit) {
        super(BaseEvent.List.class, Feed.class);
        this.limit = limit;
        this.offset = offset;
    }

    public NewsFeedRequest(int offset, int limit, String arrayTypesToString) {
        super(BaseEvent.List.class, Feed.class);
        this.limit = limit;
        this.offset = offset;
        this.types = arrayTypesToString;

    }

    public NewsFeedRequest(int offset, int limit, String arrayTypesToString, String deviceType) {
        super(BaseEvent.List.class, Feed.class);
        this.limit = limit;
        this.offset = offset;
        this.types = arrayTypesToString;
        this.deviceType = deviceType;
    }

    @Override
    public BaseEvent.List loadDataFromNetwork() throws Exception {
        // A device type takes precedence: whenever it is set, the four-argument call is used, even
        // if types is null or empty.
        if (deviceType != null) {
            return getService().loadFeedTypes(offset, limit, types, deviceType);
        }


        // An empty types string is treated like no filter and falls back to the unfiltered feed.
        if (types != null && !types.isEmpty()) {
            return getService().loadFeedTypes(offset, limit, types);
        } else
            return getService().loadFeed(offset, limit);
    }


}
