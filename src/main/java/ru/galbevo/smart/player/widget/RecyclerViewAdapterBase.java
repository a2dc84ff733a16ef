/*
 * Generic RecyclerView adapter that keeps an ordered list of models. Subclasses only create the
 * row view, which must be a View that can bind a model. Each row is wrapped in a ViewWrapper,
 * bound to its model, given a click handler that forwards to one optional listener, and forced to
 * match its parent's size. The add and remove methods change the list and send the matching change
 * notification.
 */
package ru.galbevo.smart.player.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerViewAdapterBase<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.Adapter<ViewWrapper<T, V>> {

    Context context;
    private OnRecycleItemClickListener onRecycleItemClickListener;
    /**
     * List order is the adapter position order.
     */
    protected List<T> items = new ArrayList<>();

    public Context getContext() {
        return context;
    }

    public RecyclerViewAdapterBase(Context context) {
        this.context = context;
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    @Override
    public ViewWrapper<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V v = onCreateItemView(parent, viewType);
        return new ViewWrapper<>(v);
    }

    @Override
    public void onBindViewHolder(final ViewWrapper<T, V> vh, int position) {
        V view = vh.getView();
        final T data = items.get(position);
        view.bind(data);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. The model is the one captured at bind time, but the positions are read live from
        // the holder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecycleItemClickListener != null) {
                    onRecycleItemClickListener.onItemClick(data, v.getId(), vh.getAdapterPosition(), vh.getLayoutPosition());
                }
            }
        });
        // Requests the full width and height of the RecyclerView for every row.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void add(T object) {
        items.add(object);
        notifyItemInserted(items.size() - 1);
    }

    public void add(T object, int index) {
        items.add(index, object);
        notifyItemInserted(index);
    }

    /**
     * indexOf gives -1 for an absent item, and remove(-1) then throws IndexOutOfBoundsException.
     */
    public void remove(T object) {
        int index = items.indexOf(object);
        remove(index);
    }

    public void remove(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void addAll(Collection<T> object) {
        items.addAll(object);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Sends no notification. A following addAll does a full refresh, otherwise the caller must
     * notify.
     */
    public void clear() {
        items.clear();
    }

    /**
     * Replaces any earlier listener. Passing null turns click forwarding off.
     */
    public void setOnRecycleItemClickListener(OnRecycleItemClickListener onRecycleItemClickListener) {
        this.onRecycleItemClickListener = onRecycleItemClickListener;
    }

    public interface OnRecycleItemClickListener<T> {
        public void onItemClick(T item, int id, int positionInAdapter, int positionInLayout);
    }
}
