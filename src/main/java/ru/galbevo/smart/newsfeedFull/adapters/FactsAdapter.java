/*
 * Binds Fact texts into a RecyclerView and gives each row an explicit height computed from its
 * text, rather than letting the row wrap its content. The height is measured on an off-screen
 * TextView that uses the same font, the fact text-size dimension and a width derived from the
 * NoScrollRecycler's current measured width. Because the font is loaded in onCreateViewHolder, it
 * is always set before the first bind uses it.
 */
package ru.galbevo.smart.newsfeedFull.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Fact;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public class FactsAdapter extends RecyclerView.Adapter<FactsAdapter.ViewHolder>{

    private Context context;
    private ArrayList<Fact> strings;
    private Typeface font;
    private NoScrollRecycler noScrollRecycler;

    public FactsAdapter(Context c, ArrayList<Fact> elements, NoScrollRecycler noScrollRecycler) {
        context = c;
        strings = elements;
        this.noScrollRecycler = noScrollRecycler;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textInfo;
        public ViewHolder(View v){
            super(v);
            textInfo = (TextView) v.findViewById(R.id.facts_item_text);
        }

    }

    @Override
    public FactsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_sample, viewGroup, false);
        FactsAdapter.ViewHolder vh = new FactsAdapter.ViewHolder(v);
        // Reloads the font from assets on every holder creation. It is stored in a field because
        // onBindViewHolder needs it for measuring.
        font = Typeface.createFromAsset(context.getAssets(),"fonts/Stem.ttf");
        return vh;
    }

    @Override
    public void onBindViewHolder(final FactsAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.textInfo.setText(strings.get(i).text);
        // The width limit is one third of the recycler's measured width minus 24dp. For example,
        // if the recycler measures 900px and 24dp is 48px, the text wraps at 300 - 48 = 252px.
        // Another 16dp is then added to the measured text height.
        int textHeight = getHeight(context, strings.get(i).text, (int) context.getResources().getDimension(R.dimen.tablet_item_fact), noScrollRecycler.getMeasuredWidth() / 3 - ImageUtils.convertDpToPixel(24), font) + ImageUtils.convertDpToPixel(16);
        // The row gets the text height plus 16dp from the line above and another 16dp here. It is
        // written straight into the existing layout params, which exist because the row was
        // inflated against its parent.
        viewHolder.itemView.getLayoutParams().height = textHeight + ImageUtils.convertDpToPixel(16);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    /**
     * Uses AT_MOST for the width, so the text wraps at maxWidth, and UNSPECIFIED for the height,
     * so every line counts. The size is applied in pixels because getDimension already returns
     * pixels.
     */
    public static int getHeight(Context context, String string, int textSize, int maxWidth, Typeface typeface) {
        TextView textViewHeight = new TextView(context);
        textViewHeight.setText(string, TextView.BufferType.SPANNABLE);
        textViewHeight.setTypeface(typeface);
        textViewHeight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textViewHeight.measure(widthMeasureSpec, heightMeasureSpec);
        return textViewHeight.getMeasuredHeight();
    }

}
