/*
 * Shows a list of media elements as a horizontal row of skew-clipped poster cards driven by D-pad
 * keys. Each bind fills the title, short info, three ratings and a poster sized from the card
 * dimensions. It then wires click, focus and key listeners that read the shared list and the
 * callback fields. Focus enlarges a card's layout params by 5% and tints its clip line, and losing
 * focus reverses both. The first and last cards swallow the sideways key that would leave the row,
 * and up or down keys are reported through OnLastKeyDownPressed.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import ru.galbevo.cinema.api.similarsearch.model.SimilarMedia;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class PremiereAndAnnounceAdapter extends RecyclerView.Adapter<PremiereAndAnnounceAdapter.ViewHolder> {

    private static final String TAG = PremiereAndAnnounceAdapter.class.getSimpleName();
    /**
     * Held by reference; getItemCount and every listener read it, so each lookup by position
     * happens when the event fires, not at bind time.
     */
    private ArrayList<MediaElement> list;
    private PosterLoader posterLoader;
    private Context context;
    private AnimationSet setAnim;
    private RecyclerView recyclerView;
    private Animation scaleZoomAnimation;
    private Animation scaleHideZoomAnimation;
    private int maxBounce = ImageUtils.convertDpToPixel(100);
    /**
     * Holds a BounceInterpolator after the three-argument constructor and a LinearInterpolator
     * after the four-argument one; each scale animation keeps the one it was built with.
     */
    private Interpolator linearInterpolator;

    /**
     * Poster request size in dp, filled only by the four-argument constructor with a non-null
     * context; otherwise both stay 0 when passed to getImageForSize.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Type strings given to OnItemClickListener: a Movie yields TYPE_MOVIES, while Serial,
     * SerialEpisode and SimilarMedia all yield TYPE_SERIALS.
     */
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_SERIALS = "serials";
    public static final String TYPE_PERSON = "Person";

    private OnItemClickListener onItemClickListener;
    private OnItemFocusChangeListener onItemFocusChangeListener;
    private OnLastKeyDownPressed onLastKeyDownPressed;

    /**
     * Chooses the small or regular layout, dimensions and antialias colour; false unless set by
     * the four-argument constructor.
     */
    private boolean isSmallCards;


    /**
     * Any exception thrown during setup is logged under the tag error and swallowed, so the
     * adapter is still built with the remaining fields left null.
     */
    public PremiereAndAnnounceAdapter(ArrayList<MediaElement> list, Context context, RecyclerView recyclerView) {
        try {
            this.list = list;
            posterLoader = PosterLoader.getInstance();
            this.context = context;
            this.recyclerView = recyclerView;
            linearInterpolator = new BounceInterpolator();

            initScaleZoomAnimation();
            initScaleHideZoomAnimation();

        } catch (Exception exp) {
            Log.e("error", exp.toString());
        }
    }

    /**
     * Runs the three-argument setup first, then swaps in a LinearInterpolator and rebuilds both
     * animations; without the rebuild they would keep the BounceInterpolator they were first built
     * with.
     */
    public PremiereAndAnnounceAdapter(ArrayList<MediaElement> list, Context context, RecyclerView recyclerView, boolean isSmallCards) {
        this(list, context, recyclerView);

        this.isSmallCards = isSmallCards;

        if (context != null) {
            if (isSmallCards) {
                // getDimension returns pixels as a float; the cast drops the fraction before the
                // value is converted to dp for the poster request.
                width = ImageUtils.convertPixelToDp((int) (this.context.getResources().getDimension(R.dimen.item_premier_small_width)));
                height = ImageUtils.convertPixelToDp((int) (this.context.getResources().getDimension(R.dimen.item_premier_small_height)));
            } else {
                width = ImageUtils.convertPixelToDp((int) (this.context.getResources().getDimension(R.dimen.item_premier_width)));
                height = ImageUtils.convertPixelToDp((int) (this.context.getResources().getDimension(R.dimen.item_premier_height)));
            }
        }

        linearInterpolator = new LinearInterpolator();

        initScaleZoomAnimation();
        initScaleHideZoomAnimation();
    }


    @Override
    public PremiereAndAnnounceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The chosen layout must carry every id the holder binds, or binding fails when the holder
        // is created.
        View v;
        if (isSmallCards) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_premiere_n_announce_small, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_premiere_n_announce, parent, false);
        }

        initAnimBounce();

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final PremiereAndAnnounceAdapter.ViewHolder holder, final int position) {
        final MediaElement mediaElement = (MediaElement) list.get(position);

        holder.itemName.setText(mediaElement.title);

        String posterUrl = mediaElement.poster.getImageForSize(width, height);
        posterLoader.loadPosterWithoutColor(holder.poster, posterUrl);

        // The click listener is attached only if one is set at bind time; setting it later affects
        // only rows bound afterwards.
        if (onItemClickListener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type test re-reads the list at click time but passes the element
                    // captured at bind time; an element matching none of the four types triggers
                    // no callback.
                    if (list.get(position) instanceof Movie) {
                        onItemClickListener.onClick(mediaElement, TYPE_MOVIES, position);
                    } else if (list.get(position) instanceof Serial) {
                        onItemClickListener.onClick(mediaElement, TYPE_SERIALS, position);
                    } else if (list.get(position) instanceof SerialEpisode) {
                        onItemClickListener.onClick(mediaElement, TYPE_SERIALS, position);
                    } else if (((Object) list.get(position)) instanceof SimilarMedia) {
                        onItemClickListener.onClick(mediaElement, TYPE_SERIALS, position);
                    }
                }
            });
        }

        // Short info and the three ratings come from the root media element, not from mediaElement
        // itself.
        RootMediaElement rootMedia = MediaElementUtils.castMediaToRootMedia(mediaElement);
        holder.itemHint.setText(MediaElementUtils.getReadableShortInfoSearch(rootMedia));

        holder.ratingImdb.setProgress(rootMedia.ratingImdb);
        holder.ratingKp.setProgress(rootMedia.ratingKinopoisk);
        holder.sjReviewRatingLine.setReviewRating(rootMedia.ratingSj);

        // The outer edge of the first and last cards is not skew-cropped
        updateCrop(holder, position);

        // Small cards use their own antialias colour; regular cards use white.
        if (isSmallCards) {
            holder.clipPathSkewViewHorizontal.setColorAntialias(context.getResources().getColor(R.color.small_card_antialias_color));
        } else {
            holder.clipPathSkewViewHorizontal.setColorAntialias(context.getResources().getColor(R.color.white));
        }

        // Holders are recycled, so the key listener is replaced on every bind; a holder that
        // served an edge card may now sit in the middle and must lose the edge behaviour.
        setOnKeyListenerOnFirstAndLastItems(holder, position);

        // Gaining focus tints the clip line, enlarges the card and reports the element if a
        // listener is set at that moment; losing focus removes the tint and shrinks the card by
        // the same factor.
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.clipPathSkewViewHorizontal.setColorLineColor(context.getResources().getColor(R.color.korp_blue_alpha_80));
                    scaleZoomView(holder);

                    if (onItemFocusChangeListener != null) {
                        onItemFocusChangeListener.onItemFocusChange(list.get(position), position);
                    }
                } else {
                    holder.clipPathSkewViewHorizontal.removeColorLineColor();
                    scaleHideZoomView(holder);
                }
            }
        });
    }

    /**
     * Only the outer edge of an end card stays straight. With five items, position 0 crops only
     * the right side, position 4 only the left, and 1 to 3 both; a sole item at position 0 takes
     * the first branch and keeps its left side straight.
     */
    private void updateCrop(PremiereAndAnnounceAdapter.ViewHolder holder, int position) {
        if (position == 0) {
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else if (position == getItemCount() - 1) {
            holder.clipPathSkewViewHorizontal.setCropRight(false);
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
        } else {
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        }
    }

    private void setOnKeyListenerOnFirstAndLastItems(final ViewHolder holder, final int position) {
        if (position == 0 ||
                position == list.size() - 1) {
            // The first and last items keep the focus from leaving the row sideways
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    Log.d(TAG, "" + "position = " + position + "; keyEventAction = " + event.getAction());
                    // Only ACTION_DOWN is handled on edge cards, so key-up events pass through
                    // untouched.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // left
                        if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            Log.d(TAG, "Focus won't change! position = " + position + "; keyEventAction = " + event.getAction());
                            // Returning true consumes the key, so focus never moves left out of
                            // the first card; the same holds for right on the last card, and a
                            // sole card blocks both.
                            return true;
                        } else if (position == list.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            Log.d(TAG, "Focus won't change! position = " + position + "; keyEventAction = " + event.getAction());
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            if (onLastKeyDownPressed != null) {
                                onLastKeyDownPressed.onLastKeyDownPressed(list.get(position), event);
                            }
                        }
                    }
                    return false;
                }
            });
        } else {
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Middle cards do not check the action, so the callback gets both the down and
                    // the up event of each up or down key, while edge cards report only the down
                    // event.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        if (onLastKeyDownPressed != null) {
                            onLastKeyDownPressed.onLastKeyDownPressed(list.get(position), event);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Grows the layout params by 5% from the current size, for example 200 x 300 px to 210 x 315
     * px. The result is rounded to the nearest pixel.
     */
    private void scaleZoomView(final ViewHolder holder) {
        // Reads the current measured size, not the params, so a view not yet laid out gives 0 by
        // 0.
        final View view = holder.layout;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) Math.round((double) view.getWidth() * 1.05);
        params.height = (int) Math.round((double) view.getHeight() * 1.05);
        view.setLayoutParams(params);
    }

    /**
     * Divides by the same factor to undo scaleZoomView, for example 210 x 315 px back to 200 x 300
     * px.
     */
    private void scaleHideZoomView(final ViewHolder holder) {
        final View view = holder.layout;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) Math.round((double) view.getWidth() / 1.05);
        params.height = (int) Math.round((double) view.getHeight() / 1.05);
        view.setLayoutParams(params);
    }

    /**
     * Scales from 1 to 1.05 on both axes around the centre over 200 ms; fillAfter keeps the end
     * scale once it finishes.
     */
    private void initScaleZoomAnimation() {
        scaleZoomAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
        scaleZoomAnimation.setDuration(200);
        scaleZoomAnimation.setInterpolator(linearInterpolator);
        scaleZoomAnimation.setFillAfter(true);
    }

    /**
     * Mirror of the zoom animation, from 1.05 back to 1.
     */
    private void initScaleHideZoomAnimation() {
        scaleHideZoomAnimation = new ScaleAnimation(1.05f, 1f, 1.05f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,  Animation.RELATIVE_TO_SELF, 0.5f);
        scaleHideZoomAnimation.setDuration(200);
        scaleHideZoomAnimation.setInterpolator(linearInterpolator);
        scaleHideZoomAnimation.setFillAfter(true);
    }

    /**
     * Builds a centre-pivoted scale with the given factors and stores it in scaleZoomAnimation
     * before starting it on v, so the shared field afterwards holds these factors instead of 1 to
     * 1.05.
     */
    private void scaleView(View v, float startScale, float endScale, float startScaleY, float endScaleY) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScaleY, endScaleY, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        scaleZoomAnimation = anim;
        scaleZoomAnimation.setDuration(200);
        scaleZoomAnimation.setInterpolator(linearInterpolator);
        scaleZoomAnimation.setFillAfter(true);

        v.startAnimation(scaleZoomAnimation);
    }

    /**
     * The click callback is attached per bind, while the focus and key callbacks are read when an
     * event fires.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    public void setOnLastKeyDownPressed(OnLastKeyDownPressed onLastKeyDownPressed) {
        this.onLastKeyDownPressed = onLastKeyDownPressed;
    }

    /**
     * Follows the shared list's current size; updateCrop uses it at bind time to find the last
     * card.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the view binder in this package can assign them;
     * ButterKnife.bind in the constructor fills all nine from itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.media_list_item_layout)
        FrameLayout layout;
        @Bind(R.id.media_list_item_image)
        ImageView poster;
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
        @Bind(R.id.sjReviewRatingLine)
        ReviewRatingLine sjReviewRatingLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the element and position each time a card gains focus.
     */
    public interface OnItemFocusChangeListener {
        void onItemFocusChange(MediaElement mediaElement, int position);
    }

    /**
     * type is TYPE_MOVIES or TYPE_SERIALS.
     */
    public interface OnItemClickListener {
        void onClick(MediaElement mediaElement, String type, int position);
    }

    /**
     * Receives up and down key events from any card, with the element at that card's position.
     */
    public interface OnLastKeyDownPressed {
        void onLastKeyDownPressed(MediaElement mediaElement, KeyEvent event);
    }

    private void initAnimBounce() {
    }
}
