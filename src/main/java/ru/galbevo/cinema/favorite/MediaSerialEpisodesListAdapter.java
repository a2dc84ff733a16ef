/*
 * Shows the episodes of one serial season as cards in a RecyclerView, preceded by a price card
 * when the season has media rights that are not bought. getItemViewType and getItemCount both call
 * hasPrice, and onBindViewHolder subtracts one from the adapter position for episodes when the
 * price card is present, so these must stay consistent. Focus listeners on the cards record
 * whether the price card or which episode was focused last, expose that through the two getters,
 * and forward events to an optional listener. Pressing D-pad right on the last episode plays a
 * horizontal bounce on the RecyclerView, prepared by initAnimBounce in the constructor.
 */
package ru.galbevo.cinema.favorite;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.views.CustomRotateTriangleView;

public class MediaSerialEpisodesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "MediaSerialEpisodesListAdapter";
    private ArrayList<SerialEpisode> list;
    /**
     * lastFocusedEpisode and isLastFocusedPrice are updated together by the focus listeners.
     * Focusing the price card sets the flag and clears the episode; focusing an episode stores it
     * and clears the flag.
     */
    private SerialEpisode lastFocusedEpisode;
    private boolean isLastFocusedPrice;
    private PosterLoader mLoader;
    private Context mContext;
    private int width = 0;
    private int height = 0;
    private SerialSeason serialSeason;

    /**
     * When false, price and episode cards are made non-focusable. The price card also gets no
     * focus or click listener, and its discount line keeps its layout default visibility.
     */
    private boolean fullFragment = false;

    OnItemClickListener onItemClickListener;

    private AnimationSet setAnim;
    /**
     * The list view itself, needed so the key listener on the last episode can run the bounce
     * animation on it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Bounce distance: 100 dp converted to pixels.
     */
    private int maxBounce = ImageUtils.convertDpToPixel(100);

    /**
     * View types; the price card can only occupy position 0.
     */
    private static final int TYPE_PRICE = 0;
    private static final int TYPE_EPISODE = 1;


    public MediaSerialEpisodesListAdapter(SerialSeason serialSeason, Context context,
                                          boolean fullFragment, RecyclerView recyclerView) {

        this.serialSeason = serialSeason;
        this.fullFragment = fullFragment;
        // The adapter keeps a reference to the season's episode list, so changes to that list need
        // a notify call before they are shown.
        this.list = serialSeason.serialEpisodes;
        mLoader = PosterLoader.getInstance();
        mContext = context;
        width = ImageUtils.convertPixelToDp((int) mContext.getResources().getDimension(R.dimen.serial_episode_width));
        height = ImageUtils.convertPixelToDp((int) mContext.getResources().getDimension(R.dimen.serial_episode_height));
        mRecyclerView = recyclerView;
        initAnimBounce();
    }

    /**
     * The price card appears only when the season has media rights that are not bought; a season
     * with no rights, or with bought rights, shows only episodes. Because this check runs on every
     * call, a change of bought state must be followed by a notify call, or positions and item
     * count shift under the RecyclerView.
     */
    private boolean hasPrice() {
        MediaRights serialSeasonMediaRights = serialSeason.getMediaRights();
        return serialSeasonMediaRights != null && !serialSeasonMediaRights.isBought();
    }

    public boolean isLastFocusedPrice() {
        return isLastFocusedPrice;
    }

    public SerialEpisode getLastFocusedEpisode() {
        return lastFocusedEpisode;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setSerialSeason(SerialSeason serialSeason) {
        this.serialSeason = serialSeason;
        this.list = serialSeason.serialEpisodes;
        // Replaces both the season and its episode list, then rebinds everything, since the price
        // card may appear or disappear with the new rights.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && hasPrice()) {
            return TYPE_PRICE;
        } else {
            return TYPE_EPISODE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        if(viewType == TYPE_EPISODE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongle_media_list_serials, parent, false);
            return new ViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongle_media_list_price, parent, false);
            return new PriceViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if(getItemViewType(position) == TYPE_EPISODE) {
            // The episode index is the adapter position minus one when the price card takes
            // position 0. With a price card, position 3 maps to list index 2; without one, it maps
            // to index 3. The unchanged adapter position is passed too, for the last-item check.
            bindEpisode((ViewHolder) viewHolder, position - (hasPrice() ? 1 : 0),   position);
        } else if(getItemViewType(position) == TYPE_PRICE) {
            bindPrice((PriceViewHolder) viewHolder);
        }
    }

    private void bindPrice(final PriceViewHolder holder) {
        MediaRights serialSeasonMediaRights = serialSeason.getMediaRights();

        // The first line formats the season number and the rights price into
        // block_season_season_price; the second line uses getFullPrice. replaceRouble then
        // processes each formatted string.
        int rublePrice = serialSeasonMediaRights.getPrice();
        String priceString = String.format(mContext.getResources().getString(R.string.block_season_season_price), serialSeason.number, String.valueOf(rublePrice));
        holder.price.setText(ApplicationWrapper.getTextFormatter().replaceRouble(priceString));

        int discountRublePrice = serialSeasonMediaRights.getFullPrice();
        String discountString = String.format(mContext.getResources().getString(R.string.block_season_season_discount_price), String.valueOf(discountRublePrice));
        holder.discountPrice.setText(ApplicationWrapper.getTextFormatter().replaceRouble(discountString));
        if (fullFragment) {
            // In the full fragment, the whole card takes focus instead of the buy button, so
            // clicks reach the card's listener.
            holder.buyButton.setFocusable(false);
            holder.discountPrice.setVisibility(View.VISIBLE);
            holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        if (mListener != null) {
                            mListener.onPriceFocus();
                        }
                        isLastFocusedPrice = true;
                        lastFocusedEpisode = null;
                    }
                }
            });

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPriceClick();
                    }
                }
            });
        }
        // Focusability is set on every bind, so a card bound outside the full fragment stays
        // unfocusable.
        holder.layout.setFocusable(fullFragment);
    }

    private void bindEpisode(final ViewHolder holder, final int position, int realPosition) {
        SerialEpisode episode = list.get(position);
        holder.title.setText(episode.title);
        // The second argument is true only for the final adapter position, which is the last
        // episode.
        holder.seriesNumber.setNumber(episode.number,realPosition == getItemCount() - 1);
        String imgurl = episode.poster.getImageForSize(width, height);
        mLoader.loadPoster(holder.poster,
                imgurl,
                episode.poster.dominantColor);

        LayoutTransition layoutTransition = new LayoutTransition();
        holder.layout.setLayoutTransition(layoutTransition);
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    scaleView(view, 1f, 1.2f, 1f, 1.2f);
                    // position here is the list index, not the adapter position, so listeners
                    // receive indices into serialEpisodes.
                    lastFocusedEpisode = list.get(position);
                    isLastFocusedPrice = false;
                    holder.bgLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_media_element_focus));
                    if (mListener != null) {
                        mListener.onEpisodeFocus(lastFocusedEpisode, position);
                    }
                } else {
                    scaleView(view, 1.2f, 1f, 1.2f, 1f);
                    holder.bgLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.bg_media_list_shadow));
                }
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onEpisodeClick(list.get(position), position);
                }
            }
        });
        holder.layout.setFocusable(fullFragment);

        // The play button is hidden first and shown again only for bought rights, so a recycled
        // holder does not keep it from an earlier episode.
        holder.playButton.setVisibility(View.GONE);
        MediaRights mediaRights = episode.getMediaRights();
        // Rent line: hidden when there are no rights. For bought rights it shows the readable rent
        // time with a clock icon, or is hidden when that time is empty. Otherwise it shows the
        // price of the first available policy, with no icon.
        if (mediaRights == null) {
            holder.rentText.setVisibility(View.GONE);
        } else {
            holder.rentText.setVisibility(View.VISIBLE);
            if (mediaRights.isBought()) {
                String time = episode.getReadableRentTime();
                if (!TextUtils.isEmpty(time)) {
                    holder.rentText.setText(time);
                    holder.rentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_white, 0, 0, 0);
                } else {
                    holder.rentText.setVisibility(View.GONE);
                }
                holder.playButton.setVisibility(View.VISIBLE);
            } else {
                Policy policy = mediaRights.getAvailablePolicies().get(0);
                if (policy != null) {
                    int price = policy.getObject().getPrice();
                    // The policy price is formatted through the same discount-price string that
                    // the season card uses for its full price.
                    holder.rentText.setText(ApplicationWrapper.getTextFormatter().replaceRouble(
                            mContext.getString(R.string.block_season_season_discount_price, Integer.valueOf(price))));
                    holder.rentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
        // Only the last episode reacts to D-pad right. Other holders clear the key listener,
        // because a recycled holder may still carry it from an earlier last item.
        if (position == list.size() - 1) {
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        mRecyclerView.startAnimation(setAnim);
                    }
                    // Returning false leaves the key event unconsumed, so normal focus handling
                    // still runs after the bounce starts.
                    return false;
                }
            });
        } else {
            holder.layout.setOnKeyListener(null);
        }
    }

    private MediaSerialEpisodesListAdapter.OnItemFocusChangeListener mListener;

    public void setOnItemFocusChangeListener(MediaSerialEpisodesListAdapter.OnItemFocusChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        public void onEpisodeClick(SerialEpisode episode, int position);

        public void onPriceClick();

    }

    public interface OnItemFocusChangeListener {
        public void onEpisodeFocus(SerialEpisode episode, int position);

        public void onPriceFocus();

    }

    /**
     * The same centre-pivot, 200 ms scale as the focus animation. Fill-after keeps the card at its
     * end scale until the opposite animation runs.
     */
    private void scaleView(View v, float startScale, float endScale, float fromYScale, float toYScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                fromYScale, toYScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setDuration(200);

        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        // Episodes plus one for the price card: 5 episodes with unbought rights give 6 items, and
        // bought rights give 5.
        return list.size() + (hasPrice() ? 1 : 0);
    }

    /**
     * Holder for episode cards; playButton and bgLayout are kept as plain views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        FrameLayout layout;
        View bgLayout;
        CustomRotateTriangleView seriesNumber;
        TextView title, rentText;
        View playButton;

        public ViewHolder(View v) {
            super(v);
            poster = (ImageView) v.findViewById(R.id.media_list_item_image);
            layout = (FrameLayout) v.findViewById(R.id.media_list_item_layout);
            seriesNumber = (CustomRotateTriangleView) v.findViewById(R.id.imedia_list_item_season_number);
            title = (TextView) v.findViewById(R.id.media_list_title);
            rentText = (TextView) v.findViewById(R.id.media_list_rent_text);
            bgLayout = v.findViewById(R.id.media_list_bg_layout);
            playButton = v.findViewById(R.id.play_button);
        }

    }

    /**
     * Holder for the price card; layout is the view that receives focus and clicks.
     */
    public class PriceViewHolder extends RecyclerView.ViewHolder {

        TextView price;
        TextView discountPrice;
        View layout;
        Button buyButton;

        public PriceViewHolder(View v) {
            super(v);
            price = (TextView) v.findViewById(R.id.price);
            discountPrice = (TextView) v.findViewById(R.id.discountPrice);
            buyButton = (Button) v.findViewById(R.id.buyButton);
            layout = v.findViewById(R.id.customSeasonHorTopLayout);
        }

    }

    /**
     * Builds the bounce once, for reuse on every key press. It is a translation left by maxBounce
     * over the first 100 ms, then a rightward translation by maxBounce that starts at 200 ms and
     * lasts 300 ms.
     */
    private void initAnimBounce() {
        setAnim = new AnimationSet(true);
        TranslateAnimation translateAnimLeft = new TranslateAnimation(0, -maxBounce, 0, 0);

        translateAnimLeft.setDuration(100);
        TranslateAnimation translateAnimRight = new TranslateAnimation(0, maxBounce, 0, 0);
        translateAnimRight.setStartOffset(200);
        translateAnimRight.setDuration(300);
        translateAnimRight.setInterpolator(new BounceInterpolator());

        setAnim.addAnimation(translateAnimLeft);
        setAnim.addAnimation(translateAnimRight);

    }
}
