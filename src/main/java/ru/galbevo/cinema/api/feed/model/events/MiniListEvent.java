/*
 * Card that groups other feed events; the list starts empty, not null, so it can be filled without
 * a check.
 */
package ru.galbevo.cinema.api.feed.model.events;

import java.util.ArrayList;

import ru.galbevo.cinema.newsfeed.CardsTypes;

public class MiniListEvent extends BaseEvent {

    public ArrayList<BaseEvent> miniEvents = new ArrayList<>();

    public MiniListEvent() {
        super(CardsTypes.MINI_LIST);
    }
}
