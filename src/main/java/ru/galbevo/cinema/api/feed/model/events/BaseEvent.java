/*
 * Base of every feed card. Each subclass passes its own CardsTypes value to this constructor, and
 * List holds one page of events.
 */
package ru.galbevo.cinema.api.feed.model.events;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.newsfeed.CardsTypes;

public abstract class BaseEvent implements Serializable {

	public int id;
	public CardsTypes typeId;
	public boolean isInFavorite;

	public BaseEvent(CardsTypes typeId) {
		this.typeId = typeId;
	}

	public static class List {
		public ArrayList<BaseEvent> events;
	}

}
