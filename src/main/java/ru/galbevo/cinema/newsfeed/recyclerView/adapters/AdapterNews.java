/*
 * A thin AdapterNewsFeed subclass that passes null as the third constructor argument and declares
 * a news-specific form of the scroll-down listener.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.content.Context;

import java.util.List;

import ru.galbevo.cinema.api.feed.model.events.BaseEvent;

public class AdapterNews extends AdapterNewsFeed {

    private final String TAG = AdapterFeed.class.getSimpleName();

    public AdapterNews( Context context, List<BaseEvent> events) {
        super(context, events, null);
    }

    /**
     * Narrows OnScrolledDownListener to a type of its own without adding methods.
     */
    public interface OnNewsScrollDownListener extends OnScrolledDownListener {
        @Override
        public void onScrolledDown(int position);
    }
}
