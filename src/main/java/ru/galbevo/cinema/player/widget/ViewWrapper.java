package ru.galbevo.cinema.player.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of RecyclerViewAdapterBase: it only holds an item view that binds its own data.
 */
public class ViewWrapper<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.ViewHolder {

    /**
     * An item view that shows one item.
     */
    public interface Binder<T> {
        void bind(T data);
    }

    private final V view;

    public ViewWrapper(V itemView) {
        super(itemView);
        view = itemView;
    }

    public V getView() {
        return view;
    }
}
