/*
 * The saved state is a Bundle holding RecyclerView's own state under KEY_SUPER beside the first
 * visible position. pendingPosition carries that position from onRestoreInstanceState until a
 * scroll is possible. Both onRestoreInstanceState and setAdapter try scrollToPendingPosition, so
 * whichever comes second scrolls.
 */
package ru.galbevo.smart.views.customScrollControls;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that comes back at the item it showed first when its state is restored, even if its
 * adapter is set only after the restore.
 */
public class SavedPositionRecyclerView extends RecyclerView {

    private static final String KEY_SUPER = "super";
    private static final String KEY_POSITION = "position";

    private int pendingPosition = NO_POSITION;

    public SavedPositionRecyclerView(Context context) {
        this(context, null);
    }

    public SavedPositionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SavedPositionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        // Only a LinearLayoutManager, or a subclass of it, reports a first visible item; with any
        // other layout manager NO_POSITION is saved and nothing is scrolled on restore.
        int position = getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() : NO_POSITION;
        state.putInt(KEY_POSITION, position);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            pendingPosition = bundle.getInt(KEY_POSITION, NO_POSITION);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
            scrollToPendingPosition();
        } else {
            // State that is not a Bundle goes to RecyclerView unchanged and leaves pendingPosition
            // as it is.
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        scrollToPendingPosition();
    }

    private void scrollToPendingPosition() {
        // A saved 12 waits while there is no adapter or the adapter has 10 items. It is scrolled
        // to and cleared at the first call that finds 13 or more.
        if (pendingPosition != NO_POSITION && getAdapter() != null && pendingPosition < getAdapter().getItemCount()) {
            scrollToPosition(pendingPosition);
            pendingPosition = NO_POSITION;
        }
    }
}
