/*
 * Shows one season of a serial as a header with number, year, price and an optional discount
 * price, above a horizontally scrolling row of episode cards. The caller hands in the season, the
 * serial, the selected season and episode, and the episode list through the setters. The inner
 * adapter reads mSerialSeason, serial and both selection numbers from the outer view each time it
 * binds a card, so setSeasonObject must come before setItems. After the selection changes,
 * updateView must be called so the cards are bound again. Tapping a playable card calls
 * onPlayClick on the registered listener.
 */
package ru.galbevo.cinema.views.customScrollControls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.galbevo.api.models.poster.PosterType;
import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.api.models.serial.Season;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.extentions.PosterExtentionsKt;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeedFull.galbevoMedia.GalbevoMediaItemDecoration;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.utils.SerialUtil;

public class CustomSeasonHorizontalView extends FrameLayout {

    private static final String FREE_POLICY = "FreePolicy";
    private static boolean mIsTablet = ScreenUtils.isTablet();

    private Context mContext;

    /**
     * Both numbers start at -1, so no card is highlighted until the setters run and the cards are
     * bound again.
     */
    private int selectedSeasonNumber = -1;
    private int selectedEpisodeNumber = -1;
    private Season mSerialSeason;
    private Serial serial;
    private TextView numberTView;
    private TextView yearTView;
    private TextView priceTView;

    private TextView discountPriceTV;
    private RecyclerView recyclerView;
    private OnSeasonViewsClickListener serialViewClickListener;
    private CyclerAdapter cyclerAdapter;

    /**
     * Unlike the two-argument constructor, this one inflates no layout and leaves mContext, the
     * list and the labels null, so the other methods need the XML constructor.
     */
    public CustomSeasonHorizontalView(Context context) {
        super(context);
    }

