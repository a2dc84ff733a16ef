/*
 * Shows one quote card. The helper's quote, name and ampluas strings go into the text views, and
 * the background poster is loaded under a translucent tint made from the helper's dominant colour.
 * After the info block has been measured, the background image is resized so it still covers that
 * block. Each call to bind registers the layout listener, and the listener removes itself after it
 * runs once.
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

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.QuoteCardHelper;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class ViewHolderQuoteDongle extends RecyclerView.ViewHolder {
    @Bind(R.id.backgroundImageView)
    ImageView backgroundImageView;
    @Bind(R.id.infoLayout)
    LinearLayout infoLayout;
    @Bind(R.id.quoteTextView)
    TextView quoteTextView;
    @Bind(R.id.actorNameTextView)
    TextView actorNameTextView;
    @Bind(R.id.actorAmpluasTextView)
    TextView actorAmpluasTextView;
    @Bind(R.id.media_list_item_layout)
    public FrameLayout layout;

    @Bind(R.id.clipPathSkewViewHorizontal)
    public ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;

    public ViewHolderQuoteDongle(View itemView, BaseFeedAdapter.OnMediaElementClickListener element, Size size) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(QuoteCardHelper helper) {
        quoteTextView.setText(helper.getQuote());
        actorNameTextView.setText(helper.getName());
        actorAmpluasTextView.setText(helper.getAmpluas());
        // Strips the '#' from the dominant colour and puts alpha B3 in front, so "#1A2B3C" becomes
        // "#B31A2B3C". This assumes six hex digits; any other length makes parseColor throw
        // IllegalArgumentException.
        int dominantColor = Color.parseColor("#B3" + helper.getDominantColor().replace("#", ""));
        // A mostly transparent black, merged into the tint to darken the poster.
        int darkenColor = Color.parseColor("#33000000");
        int mixedColor = ScreenUtils.mergeColors(dominantColor, darkenColor);

        // The poster URL is requested at the item view's current size; before the first layout
        // pass getWidth and getHeight both return 0.
        PosterLoader.getInstance().loadPosterWithColorFilter(backgroundImageView, helper.getPosterUrl(new Size(itemView.getWidth(), itemView.getHeight())), mixedColor);

        // The resize waits for a global layout because infoLayout's height is only known once the
        // new text has been measured.
        infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(onInfoContainterSizeListener);
    }

    /**
     * One listener instance per holder, shared by every bind call on that holder.
     */
    ViewTreeObserver.OnGlobalLayoutListener onInfoContainterSizeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The margin is a tenth of the card width, e.g. width 1000 gives 100.
            int margin = (int) (itemView.getWidth() * 0.1f);

            // Worked case with item height 500 and margin 100: an info height of 600 gives
            // 600+100+activity_vertical_margin; 450 (over 400) gives 600; 300 gives 500.
            if (infoLayout.getHeight() >= itemView.getHeight())
                backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, infoLayout.getHeight() + margin + ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin)));
            else if (infoLayout.getHeight() > itemView.getHeight() - margin)
                backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemView.getHeight() + margin));
            else
                backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemView.getHeight()));


            Log.i("GALBEVO_LOG", "BIND ON GLOBAL LAYOUT: " + infoLayout.getHeight() + " " + itemView.getHeight());

            ViewTreeObserver obs = infoLayout.getViewTreeObserver();

            // Removing the listener makes the resize happen once per bind; otherwise every later
            // layout pass would set new layout params again.
            obs.removeOnGlobalLayoutListener(this);
        }
    };
}
