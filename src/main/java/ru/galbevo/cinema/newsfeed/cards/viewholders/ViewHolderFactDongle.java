/*
 * Shows a fact card: a title, a fact text and a colour-tinted poster behind them, plus a skewed
 * cropped layer sized to the content. The constructor binds the views with ButterKnife and keeps
 * the card size. bind fills the texts, builds a tint from the helper's dominant colour and loads
 * the poster with it. It then registers a layout listener, so the skewed layer's height can be set
 * once real view heights are known. That listener unregisters itself after one pass, so each bind
 * leads to one resize.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.FactCardHelper;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class ViewHolderFactDongle extends RecyclerView.ViewHolder {
    @Bind(R.id.backgroundImageView)
    ImageView backgroundImageView;

    @Bind(R.id.infoLayout)
    LinearLayout infoLayout;

    @Bind(R.id.rootLayout)
    FrameLayout rootLayout;
    ViewTreeObserver.OnGlobalLayoutListener onInfoContainterSizeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Size the skewed background so it covers the content plus a margin of a tenth of the card width
            int oneTenthHeight = (int) (0.1f * itemView.getWidth());
            // The margin is a tenth of the width, not the height. Example with itemView 1000 wide
            // and 600 high, so a margin of 100: rootLayout 650 gives a height of 750; rootLayout
            // 550 (above 500) gives 700; rootLayout 400 gives exactly 600.
            if (rootLayout.getHeight() >= itemView.getHeight()) {
                croppedImageLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rootLayout.getHeight() + oneTenthHeight));
            } else if (rootLayout.getHeight() > itemView.getHeight() - oneTenthHeight) {
                croppedImageLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemView.getHeight() + oneTenthHeight));
            } else {
                croppedImageLayout.setLayoutParams(
                        new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemView.getHeight()));
            }
            Log.i("GALBEVO_LOG", "BIND ON GLOBAL LAYOUT: " + infoLayout.getHeight() + " " + itemView.getHeight());
            // Runs after the first layout pass, so later passes do not resize the layer again.
            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
    @Bind(R.id.croppedImageLayout)
    ClipPathSkewViewHorizontal croppedImageLayout;
    @Bind(R.id.filmTitleTextView)
    TextView filmTitleTextView;
    @Bind(R.id.factTextView)
    TextView factTextView;
    @Bind(R.id.media_list_item_layout)
    public FrameLayout layout;
    @Bind(R.id.clipPathSkewViewHorizontal)
    public ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;

    /**
     * Passed to the helper to pick the poster URL for this card's dimensions.
     */
    private final Size cardSize;


    /**
     * Binds every annotated field before anything else, since bind and the layout listener
     * dereference them.
     */
    public ViewHolderFactDongle(View itemView, BaseFeedAdapter.OnMediaElementClickListener clickListener, Size cardSize) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.cardSize = cardSize;
    }

    public void bind(FactCardHelper helper) {
        filmTitleTextView.setText(helper.getTitle());
        factTextView.setText(helper.getFact());

        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so the dominant colour must be six
        // hex digits. For example "#1A2B3C" becomes "B31A2B3C", which is the same colour at alpha
        // 0xB3. A colour that already carries alpha would give ten digits and make parseColor
        // throw IllegalArgumentException.
        String hex = helper.getDominantColor().replace("#", "");
        String hexWithAlpha = "B3".concat(hex);
        int colorWithAlpha = Color.parseColor("#" + hexWithAlpha);
        // Black at alpha 0x33; ScreenUtils.mergeColors combines it with the translucent dominant
        // colour into the filter handed to the poster loader.
        int colorDarkness = Color.parseColor("#33000000");

        PosterLoader.getInstance().loadPosterWithColorFilter(
                backgroundImageView,
                helper.getPosterUrl(cardSize),
                ScreenUtils.mergeColors(colorWithAlpha, colorDarkness)
                );
        // Added on every bind; the listener removes itself only after it fires, so binding again
        // before a layout pass adds it again.
        infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(onInfoContainterSizeListener);
    }
}
