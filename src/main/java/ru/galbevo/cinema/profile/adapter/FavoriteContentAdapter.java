/*
 * Shows favorite movies, serials and serial episodes as poster cards in a grid of columnsNumber
 * columns, reading each row's MediaElement from a list of Subject wrappers. The constructor splits
 * the screen width into one cell width and a height 1.28 times larger. onCreateViewHolder uses
 * that height for every row, and showImage uses both sizes for the image layout and for the poster
 * size it requests. onBindViewHolder fills the title and hint by content type, then the rent time,
 * poster, ratings and studio logo. A tap is reported as a local broadcast carrying the tapped
 * element, not through a callback.
 */
package ru.galbevo.cinema.profile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;

/**
 * adapter for list with favorite content
 */
public class FavoriteContentAdapter extends RecyclerView.Adapter<FavoriteContentAdapter.ViewHolder> {

    private Context context;
    private boolean isTablet;
    private final int columnsNumber;
    /**
     * Cell size in pixels, computed once in the constructor and shared by every row, so a change
     * in orientation or column count needs a new adapter.
     */
    private int width = 0;
    private int height = 0;

    /**
     * May be null, which getItemCount treats as empty, but addElement needs a non-null list that
     * can grow.
     */
    private List<Subject> favoriteMedia;

    public FavoriteContentAdapter(Activity context, List<Subject> favoriteMedia, int columnsNumber) {
        this.context = context;
        isTablet = ScreenUtils.isTablet();
        this.columnsNumber = columnsNumber;
        this.favoriteMedia = favoriteMedia;
        // Full screen width minus an 8 dp margin, split evenly with integer division; for example,
        // if 8 dp converts to 24 px, a 1080 px screen with 3 columns gives (1080 - 24) / 3 = 352.
        this.width = ScreenUtils.getRealScreenSize(context).x;
        this.width -= ImageUtils.convertDpToPixel(8);
        this.width /= columnsNumber;
        // Fixed poster ratio, truncated to an int: 1.28 * 352 = 450.56 gives 450.
        this.height = (int) (1.28 * width);
    }

    /**
     * Shows the label sticker only when the root media has a non-empty labelTitle; otherwise the
     * sticker is hidden.
     */
    private void setSoonText(MediaElement item, ViewHolder mediaViewHolder) {
        RootMediaElement rootMedia = MediaElementUtils.castMediaToRootMedia(item);
        if (rootMedia.labelTitle == null || rootMedia.labelTitle.isEmpty()) {
            mediaViewHolder.stickerTextView.setVisibility(View.GONE);
        } else {
            mediaViewHolder.stickerTextView.setVisibility(View.VISIBLE);
            // labelColor must be a string that Color.parseColor accepts, such as "#RRGGBB";
            // otherwise parseColor throws.
            mediaViewHolder.stickerTextView.setBackgroundColor(Color.parseColor(rootMedia.labelColor));
            mediaViewHolder.stickerTextView.setText(rootMedia.labelTitle);
        }
    }


