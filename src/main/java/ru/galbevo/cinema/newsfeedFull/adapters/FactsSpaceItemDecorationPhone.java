package ru.galbevo.cinema.newsfeedFull.adapters;

import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecoration;

/**
 * The space between facts on the phone: below every fact but the last.
 */
public class FactsSpaceItemDecorationPhone extends SpaceItemDecoration {

    public FactsSpaceItemDecorationPhone(int space) {
        super(space, true);
    }
}
