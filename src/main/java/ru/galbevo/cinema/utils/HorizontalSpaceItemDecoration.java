package ru.galbevo.cinema.utils;

import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecoration;

/**
 * A space to the right of every item but the last of a horizontal list. A negative space makes the items overlap, as the skewed TV cards do.
 */
public class HorizontalSpaceItemDecoration extends SpaceItemDecoration {

    public HorizontalSpaceItemDecoration(int space) {
        super(space, false);
    }
}
