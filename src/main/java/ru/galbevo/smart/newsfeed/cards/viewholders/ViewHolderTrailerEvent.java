/*
 * Holds a trailer card. It fills the layout and ivPoster fields inherited from SkewViewHolder with
 * the trailer container and background, and adds title, genre and card-type texts. Sizing happens
 * in a separate init call.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.SkewViewHolder;

public class ViewHolderTrailerEvent extends SkewViewHolder {

    public TextView tvTitle;
    public TextView tvGenre;
    public TextView tvCardType;

    public ViewHolderTrailerEvent(View v) {
        super(v);
        layout = itemView.findViewById(R.id.cardTrailerLayout);
        ivPoster = itemView.findViewById(R.id.cardTrailerBackground);
        tvTitle = itemView.findViewById(R.id.cardTrailerTitle);
        tvGenre = itemView.findViewById(R.id.cardTrailerGenre);
        tvCardType = itemView.findViewById(R.id.cardTrailerNews);
    }

    public void init(Size size){
        int h = size.getHeight();
        // On tablets the container's height matches its parent; elsewhere it uses the size's
        // height. For example, a 600x300 size gives 600x300 on a phone, and 600 wide by
        // MATCH_PARENT on a tablet.
        int layoutHeight = (ScreenUtils.isTablet()) ? ViewGroup.LayoutParams.MATCH_PARENT : h;
        layout.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), layoutHeight));
        // CENTER_CROP keeps the background's aspect ratio while filling the container, cropping
        // any overflow.
        ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
