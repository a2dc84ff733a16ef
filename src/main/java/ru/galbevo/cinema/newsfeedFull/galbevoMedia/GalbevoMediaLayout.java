/*
 * Builds a vertical block: a title TextView above a horizontal RecyclerView backed by
 * GalbevoMediaAdapter. The XML constructor reads paddings, title size, text, font and color from
 * the GalbevoMediaLayout styleable before init builds the child views. onMeasure forces the height
 * to fit one row of cells plus the title. Until setElements is called the adapter holds a null
 * list and shows placeholders. Adapter clicks come back through onItemClicked and are passed on to
 * this layout's listener together with the matching element.
 */
package ru.galbevo.cinema.newsfeedFull.galbevoMedia;

import ru.galbevo.smart.newsfeedFull.galbevoMedia.GalbevoMediaItemDecoration;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.similarsearch.model.SimilarMedia;
import ru.galbevo.cinema.utils.ImageUtils;

public class GalbevoMediaLayout extends LinearLayout implements GalbevoMediaAdapter.OnItemClickListener {

    /**
     * Cell height is width times 1.4; for example, a width of 200 px gives 280 px.
     */
    private final float CELL_ASPECT_RATIO = 1.4f;
    /**
     * parseAttributes overwrites these defaults in the XML constructor, and a missing string
     * attribute there yields null.
     */
    private String titleText = "Similar movies";
    private int startPadding = 16, itemPadding = 8;
    private int titleTextSize = 16;
    private Typeface titleTypeface;
    private String typeface = "fonts/BebasBold.ttf";
    private int textColor = Color.WHITE;
    /**
     * Stays -1 until the end of init. createRecyclerView runs before that, so the first adapter
     * receives -1 for both values.
     */
    private int cellWidth = -1, cellHeight = -1;

    private ArrayList<SimilarMedia> elements;
    private Context context;
    private TextView title;
    private RecyclerView recyclerView;
    private GalbevoMediaAdapter adapter;
    private OnItemClickListener onItemClickListener;

    // region Creators
    public GalbevoMediaLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GalbevoMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalbevoMediaLayout);
        parseAttributes(typedArray);
        typedArray.recycle();
        // The font is created after parseAttributes so that the typeface attribute is used. The
        // code-only constructor leaves titleTypeface null.
        titleTypeface = createFont(context);
        init();
    }
    //endregion

    private Typeface createFont(Context context) {
        // The layout editor preview skips asset loading. A null or empty path returns null, and
        // the title keeps its default typeface.
        if (!isInEditMode() && typeface != null && !typeface.isEmpty()) {
            return Typeface.createFromAsset(context.getAssets(), typeface);
        }
        return null;
    }

    private void createRecyclerView() {
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GalbevoMediaItemDecoration(startPadding, itemPadding));
        recyclerView.setPadding(0, startPadding, 0, 0);
        adapter = new GalbevoMediaAdapter(context, elements);
        adapter.setCellSize(cellWidth, cellHeight);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void createTitleView() {
        title = new TextView(context);
        title.setPadding(startPadding, 0, 0, 0);
        if (titleTypeface != null) {
            title.setTypeface(titleTypeface);
        }
        title.setTextColor(textColor);
        // titleTextSize comes from getDimension in pixels, so it is applied as px and not sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        title.setText(titleText);
    }

    /**
     * The title is added before the RecyclerView so that it sits on top in the vertical layout.
     */
    private void init() {
        setOrientation(VERTICAL);
        createTitleView();
        addView(title);
        createRecyclerView();
        addView(recyclerView);
        cellWidth = getResources().getDimensionPixelOffset(R.dimen.block_galbevo_media_item_width);
        // For example, a dimension of 100 px gives round(140.0) = 140 px.
        cellHeight = Math.round(cellWidth * CELL_ASPECT_RATIO);
    }

    private void parseAttributes(TypedArray typedArray) {
        // Indices follow the order of attributes in the GalbevoMediaLayout styleable and must stay
        // in step with it. For absent attributes, getString returns null and replaces the text and
        // font defaults.
        startPadding = (int) typedArray.getDimension(1, startPadding);
        itemPadding = (int) typedArray.getDimension(0, itemPadding);
        titleTextSize = (int) typedArray.getDimension(5, titleTextSize);
        titleText = typedArray.getString(4);
        typeface = typedArray.getString(3);
        textColor = typedArray.getColor(2, textColor);
    }

    @Override
    public void onItemClicked(int position) {
        if (onItemClickListener != null) {
            // The position indexes the list passed to setElements, which is the same list the
            // adapter shows.
            onItemClickListener.onItemClicked(position, elements.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The title text size stands in for the title height. With cellHeight 280, startPadding 16
        // and titleTextSize 16 this gives 312, plus this view's own top and bottom padding.
        int measured = cellHeight + startPadding + titleTextSize;
        measured += getPaddingTop();
        measured += getPaddingBottom();

        // EXACTLY makes the height ignore the parent's constraint. The second super.onMeasure then
        // measures the children against that fixed height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measured, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setElements(ArrayList<SimilarMedia> elements) {
        this.elements = elements;
        // Each call swaps in a new adapter with the 100×150 dp cell size converted to pixels. Its
        // onCreateViewHolder later resets that size to the parent's dimensions.
        GalbevoMediaAdapter elementsAdapter = new GalbevoMediaAdapter(context, elements);
        recyclerView.setAdapter(elementsAdapter);
        elementsAdapter.setCellSize(
                ImageUtils.convertDpToPixel(100),
                ImageUtils.convertDpToPixel(150));
        elementsAdapter.setOnItemClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTitleText(String text){
        // Changes only the TextView and leaves the titleText field untouched.
        title.setText(text);
    }

    //region OnItemClickListener
    public interface OnItemClickListener {
        void onItemClicked(int position, SimilarMedia media);
    }
    //endregion
}
