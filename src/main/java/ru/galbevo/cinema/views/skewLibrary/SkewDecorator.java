package ru.galbevo.cinema.views.skewLibrary;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.cinema.utils.ImageUtils;

public class SkewDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int margin = (parent.getPaddingLeft() + parent.getPaddingRight()) / 2;
        int itemPosition = parent.getChildAdapterPosition(view);

        // A negative top offset pulls each item after the first up by the slant height of the
        // previous one. For example, width 1000 with zero padding gives -100.
        if (itemPosition != 0) {
            outRect.top = -(int) ((parent.getWidth() - margin) * ClipPathSkewView.SKEW_PERCENT) + margin;
        }
        outRect.bottom = ImageUtils.convertDpToPixel(8);
    }
}
