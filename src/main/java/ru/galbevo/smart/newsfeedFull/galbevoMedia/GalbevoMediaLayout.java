/*
 * Composite view that shows a title above a horizontal RecyclerView of media cells, both built in
 * code during construction. The two-argument constructor reads styling from XML attributes, and it
 * must parse them before init because createTitleView and createRecyclerView read those values.
 * onMeasure fixes the height from the cell height, padding and title size. The view listens for
 * adapter taps and turns each position into a position-plus-element callback using its own
 * elements list, which setElements keeps matched to the adapter it installs.
 */
package ru.galbevo.smart.newsfeedFull.galbevoMedia;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.similarsearch.model.SimilarMedia;
import ru.galbevo.smart.utils.ImageUtils;

public class GalbevoMediaLayout extends LinearLayout implements GalbevoMediaAdapter.OnItemClickListener {
    /**
     * Height-to-width ratio of a cell. For example, a width of 100 px gives Math.round(140.0) =
     * 140 px height.
     */
    private final float  CELL_ASPECT_RATIO = 1.4f;

    /**
     * Defaults used by the one-argument constructor. The attribute constructor overwrites them,
     * and titleText and typeface become null when their attribute is absent, since getString has
     * no default.
     */
    private String titleText  = "Similar movies";
    /**
     * Pixel values, used directly as padding and as the title text size in px.
     */
    private int startPadding = 16;
    private int itemPadding = 8;
    private int titleTextSize = 16;
    private String typeface = "fonts/BebasBold.ttf";
    private int textColor = Color.WHITE;

    private Context context;
    private TextView title;
    private RecyclerView recyclerView;
    private GalbevoMediaAdapter adapter;

    private Typeface titleTypeface;

    /**
     * -1 until init reads the dimension resource, which happens at the end of init.
     */
    private int cellWidth  = -1;
    private int cellHeight = -1;

    private ArrayList<SimilarMedia> elements;

    private  OnItemClickListener onItemClickListener;

    public GalbevoMediaLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GalbevoMediaLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalbevoMediaLayout);
        parseAttributes(typedArray);
        typedArray.recycle();
        titleTypeface = createFont(context);
        init();
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.onItemClickListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first pass measures the children; the second re-measures with an exact height. For
        // example, cellHeight 280, startPadding 16, titleTextSize 16 and no vertical padding give
        // 312 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cellHeight + startPadding + titleTextSize + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    private void init(){
        // Children stack in the order they are added: title first, list second.
        setOrientation(VERTICAL);
        createTitleView();
        addView(title);
        createRecyclerView();
        addView(recyclerView);
        cellWidth = getResources().getDimensionPixelOffset(R.dimen.block_galbevo_media_item_width);
        // Derived from the resource width through CELL_ASPECT_RATIO; this value drives the
        // measured height in onMeasure.
        cellHeight = Math.round(cellWidth * CELL_ASPECT_RATIO);
    }

    private void createTitleView(){
        title = new TextView(context);
        title.setPadding(startPadding, 0, 0, 0);
        // The typeface is null with no font attribute, in edit mode, or in the one-argument
        // constructor, and then the default typeface stays.
        if (titleTypeface != null)
            title.setTypeface(titleTypeface);
        title.setTextColor(textColor);
        // titleTextSize is already in pixels from getDimension, so COMPLEX_UNIT_PX keeps it from
        // being scaled again.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        title.setText(titleText);
    }

    private void createRecyclerView(){
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Spacing around and between cells comes from this decoration, using the same paddings.
        recyclerView.addItemDecoration(new GalbevoMediaItemDecoration(startPadding, itemPadding));
        // Top padding separates the list from the title; the same startPadding is counted in the
        // measured height.
        recyclerView.setPadding(0, startPadding, 0, 0);
        // elements is null here, so this first adapter shows placeholder cells until setElements
        // runs.
        adapter = new GalbevoMediaAdapter(context, elements);
        adapter.setCellSize(cellWidth , cellHeight);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void setElements(ArrayList<SimilarMedia> elements){
        this.elements = elements;
        // A new adapter replaces the old one rather than updating it, so all cells are recreated.
        // The elements field is set first, so tap lookups match the new list.
        GalbevoMediaAdapter adapter = new GalbevoMediaAdapter(context, elements);
        recyclerView.setAdapter(adapter);
        // Asks for 100 dp by 150 dp cells; the adapter replaces these with the parent's size when
        // it creates each holder.
        adapter.setCellSize(ImageUtils.convertDpToPixel(100), ImageUtils.convertDpToPixel((int) (100*1.5)));
        adapter.setOnItemClickListener(this);
    }

    public void setTitleText(String text){
        this.title.setText(text);
    }

    private void parseAttributes(TypedArray a){
        // getDimension returns pixels, and the cast truncates them; for example, 16.5 px becomes
        // 16.
        startPadding = (int) a.getDimension(R.styleable.GalbevoMediaLayout_galbevoML_startPadding, startPadding);
        itemPadding = (int) a.getDimension(R.styleable.GalbevoMediaLayout_galbevoML_itemPadding , itemPadding);
        titleTextSize = (int) a.getDimension(R.styleable.GalbevoMediaLayout_galbevoML_titleTextSize, titleTextSize);
        titleText = a.getString(R.styleable.GalbevoMediaLayout_galbevoML_titleText);
        typeface = a.getString(R.styleable.GalbevoMediaLayout_galbevoML_titleFont);
        textColor = a.getColor(R.styleable.GalbevoMediaLayout_galbevoML_textColor, textColor);
    }

    private Typeface createFont(Context context){
        Typeface t = null;
        if (!isInEditMode()
                && typeface != null
                && !typeface.isEmpty()){
            // Loads the font from the asset path given in the attribute; this is skipped when
            // rendering in the layout editor.
            t = Typeface.createFromAsset(context.getAssets(), typeface);
        }
        return t;
    }

    @Override
    public void onItemClicked(int position) {
        if (onItemClickListener != null) {
            // Looks up the element in this view's list by adapter position, which relies on the
            // list being the one held by the current adapter.
            onItemClickListener.onItemClicked(position,  elements.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, SimilarMedia element);
    }
}
