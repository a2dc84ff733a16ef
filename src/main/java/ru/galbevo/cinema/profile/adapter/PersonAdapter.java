/*
 * Binds a list of Person entries to RecyclerView cards that are driven by keys, using a small or
 * regular layout chosen by a flag at construction. Each bind fills in the name, hint and picture,
 * hides the rating views, sets the skewed clip edges from the card's position, and installs click,
 * focus and key listeners. These listeners report back through three optional callback interfaces.
 * Gaining focus grows the card's layout size by five percent, and losing focus shrinks it through
 * ViewUtils. The first and last cards swallow left and right presses at the ends of the list, so
 * focus stays inside it.
 */
package ru.galbevo.cinema.profile.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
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
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.ReviewRatingLine;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder>{

    private static final String TAG = PersonAdapter.class.getSimpleName();

    public static final String TYPE_MOVIES    = "movies";
    public static final String TYPE_SERIALS   = "serials";
    public static final String TYPE_PERSON   = "Person";
    private Context context;

    private Animation scaleZoomAnimation;
    private ScaleAnimation scaleHideZoomAnimation;
    private AnimationSet setAnim;
    private boolean isSmallCards;

    private LinearInterpolator linearInterpolator;

    private RecyclerView recyclerView;
    /**
     * Position of the card that last gained focus, written by the focus listener set in
     * onBindViewHolder.
     */
    private int lastFocusPosition;

    /**
     * The caller's list, held by reference; positions passed to the callbacks index into it.
     */
    private ArrayList<Person> list;

    private OnItemFocusChangeListener onItemFocusChangeListener;
    private OnItemClickListener       onItemClickListener;
    private OnLastKeyDownPressed      onLastKeyDownPressed;

    private PosterLoader posterLoader;

    private int maxBounce = ImageUtils.convertDpToPixel(100);

    /**
     * Sets up the shared loader and both scale animations. Any exception in this setup is logged
     * under the tag "error" and not rethrown, so construction still returns.
     */
    public PersonAdapter(ArrayList<Person> list, Context context, RecyclerView recyclerView) {
        try {
            this.list           = list;
            this.posterLoader   = PosterLoader.getInstance();
            this.context        = context;
            this.recyclerView   = recyclerView;
            this.linearInterpolator = new LinearInterpolator();
            initScaleZoomAnimation();
            initScaleHideZoomAnimation();
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }


    /**
     * Picture size in dp requested from getImageForSize. Only the four-argument constructor sets
     * it; with the three-argument one both values stay 0.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Reads the card dimensions for the chosen size from resources as pixels and converts them to
     * dp. For example, small cards use item_premier_small_width and item_premier_small_height.
     */
    public PersonAdapter(ArrayList<Person> list, Context context, RecyclerView recyclerView, boolean isSmallCards) {
        this(list, context, recyclerView);

        this.isSmallCards = isSmallCards;
        if (isSmallCards) {
            width  = ImageUtils.convertPixelToDp((int)this.context.getResources().getDimension(R.dimen.item_premier_small_width ));
            height = ImageUtils.convertPixelToDp((int)this.context.getResources().getDimension(R.dimen.item_premier_small_height));
        } else {
            width  = ImageUtils.convertPixelToDp((int)this.context.getResources().getDimension(R.dimen.item_premier_width ));
            height = ImageUtils.convertPixelToDp((int)this.context.getResources().getDimension(R.dimen.item_premier_height));
        }

        this.linearInterpolator = new LinearInterpolator();
        initScaleZoomAnimation();
        initScaleHideZoomAnimation();
    }

    @Override
    public PersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // The same flag also picks the antialias colour in onBindViewHolder, so the layout and its
        // edge colour stay matched.
        if (isSmallCards) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_premiere_n_announce_small, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_premiere_n_announce, parent, false);
        }

        initAnimBounce();

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // position is captured by the listeners below, so every callback reports the position from
        // this bind.
        final Person person = list.get(position);

        holder.itemName.setText(person.name);

        // Without a profile image the default avatar is set instead of loading one. This also
        // replaces any picture left over from the holder's previous item.
        if (person.profileImage != null){
            String url = person.profileImage.getImageForSize(width, height);
            posterLoader.loadPosterWithoutColor(holder.poster, url);
        } else {
            holder.poster.setImageResource(R.drawable.ic_default_avatar);
        }

        // A click listener is attached only when one is set at bind time. A recycled holder keeps
        // whatever click listener it was given in an earlier bind if none is set now.
        if (onItemClickListener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(person, position);
                }
            });
        }

        holder.itemHint.setText(person.getInformation());

        // Rating views are always hidden for people, whatever the layout shows by default.
        holder.ratingImdb.setVisibility(View.GONE);
        holder.ratingKp.setVisibility(View.GONE);

        holder.sjReviewRatingLine.setVisibility(View.GONE);

        // Edge cropping by position: the first card crops only its right edge, the last card only
        // its left, and middle cards both. With a single item, position 0 takes the first branch,
        // so its right edge is cropped.
        if (position == 0){
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else if (position != getItemCount() - 1){
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else {
            holder.clipPathSkewViewHorizontal.setCropRight(false);
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
        }

        if (isSmallCards) {
            holder.clipPathSkewViewHorizontal.setColorAntialias(context.getResources().getColor(R.color.small_card_antialias_color));
        } else {
            holder.clipPathSkewViewHorizontal.setColorAntialias(context.getResources().getColor(R.color.white));
        }

        setOnKeyListenerOnFirstAndLastItems(holder, position);

        LayoutTransition transition = new LayoutTransition();
        holder.layout.setLayoutTransition(transition);

        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each gain resizes the card from its current measured size, and each loss passes
                // the current size to ViewUtils.unscaleSize. The focus callback field is read when
                // focus changes, so a listener set after binding is still notified.
                if (hasFocus) {
                    holder.clipPathSkewViewHorizontal.setColorLineColor(context.getResources().getColor(R.color.korp_blue_alpha_80));
                    scaleZoomView(v);

                    lastFocusPosition = position;
                    if (onItemFocusChangeListener != null) {
                        onItemFocusChangeListener.onItemFocusChange(list.get(position), position);
                    }
                } else {
                    holder.clipPathSkewViewHorizontal.removeColorLineColor();
                    scaleHideZoomView(v);
                }
            }
        });
    }

    /**
     * Chooses the key listener by position. In a one-item list, position 0 is both first and last,
     * so that card blocks both left and right.
     */
    private void setOnKeyListenerOnFirstAndLastItems(final ViewHolder holder,final int position) {
        if (position == 0 || position == list.size() - 1) {
            // Edge items keep focus when moving past the start or end of the list
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    Log.d(TAG, "position = " + position + "; keyEventAction = " + event.getAction());
                    // Only ACTION_DOWN is handled, so on edge cards the vertical callback fires
                    // only for down events.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return false;
                    }
                    if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        Log.d(TAG, "Focus won't change! position = " + position + "; keyEventAction = " + event.getAction());
                        // Returning true consumes the press, so the default focus search does not
                        // run and focus stays on this card.
                        return true;
                    }
                    if (position == list.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        Log.d(TAG, "Focus won't change! position = " + position + "; keyEventAction = " + event.getAction());
                        return true;
                    }
                    // Up and down presses are reported with the Person at this position, then
                    // returned as unhandled so focus can still move vertically.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        if (onLastKeyDownPressed != null) {
                            onLastKeyDownPressed.onLastKeyDownPressed(list.get(position), event);
                        }
                    }
                    return false;
                }
            });
        } else {
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // There is no action check here, so both the down and up events of a vertical
                    // press reach the callback. The callback gets the KeyEvent to tell them apart.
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
     * Grows the layout size by 5% of the measured size, truncated to int: a 200 by 300 card
     * becomes 210 by 315. It changes layout params rather than running scaleZoomAnimation.
     */
    private void scaleZoomView(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();

        int width = v.getWidth();
        int height = v.getHeight();
        params.width = (int) (width * 1.05);
        params.height = (int) (height * 1.05);
        v.setLayoutParams(params);
    }

    /**
     * Shrinks the card by passing each side's current measured size to ViewUtils.unscaleSize.
     */
    private void scaleHideZoomView(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();

        int width = v.getWidth();
        int height = v.getHeight();
        params.width = ViewUtils.unscaleSize(width);
        params.height = ViewUtils.unscaleSize(height);
        v.setLayoutParams(params);
    }

    /**
     * Scales from 1 to 1.05 around the view's centre over 200 ms; fill-after keeps the final scale
     * once the animation ends.
     */
    private void initScaleZoomAnimation() {
        scaleZoomAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleZoomAnimation.setDuration(200);
        scaleZoomAnimation.setInterpolator(linearInterpolator);
        scaleZoomAnimation.setFillAfter(true);
    }

    /**
     * The reverse of the zoom animation: scales from 1.05 back to 1 around the centre and also
     * holds its end state.
     */
    private void initScaleHideZoomAnimation() {
        scaleHideZoomAnimation = new ScaleAnimation(1.05f, 1f, 1.05f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleHideZoomAnimation.setDuration(200);
        scaleHideZoomAnimation.setInterpolator(linearInterpolator);
        scaleHideZoomAnimation.setFillAfter(true);
    }

    private void initAnimBounce() {
    }

    /**
     * Builds a new 200 ms centre-pivoted animation with the given start and end scales and stores
     * it in scaleZoomAnimation, replacing the zoom animation. It then starts the new animation on
     * v.
     */
    private void scaleView(View v, float startScaleX, float endScaleX, float startScaleY, float endScaleY) {
        scaleZoomAnimation = new ScaleAnimation(startScaleX, endScaleX, startScaleY, endScaleY, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleZoomAnimation.setDuration(200);
        scaleZoomAnimation.setInterpolator(linearInterpolator);
        scaleZoomAnimation.setFillAfter(true);

        v.startAnimation(scaleZoomAnimation);
    }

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
     * Reads the current list size, so changes the caller makes to the list appear once the
     * RecyclerView is notified.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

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

    public interface OnItemClickListener {
        void onClick(Person object, int position);
    }

    public interface OnItemFocusChangeListener {
        void onItemFocusChange(Person object, int position);
    }

    /**
     * Receives up and down presses from every card, together with that card's Person and the raw
     * KeyEvent.
     */
    public interface OnLastKeyDownPressed {
        void onLastKeyDownPressed(Person object, KeyEvent event);
    }

}
