/*
 * Shows a MediaElement.List as cards with a title and a poster, and reports taps by position to an
 * optional listener. Each new holder is sized to cellWidth by cellHeight. The same size chooses
 * which poster image variant to load, so setCellSize has to come before holders are created to
 * affect both. Posters are loaded through the shared PosterLoader together with the element's
 * dominant color.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;

public class PlayAbleMediaAdapter extends RecyclerView.Adapter<PlayAbleMediaAdapter.ViewHolder> {
    private Context context;
    private MediaElement.List elements;
    private PosterLoader loader;
    private OnItemClickListener onItemClickListener;

    /**
     * The default size is 200 by 280. It is passed as pixels to the cell layout params and as the
     * requested size to getImageForSize.
     */
    public int cellWidth = 200;
    public int cellHeight = 280;

    public PlayAbleMediaAdapter(Context context, MediaElement.List elements) {
        this.context = context;
        this.elements = elements;

        this.loader = PosterLoader.getInstance();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivPoster;
        public FrameLayout layout;

        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;

            tvTitle = (TextView) view.findViewById(R.id.itemSimilarMediaTitle);
            ivPoster = (ImageView) view.findViewById(R.id.itemSimilarMediaPoster);
            layout = (FrameLayout) view.findViewById(R.id.itemSimilarMediaLayout);
        }

        /**
         * Replaces the frame's layout params with AbsListView.LayoutParams of a fixed width and
         * height.
         */
        public void setSize(int width, int height) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
            layout.setLayoutParams(params);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Only holders created afterwards, and posters bound afterwards, use the new size; existing
     * holders keep their old size.
     */
    public void setCellSize(int width, int height) {
        cellWidth = width;
        cellHeight = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root view gets no layout params from its XML
        // attributes. setSize then sets the frame's size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_similar_media_item, null);

        ViewHolder holder = new ViewHolder(view);
        holder.setSize(cellWidth, cellHeight);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(getTitle(position));
        // The dominant color string is passed to the loader with the poster URL.
        loader.loadPoster(holder.ivPoster, getPoster(position), getDominantColor(position));

        // A new listener is set on every bind. It reports the position captured at bind time and
        // does nothing while no listener is registered.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null)
                    onItemClickListener.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return (elements == null) ? 0 : elements.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    // Handle media list

    private String getPoster(int position) {
        // The poster is asked for an image matching the current cell size, for example 200 by 280
        // with the defaults.
        return elements.get(position).poster.getImageForSize(cellWidth, cellHeight);
    }

    private String getDominantColor(int position) {
        return elements.get(position).poster.dominantColor;
    }

    private String getTitle(int position) {
        return elements.get(position).title;
    }
}
