/*
 * Pager adapter for looping carousels: with two or more items it reports two extra pages, a copy
 * of the last item before the first and a copy of the first after the last. It maps each pager
 * position to its item before calling the subclass's onCreatePage.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class CircularAdapter<T> extends PagerAdapter {
    protected ArrayList<T> items;

    private int currentPosition = 0;

    public CircularAdapter(final ArrayList<T> items) {
        new ArrayList<T>();
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        // E.g. 3 items give 5 pages; 0 or 1 item is shown as is.
        return items.size() > 1 ? items.size() + 2 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // With N = 3, position 0 shows item 2, position 4 shows item 0 and position 2 shows item
        // 1.
        int N = items.size();
        if (position == 0) {
            return onCreatePage(container, items.get(N-1), position);
        } else if (position == N+1)  {
            return onCreatePage(container, items.get(0), position);
        } else {
            return onCreatePage(container, items.get(position - 1), position);
        }
    }

    protected abstract Object onCreatePage(final ViewGroup container, final T serial, final int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Indexes items directly with the stored position, without the one-page shift used in
     * instantiateItem.
     */
    public T getCurrentSerial() {
        return items.get(getCurrentPosition());
    }
}
