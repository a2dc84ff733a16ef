package ru.galbevo.smart.player.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of RecyclerViewAdapterBase: it keeps an item view that binds its own data.
 */
public class ViewWrapper<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.ViewHolder {

    /**
     * A view that shows one item.
     */
    public interface Binder<T> {
        void bind(T data);
    }

    private final V view;

    public ViewWrapper(V view) {
        super(view);
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
