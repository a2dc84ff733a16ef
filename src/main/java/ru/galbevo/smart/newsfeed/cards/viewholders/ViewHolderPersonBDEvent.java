/*
 * Holds the views of a person birthday card, each looked up once in the constructor. Sizing is a
 * separate step: the caller must call init before the card is laid out. init fixes the skewed
 * container's width and lets its content decide the height.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public class ViewHolderPersonBDEvent extends RecyclerView.ViewHolder {
    public ClipPathSkewView layout;
    public ImageView ivPoster;
    public TextView tvName;
    public TextView tvInfo;
    public TextView tvAge;
    public TextView tvAdditional;

    public ViewHolderPersonBDEvent(View v) {
        super(v);
        layout = itemView.findViewById(R.id.cardPersonBdLayout);
        ivPoster = itemView.findViewById(R.id.cardPersonBdBg);
        tvName = itemView.findViewById(R.id.cardPersonBdName);
        tvInfo = itemView.findViewById(R.id.cardPersonBdInfo);
        tvAge = itemView.findViewById(R.id.cardPersonBdAge);
        tvAdditional = itemView.findViewById(R.id.cardPersonBdAdditional);
    }

    public void init(Size size){
        // WRAP_CONTENT lets the card grow with its name, info, age and extra text, and only the
        // width of the size is used. For example, a 600x900 size gives a card 600 wide with
        // content-driven height.
        layout.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), AbsListView.LayoutParams.WRAP_CONTENT));
        // CENTER_CROP fills the poster area while keeping the image's aspect ratio and crops
        // whatever overflows.
        ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
