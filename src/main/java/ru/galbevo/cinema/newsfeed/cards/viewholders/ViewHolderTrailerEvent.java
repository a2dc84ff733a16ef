/*
 * Holds the views of a trailer card, finding the skew layout, poster and three text views by id.
 * init must then be called to size the layout. On tablets the height fills the parent instead of
 * using the given size.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderTrailerEvent extends SkewViewHolder {

    public TextView tvTitle;
    public TextView tvGenre;
    public TextView tvCardType;

    /**
     * layout and ivPoster are not declared here, so they are inherited from SkewViewHolder and
     * filled in this constructor.
     */
    public ViewHolderTrailerEvent(View itemView) {
        super(itemView);

        layout = (ClipPathSkewView) itemView.findViewById(R.id.cardTrailerLayout);
        ivPoster = (ImageView) itemView.findViewById(R.id.cardTrailerBackground);
        tvTitle = (TextView) itemView.findViewById(R.id.cardTrailerTitle);
        tvGenre = (TextView) itemView.findViewById(R.id.cardTrailerGenre);
        tvCardType = (TextView) itemView.findViewById(R.id.cardTrailerNews);

    }

    /**
     * Sizes the inner layout, not itemView. Width always comes from size.
     */
    public void init(Size size) {
        int height = size.getHeight();
        // For example, with a Size of 720 by 400, a phone gets a 720 by 400 layout and a tablet
        // gets 720 wide with the parent's full height.
        if (ScreenUtils.isTablet()) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        layout.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), height));
        // Crops the trailer image to fill the layout.
        ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

}
