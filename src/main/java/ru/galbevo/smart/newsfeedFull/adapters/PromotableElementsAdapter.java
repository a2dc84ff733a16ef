/*
 * Shows Subject items as skewed rows, each with a title, a subtitle and an image loaded without a
 * placeholder colour. Every position is its own view type, so onCreateViewHolder can tell when it
 * is creating the last row and give that row an uncropped bottom and its own image height. Image
 * heights come from two dimension resource ids that setDimensHeights must supply before the first
 * holder is created, because computeSizes resolves them then. Subjects with a media element use
 * its poster; the others use the person's profile image.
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
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public class PromotableElementsAdapter extends RecyclerView.Adapter<PromotableElementsAdapter.ViewHolder>{

    private Context context;
    private PosterLoader loader;
    private ArrayList<Subject> elements;
    private OnItemClickListener onItemClickListener;

    /**
     * The width and the two heights are in pixels, set by computeSizes. The two dimens fields hold
     * resource ids.
     */
    private int width;
    private int height;
    private int dimensHeight;
    private int lastHeight;
    private int dimensLastHeight = 0;

    public PromotableElementsAdapter(Context c, ArrayList<Subject> subjects){
        this.context = c;
        this.elements = subjects;
        loader = PosterLoader.getInstance();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    /**
     * Only stores the resource ids. They are turned into pixel heights later, in computeSizes.
     */
    public void setDimensHeights(int dimensHeight, int dimensLastHeight){
        this.dimensHeight = dimensHeight;
        this.dimensLastHeight = dimensLastHeight;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Sizes are taken from the parent RecyclerView, so every image is requested at the list's
        // width.
        computeSizes(viewGroup);
        View view = LayoutInflater.from(context).inflate(R.layout.item_promotable_element, null);
        ViewHolder holder = new ViewHolder(view);
        // Here i is the view type, which equals the position, so this test picks out the final
        // item.
        if(i == getItemCount() - 1) {
            holder.layout.setCropBottom(false);
        } else {
            holder.layout.setCropBottom(true);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.title.setText(getTitle(i));
        viewHolder.subtitle.setText(getSubtitle(i));
        loader.loadPosterWithoutColor(viewHolder.poster, getPoster(i));
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null)
                    onItemClickListener.onClick(elements.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return elements == null ? 0 : elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unique view types mean a holder is reused only for the same position, so the crop chosen
        // at creation stays correct.
        return position;
    }

    /**
     * Re-reads the width from the view on every call, because the assignment sits first in the
     * condition. The heights are re-resolved whenever that width is 0 or either height is still 0.
     * For example, if the first call sees a width of 0, the heights are loaded and the width stays
     * 0 until a later holder is created.
     */
    private void computeSizes(View view){
        if((width = view.getWidth()) == 0 ||
                height == 0 ||
                lastHeight == 0)
        {
            lastHeight = context.getResources().getDimensionPixelSize(dimensLastHeight);
            height = context.getResources().getDimensionPixelSize(dimensHeight);
        }
    }

    /**
     * The last item is requested at lastHeight and every other item at height. A subject without a
     * media element must have a person with a profile image.
     */
    private String getPoster(int i){
        if(elements.get(i).mediaElement != null) {
            if(i == getItemCount() - 1){
                return elements.get(i).mediaElement.poster.getImageForSize(width, lastHeight);
            } else {
                return elements.get(i).mediaElement.poster.getImageForSize(width, height);
            }
        } else {
            if(i == getItemCount() - 1) {
                return elements.get(i).person.profileImage.getImageForSize(width, lastHeight);
            } else {
                return elements.get(i).person.profileImage.getImageForSize(width, height);
            }
        }
    }

    private String getTitle(int i){
        return elements.get(i).title;
    }

    private String getSubtitle(int i){
        return elements.get(i).subtitle;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView poster;
        public TextView title;
        public TextView subtitle;
        public ClipPathSkewView layout;

        public View view;


        public ViewHolder(View v) {
            super(v);
            view = v;
            layout = (ClipPathSkewView) view.findViewById(R.id.itemPromotableLayout);
            poster = (ImageView) view.findViewById(R.id.itemPromotablePoster);
            title = (TextView) view.findViewById(R.id.itemPromotableTitle);
            subtitle = (TextView) view.findViewById(R.id.itemPromotableSubtitle);
        }

        public void setSize(int height){
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        }
    }

    public interface OnItemClickListener{
        void onClick(Subject object);
    }
}