    private void showImage(ViewHolder mediaViewHolder, MediaElement item) {
        // A Handler built with no arguments uses the current thread's looper, so this block runs
        // after onBindViewHolder has returned.
        new Handler().post(() -> {
            mediaViewHolder.imageView.getLayoutParams().height = height;
            int colorResource = ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30);
            mediaViewHolder.imageView.setColorFilter(colorResource);

            String dominantColor = item.poster.dominantColor;
            // The dominant poster color fills the card and stays visible behind the image while it
            // loads.
            mediaViewHolder.favoriteItemCardView.setCardBackgroundColor(Color.parseColor(dominantColor));
            // The URL is chosen for the cell size, so the loaded image matches the width and
            // height from the constructor.
            String posterUrl = item.poster.getImageForSize(width, height);

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // Posters are cached on disk only and are not kept in memory.
            builder.cacheOnDisk(true);
            builder.cacheInMemory(false);
            ImageLoader.getInstance().displayImage(posterUrl, mediaViewHolder.imageView, builder.build());
        });
    }

    /**
     * A RootMediaElement supplies its own ratings, and a SerialEpisode is first converted to its
     * root media; any other type sets no rating.
     */
    private void showRating(ViewHolder mediaViewHolder, MediaElement item) {
        if (item instanceof RootMediaElement) {
            RootMediaElement rootMediaElement = (RootMediaElement) item;
            showRaitings(mediaViewHolder, rootMediaElement);
        } else if (item instanceof SerialEpisode) {
            RootMediaElement rootMedia = MediaElementUtils.castMediaToRootMedia(item);
            showRaitings(mediaViewHolder, rootMedia);
        }
    }

    private void showRaitings(ViewHolder mediaViewHolder, RootMediaElement mediaElement) {
        mediaViewHolder.ratingImdb.setProgress(mediaElement.ratingImdb);
        mediaViewHolder.ratingKp.setProgress(mediaElement.ratingKinopoisk);
    }


    /**
     * Wraps the element in a new Subject and notifies only the last index, so just the appended
     * row is bound.
     */
    public void addElement(MediaElement element) {
        favoriteMedia.add(new Subject(element));
        notifyItemInserted(favoriteMedia.size() - 1);
    }

    @Override
    public int getItemCount() {
        return favoriteMedia == null ? 0 : favoriteMedia.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MediaElement item = favoriteMedia.get(position).mediaElement;
        // Hidden first because holders are reused; only the Serial branch below can show the
        // sticker again.
        holder.stickerTextView.setVisibility(View.GONE);
        if (item instanceof Movie) {
            holder.nameTextView.setText(item.title);
            // A movie needs at least one genre and a premiereWorld date; the hint is formatted
            // from the first genre and the premiere year.
            holder.hintTextView.setText(String.format(context.getString(R.string.favorite_content_hint_movie),
                    item.genres.get(0).toString(),
                    ((Movie) item).premiereWorld.getYear()));
        } else if (item instanceof Serial) {
            holder.nameTextView.setText(item.title);
            // Two or more genres show the first two, and one genre shows just that one. With none,
            // the hint is cleared.
            if (item.genres.size() > 1) {
                holder.hintTextView.setText(String.format(context.getString(R.string.favorite_content_hint_serial),
                        item.genres.get(0).toString(),
                        item.genres.get(1).name));
            } else if (!item.genres.isEmpty()) {
                holder.hintTextView.setText(item.genres.get(0).toString());
            } else {
                holder.hintTextView.setText("");
            }
            setSoonText(item, holder);
        } else if (item instanceof SerialEpisode) {
            holder.nameTextView.setText(((SerialEpisode) item).season.serial.title);
            // The format receives the episode number first, then the season number.
            holder.hintTextView.setText(String.format(context.getString(R.string.favorite_content_hint_episode),
                    ((SerialEpisode) item).number,
                    ((SerialEpisode) item).season.number));
        }
        String readableRentTime = item.getReadableRentTime();
        // Rows with no readable rent time hide the whole time layout rather than showing an empty
        // label.
        if (readableRentTime == null || readableRentTime.isEmpty()) {
            holder.timeLayout.setVisibility(View.GONE);
        } else {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.timeTextView.setText(readableRentTime);
        }
        showImage(holder, item);
        showRating(holder, item);
        // An episode shows the logo of its serial.
        RootMediaElement rootMediaElement = MediaElementUtils.castMediaToRootMedia(item);

        ViewUtils.initStudioLogo(rootMediaElement, holder.studioImageView);
    }

    @Override
    public FavoriteContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the parent's layout params exist and the row height
        // can be set to the poster height.
        View v = LayoutInflater.from(context).inflate(R.layout.item_favorite_content, parent, false);
        if (isTablet) {
            v.getLayoutParams().height = height;
        } else {
            v.getLayoutParams().height = height;
        }

        return new FavoriteContentAdapter.ViewHolder(v);
    }

    /**
     * Replaces the list reference itself and rebinds every row.
     */
    public void setItems(List<Subject> items) {
        this.favoriteMedia = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views and turns a tap on the row into a broadcast.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;

        public TextView nameTextView;
        public TextView hintTextView;
        public TextView stickerTextView;
        public TextView timeTextView;
        public LinearLayout timeLayout;
        public ImageView imageView;
        public RatingCircleView ratingImdb;
        public RatingCircleView ratingKp;
        public CardView favoriteItemCardView;
        public ImageView studioImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_image);
            nameTextView = (TextView) itemView.findViewById(R.id.itemName);
            hintTextView = (TextView) itemView.findViewById(R.id.itemHint);
            stickerTextView = (TextView) itemView.findViewById(R.id.stickerTextView);
            timeTextView = (TextView) itemView.findViewById(R.id.itemTime);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.itemTimeLayout);
            favoriteItemCardView = (CardView) itemView.findViewById(R.id.favoriteItemCardView);
            ratingImdb = (RatingCircleView) itemView.findViewById(R.id.ratingImdb);
            ratingKp = (RatingCircleView) itemView.findViewById(R.id.ratingKp);
            studioImageView = (ImageView) itemView.findViewById(R.id.studioImageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes favoriteMedia directly, so the list must match what is
            // on screen when the tap arrives.
            int position = getLayoutPosition();
            MediaElement item = favoriteMedia.get(position).mediaElement;
            // Receivers must register for exactly this action string; the tapped MediaElement is
            // sent as the "content" extra.
            Intent intent = new Intent("event_favorite_\u0441ontent_click");
            intent.putExtra("content", item);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
