/*
 * Lists media elements (movies, serials, seasons or episodes) as rows with poster, title and short
 * info, plus a description on tablets. Titles and descriptions of seasons and episodes are taken
 * from their parent serial. A tap hands the row's element to the listener set through
 * setOnItemClickListener.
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
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.ViewHolder> {

	public interface OnItemClickListener {
		void onClick(MediaElement e);
	}

	private OnItemClickListener onItemClickListener;

	private PosterLoader loader;

	/**
	 * Read once in the constructor, so every row created by this adapter uses the same layout
	 * choice.
	 */
	private final boolean isTablet;
	private ArrayList<MediaElement> elements;
	private Context context;

	public GroupItemAdapter(Context context, ArrayList<MediaElement> elements) {
		this.context = context;
		this.elements = elements;
		this.loader = PosterLoader.getInstance();

		isTablet = ScreenUtils.isTablet();
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		if (elements == null)
			return 0;
		return elements.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.title.setText(getTitle(position));
		holder.subtitle.setText(getSubtitle(position));
		loader.loadPoster(holder.poster, getPoster(position), getColor(position));

		// The listener captures the position at bind time and looks the element up only when
		// tapped.
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onClick(elements.get(position));
				}
			}
		});

		// Tablets show the description and phones hide it with GONE, so it takes no space there.
		if (isTablet) {
			holder.descriptionTextView.setVisibility(View.VISIBLE);
			holder.descriptionTextView.setText(getDescription(position));
		} else {
			holder.descriptionTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent; the ViewHolder then supplies match-parent width and
		// wrap-content height.
		View view = LayoutInflater.from(context).inflate(R.layout.item_newsfeed_full_group, null);
		return new ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public View view;
		public ImageView poster;
		public TextView title, subtitle, descriptionTextView;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			poster = (ImageView) itemView.findViewById(R.id.newsfeedFullGroupItemPoster);
			title = (TextView) view.findViewById(R.id.newsfeedFullGroupItemTitle);
			subtitle = (TextView) view.findViewById(R.id.newsfeedFullGroupItemSubtitle);
			descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
			itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Asks for the poster sized to the list's poster width and row height dimensions.
	 */
	private String getPoster(int position) {
		return elements.get(position).poster.getImageForSize(context.getResources().getDimensionPixelOffset(R.dimen.group_full_list_poster_width), context.getResources().getDimensionPixelOffset(R.dimen.group_full_list_item_height));
	}

	private String getColor(int position) {
		return elements.get(position).poster.dominantColor;
	}

	/**
	 * Resolves the title by element type: an episode goes through season.serial, and a season
	 * through serial. Any other type gives an empty title.
	 */
	private String getTitle(int position) {
		MediaElement e = elements.get(position);

		String title = "";

		if (e instanceof Movie) {
			title = ((Movie) e).title;
		} else if (e instanceof SerialSeason) {
			title = ((SerialSeason) e).serial.title;
		} else if (e instanceof SerialEpisode) {
			title = ((SerialEpisode) e).season.serial.title;
		} else if (e instanceof Serial) {
			title = ((Serial) e).title;
		}

		return title;
	}

	/**
	 * Follows the same type chain as getTitle, but for the description.
	 */
	private String getDescription(int position) {
		MediaElement e = elements.get(position);

		String description = "";

		if (e instanceof Movie) {
			description = ((Movie) e).description;
		} else if (e instanceof SerialSeason) {
			description = ((SerialSeason) e).serial.description;
		} else if (e instanceof SerialEpisode) {
			description = ((SerialEpisode) e).season.serial.description;
		} else if (e instanceof Serial) {
			description = ((Serial) e).description;
		}

		return description;
	}

	/**
	 * The element is first converted to its root media form, which MediaElementUtils uses to build
	 * the short info line.
	 */
	private String getSubtitle(int position) {
		RootMediaElement e = MediaElementUtils.castMediaToRootMedia(elements.get(position));

		String subtitle = MediaElementUtils.getReadableShortInfo(e);

		return subtitle;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
