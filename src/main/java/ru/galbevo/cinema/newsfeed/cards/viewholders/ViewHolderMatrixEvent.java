/*
 * Binds a matrix card for a group event, with separate view sets for tablets and phones. On
 * tablets the left area shows the selected element's poster, titles, ratings, age mark and short
 * info, and the right column stacks one overlapping skewed row per element. Tapping a row selects
 * it: the row grows, shows its trailer button, and the previous row shrinks back. init must run
 * before setMatrixEvent, since it fixes the poster size, the available height and the row overlap
 * that calculateSizes uses to split that height between rows. On phones only the layout, poster
 * and title are found, and init only sets the card height.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderMatrixEvent extends SkewViewHolder {

    /**
     * The selected row is 20% taller than an even share, e.g. 145 px becomes 174 px.
     */
    private static final float SELECTED_ITEM_COEF = 0.2f;

    public TextView tvTitle;
    private GroupEvent event;

    /**
     * Row sizes set by calculateSizes. lastSelectedIndex is the row currently shown enlarged, and
     * the element a poster click reports.
     */
    private int itemHeight = 0;
    private int selectedItemHeight = 0;
    private int lastSelectedIndex = 0;
    /**
     * Poster request size for the left area, set by init on tablets.
     */
    private int posterHeight = 0;
    private int posterWidth = 0;

    public TextView originalTitle;
    public TextView title;
    public RatingCircleView imdbRating;
    public RatingCircleView kpRating;
    public RatingStarsView sjRating;
    public TextView genre;
    public TextView ageMark;
    public FrameLayout leftLayout;
    public LinearLayout rightLayout;

    /**
     * On tablets init reduces this by the skew height, leaving the height that the right-column
     * rows share.
     */
    private int parentHeight;
    /**
     * The rows get this as a negative bottom margin, so each row overlaps the next by this many
     * pixels.
     */
    private int skewItemMargin;

    public ViewHolderMatrixEvent(View itemView) {
        super(itemView);

        if (ScreenUtils.isTablet()) {
            layout = (ClipPathSkewView) itemView.findViewById(R.id.cardMatrixTabletLayout);
            originalTitle = (TextView) itemView.findViewById(R.id.cardMatrixTabletOriginalTitle);
            title = (TextView) itemView.findViewById(R.id.cardMatrixTabletTitle);
            imdbRating = (RatingCircleView) itemView.findViewById(R.id.cardMatrixTabletRatingImdb);
            kpRating = (RatingCircleView) itemView.findViewById(R.id.cardMatrixTabletRatingKp);
            sjRating = (RatingStarsView) itemView.findViewById(R.id.cardMatrixTabletRatingSj);
            genre = (TextView) itemView.findViewById(R.id.cardMatrixTabletGenre);
            ageMark = (TextView) itemView.findViewById(R.id.cardMatrixTabletYearLimit);
            ivPoster = (ImageView) itemView.findViewById(R.id.cardMatrixTabletLeftBg);
            leftLayout = (FrameLayout) itemView.findViewById(R.id.cardMatrixTabletLeftLayout);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.cardMatrixTabletRightLayout);
        } else {
            layout = (ClipPathSkewView) itemView.findViewById(R.id.cardMatrixLayout);
            ivPoster = (ImageView) itemView.findViewById(R.id.cardMatrixBg);
            tvTitle = (TextView) itemView.findViewById(R.id.cardMatrixTitle);
        }
    }

    public void init(int parentHeight) {
        this.parentHeight = parentHeight;
        if (!ScreenUtils.isTablet()) {
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentHeight));
        } else {

            // With a card width of 800 px and a parent height of 600 px this gives a 400 x 300
            // poster, an 80 px skew height, a 520 px height for the rows and an 80 px top margin
            // on the right column. The poster height uses the height before the skew is
            // subtracted.
            posterWidth = (int) (itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.group_matrix_card_width) * 0.5f);
            posterHeight = (int) (this.parentHeight * 0.5f);

            int skewHeight = (int) (itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.group_matrix_card_width) * 0.1f);
            this.parentHeight -= skewHeight;

            ((ViewGroup.MarginLayoutParams) rightLayout.getLayoutParams()).setMargins(0, skewHeight, 0, 0);
            skewItemMargin = itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.group_matrix_card_bottom_margin);
            Log.w("TAG_MATRIX_VIEWHOLDER", "init()");
        }
    }

    /**
     * The element is chosen at click time from lastSelectedIndex, so the click follows the current
     * selection; an event must have been set by then.
     */
    public void setOnMediaEventClickListener(final BaseFeedAdapter.OnMediaElementClickListener listener) {
        ivPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMediaClick(event.mediaElements.get(lastSelectedIndex));
                }
            }
        });
    }

    public void setMatrixEvent(GroupEvent event) {
        this.event = event;
        setMatrixContent();
    }

    /**
     * Sizes are computed before any row is added because each row takes itemHeight. All rows start
     * at that height, and none is enlarged until setSelected runs. The count comes from
     * mediaElements but rows index into getAdditionalRootElements, so that list needs at least as
     * many entries.
     */
    private void setMatrixContent() {
        calculateSizes();
        // Clearing first keeps child index i matched to element i, which setSelected and
        // setSelectionHeight rely on.
        rightLayout.removeAllViews();
        lastSelectedIndex = 0;
        for (int i = 0; i < event.mediaElements.size(); i++) {
            addAdditionalView(rightLayout, i);
        }
    }

    public void setSelected(int pos) {
        RootMediaElement matrixElement = (RootMediaElement) event.getAdditionalRootElements().get(pos);
        loadImage(ivPoster, matrixElement.poster.getImageForSize(posterWidth, posterHeight));
        // Both halves take the element's dominant colour, which Color.parseColor must be able to
        // read.
        leftLayout.setBackgroundColor(Color.parseColor(matrixElement.poster.dominantColor));
        rightLayout.setBackgroundColor(Color.parseColor(matrixElement.poster.dominantColor));
        title.setText(matrixElement.title);
        originalTitle.setText(matrixElement.originalTitle);
        imdbRating.setProgress(matrixElement.ratingImdb);
        kpRating.setProgress(matrixElement.ratingKinopoisk);
        sjRating.setRating(matrixElement.ratingSj);
        // An empty age mark leaves the view's previous text unchanged.
        if (!TextUtils.isEmpty(matrixElement.ageMarkRus)) {
            ageMark.setText(matrixElement.ageMarkRus);
        }
        genre.setText(MediaElementUtils.getReadableShortInfo(matrixElement));
        setSelectionHeight(pos);
    }

    private void addAdditionalView(LinearLayout parent, final int pos) {
        RootMediaElement matrixElement = (RootMediaElement) event.getAdditionalRootElements().get(pos);

        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_matrix_right_element, parent, false);
        ((ClipPathSkewView) view).setColorLineColor(Color.parseColor(matrixElement.poster.dominantColor));
        ImageView iv = (ImageView) view.findViewById(R.id.cardMatrixRightIvPoster);
        // The row poster is requested twice as wide as the row is tall, e.g. 272 x 136 for a 136
        // px row.
        loadImage(iv, matrixElement.poster.getImageForSize(itemHeight * 2, itemHeight));
        parent.addView(view);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        // The negative bottom margin makes the next row overlap this one by skewItemMargin, which
        // calculateSizes adds back into the shared height.
        lp.setMargins(0, 0, 0, -skewItemMargin);
        view.setLayoutParams(lp);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelected(pos);
            }
        });

        if (matrixElement.hasTrailers) {
            View trailer = view.findViewById(R.id.cardMatrixRightBtnTrailer);
            trailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Enlarges the newly chosen row and, if a different row was selected, returns that row to
     * itemHeight. Selecting the current row again only re-applies the enlarged state.
     */
    private void setSelectionHeight(int pos) {
        View toResize = rightLayout.getChildAt(pos);
        setNewHeight(toResize, selectedItemHeight);
        setVisibilityForTrailer(toResize, pos, true);

        if (pos != lastSelectedIndex) {
            View lastSelected = rightLayout.getChildAt(lastSelectedIndex);
            setNewHeight(lastSelected, itemHeight);
            setVisibilityForTrailer(lastSelected, lastSelectedIndex, false);
        }
        lastSelectedIndex = pos;
    }

    /**
     * The trailer button shows only on the selected row, and only when its element has trailers.
     * The alpha overlay covers every row except the selected one.
     */
    private void setVisibilityForTrailer(View toResize, int pos, boolean isSelected) {
        if (!isSelected || !((RootMediaElement) event.getAdditionalRootElements().get(pos)).hasTrailers) {
            toResize.findViewById(R.id.cardMatrixRightBtnTrailer).setVisibility(View.GONE);
        } else {
            toResize.findViewById(R.id.cardMatrixRightBtnTrailer).setVisibility(View.VISIBLE);
        }
        toResize.findViewById(R.id.cardMatrixRightAlpha).setVisibility(isSelected ? View.GONE : View.VISIBLE);
    }

    private void setNewHeight(View view, int height) {
        view.getLayoutParams().height = height;
    }

    /**
     * Splits the parent height between the overlapping items; the selected item
     * gets extra height taken evenly from the others.
     */
    private void calculateSizes() {
        // With parentHeight 520, skewItemMargin 20 and four elements: (520 + 60) / 4 = 145, and
        // the selected row is 145 + 29 = 174. The other rows lose 29 / 3 = 9 each and become 136,
        // so 174 + 3 × 136 − 3 × 20 = 522, within rounding of 520. An empty list makes the divisor
        // zero, and the division throws ArithmeticException.
        int mediasCount = event.mediaElements.size();
        itemHeight = (parentHeight + (skewItemMargin * (mediasCount - 1))) / mediasCount;
        selectedItemHeight = itemHeight;
        selectedItemHeight += (int) (itemHeight * SELECTED_ITEM_COEF);
        // With one element there are no other rows to take height from, so the single row becomes
        // 20% taller than parentHeight.
        if (mediasCount > 1) {
            itemHeight -= (int) ((selectedItemHeight - itemHeight) / (mediasCount - 1));
        }
    }

    private void loadImage(ImageView view, String url) {
        PosterLoader.getInstance().loadWithoutAnim(view, url, null);
    }
}
