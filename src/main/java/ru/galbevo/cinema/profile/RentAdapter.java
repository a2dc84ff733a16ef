/*
 * Shows a list of media elements as poster cards in a RecyclerView, using a large or a small card
 * layout. Each bind loads a poster at the item_serial size, fills in the title, hint, two ratings
 * and rent time, skews the card edges by position, and attaches click and focus handlers. Clicks
 * report a movies or serials type string. Focus changes scale the card up or down by 5% and notify
 * an optional focus listener. The click listener must be set before items are bound, because
 * binding only attaches a click handler when a listener is present.
 */
package ru.galbevo.cinema.profile;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;
import ru.galbevo.cinema.views.skewLibrary.SkewImageView;

public class RentAdapter extends RecyclerView.Adapter<RentAdapter.ViewHolder> {
    public static final String TYPE_SERIALS = "serials";
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_PERSON = "Person";
    private ArrayList<MediaElement> list;
    private PosterLoader posterLoader;
    private OnItemClickListener onItemClickListener;
    private OnItemFocusChangeListener onItemFocusChangeListener;
    private Context context;
    private AnimationSet setAnim;
    /**
     * The bounce distance, 100dp converted to pixels once when the adapter is created.
     */
    private int maxBounce = ImageUtils.convertDpToPixel(100);
    /**
     * Poster request size in pixels; it stays 0 by 0 when the adapter is built with a null
     * context.
     */
    private int width = 0;
    private int height = 0;
    private RecyclerView recyclerView;

    private boolean isSmallCards;

    /**
     * Keeps a reference to the caller's list. The context is used here for the poster size and
     * later for the focus highlight colour.
     */
    public RentAdapter(ArrayList<MediaElement> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.posterLoader = PosterLoader.getInstance();
        this.context = context;
        if (this.context != null) {
            width = this.context.getResources().getDimensionPixelOffset(R.dimen.item_serial_width);
            height = this.context.getResources().getDimensionPixelOffset(R.dimen.item_serial_height);
        }
        this.recyclerView = recyclerView;
    }

