/*
 * Shows a grid of favourite media items. Each card has a title, a hint that depends on the item
 * type, an optional rent time, a poster, two ratings and a studio logo, and serials also get a
 * label sticker. Cell size is computed once in the constructor from the real screen width and the
 * column count, and it is reused both for the item height and for the poster request. Binding sets
 * text at once but posts poster loading to a Handler. A tap on an item is sent out as a local
 * broadcast carrying the media element. The list is replaced by setItems or appended to by
 * addElement.
 */
package ru.galbevo.smart.profile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Movie;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.ViewUtils;
import ru.galbevo.smart.views.RatingCircleView;

public class FavoriteContentAdapter extends RecyclerView.Adapter<FavoriteContentAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter holds the caller's list itself, so addElement appends to that same list and it
     * must be mutable.
     */
    private List<Subject> favoriteMedia;
    /**
     * Must be positive, because it divides the screen width.
     */
    private final int columnsNumber;
    private boolean isTablet;
    /**
     * Cell size in pixels. It is fixed after construction, so a new screen width or column count
     * needs a new adapter.
     */
    private int width = 0;
    private int height = 0;

    public FavoriteContentAdapter(Activity context, List<Subject> movies, int columnsNumber) {
        this.context = context;
        this.isTablet = ScreenUtils.isTablet();
        this.columnsNumber = columnsNumber;
        this.favoriteMedia = movies;

        Point screenSize = ScreenUtils.getRealScreenSize(this.context);
        // 8 dp is taken off the screen width before it is split into columns, and the height keeps
        // a 1.28 ratio. For example, on a 1080 px screen where 8 dp is 24 px, with 3 columns:
        // width = (1080 - 24) / 3 = 352, and height = (int) (352 * 1.28) = 450.
        width = (screenSize.x - ImageUtils.convertDpToPixel(8)) / columnsNumber;
        height = (int) (width * 1.28);
    }

    public void setItems(List<Subject> items) {
        favoriteMedia = items;
        // Redraws every row, because no diff is computed against the old list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_favorite_content, parent, false);

        // Both branches give the item the same computed height.
        if (isTablet) {
            view.getLayoutParams().height = height;
        } else {
            view.getLayoutParams().height = height ;
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MediaElement mediaElement = favoriteMedia.get(position).mediaElement;

        // Views are recycled, so the sticker is hidden first and only the serial branch can show
        // it again.
        holder.stickerTextView.setVisibility(View.GONE);
        if (mediaElement instanceof Movie) {
            holder.nameTextView.setText(mediaElement.title);
            // The movie hint uses the first genre and the world premiere year. The genre list must
            // hold at least one entry, because get(0) is called without a check.
            holder.hintTextView.setText(
                    String.format(
                            context.getString(R.string.favorite_content_hint_movie),
                            mediaElement.genres.get(0).toString(),
                            ((Movie) mediaElement).premiereWorld.getYear()
            ));
        } else if (mediaElement instanceof Serial) {
            holder.nameTextView.setText(mediaElement.title);
            // A serial shows two genres when it has them, otherwise one. With no genres the hint
            // is cleared.
            if (mediaElement.genres.size() > 1) {
                holder.hintTextView.setText(
                        String.format(
                                context.getString(R.string.favorite_content_hint_serial),
                                mediaElement.genres.get(0).toString(),
                                mediaElement.genres.get(1).name
                        ));
            } else if (!mediaElement.genres.isEmpty()) {
                holder.hintTextView.setText(mediaElement.genres.get(0).toString());
            } else {
                holder.hintTextView.setText("");
            }
            // The label sticker is shown only for serials.
            setSoonText(mediaElement, holder);
        } else if (mediaElement instanceof SerialEpisode) {
            // For an episode the name is the parent serial's title, and the hint gets the episode
            // number first and then the season number.
            holder.nameTextView.setText(((SerialEpisode) mediaElement).season.serial.title);
            holder.hintTextView.setText(String.format(context.getString(R.string.favorite_content_hint_episode), ((SerialEpisode) mediaElement).number, ((SerialEpisode) mediaElement).season.number));
        }

        String readableRentTime = mediaElement.getReadableRentTime();
        // A null rent text and an empty one are treated alike, and both hide the whole time row.
        if (readableRentTime == null || readableRentTime.isEmpty()) {
            holder.timeLayout.setVisibility(View.GONE);
        } else {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.timeTextView.setText(readableRentTime);
        }

        showImage(holder, mediaElement);
        showRating(holder, mediaElement);

        ViewUtils.initStudioLogo(MediaElementUtils.castMediaToRootMedia(mediaElement), holder.studioImageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return favoriteMedia == null ? 0 : favoriteMedia.size();
    }

    /**
     * The body is posted, so it runs after the current bind returns, on the looper of the calling
     * thread. It applies the black_alpha_30 colour filter, uses the poster's dominant colour as
     * the card background, and requests an image sized to the cell. The image is cached on disk
     * but not in memory.
     */
    private void showImage(ViewHolder holder, MediaElement mediaElement) {
        Handler handler = new Handler();
        handler.post(() -> {
            holder.imageView.getLayoutParams().height = height;
            int color = AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30);
            holder.imageView.setColorFilter(color);

            String mainColor = mediaElement.poster.dominantColor;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // dominantColor must be a valid colour string.
            holder.favoriteItemCardView.setCardBackgroundColor(Color.parseColor(mainColor));

            String linkPoster = mediaElement.poster.getImageForSize(width, height);

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true);
            builder.cacheInMemory(false);
            ImageLoader.getInstance().displayImage(linkPoster, holder.imageView, builder.build());
        });
    }

    /**
     * A RootMediaElement is used directly, and an episode is converted first. Any other type
     * leaves the rating views as they were.
     */
    private void showRating(ViewHolder holder, MediaElement mediaElement) {
        if (mediaElement instanceof RootMediaElement) {
            showRaitings(holder, (RootMediaElement)mediaElement);
        } else if (mediaElement instanceof SerialEpisode) {
            showRaitings(holder, MediaElementUtils.castMediaToRootMedia(mediaElement));
        }
    }

    private void showRaitings(ViewHolder holder, RootMediaElement mediaElement) {
        holder.ratingImdb.setProgress(mediaElement.ratingImdb);
        holder.ratingKp.setProgress(mediaElement.ratingKinopoisk);
    }

    /**
     * The new row is always the last one, so only that index is announced instead of redrawing
     * every row.
     */
    public void addElement (MediaElement mediaElement) {
        favoriteMedia.add(new Subject(mediaElement));
        notifyItemInserted(favoriteMedia.size() - 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public ImageView imageView;
        public TextView nameTextView;
        public TextView hintTextView;
        public TextView timeTextView;
        public LinearLayout timeLayout;
        public CardView favoriteItemCardView;
        public RatingCircleView ratingImdb;
        public RatingCircleView ratingKp;
        public TextView stickerTextView;
        public ImageView studioImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.item_image);
            this.nameTextView = (TextView) itemView.findViewById(R.id.itemName);
            this.hintTextView = (TextView) itemView.findViewById(R.id.itemHint);
            this.stickerTextView = (TextView) itemView.findViewById(R.id.stickerTextView);

            this.timeTextView = (TextView) itemView.findViewById(R.id.itemTime);
            this.timeLayout = (LinearLayout) itemView.findViewById(R.id.itemTimeLayout);
            this.favoriteItemCardView = (CardView) itemView.findViewById(R.id.favoriteItemCardView);
            this.ratingImdb = (RatingCircleView) itemView.findViewById(R.id.ratingImdb);
            this.ratingKp = (RatingCircleView) itemView.findViewById(R.id.ratingKp);
            this.studioImageView = (ImageView) itemView.findViewById(R.id.studioImageView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the row as it is currently laid out and indexes the same
            // list the adapter binds from.
            MediaElement mediaElement = favoriteMedia.get(getLayoutPosition()).mediaElement;

            // Receivers must register this exact action string. The element travels under the
            // extra key "content".
            Intent detailActivityIntent = new Intent("event_favorite_сontent_click");
            detailActivityIntent.putExtra("content", mediaElement);
            LocalBroadcastManager.getInstance(context).sendBroadcast(detailActivityIntent);
        }
    }

    /**
     * Shows the sticker only when the root element has a non-empty labelTitle. labelColor must
     * then be a string that Color.parseColor accepts.
     */
    private void setSoonText(MediaElement mediaElement, ViewHolder holder) {
        RootMediaElement rootMediaElement = MediaElementUtils.castMediaToRootMedia(mediaElement);

        if (rootMediaElement.labelTitle == null || rootMediaElement.labelTitle.isEmpty()) {
            holder.stickerTextView.setVisibility(View.GONE);
        }else {
            holder.stickerTextView.setVisibility(View.VISIBLE);
            holder.stickerTextView.setBackgroundColor(Color.parseColor(rootMediaElement.labelColor));
            holder.stickerTextView.setText(rootMediaElement.labelTitle);
        }
    }
}
