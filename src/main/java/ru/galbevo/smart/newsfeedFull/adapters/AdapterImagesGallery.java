/*
 * Supplies image cells for a HorizontalCellLayout from a list of Picture objects. Each cell is
 * inflated fresh, its image view is handed to the shared PosterLoader with a URL and a dominant
 * colour, and a tap reports the cell's position to the registered listener.
 */
package ru.galbevo.smart.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import ru.galbevo.api.models.serial.Picture;
import ru.galbevo.smart.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.views.HorizontalCellLayout;

public class AdapterImagesGallery extends HorizontalCellLayout.HorizontalCellAdapter{

    private PosterLoader loader;
    private Context context;
    private ArrayList<Picture> elements;
    private final String TAG = "AdapterImagesGallery";
    private OnItemClickListener onClickListener;

    public AdapterImagesGallery(Context c, ArrayList<Picture> elements){
        context = c;
        this.elements = elements;
        loader = PosterLoader.getInstance();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        onClickListener = listener;
    }

    @Override
    public View getView(final int position, int width, int height) {
        // The cell is inflated without a parent, so layout attributes on the root of the layout
        // file are not applied to it.
        View parent = LayoutInflater.from(context).inflate(R.layout.horizontal_layout_cell, null);
        ImageView poster = (ImageView) parent.findViewById(R.id.horLayoutImage);
        loader.loadPoster(poster, getPosterUrl(position, width, height), getDominantColor(position));
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setOnItemClickListener to have been called before any cell is tapped,
                // because the listener is used here without a check.
                onClickListener.onClick(position);
            }
        });
        return parent;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the layout gets zero cells.
        if(elements == null){
            return 0;
        } else {
            return elements.size();
        }
    }

    /**
     * Appends a fixed suffix to the poster's URL. It returns an empty string when the list is
     * empty or when the picture at this position has no poster.
     */
    private String getPosterUrl(int position , int width, int height){
        if(elements.size() > 0) {
            if (elements.get(position).getPoster() != null) {
                return elements.get(position).getPoster().getUrl() + "/10x10/500.jpg";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Uses the poster's horizontal dominant colour as the placeholder. It falls back to an empty
     * string in the same two cases as getPosterUrl.
     */
    private String getDominantColor(int position){
        if(elements.size() == 0){
            return "";
        } else {
            if (elements.get(position).getPoster() != null) {
                return elements.get(position).getPoster().getDominantColorHorizontal();
            } else {
                return "";
            }
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
}