    /**
     * Same as the three-argument form, except that isSmallCards chooses the small
     * premiere-and-announce card layout for every holder.
     */
    public RentAdapter(ArrayList<MediaElement> list, Context context, RecyclerView recyclerView, boolean isSmallCards){
        this(list, context, recyclerView);
        this.isSmallCards = isSmallCards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (isSmallCards){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_premiere_n_announce_small, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rent, viewGroup, false);
        }
        initAnimBounce();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MediaElement mediaElement = list.get(position);
        // Chooses the poster image for the item_serial width and height that the constructor read.
        String posterPath = mediaElement.poster.getImageForSize(width, height);
        posterLoader.loadPosterWithoutColor(holder.poster, posterPath);
        if (onItemClickListener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is checked against list.get(position) at click time, using the
                    // position captured at bind. A SerialEpisode is also reported as serials, and
                    // an element of any other type produces no callback.
                    if (list.get(position) instanceof Movie) {
                        onItemClickListener.onClick(mediaElement, TYPE_MOVIES);
                    } else if (list.get(position) instanceof Serial){
                        onItemClickListener.onClick(mediaElement, TYPE_SERIALS);
                    } else if (list.get(position) instanceof SerialEpisode){
                        onItemClickListener.onClick(mediaElement, TYPE_SERIALS);
                    }
                }
            });
        }
        // Ratings come from the root media element. The hint shows the title only when the root is
        // a Serial; otherwise it is set to empty, so a recycled holder shows no leftover text.
        RootMediaElement rootElement = MediaElementUtils.castMediaToRootMedia(mediaElement);
        holder.itemName.setText(mediaElement.title);
        holder.itemHint.setText(rootElement instanceof Serial ? ((Serial)rootElement).title : "");
        holder.ratingImdb.setProgress(rootElement.ratingImdb);
        holder.ratingKp.setProgress(rootElement.ratingKinopoisk);
        // The first card keeps a straight left edge, the last keeps a straight right edge, and
        // middle cards are cut on both sides. With a single item, the position 0 branch wins, so
        // that card's right edge is still cut.
        if (position == 0) {
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.poster.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
            holder.poster.setCropRight(true);
        } else if (position == getItemCount() - 1) {
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.poster.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(false);
            holder.poster.setCropRight(false);
        } else {
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
            holder.poster.setCropLeft(true);
            holder.poster.setCropRight(true);
        }
        // A fresh LayoutTransition is set on every bind, so changes to children inside the card
        // frame are animated.
        LayoutTransition transition = new LayoutTransition();

        holder.layout.setLayoutTransition(transition);
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.clipPathSkewViewHorizontal.setColorLineColor(context.getResources().getColor(R.color.korp_blue_alpha_80));
                    // Gaining focus tints the skew outline and grows the card from 100% to 105%;
                    // losing focus removes the tint and shrinks it back to 100%.
                    scaleView(v, 1, 1.05f, 1, 1.05f);

                } else {
                    holder.clipPathSkewViewHorizontal.removeColorLineColor();
                    scaleView(v, 1.05f, 1f, 1.05f, 1f);
                }

                if (onItemFocusChangeListener != null){
                    // Reports the element that is at the captured position when focus changes.
                    onItemFocusChangeListener.onItemFocusChange(list.get(position), position);
                }
            }
        });
        // The time row is hidden when the rent time is null or empty. It must be made visible
        // again explicitly, because holders are recycled.
        String itemTimeText = mediaElement.getReadableRentTime();
        if (itemTimeText != null && !itemTimeText.isEmpty()) {
            holder.itemTimeLayout.setVisibility(View.VISIBLE);
            holder.itemTime.setText(itemTimeText);
        } else {
            holder.itemTimeLayout.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * Runs a 200 ms linear scale about the view's centre. Fill-after keeps the view at the end
     * scale until the next animation starts.
     */
    private void scaleView(View v, float startScaleX, float endScaleX,
                           float startScaleY, float endScaleY) {
        Animation anim = new ScaleAnimation(
                startScaleX, endScaleX, // Start and end values for the X axis scaling
                startScaleY, endScaleY, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true); // Needed to keep the result of the animation
        v.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        // Uses the live list size, which the last-card edge check in onBindViewHolder also relies
        // on.
        return list.size();
    }

    /**
     * Builds a set of two horizontal moves: maxBounce to the left over 100 ms, then, starting at
     * 200 ms, maxBounce to the right over 300 ms.
     */
    private void initAnimBounce() {
        setAnim = new AnimationSet(true);

        TranslateAnimation toLeft = new TranslateAnimation(0, -maxBounce, 0, 0);
        toLeft.setDuration(100);
        TranslateAnimation toLeftBack = new TranslateAnimation(0, maxBounce, 0, 0);
        toLeftBack.setStartOffset(200);
        toLeftBack.setDuration(300);
        BounceInterpolator bi = new BounceInterpolator();
        toLeftBack.setInterpolator(bi);
        setAnim.addAnimation(toLeft);
        setAnim.addAnimation(toLeftBack);
    }

    public interface OnItemClickListener {
        void onClick(MediaElement mediaElement, String type);
    }

    /**
     * itemPosition is the adapter position captured when the card was bound.
     */
    public interface OnItemFocusChangeListener {
        void onItemFocusChange(MediaElement mediaElement, int itemPosition);
    }

    /**
     * Fields are package-private so the ButterKnife binder can assign them. Binding runs in the
     * constructor, so every field is set as soon as the holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.media_list_item_layout)
        FrameLayout layout;
        @Bind(R.id.media_list_item_image)
        SkewImageView poster;
        @Bind(R.id.clipPathSkewViewHorizontal)
        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;

        @Bind(R.id.itemName)
        TextView itemName;
        @Bind(R.id.itemHint)
        TextView itemHint;
        @Bind(R.id.ratingLinearLayout)
        LinearLayout ratingLinearLayout;
        @Bind(R.id.ratingImdb)
        RatingCircleView ratingImdb;
        @Bind(R.id.ratingKp)
        RatingCircleView ratingKp;
        @Bind(R.id.itemTimeLayout)
        LinearLayout itemTimeLayout;
        @Bind(R.id.itemTime)
        TextView itemTime;


        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
