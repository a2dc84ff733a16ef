/*
 * Shows media elements as small poster cards with a title and a subtitle, and reports taps through
 * a local broadcast. The first onCreateViewHolder call sizes the cards from the parent view and
 * caches the width and height. Binding later reads those cached values to pick a poster image
 * size. A serial season shows its serial's title and a season-number subtitle, while any other
 * element shows its own title and no subtitle. A tap broadcasts the element under the extra
 * extra_media with the action event_group_subitem_click.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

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

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.ScreenUtils;

public class AdapterGroupEvents extends RecyclerView.Adapter<AdapterGroupEvents.ViewHolder> {

  private final String TAG = "AdapterGroupEvents";
  private PosterLoader mLoader;
  private int mWidth;
  private int mHeight;
  private int mItemsPadding;
  private ArrayList<MediaElement> mElements;

  public AdapterGroupEvents(int mItemsPadding, ArrayList<MediaElement> mediaElements) {
    mElements = mediaElements;
    this.mItemsPadding = mItemsPadding;
    mLoader = PosterLoader.getInstance();
  }

  private void computeCardSize(View parent) {
    // Sizes are measured only while either cached value is zero, so a parent with zero height is
    // measured again on the next creation.
    if (mWidth == 0 || mHeight == 0) {
      if (!ScreenUtils.isTablet()) {
        // On phones three cards share the parent width minus padding on both sides; for example a
        // width of 1080 and a padding of 30 give (1080 - 60) / 3 = 340 px.
        mWidth = (parent.getWidth() - mItemsPadding * 2) / 3;
      } else {
        mWidth = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.group_tablet_card_small_width);
      }
      // Cards take the parent's full height on both phones and tablets.
      mHeight = parent.getHeight();
    }
  }

  private String getDominantColor(int position) {
    MediaElement element = mElements.get(position);
    // An element without a poster gets an empty color, and getPosterUrl below gets an empty URL in
    // the same way.
    if (element.poster != null) {
      return element.poster.dominantColor;
    }
    return "";
  }

  private String getPosterUrl(int position) {
    MediaElement element = mElements.get(position);
    if (element.poster != null) {
      // The image is chosen for the cached card size, which onCreateViewHolder fills in before any
      // binding.
      return element.poster.getImageForSize(mWidth, mHeight);
    }
    return "";
  }

  private String getSubTitle(int position) {
    MediaElement element = mElements.get(position);
    if (element instanceof SerialSeason) {
      return ApplicationWrapper.getContext().getString(R.string.season) + " " + ((SerialSeason) element).number;
    }
    return "";
  }

  private String getTitle(int position) {
    MediaElement element = mElements.get(position);
    if (element instanceof SerialSeason) {
      SerialSeason season = (SerialSeason) element;
      return season.serial.title;
    } else {
      return element.title;
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return mElements == null ? 0 : mElements.size();
  }


  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    holder.tvTitle.setText(getTitle(position));
    holder.tvSubTitle.setText(getSubTitle(position));
    mLoader.loadWithoutAnim(holder.ivPoster, getPosterUrl(position), getDominantColor(position));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    computeCardSize(parent);
    // Inflated with no parent, so the root's XML layout parameters are not applied, and
    // setCardsSize sets the card size instead.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_card_additional_item, null);
    ViewHolder vh = new ViewHolder(v);
    vh.setCardsSize(mWidth, mHeight);
    return vh;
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
      tvTitle = (TextView)v.findViewById(R.id.cardGroupsAdditionalTitle);
      tvSubTitle = (TextView)view.findViewById(R.id.cardGroupsAdditionalSubTitle);
      ivPoster = (ImageView)view.findViewById(R.id.cardGroupsAdditionalPoster);
      layout = (FrameLayout)view.findViewById(R.id.cardGroupsAdditionalLayout);
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The layout position indexes the same list that binding reads, so the broadcast element is
      // the one shown on the tapped card.
      MediaElement element = mElements.get(getLayoutPosition());
      Intent intent = new Intent("event_group_subitem_click");
      intent.putExtra("extra_media", element);
      LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(intent);
    }

    public void setCardsSize(int width, int height) {
      layout.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }
  }

}
