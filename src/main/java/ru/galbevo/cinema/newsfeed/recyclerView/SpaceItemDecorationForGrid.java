package ru.galbevo.cinema.newsfeed.recyclerView;

/**
 * Gaps between the cells of a grid of spanCount columns, none on the outer edges.
 */
public class SpaceItemDecorationForGrid extends GridSpacingItemDecoration {

    public SpaceItemDecorationForGrid(int spacing, int spanCount) {
        super(spanCount, spacing, false);
    }
}
