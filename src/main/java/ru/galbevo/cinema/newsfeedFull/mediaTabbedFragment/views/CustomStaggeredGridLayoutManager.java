package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid laid out inside a scrolling parent: it never scrolls vertically by itself.
 */
public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
