/*
 * Generic RecyclerView adapter that keeps its items in a list and leaves row-view creation to
 * subclasses. Each row view binds itself through ViewWrapper.Binder. On every bind the adapter
 * attaches a click handler that passes the item and its positions to one optional listener. The
 * add and remove methods change the list and notify the matching positions; addAll refreshes
 * everything.
 */
package ru.galbevo.cinema.player.widget;

import ru.galbevo.smart.player.widget.ViewWrapper;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerViewAdapterBase<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.Adapter<ViewWrapper<T, V>> {
  Context context;

  protected List<T> items = new ArrayList<>();

  private OnRecycleItemClickListener onRecycleItemClickListener;

  public RecyclerViewAdapterBase(Context context) {
    this.context = context;
  }

  public void add(T model) {
    items.add(model);
    // The new item is last, so its position is size minus one.
    notifyItemInserted(items.size() - 1);
  }

  public void add(T model, int pos) {
    items.add(pos, model);
    notifyItemInserted(pos);
  }

  public void addAll(Collection<T> collection) {
    items.addAll(collection);
    notifyDataSetChanged();
  }

  public void clear() {
    // Observers are not notified here, so rows already on screen stay until a notify call follows.
    items.clear();
  }

  public Context getContext() {
    return context;
  }

  public T getItem(int position) {
    return items.get(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(final ViewWrapper<T, V> viewHolder, int i) {
    final V view = viewHolder.getView();
    final T data = items.get(i);

    view.bind(data);

    // The item is captured when the row is bound, but positions are read when the click happens,
    // so they reflect later moves.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a listener, clicks are ignored.
        if (onRecycleItemClickListener != null) {
          onRecycleItemClickListener.onItemClick(data, v.getId(), viewHolder.getAdapterPosition(), viewHolder.getLayoutPosition());
        }
      }
    });

    // Layout params are reset on every bind so each row fills its parent.
    view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
  }

  protected abstract V onCreateItemView(ViewGroup parent, int viewType);

  @Override public ViewWrapper<T, V> onCreateViewHolder(ViewGroup viewGroup, int i) {
    final V view = onCreateItemView(viewGroup, i);
    return new ViewWrapper<T, V>(view);
  }

  public void remove(int pos) {
    items.remove(pos);
    notifyItemRemoved(pos);
  }

  public void remove(T model) {
    // indexOf returns -1 for a model not in the list, and removing at -1 throws
    // IndexOutOfBoundsException.
    remove(items.indexOf(model));
  }

  public void setOnRecycleItemClickListener(OnRecycleItemClickListener listener) {
    onRecycleItemClickListener = listener;
  }

  /**
   * The adapter stores this interface as a raw type, so listeners receive the item as Object and
   * must cast it.
   */
  public interface OnRecycleItemClickListener<T> {
    public void onItemClick(T object, int id, int positionInAdapter, int positionInLayout);
  }
}