    /**
     * Turns the one-based episode number into a zero-based adapter position. After 200 ms it jumps
     * to that position and then smooth-scrolls by half the width left over beside one card. For
     * example, a view 1000 px wide with cards 300 px wide scrolls by (1000 - 300) / 2 = 350 px.
     */
    public void scrollToEpisode(int episodeNumber) {
        int posterWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.episode_width);
        int episodePosition = episodeNumber - 1;

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(episodePosition);
                recyclerView.smoothScrollBy((getWidth() - posterWidth) / 2, 0);
            }
        }, 200);
    }

    /**
     * Does nothing until the first episode card is laid out.
     */
    public void setFocusedFirstEpisode() {
        View firstEpisode = recyclerView.getLayoutManager().findViewByPosition(0);
        if (firstEpisode != null) {
            firstEpisode.requestFocus();
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls swap the list reference in
     * place and bind every card again. The caller's list is held as given, so edits to it show up
     * on the next bind.
     */
    public void setItems(List<Episode> dataSet) {
        if (cyclerAdapter == null) {
            cyclerAdapter = new CyclerAdapter(dataSet);
            recyclerView.setAdapter(cyclerAdapter);
        } else {
            cyclerAdapter.episodes = dataSet;
            cyclerAdapter.notifyDataSetChanged();
        }
    }

    public void setSeasonDiscountPrice(@NonNull String seasonDiscountPrice) {
        // Nothing in this view hides the discount label again, so once a discount is set it stays
        // visible.
        discountPriceTV.setVisibility(View.VISIBLE);
        discountPriceTV.setText(seasonDiscountPrice);
    }

    public void setSeasonObject(@NonNull Season mSerial) {
        this.mSerialSeason = mSerial;
    }

    public void setSeasonPrice(@NonNull String seasonPrice) {
        priceTView.setVisibility(View.VISIBLE);
        priceTView.setText(seasonPrice);
        // The background turns white only when the text exactly equals the free-price string
        // resource. Any other text leaves the current background as it is.
        if (seasonPrice.equals(getResources().getString(R.string.block_season_episod_free))) {
            priceTView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void setSeasonTitleNumber(@NonNull String seasonTitleNumber) {
        numberTView.setText(seasonTitleNumber);
    }

    public void setSeasonYear(@NonNull String seasonYear) {
        yearTView.setText(seasonYear);
    }

    public void setSelectedEpisodeNumber(int selectedEpisodeNumber) {
        this.selectedEpisodeNumber = selectedEpisodeNumber;
    }

    public void setSelectedSeasonNumber(int selectedSeasonNumber) {
        this.selectedSeasonNumber = selectedSeasonNumber;
    }

    public void setSerialObject(@NonNull Serial serial) {
        this.serial = serial;
    }

    public void setSerialViewClickListener(OnSeasonViewsClickListener onSeasonViewsClickListener) {
        serialViewClickListener = onSeasonViewsClickListener;
    }

    /**
     * Binds every card again so that a changed selection or serial shows. It does nothing until
     * setItems has attached an adapter.
     */
    public void updateView() {
        if (recyclerView != null && recyclerView.getAdapter() != null)
            cyclerAdapter.notifyDataSetChanged();
    }

    /**
     * onPlayClick receives the number of the current season object and the one-based position of
     * the tapped card.
     */
    public interface OnSeasonViewsClickListener {
        void onBuyEpisodeClick(Episode episode);

        void onBuySeasonClick(SerialSeason serialSeason);

        void onPlayClick(int seasonNumber, int episodeNumber);
    }

    /**
     * Binds each Episode to a card. The number shown on the card and passed to onPlayClick is
     * position + 1. The highlight check uses Episode.getNumber() instead, and the two can differ
     * if the list is not numbered from 1 without gaps.
     */
    private class CyclerAdapter extends
            RecyclerView.Adapter<CyclerAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView episodePrice, seasonsNumber, seasonsTitle;
            private ImageView seasonsPoster, playBut;

            public ViewHolder(View itemView) {
                super(itemView);
                seasonsNumber = itemView.findViewById(R.id.item_custom_season_number);
                seasonsTitle = itemView.findViewById(R.id.item_custom_season_title);
                seasonsPoster = itemView.findViewById(R.id.item_custom_season_bg);
                episodePrice = itemView.findViewById(R.id.item_custom_season_price);
                playBut = itemView.findViewById(R.id.item_custom_season_play_but);
                // The color filter is set once per holder. It stays on the ImageView for every
                // poster that is later loaded into this holder.
                seasonsPoster.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
            }
        }

        private List<Episode> episodes;
        private PosterLoader loader;
        private int posterWidth;
        private int posterHeight;

        public CyclerAdapter(List<Episode> episodes) {
            this.episodes = episodes;
            loader = PosterLoader.getInstance();
            // Card size in pixels, used to choose a poster image of matching size. It relies on
            // mContext, which only the XML constructor sets.
            posterWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.episode_width);
            posterHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.episode_height);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return episodes == null ? 0 : episodes.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            Episode episode = episodes.get(position);

            // Kept as finals for the click lambda. This throws if setSeasonObject was never
            // called.
            final int seasonNumber = mSerialSeason.getNumber();
            final int episodeNumber = position + 1;

            viewHolder.seasonsTitle.setText(episode.getTitle());
            viewHolder.seasonsNumber.setText(String.valueOf(episodeNumber));

            // A card is highlighted only when this season is the selected one and the episode's
            // own number matches the selected episode. Both branches set both colors, because a
            // reused holder would otherwise keep the colors of the previous card.
            if (mSerialSeason.getNumber() == selectedSeasonNumber && episode.getNumber() == selectedEpisodeNumber) {
                viewHolder.seasonsTitle.setTextColor(getResources().getColor(R.color.profile_tab_inactive_text_color));
                viewHolder.seasonsNumber.setTextColor(getResources().getColor(R.color.profile_tab_inactive_text_color));
            } else {
                viewHolder.seasonsTitle.setTextColor(getResources().getColor(R.color.white_button_background));
                viewHolder.seasonsNumber.setTextColor(getResources().getColor(R.color.white_button_background));
            }

            // Only a poster with a dominant color string gets that color as its background and a
            // poster load. Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse. Otherwise the image is cleared, so a recycled holder does not show the
            // previous episode's poster.
            if (episode != null && episode.getPoster() != null && episode.getPoster().getDominantColorHorizontal() != null) {
                viewHolder.itemView.setBackgroundColor(Color.parseColor(episode.getPoster().getDominantColorHorizontal()));
                loader.loadPoster(viewHolder.seasonsPoster, PosterExtentionsKt.getImageForSize(episode.getPoster(), posterWidth, posterHeight, PosterType.EPISODE), episode.getPoster().getDominantColorHorizontal());
            } else {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.seasonsPoster.setImageDrawable(null);
            }

            //проверяем на видимость
            if (SerialUtil.INSTANCE.isNeedShowSoonWhenMediaRightsIsNull(serial)) {
                // The branch order matters: the serial-level "soon" check wins over the
                // per-episode video check. Each branch sets both visibilities and replaces the
                // click listener, because holders are reused.
                viewHolder.playBut.setVisibility(View.GONE);
                viewHolder.episodePrice.setVisibility(View.VISIBLE);
                // An empty listener replaces any play handler left on a reused holder. The card
                // stays clickable but does nothing.
                viewHolder.itemView.setOnClickListener(view -> {
                });
                viewHolder.episodePrice.setText(mContext.getResources().getString(R.string.soon));
            } else if (episode.getVideo() == null) {
                viewHolder.playBut.setVisibility(View.GONE);
                viewHolder.episodePrice.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(view -> {
                });
                viewHolder.episodePrice.setText(mContext.getResources().getString(R.string.view_unavailable));
            } else {
                viewHolder.playBut.setVisibility(View.VISIBLE);
                viewHolder.episodePrice.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(view -> {
                    if (serialViewClickListener != null) {
                        serialViewClickListener.onPlayClick(seasonNumber, episodeNumber);
                    }
                });
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            // Inflated with attachToRoot set to false, because RecyclerView attaches the card
            // itself.
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_season_recycler, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Inflates the strip layout into this view, looks up the header labels and the list, and sets
     * the list to scroll horizontally. setHasFixedSize tells RecyclerView that changes in the
     * adapter do not change the list's own size.
     */
    public CustomSeasonHorizontalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        setForegroundGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_season_horizontal_layout, this, true);
        recyclerView = findViewById(R.id.customSeasonHorLayoutRecyclerView);
        numberTView = findViewById(R.id.customSeasonHorLayoutNumber);
        yearTView = findViewById(R.id.customSeasonHorLayoutYear);
        priceTView = findViewById(R.id.customSeasonHorLayoutPrice);
        discountPriceTV = findViewById(R.id.customSeasonHorLayoutDiscountPrice);

        recyclerView.addItemDecoration(new GalbevoMediaItemDecoration(30, 20));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

}
