/*
 * Shows a list of MediaElement items (movies, serials, seasons and episodes) as rows. Each row has
 * a poster, a title and a short-info subtitle, and on tablets only a description. For seasons and
 * episodes, the title and description are taken from the owning serial, reached through the
 * season's serial field. The poster URL is requested for the pixel size of two dimension
 * resources, with the element's dominant colour passed as a placeholder. Tapping a row hands the
 * bound element to an optional listener.
 */
package ru.galbevo.smart.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Movie;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.ViewHolder>{

    private Context context;
    private PosterLoader loader;
    private ArrayList<MediaElement> elements;
    private OnItemClickListener onItemClickListener;
    /**
     * Read once in the constructor, so the description's visibility is fixed for the lifetime of
     * the adapter.
     */
    private final boolean isTablet;

    public GroupItemAdapter(Context c, ArrayList<MediaElement> elements){
        this.context = c;
        this.elements = elements;
        loader = PosterLoader.getInstance();

        isTablet = ScreenUtils.isTablet();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        public ImageView poster;
        public TextView title;
        public TextView subtitle;
        public TextView descriptionTextView;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            poster = (ImageView) view.findViewById(R.id.newsfeedFullGroupItemPoster);
            title = (TextView) this.view.findViewById(R.id.newsfeedFullGroupItemTitle);
            subtitle = (TextView) this.view.findViewById(R.id.newsfeedFullGroupItemSubtitle);
            descriptionTextView = (TextView) this.view.findViewById(R.id.descriptionTextView);

            // The row is inflated without a parent, so here it is given a width that matches the
            // list and a height that wraps its content.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newsfeed_full_group, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.title.setText(getTitle(i));
        viewHolder.subtitle.setText(getSubtitle(i));
        loader.loadPoster(viewHolder.poster, getPoster(i), getColor(i));
        // The listener captures the index this row was bound with. If the list changes without a
        // rebind, the tap reports whatever element now sits at that index. The null check lets the
        // adapter run with no listener set.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null)
                    onItemClickListener.onClick(elements.get(i));
            }
        });
        // Visibility is set on every bind, in both branches, so a recycled row never keeps a
        // description from another element.
        if(isTablet){
            viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setText(getDescription(i));
        } else {
            viewHolder.descriptionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return elements == null ? 0 : elements.size();
    }

    /**
     * Requires every element to have a poster. Both sizes are pixel offsets of dimension
     * resources, so the image matches the row's poster slot.
     */
    private String getPoster(int i){
        return elements.get(i).poster.getImageForSize(
                context.getResources().getDimensionPixelOffset(R.dimen.group_full_list_poster_width),
                context.getResources().getDimensionPixelOffset(R.dimen.group_full_list_item_height)
        );
    }

    private String getColor(int i){
        return elements.get(i).poster.dominantColor;
    }

    /**
     * The first matching type check wins. Any other MediaElement type gets an empty title.
     */
    private String getTitle(int i){
        Object o = elements.get(i);
        if(o instanceof Movie){
            return ((Movie) o).title;
        }

        if(o instanceof SerialSeason){
            return ((SerialSeason) o).serial.title;
        }

        if(o instanceof SerialEpisode){
            return ((SerialEpisode) o).season.serial.title;
        }

        if(o instanceof Serial){
            return ((Serial) o).title;
        }

        return "";
    }

    /**
     * Maps the element to its root media first, then builds the readable short info from that
     * result.
     */
    private String getSubtitle(int i){
        return MediaElementUtils.getReadableShortInfo(
                MediaElementUtils.castMediaToRootMedia(
                    elements.get(i)
                )
        );
    }

    /**
     * Dispatches on the same types and in the same order as getTitle, with an empty string for any
     * other type.
     */
    private String getDescription(int i){
        Object o = elements.get(i);
        if(o instanceof Movie){
            return ((Movie) o).description;
        }

        if(o instanceof SerialSeason){
            return ((SerialSeason) o).serial.description;
        }

        if(o instanceof SerialEpisode){
            return ((SerialEpisode) o).season.serial.description;
        }

        if(o instanceof Serial){
            return ((Serial) o).description;
        }

        return "";
    }

    /**
     * Receives the element itself rather than its position.
     */
    public interface OnItemClickListener{
        void onClick(MediaElement element);
    }
}
