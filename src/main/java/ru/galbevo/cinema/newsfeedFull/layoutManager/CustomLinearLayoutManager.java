package ru.galbevo.cinema.newsfeedFull.layoutManager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for D-pad lists: when focus would leave the list past its last item, the
 * focus stays on that item.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int position = getPosition(focused);
        boolean forward = direction == View.FOCUS_DOWN && getOrientation() == VERTICAL
                || direction == View.FOCUS_RIGHT && getOrientation() == HORIZONTAL;
        if (forward && position == getItemCount() - 1) return focused;
        return super.onInterceptFocusSearch(focused, direction);
    }
}
