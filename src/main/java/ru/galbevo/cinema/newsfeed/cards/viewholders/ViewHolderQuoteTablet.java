/*
 * Shows a quote as an expandable tablet card over a tinted poster. The constructor fixes the card
 * height and shifts a base container up. bind sets the texts and loads the poster with a color
 * filter built from the dominant color. It then registers a one-shot layout listener that, once
 * infoLayout has been measured, resizes the background image so it covers the quote.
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

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.QuoteCardHelper;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;

public class ViewHolderQuoteTablet extends BaseExpandHolder {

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
    
    
    public ViewHolderQuoteTablet(View itemView, BaseFeedAdapter.OnMediaElementClickListener onMediaElementClickListener, Size cardSize) {
        super(itemView, onMediaElementClickListener, cardSize);
        ButterKnife.bind(this, itemView);
        // Height comes from cardSize, so every quote card starts at the same height; only the
        // background image may grow past it later.
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cardSize.getHeight()));


        // отрицательный верхний отступ на 10% ширины карточки
        ((ViewGroup.MarginLayoutParams) attachedSkewContainer1.getLayoutParams()).setMargins(0, -(int)(cardSize.getWidth()*0.1f), 0, 0);

    }

    public void bind(QuoteCardHelper cardHelper) {

        quoteTextView.setText(cardHelper.getQuote());
        actorNameTextView.setText(cardHelper.getName());

        actorAmpluasTextView.setText(cardHelper.getAmpluas());

        int backgroundColor;

        try {
            // Color.parseColor reads #AARRGGBB, so the B3 prefix adds an alpha byte to the
            // six-digit dominant color: "#112233" becomes "#B3112233". An unparsable value falls
            // back to a fixed color with the same alpha.
            backgroundColor = Color.parseColor("#B3"+ cardHelper.getDominantColor().replace("#", ""));
        }catch (IllegalArgumentException e) {
            backgroundColor = Color.parseColor("#B31D98AA");
        }
        int cardColor = Color.parseColor("#33000000");
        // The filter handed to the loader is the translucent dominant color combined with the
        // fixed cardColor by ScreenUtils.mergeColors.
        PosterLoader.getInstance().loadPosterWithColorFilter(backgroundImageView, cardHelper.getPosterUrl(cardSize), ScreenUtils.mergeColors(backgroundColor, cardColor));

        // The listener is added on every bind and removes itself after its first call, so each
        // bind resizes the background once, after infoLayout has its new height.
        infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(onInfoContainterSizeListener);

        expandCard(true);
        initExpandClick();
    }

    ViewTreeObserver.OnGlobalLayoutListener onInfoContainterSizeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // обновляет высоту backgroundImageView в зависимости от размера цитаты

            int offset = (int) (cardSize.getWidth() * 0.1f);


            // Example with a 600x400 card, so offset is 60: an info height of 450 gives 450+60
            // plus the vertical margin dimension; 350, being above 340, gives 460; 340 or less
            // gives 400.
            if (infoLayout.getHeight() >= cardSize.getHeight()) {
                backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, infoLayout.getHeight() + offset + ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin)));
            }else if (infoLayout.getHeight() > cardSize.getHeight() - offset) {
                backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, cardSize.getHeight() + offset));
            }else {
                backgroundImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, cardSize.getHeight()));
            }



            Log.i("GALBEVO_LOG", "BIND ON GLOBAL LAYOUT: " + infoLayout.getHeight() + " " + cardSize.getHeight());
            // Removal is needed because setLayoutParams above requests another layout pass, which
            // would call this listener again each time.
            infoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };
}
