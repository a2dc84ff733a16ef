/*
 * Feeds a horizontal list of media cells. When it has a list, each cell shows the item's title and
 * a poster loaded through the shared PosterLoader. Without a list it shows a fixed number of
 * placeholder cells. The kind of holder is chosen at creation by whether elements is null, and
 * binding skips placeholders. Taps go from each ViewHolder to the single OnItemClickListener as
 * adapter positions, and the cell size at creation picks which poster image is requested.
 */
package ru.galbevo.smart.newsfeedFull.galbevoMedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.similarsearch.model.SimilarMedia;
import ru.galbevo.smart.newsfeed.PosterLoader;

public class GalbevoMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of placeholder cells that getItemCount reports while elements is null, so the row has
     * content before data arrives.
     */
    private static final int DEFAULT_EMPTY_COUNT = 20;

    private Context context;
    private PosterLoader loader;

    /**
     * Cell size in pixels. It picks the poster variant through getImageForSize and sizes
     * placeholder cells. It is replaced by the parent's size each time a holder is created.
     */
    private int cellWidth  = 200;
    private int cellHeight = 280;

    /**
     * Null means no data yet; both the item count and the holder kind switch on this.
     */
    private ArrayList<SimilarMedia> elements;

    private OnItemClickListener onItemClickListener;

    public GalbevoMediaAdapter(Context context, ArrayList<SimilarMedia> elements){
        this.context = context;
        loader = PosterLoader.getInstance();
        this.elements = elements;
    }

    /**
     * Only swaps the reference and sends no change notification, so cells already bound keep their
     * content until the RecyclerView rebinds them.
     */
    public void setElements(ArrayList<SimilarMedia> elements){
        this.elements = elements;
    }

    public void setOnItemClickListener(OnItemClickListener l){
        this.onItemClickListener = l;
    }

    public void setCellSize(int width, int height) {
        this.cellWidth  = width;
        this.cellHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the RecyclerView's current size as the cell size, overwriting values from
        // setCellSize. The EmptyCellViewHolder constructor reads these fields, so they must be set
        // before it runs. Before the first layout the parent can report 0 here.
        cellWidth  = parent.getWidth();
        cellHeight = parent.getHeight();

        // The viewType argument is ignored; the holder kind depends on elements at the moment of
        // creation.
        if (elements != null){
            View view = LayoutInflater.from(context).inflate(R.layout.item_similar_media_item, parent, false);
            return new ViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_similar_media_item_empty, parent, false);
            return new EmptyCellViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholders have nothing to bind. The null check also covers a data ViewHolder reaching
        // here while elements is null.
        if (holder instanceof EmptyCellViewHolder || elements == null){
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(getTitle(position));
        // The poster URL is chosen for the current cellWidth and cellHeight, and the item's
        // dominant color is passed to the loader with it.
        loader.loadPoster(viewHolder.ivPoster, getPoster(position), getDominantColor(position));
    }

    @Override
    public int getItemCount() {
        // For example, null gives 20 placeholders, while an empty list gives 0 cells.
        return elements == null ? DEFAULT_EMPTY_COUNT : elements.size();
    }

    /**
     * Asks the item's posters for the image that matches the current cell size; pos must be a
     * valid index into elements.
     */
    private String getPoster(int pos) {
        return elements.get(pos).getPosters().getImageForSize(cellWidth, cellHeight);
    }

    private String getDominantColor(int pos) {
        return elements.get(pos).getPosters().dominantColor;
    }

    private String getTitle(int pos) {
        return elements.get(pos).getTitle();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        public TextView tvTitle;
        public ImageView ivPoster;
        private FrameLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvTitle = itemView.findViewById(R.id.itemSimilarMediaTitle);
            ivPoster = itemView.findViewById(R.id.itemSimilarMediaPoster);
            layout = itemView.findViewById(R.id.itemSimilarMediaLayout);

            // The listener is attached once per holder, and the position is read only when a tap
            // happens.
            setListener();
        }

        private void setSize(int width, int height){
            layout.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }

        private void setListener(){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position, which is NO_POSITION
                    // (-1) if the item is no longer in the adapter.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClicked(getAdapterPosition());
                }
            });
        }

    }

    /**
     * Placeholder cell sized to the adapter's cell size at construction and never bound with data.
     */
    public class EmptyCellViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout layout;

        public EmptyCellViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.itemSimilarMediaEmptyLayout);

            // Reads the outer adapter's fields, which onCreateViewHolder set to the parent's size
            // just before this constructor runs.
            setSize(cellWidth, cellHeight);
        }

        private void setSize(int width, int height){
            layout.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }
    }

    /**
     * Receives the adapter position of a tapped data cell.
     */
    public interface OnItemClickListener{
        void onItemClicked(int position);
    }
}
