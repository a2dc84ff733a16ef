package ru.galbevo.smart.views.skewLibrary;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.utils.ImageUtils;

public class SkewDecorator extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int halfPadding = (parent.getPaddingLeft() + parent.getPaddingRight()) / 2;

        int index = parent.getChildAdapterPosition(view);

        // The negative top offset pulls each item after the first up by the slant drop so skewed
        // edges overlap. Width 1000 with padding 40+40 gives half 40, so -(960 * 0.1) + 40 = -56.
        if (index != 0) {
            outRect.top = -(int) ((parent.getWidth() - halfPadding) * ClipPathSkewView.SKEW_PERCENT) + halfPadding;
        }
        outRect.bottom = ImageUtils.convertDpToPixel(8);
    }
}
