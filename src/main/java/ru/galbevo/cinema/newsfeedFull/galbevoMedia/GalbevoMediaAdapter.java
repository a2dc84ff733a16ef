/*
 * Shows a list of SimilarMedia as cells that each hold a title and a poster, which PosterLoader
 * loads from a URL chosen for the current cell size, together with the item's dominant color.
 * While the list is null it reports 20 placeholder cells of a separate view type and binds nothing
 * to them. The cell size starts at 200×280 and can be set through setCellSize, but
 * onCreateViewHolder replaces it with the parent's width and height each time it creates a holder.
 * Item clicks go back to the single OnItemClickListener as an adapter position.
 */
package ru.galbevo.cinema.newsfeedFull.galbevoMedia;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.similarsearch.model.SimilarMedia;
import ru.galbevo.smart.newsfeed.PosterLoader;

public class GalbevoMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of placeholder cells reported while elements is null.
     */
    private final static int DEFAULT_EMPTY_COUNT = 20;
    private Context context;
    /**
     * Pixel size used to pick the poster image and to size placeholder cells; setCellSize and
     * onCreateViewHolder both overwrite it.
     */
    private int cellWidth = 200, cellHeight = 280;
    private PosterLoader loader;
    private ArrayList<SimilarMedia> elements;

    private OnItemClickListener onItemClickListener;

    public GalbevoMediaAdapter(Context context, ArrayList<SimilarMedia> elements) {
        this.context = context;
        loader = PosterLoader.getInstance();
        this.elements = elements;
    }

    // region Getters
    private String getDominantColor(int position) {
        return elements.get(position).getPosters().dominantColor;
    }

    private String getPoster(int position) {
        return elements.get(position).getPosters().getImageForSize(cellWidth, cellHeight);
    }

    private String getTitle(int position) {
        return  elements.get(position).getTitle();
    }
    // endregion

    @Override
    public int getItemCount() {
        // A null list gives 20 placeholder cells, while an empty list gives none.
        return elements == null ? DEFAULT_EMPTY_COUNT : elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder cells (list still null) get their own type so their holders are not reused for items.
        return elements == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders carry no data, so binding is skipped for them and whenever the list
        // is null.
        if (!(holder instanceof EmptyCellViewHolder) && elements != null) {
            ViewHolder vh = (ViewHolder) holder;
            vh.tvTitle.setText(getTitle(position));
            // The poster URL depends on cellWidth and cellHeight as they stand at bind time, which
            // is after onCreateViewHolder has reset them.
            loader.loadPoster(vh.ivPoster, getPoster(position), getDominantColor(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This replaces any setCellSize values with the RecyclerView's own size, and the
        // EmptyCellViewHolder constructor below reads these fields straight away.
        cellWidth = parent.getWidth();
        cellHeight = parent.getHeight();
        RecyclerView.ViewHolder viewHolder;
        // The holder kind follows viewType: 0 for items, 1 for placeholders while elements is null.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.item_similar_media_item, parent, false);
            viewHolder = new ViewHolder(v);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.item_similar_media_item_empty, parent, false);
            viewHolder = new EmptyCellViewHolder(v);
        }
        return viewHolder;
    }

    /**
     * Observers are not notified here, so the cells shown change only when the RecyclerView
     * rebinds or is told to refresh.
     */
    public void setElements(ArrayList<SimilarMedia> elements) {
        this.elements = elements;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes pixel values; they last only until the next holder is created.
     */
    public void setCellSize(int width, int height){
        this.cellHeight = height;
        this.cellWidth = width;
    }

    // region ItemViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public ImageView ivPoster;
        public View view;
        private FrameLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            tvTitle = (TextView) view.findViewById(R.id.itemSimilarMediaTitle);
            ivPoster = (ImageView) view.findViewById(R.id.itemSimilarMediaPoster);
            layout = (FrameLayout) view.findViewById(R.id.itemSimilarMediaLayout);
            // The click listener is attached once for each holder, and the position is looked up
            // at click time.
            setListener();
        }

        private void setListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClicked(getAdapterPosition());
                }
            });
        }

        private void setSize(int width, int height) {
            layout.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }
    }
    // endregion

    // region EmptyCellViewHolder
    public class EmptyCellViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout layout;


        public EmptyCellViewHolder(View v) {
            super(v);
            layout = (FrameLayout) v.findViewById(R.id.itemSimilarMediaEmptyLayout);
            // Uses the adapter's cell size at construction time, which onCreateViewHolder has just
            // set from the parent.
            setSize(cellWidth, cellHeight);
        }

        private void setSize(int width, int height){
            layout.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }
    }
    // endregion

    //region OnItemClickListener
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the clicked cell.
         */
        void onItemClicked(int position);
    }
    //endregion
}
