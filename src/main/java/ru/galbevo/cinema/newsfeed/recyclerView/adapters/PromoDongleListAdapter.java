/*
 * Supplies an endless list of promo cards for a RecyclerView. getItemCount reports
 * Integer.MAX_VALUE, and each adapter position wraps onto the backing list by modulo, with MIDDLE
 * giving a start position that maps to the first element. Binding loads a poster at a size taken
 * from dimension resources, then fills the titles, genre, ratings and play button through one
 * shared PremiereCardHelper, which is pointed at each item's event before its getters are read.
 * Gaining focus tints a card's skew line, grows the card by 5% and notifies the focus listener,
 * and losing focus reverts both. Clicks report the element with a type string chosen from its
 * class.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class PromoDongleListAdapter extends RecyclerView.Adapter<PromoDongleListAdapter.ViewHolder> {

    public static final String TYPE_SERIALS = "serials";
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_PERSON = "Person";
    private static final String TAG = "PromoDongleListAdapter";
    public final int MIDDLE;
    public static final int HALF_MAX_VALUE = Integer.MAX_VALUE / 2;
    /**
     * A single helper serves every bind. setMainInformation resets its event each time, so its
     * getters only ever describe the item being bound.
     */
    protected PremiereCardHelper mPremiereHelper;
    private ArrayList<MediaElement> list;
    private Context context;
    private PosterLoader posterLoader;
    private OnItemClickListener onItemClickListener;
    private OnItemFocusChangeListener onItemFocusChangeListener;
    /**
     * Horizontal travel of the bounce animation: 100 dp converted to pixels.
     */
    private int maxBounce = ImageUtils.convertDpToPixel(100);
    /**
     * Poster request size in pixels, read once in the constructor from the item_promo dimensions.
     */
    private int width = 0;
    private int height = 0;
    /**
     * The view that the bounce animation plays on when the last-item key listener fires.
     */
    private RecyclerView recyclerView;

    public PromoDongleListAdapter(ArrayList<MediaElement> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.posterLoader = PosterLoader.getInstance();
        this.context = context;
        Resources resources = this.context.getResources();
        width = resources.getDimensionPixelOffset(R.dimen.item_promo_width);
        height = resources.getDimensionPixelOffset(R.dimen.item_promo_height);
        this.recyclerView = recyclerView;
        this.mPremiereHelper = new PremiereCardHelper(context);

        // Middle position of the endless list, aligned to the start of the backing list
        if (!list.isEmpty())
            MIDDLE = HALF_MAX_VALUE - (HALF_MAX_VALUE % list.size());
        else MIDDLE = 1000;
    }

    /**
     * Only swaps the reference. MIDDLE keeps the value derived from the constructor's list size,
     * and no change notification is sent from here.
     */
    public void setList(ArrayList<MediaElement> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promo_event, parent, false);

        // Rebuilds the bounce animation each time a holder is created. setAnim is one shared
        // field, so the key listener always plays the most recently built set.
        initAnimBounce();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Wraps the large adapter position onto the backing list, e.g. with 3 elements position 7
        // gives 7 % 3 = 1.
        final int innerPosition = position % list.size();
        final MediaElement me = list.get(innerPosition);

        holder.cardFilmTitle.setText(me.title);
        String productionName = me.poster.getImageForSize(width, height);
        posterLoader.loadPosterWithoutColor(holder.backgroundImage, productionName);

        // The click listener is attached only if one was registered before this bind, and the
        // callback receives the raw adapter position rather than innerPosition. An element that is
        // none of Movie, Serial or SerialEpisode produces no callback.
        if (onItemClickListener != null)
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(innerPosition) instanceof Movie)
                        onItemClickListener.onClick(me, TYPE_MOVIES, position);
                    else if (list.get(innerPosition) instanceof Serial)
                        onItemClickListener.onClick(me, TYPE_SERIALS, position);
                    else if (list.get(innerPosition) instanceof SerialEpisode)
                        onItemClickListener.onClick(me, TYPE_SERIALS, position);
                }
            });

        holder.clipPathSkewViewHorizontal.setCropLeft(true);
        holder.clipPathSkewViewHorizontal.setCropRight(true);

        // A fresh LayoutTransition on each bind animates the size changes that the focus zoom
        // makes to the root layout.
        LayoutTransition transition = new LayoutTransition();
        holder.rootLayout.setLayoutTransition(transition);

        // On gaining focus this tints the line, grows the card and passes the element and the raw
        // position to the focus listener. On losing focus it removes the tint and restores the
        // kept size.
        holder.rootLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.clipPathSkewViewHorizontal
                        .setColorLineColor(this.context.getResources().getColor(R.color.korp_blue));
                scaleZoomView(v);
                if (onItemFocusChangeListener != null)
                    onItemFocusChangeListener.onItemFocusChange(list.get(innerPosition), position);
            } else {
                holder.clipPathSkewViewHorizontal
                        .removeColorLineColor();
                scaleHideZoomView(v);
            }
        });

        holder.clipPathSkewViewHorizontal
                .setColorAntialias(context.getResources().getColor(android.R.color.white));

        // Overwrites the title set above with the helper's title, then fills the remaining text,
        // rating and play-button views.
        setMainInformation(holder, new PremiereAndAnnounceEvent(me));
    }

    private void scaleView(View v, float startScale, float endScale, float startOffset, float endOffset) {

    }

    /**
     * Grows the view by 5% of its measured size, e.g. 200 px becomes 210 px. The result is
     * truncated to int. The layout size before growing is kept in the view's tag.
     */
    private void scaleZoomView(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Saves a size only when none is kept yet, so repeated focus gains never store an already
        // grown size. The layout-params value is kept rather than the measured size, so settings
        // such as MATCH_PARENT come back unchanged.
        if (!(v.getTag() instanceof int[])) v.setTag(new int[]{lp.width, lp.height});
        // Uses the measured size, so a view that has not been laid out yet (0 px) stays at 0.
        lp.width = (int) ((double) v.getWidth() * 1.05);
        lp.height = (int) ((double) v.getHeight() * 1.05);
        v.setLayoutParams(lp);
    }

    /**
     * Undoes scaleZoomView by restoring the layout size kept in the view's tag. Without a kept
     * size it divides by 1.05.
     */
    private void scaleHideZoomView(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (v.getTag() instanceof int[]) {
            int[] size = (int[]) v.getTag();
            lp.width = size[0];
            lp.height = size[1];
            // Clearing the tag lets the next zoom store a fresh size.
            v.setTag(null);
        } else {
            // The fallback is truncated to int, so it need not give back exactly the size from
            // before the zoom.
            lp.width = (int) ((double) v.getWidth() / 1.05);
            lp.height = (int) ((double) v.getHeight() / 1.05);
        }
        v.setLayoutParams(lp);
    }

    /**
     * Acts only on the item at getItemCount() - 1, which is Integer.MAX_VALUE - 1 while the list
     * is non-empty. A right D-pad press there plays the bounce on the whole RecyclerView, and
     * returning false leaves the key event to normal handling.
     */
    private void checkForAnimationLastElement(ViewHolder holder, int position) {
        if (position == getItemCount() - 1) holder.rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    recyclerView.startAnimation(setAnim);
                }
                return false;
            }
        });
    }

    // Endless list: positions wrap around the backing list
    @Override
    public int getItemCount() {
        // Returning 0 for an empty list keeps onBindViewHolder from computing position % 0.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends the first genre (or nothing), then ", ", then a year. The year is
     * production_start_year when type is exactly "Serial", and otherwise the world premiere's
     * year. An empty genre list yields text that starts with ", ".
     */
    private StringBuilder getGenresAndYear(MediaModel media, String type) {
        StringBuilder builder = new StringBuilder();
        if (!media.genres.isEmpty()) {
            builder.append(media.genres.get(0));
        }
        builder.append(", ");

        if (type.equals("Serial")) {
            builder.append(media.production_start_year);
        } else builder.append(media.getPremiereWorld().getYear());


        return builder;
    }

    /**
     * Same layout for an episode: the first genre of the parent serial, reached through
     * serialSeason.serial, then the year of the episode's airdate.
     */
    private StringBuilder getGenresAndYear(MediaModel serialEpisode) {
        StringBuilder builder = new StringBuilder();
        if (!serialEpisode.serialSeason.serial.genres.isEmpty()) {
            builder.append(serialEpisode.serialSeason.serial.genres.get(0));
        }
        builder.append(", ");

        builder.append(serialEpisode.airdate.getYear());

        return builder;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * Joins each Amplua's text from Amplua.toString with ", " and cuts the trailing separator,
     * e.g. A and B give "A, B, " and then "A, B". Null or empty input returns before the cut,
     * which would otherwise fail on a string shorter than 2.
     */
    private String getPersonAmpluasAsReadableString(ArrayList<Amplua> ampluas) {
        String res = "";
        if (ampluas == null || ampluas.isEmpty())
            return res;

        for (Amplua amplua : ampluas) {
            res += Amplua.toString(amplua, context) + ", ";
        }
        return res.substring(0, res.length() - 2);
    }

    private void setMainInformation(ViewHolder holder, PremiereAndAnnounceEvent promoEvent) {

        // Must run before the getters below, because the helper is shared and would otherwise
        // still hold the previously bound event.
        mPremiereHelper.setEvent(promoEvent);
        holder.cardFilmTitle.setText(mPremiereHelper.getTitle());

        String subtitle = mPremiereHelper.getSubTitle();

        // An empty subtitle falls back to the original title.
        if (subtitle.isEmpty()) {
            subtitle = mPremiereHelper.getOriginalTitle();
            holder.cardFilmSubTitle.setText(subtitle);
        } else holder.cardFilmSubTitle.setText(subtitle);

        holder.cardFilmSubTitleForEpisode.setText(mPremiereHelper.getSubtitleForEpisode());
        // Uses GONE rather than INVISIBLE, so an empty episode line takes up no space.
        if (mPremiereHelper.getSubtitleForEpisode().equals("")) {
            holder.cardFilmSubTitleForEpisode.setVisibility(View.GONE);
        } else holder.cardFilmSubTitleForEpisode.setVisibility(View.VISIBLE);

        holder.cardFilmNews.setText(mPremiereHelper.getActionText());
        holder.cardFilmGenre.setText(mPremiereHelper.getGenreAndYear());

        // The star view and the review line both show the root media's ratingSj, while the IMDb
        // and Kp circles take their values from the helper.
        holder.cardFilmStars.setRating(promoEvent.getRootMedia().ratingSj);
        holder.sjReviewRatingLine.setReviewRating(promoEvent.getRootMedia().ratingSj);
        holder.cardFilmImdb.setProgress(mPremiereHelper.getRatingImdb());
        holder.cardFilmKp.setProgress(mPremiereHelper.getRatingKp());

        // Serials get INVISIBLE, which keeps the button's space so the layout does not shift.
        // Other media get a visible button tagged with the event's media.
        if (promoEvent.getRootMedia() instanceof Serial) {
            holder.playButton.setVisibility(View.INVISIBLE);
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.playButton.setTag(promoEvent.media);
            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private AnimationSet setAnim;

    /**
     * Builds the bounce played at the end of the list. It moves left by maxBounce over 100 ms,
     * then from 200 ms moves right by maxBounce over 300 ms, so it ends at 500 ms with the two
     * offsets cancelling out.
     */
    private void initAnimBounce() {
        setAnim = new AnimationSet(true);
        TranslateAnimation toLeft = new TranslateAnimation(0, -maxBounce, 0, 0);
        toLeft.setDuration(100);

        TranslateAnimation toLeftBack = new TranslateAnimation(0, maxBounce, 0, 0);
        toLeftBack.setStartOffset(200);
        toLeftBack.setDuration(300);
        toLeftBack.setInterpolator(new BounceInterpolator());

        setAnim.addAnimation(toLeft);
        setAnim.addAnimation(toLeftBack);
    }

    /**
     * type is TYPE_MOVIES or TYPE_SERIALS, and position is the adapter position, not the index in
     * the list.
     */
    public interface OnItemClickListener {
        void onClick(MediaElement mediaElement, String type, int position);
    }

    /**
     * Called on focus gain with the element at the wrapped index and the raw adapter position.
     */
    public interface OnItemFocusChangeListener {
        void onItemFocusChange(MediaElement mediaElement, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.clipPathSkewViewHorizontal)
        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;
        @Bind(R.id.rootLayout)
        FrameLayout rootLayout;
        @Bind(R.id.textInfoLayout)
        LinearLayout textInfoLayout;
        @Bind(R.id.ratingInfoLayout)
        LinearLayout ratingInfoLayout;
        @Bind(R.id.backgroundImage)
        ImageView backgroundImage;
        @Bind(R.id.cardFilmNews)
        TextView cardFilmNews;
        @Bind(R.id.cardFilmSubTitle)
        TextView cardFilmSubTitle;
        @Bind(R.id.cardFilmTitle)
        TextView cardFilmTitle;
        @Bind(R.id.cardFilmSubTitleForEpisode)
        TextView cardFilmSubTitleForEpisode;
        @Bind(R.id.playButton)
        ImageButton playButton;
        @Bind(R.id.cardFilmStars)
        RatingStarsView cardFilmStars;
        @Bind(R.id.cardFilmGenre)
        TextView cardFilmGenre;
        @Bind(R.id.cardFilmImdb)
        RatingCircleView cardFilmImdb;
        @Bind(R.id.cardFilmKp)
        RatingCircleView cardFilmKp;
        @Bind(R.id.sjReviewRatingLine)
        ReviewRatingLine sjReviewRatingLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
