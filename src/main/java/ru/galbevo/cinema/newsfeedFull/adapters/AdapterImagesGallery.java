/*
 * Supplies image cells to a HorizontalCellLayout from a list of Pictures. For each position
 * getView inflates a cell and loads that picture's poster with its horizontal dominant colour. It
 * also wires click and focus callbacks that report the position to listeners set through the two
 * setters.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import ru.galbevo.api.models.serial.Picture;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.views.HorizontalCellLayout;

public class AdapterImagesGallery extends HorizontalCellLayout.HorizontalCellAdapter {

	private final String TAG = "AdapterImagesGallery";

	public interface OnItemClickListener {
		void onClick(int pos);
	}

	private OnItemClickListener onClickListener;

	public interface OnItemFocusChangedListener {
		void onFocusChanged(View itemView, int position);
	}

	private OnItemFocusChangedListener onFocusChangedListener;

	private PosterLoader loader;

	private ArrayList<Picture> elements;
	private Context context;

	public AdapterImagesGallery(Context context, ArrayList<Picture> elements) {
		this.context = context;
		this.elements = elements;
		this.loader = PosterLoader.getInstance();
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty rather than failing.
		if (elements == null)
			return 0;
		return elements.size();
	}

	@Override
	public View getView(final int position, int width, int height) {
		// Inflated without a parent, so the cell takes no layout params from a container at this
		// point.
		View v = LayoutInflater.from(context).inflate(R.layout.horizontal_layout_cell, null);
		ImageView image = (ImageView) v.findViewById(R.id.horLayoutImage);
		loader.loadPoster(image, getPosterUrl(position, width, height), getDominantColor(position));
		// The click callback uses the listener set by setOnItemClickListener, so it needs to be
		// set before cells can be tapped.
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onClickListener.onClick(position);
			}
		});
		v.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Reports only focus gained, and only when a focus listener has been set.
				if (hasFocus && onFocusChangedListener != null) {
					onFocusChangedListener.onFocusChanged(view, position);
				}
			}
		});

		return v;
	}

	/**
	 * Builds the URL by appending a fixed suffix to the poster's base URL. It gives an empty
	 * string when the list is empty or the picture has no poster.
	 */
	private String getPosterUrl(int position, int width, int height) {
		String result = "";

		if (elements.size() > 0 && elements.get(position).getPoster() != null) {
			result = elements.get(position).getPoster().getUrl() + "/10x10/500"+".jpg";
		}

		return result;
	}

	/**
	 * Falls back to an empty colour under the same conditions as getPosterUrl.
	 */
	private String getDominantColor(int position) {
		if (elements.size() == 0 || elements.get(position).getPoster() == null)
			return "";
		return elements.get(position).getPoster().getDominantColorHorizontal();
	}

	public void setOnItemClickListener(OnItemClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setOnItemFocusChangedListener(OnItemFocusChangedListener onFocusChangedListener) {
		this.onFocusChangedListener = onFocusChangedListener;
	}
}
