/*
 * Binds serial media elements to focusable poster tiles showing title, short info, and IMDb and
 * Kinopoisk ratings, and reports clicks and focus changes to optional listeners. Each bind loads a
 * poster sized from dimension resources and picks which side of the skewed gloss line to crop from
 * the position. It also installs a focus listener that tints the line and enlarges or restores the
 * tile's layout size. Tiles at the end of the list get a key listener that consumes DPAD_DOWN
 * presses. The click listener must be set before rows are bound, because the click handler is
 * attached only if it is non-null at bind time.
 */
package ru.galbevo.cinema.serials.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class SerialsAdapter extends RecyclerView.Adapter<SerialsAdapter.ViewHolder> {
    private ArrayList<MediaElement> list;
    private PosterLoader posterLoader;
    private Context context;
    private OnItemFocusChangeListener onItemFocusChangeListener;
    private AnimationSet setAnim;
    /**
     * Translation distance for the bounce animation, taken from ImageUtils.convertDpToPixel(100).
     */
    private int maxBounce = ImageUtils.convertDpToPixel(100);
    /**
     * Poster size in pixels, read once from dimension resources in the constructor and passed to
     * getImageForSize.
     */
    private int width = 0;
    private int height = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Type tags for the click listener; this adapter only ever sends TYPE_SERIALS.
     */
    public static final String TYPE_PERSON = "Person";
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_SERIALS = "serials";
    private RecyclerView recyclerView;

    public SerialsAdapter(ArrayList<MediaElement> list, Context context, RecyclerView mRecyclerView) {
        this.list = list;
        this.posterLoader = PosterLoader.getInstance();
        this.context = context;
        this.width = context.getResources().getDimensionPixelOffset(R.dimen.item_serial_width);
        this.height = context.getResources().getDimensionPixelOffset(R.dimen.item_serial_height);
        this.recyclerView = mRecyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serial, parent, false);

        // Rebuilds setAnim on every holder creation, replacing the previous set.
        initAnimBounce();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // position is captured by the click and focus handlers below, which report it as it was at
        // bind time.
        final MediaElement me = list.get(position);

        holder.itemName.setText(me.title);

        // Asks for a poster URL matching the tile's pixel size; me.poster must be non-null.
        String posterUrl = me.poster.getImageForSize(width, height);

        posterLoader.loadPosterWithoutColor(holder.poster, posterUrl);

        // The hint text and both ratings come from the element after MediaElementUtils casts it to
        // RootMediaElement.
        RootMediaElement mediaElement = MediaElementUtils.castMediaToRootMedia(me);

        holder.itemHint.setText(MediaElementUtils.getReadableShortInfoSearch(mediaElement));

        holder.ratingImdb.setProgress(mediaElement.ratingImdb);
        holder.ratingKp.setProgress(mediaElement.ratingKinopoisk);

        // Attached only when a listener is already set at bind time.
        if (onItemClickListener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onClick(me, TYPE_SERIALS, position);
                }
            });
        }

        // check for skewed line gloss
        if (position == 0) {
            // Every branch works out to position parity: even indices crop only the right side,
            // odd indices only the left. With 5 items, 0, 2 and 4 crop right and 1 and 3 crop
            // left; with 4 items, the last index 3 crops left.
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else if (getItemCount() % 2 != 0 && position == getItemCount() - 1) {
            // if list size is odd
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else if (position == getItemCount() - 1) {
            // every last even position
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(false);
        } else if (position % 2 == 0) {
            // every even position
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else // every odd position
        {
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(false);
        }

        // A new LayoutTransition is set on every bind so that child layout changes inside the tile
        // are animated.
        LayoutTransition layoutTransition = new LayoutTransition();
        holder.layout.setLayoutTransition(layoutTransition);

        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the tile gains focus.
                if (b) {
                    holder.clipPathSkewViewHorizontal.setColorLineColor(context.getResources().getColor(R.color.korp_blue_alpha_80));

                    // Grows the tile by changing its layout params rather than with a view
                    // animation, so the new size goes through layout.
                    scaleZoomView(view);

                } else {
                    holder.clipPathSkewViewHorizontal.removeColorLineColor();

                    scaleHideZoomView(view);
                }

                // Fired on both focus gain and focus loss, with the item and its bind-time
                // position.
                if (onItemFocusChangeListener != null) {
                    onItemFocusChangeListener.onItemFocusChange(list.get(position), position);
                }
            }
        });

        checkForAnimationLastElement(holder, position);
    }

    private void checkForAnimationLastElement(ViewHolder holder, int position) {
        // The listener goes on the end of the list: with 6 items positions 4 and 5 get it, with 5
        // items only position 4. Every other row has it cleared, because holders are reused.
        if (position == getItemCount() - 1 && getItemCount() % 2 == 0) {
            // every last even position
            setOnKeyListener(holder);
        } else if (position == getItemCount() - 1 && getItemCount() % 2 != 0) {
            setOnKeyListener(holder);
        } else if (position == getItemCount() - 2 && getItemCount() % 2 == 0) {
            setOnKeyListener(holder);
        } else {
            holder.layout.setOnKeyListener(null);
        }
    }

    @Override
    public boolean onFailedToRecycleView(ViewHolder holder) {
        // Returning true lets RecyclerView recycle a holder even while its views still have
        // transient state, such as a running layout transition.
        return true;
    }

    // consumes DPAD_DOWN on the last row
    private void setOnKeyListener(ViewHolder holder) {
        holder.layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down of DPAD_DOWN is consumed; key-up and all other keys are returned
                // as unhandled.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.media_list_item_image)
        ImageView poster;
        @Bind(R.id.media_list_item_layout)
        FrameLayout layout;
        @Bind(R.id.clipPathSkewViewHorizontal)
        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;
        @Bind(R.id.itemName)
        TextView itemName;
        @Bind(R.id.itemHint)
        TextView itemHint;
        @Bind(R.id.ratingImdb)
        RatingCircleView ratingImdb;
        @Bind(R.id.ratingKp)
        RatingCircleView ratingKp;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Builds "first genre, year", using production_start_year when type equals "Serial" and the
     * world premiere year otherwise. With no genres the result starts with the separator, for
     * example ", 2010".
     */
    private StringBuilder getGenresAndYear(MediaModel mediaModel, String type) {
        StringBuilder stringBuilder = new StringBuilder();

        if (!mediaModel.genres.isEmpty()) {
            stringBuilder.append(mediaModel.genres.get(0));
        }

        stringBuilder.append(", ");

        if (type.equals("Serial")) {
            stringBuilder.append(mediaModel.production_start_year);
        } else {
            stringBuilder.append(mediaModel.getPremiereWorld().getYear());
        }

        return stringBuilder;
    }

    /**
     * Takes the genre from mediaModel.serialSeason.serial and the year from airdate, with the same
     * empty-genre rule as above.
     */
    private StringBuilder getGenresAndYear(MediaModel mediaModel) {
        StringBuilder stringBuilder = new StringBuilder();

        if (!mediaModel.serialSeason.serial.genres.isEmpty()) {
            stringBuilder.append(mediaModel.serialSeason.serial.genres.get(0));
        }

        stringBuilder.append(", ");

        return stringBuilder.append(mediaModel.airdate.getYear());
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;

    }

    public interface OnItemClickListener {
        void onClick(MediaElement mediaModel, String type, int adapterPosition);
    }

    public interface OnItemFocusChangeListener {
        void onItemFocusChange(MediaElement mediaModel, int position);
    }

    private void scaleView(View v, float fromX, float toX, float fromY, float toY) {
        // Pivots at 0.5 of the view's own width and height, so it scales around its centre.
        Animation anim = new ScaleAnimation(
                fromX, toX, // По оси X
                fromY, toY, // По оси Y
                Animation.RELATIVE_TO_SELF, 0.5f, // По оси X, опора на центр
                Animation.RELATIVE_TO_SELF, 0.5f);         // Аналогично, опора на центр

        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the end scale once the 200 ms linear run finishes.
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    private void scaleZoomView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 5% larger than the current drawn size, truncated to int, so 200 x 300 becomes 210 x 315.
        layoutParams.width = (int) (view.getWidth() * 1.05);
        layoutParams.height = (int) (view.getHeight() * 1.05);
        view.setLayoutParams(layoutParams);
    }

    private void scaleHideZoomView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The restored size is ViewUtils.unscaleSize applied to the current width and height.
        layoutParams.width = ViewUtils.unscaleSize(view.getWidth());
        layoutParams.height = ViewUtils.unscaleSize(view.getHeight());
        view.setLayoutParams(layoutParams);
    }

    private String getPersonAmpluasAsReadableString(ArrayList<Amplua> ampluas) {
        String amplu = "";

        // Null or empty input gives an empty string. Otherwise each Amplua is rendered with
        // Amplua.toString followed by ", ", and the last two characters are cut off, so A and B
        // give "A, B".
        if (ampluas != null && !ampluas.isEmpty()) {
            for (Amplua persons : ampluas) {
                amplu += Amplua.toString(persons, context) + ", ";
            }

            return amplu.substring(0, amplu.length() - 2);
        } else {
            return "";
        }
    }

    private void initAnimBounce() {
        setAnim = new AnimationSet(true);

        // Left
        TranslateAnimation left = new TranslateAnimation(0, -maxBounce, 0, 0);
        left.setDuration(100);

        // Right
        TranslateAnimation right = new TranslateAnimation(0, maxBounce, 0, 0);
        // The right move starts 200 ms into the set, 100 ms after the 100 ms left move ends, and
        // runs for 300 ms.
        right.setStartOffset(200);
        right.setDuration(300);
        right.setInterpolator(new BounceInterpolator());

        setAnim.addAnimation(left);
        setAnim.addAnimation(right);
    }
}
