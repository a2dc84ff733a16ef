/*
 * Pager adapter for circular paging: a list of more than one item gets a copy of its last item
 * before the first and a copy of its first item after the last. Subclasses build each page view
 * from its item and pager position.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public abstract class CircularAdapter<T> extends PagerAdapter {
  private int currentPosition = 0;
  protected ArrayList<T> items = new ArrayList<>();

  public CircularAdapter(ArrayList<T> items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    if(items == null) {
      return 0;
    }
    // For example three items give five pages: last, 0, 1, 2, first. One or zero items get no
    // copies.
    return items.size() > 1 ? items.size() + 2 : items.size();
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  public T getCurrentSerial() {
    // currentPosition is used directly as a list index, without the one-page offset that
    // instantiateItem applies.
    return items.get(getCurrentPosition());
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    int index = items.size();
    if(position == 0)
      return onCreatePage(container, items.get(index - 1), position);
    if (position == index + 1)
      return onCreatePage(container, items.get(0), position);
    return onCreatePage(container, items.get(position - 1), position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }

  protected abstract Object onCreatePage(final ViewGroup container, T item, int position);

  public void setCurrentPosition(int position) {
    currentPosition = position;
  }
}
