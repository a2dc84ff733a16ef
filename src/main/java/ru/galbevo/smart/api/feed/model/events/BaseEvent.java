/*
 * Common base for feed events. Each event has an id, a favorite flag and a card type that its
 * subclass constructor fixes. List wraps the events array of a feed response.
 */
package ru.galbevo.smart.api.feed.model.events;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.smart.newsfeed.CardsTypes;

public abstract class BaseEvent implements Serializable{
	public static class List {
		public ArrayList<BaseEvent> events;
	}
	public int id;
	public boolean isInFavorite;

	public CardsTypes typeId;
	public BaseEvent(CardsTypes typeId){
		this.typeId=typeId;
	}
}
