/*
 * Holds the views of a person card, found by id in the constructor. Sizing is separate: callers
 * must call init with a Size after construction. Until then the inner layout keeps its inflated
 * params.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public class ViewHolderPersonBDEvent extends RecyclerView.ViewHolder {

    public ClipPathSkewView layout;
    public TextView         tvName;
    public TextView         tvInfo;
    public TextView         tvAge;
    public TextView         tvAdditional;
    public ImageView        ivPoster;

    /**
     * findViewById returns null for an id missing from itemView, so any of these fields can be
     * null if the layout lacks that id.
     */
    public ViewHolderPersonBDEvent(View itemView) {
        super(itemView);

        layout = (ClipPathSkewView) itemView.findViewById(R.id.cardPersonBdLayout);
        ivPoster = (ImageView) itemView.findViewById(R.id.cardPersonBdBg);
        tvName = (TextView) itemView.findViewById(R.id.cardPersonBdName);
        tvInfo = (TextView) itemView.findViewById(R.id.cardPersonBdInfo);
        tvAge = (TextView) itemView.findViewById(R.id.cardPersonBdAge);
        tvAdditional = (TextView) itemView.findViewById(R.id.cardPersonBdAdditional);

    }

    /**
     * The params go on the inner skew layout, not on itemView. Width is fixed to size's width and
     * height wraps the content, so the size's height is ignored.
     */
    public void init(Size size) {
        layout.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), ViewGroup
                                                                                     .LayoutParams
                                                                                     .WRAP_CONTENT));
        // Crops the poster to fill its bounds rather than letting it shrink with empty margins.
        ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

}
