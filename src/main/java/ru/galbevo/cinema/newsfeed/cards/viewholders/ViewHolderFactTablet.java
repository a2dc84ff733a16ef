/*
 * Shows a film fact on a tablet card: a title, the fact text and a tinted poster behind a skewed
 * image area that is resized to fit the text. The constructor binds the views, fixes the card
 * height and pulls the skew container up. bind fills the text, loads the tinted poster, expands
 * the card and registers a one-shot layout listener. After the next layout pass that listener
 * compares the laid-out root height with the card height and picks the height of the clipped image
 * container.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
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
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public class ViewHolderFactTablet extends BaseExpandHolder {
    @Bind(R.id.backgroundImageView)
    ImageView backgroundImageView;
    @Bind(R.id.infoLayout)
    LinearLayout infoLayout;
    @Bind(R.id.rootLayout)
    FrameLayout rootLayout;
    @Bind(R.id.croppedImageLayout)
    ClipPathSkewView croppedImageLayout;
    @Bind(R.id.filmTitleTextView)
    TextView filmTitleTextView;
    @Bind(R.id.factTextView)
    TextView factTextView;


    public ViewHolderFactTablet(View itemView, BaseFeedAdapter.OnMediaElementClickListener listener, Size size) {
        super(itemView, listener, size);
        ButterKnife.bind(this, itemView);

        // The width is MATCH_PARENT, and the height is fixed to the card size. The next statement
        // pulls the skew container up by 10% of the card width (1000 px wide gives a -100 margin).
        // This is the same offset that onGlobalLayout adds back.
        itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size.getHeight()));

        ((ViewGroup.MarginLayoutParams) attachedSkewContainer1.getLayoutParams()).setMargins(0, -(int) (cardSize.getWidth() * 0.1f), 0, 0);
    }

    public void bind(FactCardHelper helper) {
        filmTitleTextView.setText(helper.getTitle());
        factTextView.setText(helper.getFact());
        // Puts the alpha byte B3 (179 of 255, about 70% opacity) in front of the helper's colour,
        // so "#1A2B3C" becomes "#B31A2B3C". This expects a six-digit RGB value, since
        // Color.parseColor rejects other lengths.
        int dominantColor = Color.parseColor("#" + "B3" + helper.getDominantColor().replace("#", ""));
        // Black at alpha 0x33 (20% opacity), merged with the translucent dominant colour to form
        // the filter drawn over the poster.
        int mediumColor = Color.parseColor("#33000000");
        PosterLoader.getInstance().loadPosterWithColorFilter(backgroundImageView, helper.getPosterUrl(cardSize), ScreenUtils.mergeColors(dominantColor, mediumColor));
        // Registered on every bind because the info text height is known only after layout. The
        // listener removes itself after it runs.
        infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(onInfoContainterSizeListener);
        expandCard(true);
        initExpandClick();
    }


    ViewTreeObserver.OnGlobalLayoutListener onInfoContainterSizeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // stretch the skewed image so it covers the laid out content plus the skew
            int offset = (int) (cardSize.getWidth() * 0.1f);
            // With a 1000 px wide, 600 px tall card the offset is 100. A root of 700 gives 800, a
            // root of 550 (between 500 and 600) gives 700, and a root of 400 keeps 600.
            if (rootLayout.getHeight() >= cardSize.getHeight()) {
                croppedImageLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rootLayout.getHeight() + offset));
            } else if (rootLayout.getHeight() > cardSize.getHeight() - offset) {
                croppedImageLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardSize.getHeight() + offset));
            } else {
                croppedImageLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardSize.getHeight()));
            }

            Log.i("GALBEVO_LOG", "BIND ON GLOBAL LAYOUT: " + infoLayout.getHeight() + " " + cardSize.getHeight());
            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
}
