/*
 * Shows a list of facts in a NoScrollRecycler and sizes each row to fit its text. getHeight
 * measures text off-screen in a throwaway TextView. onBindViewHolder uses it with a width of a
 * third of the recycler, the tablet fact text size and the Stem typeface, then writes the height
 * into the row's layout params.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public class FactsAdapter extends RecyclerView.Adapter<FactsAdapter.ViewHolder> {

	private Context context;
	private ArrayList<Fact> strings;
	private NoScrollRecycler noScrollRecycler;
	private Typeface font;

	/**
	 * Measures at most maxWidth wide with unlimited height, so the result is the height the text
	 * needs when it wraps at that width.
	 */
	public static int getHeight(Context context, String s, int fontSize, int maxWidth, Typeface fontType) {
		TextView textView = new TextView(context);
		textView.setText(s, TextView.BufferType.SPANNABLE);
		textView.setTypeface(fontType);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		textView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return textView.getMeasuredHeight();
	}

	public FactsAdapter(Context context, ArrayList<Fact> strings, NoScrollRecycler noScrollRecycler) {
		this.context = context;
		this.strings = strings;
		this.noScrollRecycler = noScrollRecycler;
	}

	@Override
	public int getItemCount() {
		return strings.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

		viewHolder.textInfo.setText(strings.get(position).text);

		ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();

		// A third of the recycler minus 24 dp. For example, if the recycler measures 960 px and 24
		// dp converts to 48 px, the text width is 320 − 48 = 272 px.
		int textWidth = ((noScrollRecycler.getMeasuredWidth() / 3) - ImageUtils.convertDpToPixel(24));

		// Uses the same font and size as the row, so the measured wrapping matches what the row
		// will show.
		int textHeight = getHeight(context, strings.get(position).text, (int) context.getResources().getDimension(R.dimen.tablet_item_fact), textWidth, font) + ImageUtils.convertDpToPixel(16);

		// Another 16 dp on top of the 16 dp already added, so the row is the text height plus 32
		// dp in all.
		params.height = textHeight + ImageUtils.convertDpToPixel(16);


	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_sample, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(view);
		// The font is set here because RecyclerView creates a holder before binding one, which
		// makes it available to onBindViewHolder. It is reloaded from assets for each new holder.
		font = Typeface.createFromAsset(context.getAssets(), "fonts/Stem.ttf");
		return viewHolder;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView textInfo;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}



}
