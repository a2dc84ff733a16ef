/*
 * Binds a list of media elements to fixed-size poster cards with a title and, for serial seasons,
 * a season subtitle. The card size is worked out once from the parent on the first
 * onCreateViewHolder. It is then reused both to size each card and to request a poster image of
 * matching dimensions in onBindViewHolder. A tap on a card sends a local broadcast carrying the
 * tapped element, so receivers elsewhere react instead of a listener held here.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.ScreenUtils;

public class AdapterGroupEvents extends RecyclerView.Adapter<AdapterGroupEvents.ViewHolder>  {

    private final String TAG = AdapterGroupEvents.class.getSimpleName();
    private PosterLoader mLoader;
    private ArrayList<MediaElement> mElements;
    private int mItemsPadding;
    /**
     * Card size in pixels, zero until computeCardSize runs; getPosterUrl reads it, so posters are
     * requested only after a holder was created.
     */
    private int mWidth, mHeight;

    public AdapterGroupEvents(int itemsPadding, ArrayList<MediaElement> elements) {
        mElements = elements;
        mItemsPadding = itemsPadding;
        mLoader = PosterLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        computeCardSize(parent);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_card_additional_item, null);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setCardsSize(mWidth, mHeight);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(getTitle(position));
        holder.tvSubTitle.setText(getSubTitle(position));
        mLoader.loadWithoutAnim(holder.ivPoster, getPosterUrl(position), getDominantColor(position));
    }

    @Override
    public int getItemCount() {
        return mElements == null ? 0 : mElements.size();
    }

    private void computeCardSize(View rootView){
        if (mWidth == 0 || mHeight == 0) {
            if (!ScreenUtils.isTablet()) {
                // On phones three cards share the parent width less padding on both sides, e.g.
                // width 1000 and padding 20 give (1000 - 40) / 3 = 320.
                mWidth = (rootView.getWidth() - mItemsPadding * 2) / 3;
            }
            else {
                mWidth = rootView.getContext().getResources().getDimensionPixelOffset(R.dimen.group_tablet_card_small_width);
            }
            // Cards take the parent's full height; if the parent has no height yet, mHeight stays
            // 0 and the check above recomputes both sizes on the next creation.
            mHeight = rootView.getHeight();
        }
    }

    private String getTitle(int position){
        MediaElement element = mElements.get(position);
        // Seasons show their serial's title rather than their own.
        return element instanceof SerialSeason ? ((SerialSeason) element).serial.title : element.title;
    }

    private String getSubTitle(int position){
        MediaElement element = mElements.get(position);
        // Non-season elements get an empty subtitle; seasons get the season string resource, a
        // space and the season number.
        return element instanceof SerialSeason ? AppWrapper.INSTANCE.getContext().getString(R.string.season) + " " + ((SerialSeason)element).number : "";
    }


    private String getPosterUrl(int position){
        if (mElements.get(position).poster != null) {
            // The image variant is picked for the computed card size; a missing poster gives an
            // empty URL, which is still passed to PosterLoader.
            return mElements.get(position).poster.getImageForSize(mWidth, mHeight);
        } else {
            return "";
        }

    }

    private String getDominantColor(int position){
        if (mElements.get(position).poster != null) {
            return mElements.get(position).poster.dominantColor;
        } else {
            return "";
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View view;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ImageView ivPoster;
    public FrameLayout layout;

    public ViewHolder(View v) {
        super(v);

        view = v;

        tvTitle = (TextView) v.findViewById(R.id.cardGroupsAdditionalTitle);
        tvSubTitle = (TextView) view.findViewById(R.id.cardGroupsAdditionalSubTitle);
        ivPoster = (ImageView)view.findViewById(R.id.cardGroupsAdditionalPoster);
        layout = (FrameLayout)view.findViewById(R.id.cardGroupsAdditionalLayout);

        v.setOnClickListener(this);
    }


    public void setCardsSize(int width, int height) {
        // Fixes the inner frame to the computed card size with new AbsListView.LayoutParams.
        layout.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }


    @Override
    public void onClick(View view) {
        // getLayoutPosition is resolved at click time, so the element sent matches where the card
        // is shown now.
        MediaElement element = mElements.get(getLayoutPosition());
        Intent intent = new Intent("event_group_subitem_click");
        intent.putExtra("extra_media", element);
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);

    }
}
}
