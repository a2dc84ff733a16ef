/*
 * Each constructor chains to the three-argument one, which installs a horizontal, non-reversed
 * LinearLayoutManager, so items sit in one row in adapter order. A layout manager set later
 * replaces this one.
 */
package ru.galbevo.smart.views.customScrollControls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list laid out in one row that scrolls sideways.
 */
public class HorizontalListView extends RecyclerView {

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }
}
