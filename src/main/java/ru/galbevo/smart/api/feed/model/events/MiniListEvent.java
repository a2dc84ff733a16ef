/*
 * Event that holds nested events in a single MINI_LIST card. The list starts empty, not null.
 */
package ru.galbevo.smart.api.feed.model.events;

import java.util.ArrayList;

import ru.galbevo.smart.newsfeed.CardsTypes;

public class MiniListEvent extends BaseEvent {
	public ArrayList<BaseEvent> miniEvents;

	public MiniListEvent() {
		super(CardsTypes.MINI_LIST);
		miniEvents = new ArrayList<>();
	}

}
