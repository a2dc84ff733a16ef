package ru.galbevo.cinema.views.customScrollControls;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps its scroll position when its adapter is set again: the layout state
 * taken before the swap is restored after it.
 */
public class SavedPositionRecyclerView extends RecyclerView {

    public SavedPositionRecyclerView(Context context) {
        super(context);
    }

    public SavedPositionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SavedPositionRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        LayoutManager layoutManager = getLayoutManager();
        Parcelable state = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        super.setAdapter(adapter);
        if (state != null) layoutManager.onRestoreInstanceState(state);
    }
}
