/*
 * Lists promoted subjects as skewed image rows. The last row is set apart by its view type, which
 * stops the bottom crop, and by a taller poster height. Row heights come from dimension ids given
 * to setDimensHeights, which are resolved into pixels on first holder creation. The width is
 * re-read from the parent on every creation. A tap passes the row's Subject to the listener set
 * through setOnItemClickListener.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public class PromotableElementsAdapter extends RecyclerView.Adapter<PromotableElementsAdapter.ViewHolder> {

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public View view;
		public ClipPathSkewView layout;
		public ImageView poster;
		public TextView title, subtitle;

		public ViewHolder(View view) {
			super(view);

			this.view = view;

			layout = (ClipPathSkewView) view.findViewById(R.id.itemPromotableLayout);
			poster = (ImageView) view.findViewById(R.id.itemPromotablePoster);
			title = (TextView) view.findViewById(R.id.itemPromotableTitle);
			subtitle = (TextView) view.findViewById(R.id.itemPromotableSubtitle);
		}

		public void setSize(int height) {
			layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
	}

	/**
	 * dimensHeight and dimensLastHeight hold resource ids, while height and lastHeight hold the
	 * pixel sizes resolved from them.
	 */
	private int dimensLastHeight = 0, dimensHeight, lastHeight, width, height;

	public interface OnItemClickListener {
		void onClick(Subject subject);
	}

	private OnItemClickListener onItemClickListener;

	private PosterLoader loader;

	private ArrayList<Subject> elements;
	private Context context;

	public PromotableElementsAdapter(Context context, ArrayList<Subject> elements) {
		this.context = context;
		this.elements = elements;
		this.loader = PosterLoader.getInstance();
	}

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type. This lets onCreateViewHolder know which row it is
		// building, and holders are never reused across positions.
		return position;
	}

	@Override
	public int getItemCount() {
		if (elements == null)
			return 0;
		return elements.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.title.setText(getTitle(position));
		holder.subtitle.setText(getSubtitle(position));
		loader.loadPosterWithoutColor(holder.poster, getPoster(position));

		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onClick(elements.get(position));
				}
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		computeSizes(parent);

		View view = LayoutInflater.from(context).inflate(R.layout.item_promotable_element, null);

		ViewHolder holder = new ViewHolder(view);
		// For three items the view types are 0, 1 and 2, and only type 2 (the last row) has its
		// bottom left uncropped.
		if (viewType == getItemCount() - 1) {
			holder.layout.setCropBottom(false);
		} else {
			holder.layout.setCropBottom(true);
		}
		return holder;
	}

	/**
	 * Must be called before the first holder is created, since computeSizes resolves these ids
	 * through the resources.
	 */
	public void setDimensHeights(int dimensHeight, int dimensLastHeight) {
		this.dimensHeight = dimensHeight;
		this.dimensLastHeight = dimensLastHeight;
	}

	/**
	 * The pixel heights are looked up again only while the width or one of the heights is still 0.
	 * Once all three are non-zero, only the width is refreshed.
	 */
	private void computeSizes(View parent) {
		width = parent.getWidth();

		if (width != 0 && height != 0 && lastHeight != 0) {
			return;
		}

		lastHeight = context.getResources().getDimensionPixelSize(dimensLastHeight);
		height = context.getResources().getDimensionPixelSize(dimensHeight);
	}

	private String getPoster(int position) {
		String url = "";

		// Subjects with a media element use its poster; all others are assumed to carry a person
		// with a profile image.
		if (elements.get(position).mediaElement != null) {
			// The last row asks for the taller lastHeight image, and the others use height, both
			// at the parent's width.
			if (position == getItemCount() - 1) {
				url = elements.get(position).mediaElement.poster.getImageForSize(width, lastHeight);
			} else {
				url = elements.get(position).mediaElement.poster.getImageForSize(width, height);
			}
		} else {
			if (position == getItemCount() - 1) {
				url = elements.get(position).person.profileImage.getImageForSize(width, lastHeight);
			} else {
				url = elements.get(position).person.profileImage.getImageForSize(width, height);
			}
		}

		return url;
	}

	private String getTitle(int position) {
		return elements.get(position).title;
	}

	private String getSubtitle(int position) {
		return elements.get(position).subtitle;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
