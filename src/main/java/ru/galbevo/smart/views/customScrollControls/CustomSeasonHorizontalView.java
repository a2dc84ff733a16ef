/*
 * Shows one season of a serial: a header with season number, year and prices, plus a horizontal
 * list of its episodes. Callers set the serial, season, selection and click listener through
 * setters, then call setItems, which creates the inner adapter once and afterwards swaps its list.
 * The adapter reads those outer fields each time it binds a row, so they must be set before
 * binding; updateView rebinds all rows after a change. Each row shows a poster and title with
 * either a play action that reports to the listener, or a "soon" or "unavailable" label.
 */
package ru.galbevo.smart.views.customScrollControls;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.galbevo.api.models.poster.PosterType;
import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.api.models.serial.Season;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.extentions.PosterExtentionsKt;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeedFull.galbevoMedia.GalbevoMediaItemDecoration;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.SerialUtil;

public class CustomSeasonHorizontalView extends FrameLayout {
    private static final String FREE_POLICY = "FreePolicy";
    private RecyclerView recyclerView;
    private TextView numberTView;
    private TextView yearTView;
    private TextView priceTView;
    private TextView discountPriceTV;
    private CyclerAdapter cyclerAdapter;
    private OnSeasonViewsClickListener serialViewClickListener;
    private Season serialSeason;
    private Serial serial;
    /**
     * Set only by the two-argument constructor; the adapter and scrollToEpisode read resources
     * through it.
     */
    private Context context;
    private static boolean isTablet = ScreenUtils.isTablet();
    /**
     * -1 means nothing is selected, so no row is highlighted until both selection setters are
     * called with real numbers.
     */
    private int selectedSeasonNumber = -1;
    private int selectedEpisodeNumber = -1;

    public void setSerialObject(Serial serial) {
        this.serial = serial;
    }

    public void setSeasonTitleNumber(String titleNumber) {
        this.numberTView.setText(titleNumber);
    }

    public void setSelectedSeasonNumber(int selectedSeason) {
        this.selectedSeasonNumber = selectedSeason;
    }

    public void setSelectedEpisodeNumber(int selectedEpisode) {
        this.selectedEpisodeNumber = selectedEpisode;
    }

    public void setSerialViewClickListener(OnSeasonViewsClickListener listener) {
        serialViewClickListener = listener;
    }

    public void setSeasonObject(Season serialSeason) {
        this.serialSeason = serialSeason;
    }

    public void setSeasonYear(String year) {
        this.yearTView.setText(year);
    }

    public void setSeasonPrice(String price) {
        this.priceTView.setVisibility(VISIBLE);
        this.priceTView.setText(price);
        // The white background is applied only when the text equals the "free" resource string
        // exactly.
        if (price.equals(getResources().getString(R.string.block_season_episod_free))){
            priceTView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void setSeasonDiscountPrice(String discountPrice) {
        this.discountPriceTV.setVisibility(VISIBLE);
        this.discountPriceTV.setText(discountPrice);
    }

    /**
     * The first call creates the adapter and attaches it. Later calls replace its list and refresh
     * every row instead of building a new adapter.
     */
    public void setItems(List<Episode> seasonsItems) {
        if (cyclerAdapter == null) {
            cyclerAdapter = new CyclerAdapter(seasonsItems);
            recyclerView.setAdapter(cyclerAdapter);
        } else {
            cyclerAdapter.episodes = seasonsItems;
            cyclerAdapter.notifyDataSetChanged();
        }
    }

    private class CyclerAdapter extends RecyclerView.Adapter<CyclerAdapter.ViewHolder> {

        private List<Episode> episodes;
        private final PosterLoader loader;
        private int posterWidth;
        private int posterHeight;

        /**
         * Poster sizes are read once here, so the context field must already be set, as it is by
         * the two-argument constructor.
         */
        public CyclerAdapter(List<Episode> episodes) {
            this.episodes = episodes;
            loader = PosterLoader.getInstance();
            posterWidth = context.getResources().getDimensionPixelOffset(R.dimen.episode_width);
            posterHeight = context.getResources().getDimensionPixelOffset(R.dimen.episode_height);
        }

        @Override
        public CyclerAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            return new CyclerAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_custom_season_recycler, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final CyclerAdapter.ViewHolder viewHolder, final int i) {
            Episode episode = episodes.get(i);
            // Copied into final locals so the click lambda keeps this row's values even after the
            // holder is rebound.
            final int serialNumber = serialSeason.getNumber();
            // Taken from the list position, so position 0 reports episode 1 no matter what the
            // episode's own number is.
            final int episodeNumber = i + 1;
            viewHolder.seasonsTitle.setText(episode.getTitle());
            viewHolder.seasonsNumber.setText(String.valueOf(i + 1));

            // Highlighting compares the episode's own number, not the position, with
            // selectedEpisodeNumber, and also requires the season to match.
            if (serialSeason.getNumber() == selectedSeasonNumber && episode.getNumber() == selectedEpisodeNumber){
                viewHolder.seasonsTitle.setTextColor(getResources().getColor(R.color.profile_tab_inactive_text_color));
                viewHolder.seasonsNumber.setTextColor(getResources().getColor(R.color.profile_tab_inactive_text_color));
            } else {
                viewHolder.seasonsTitle.setTextColor(getResources().getColor(R.color.white_button_background));
                viewHolder.seasonsNumber.setTextColor(getResources().getColor(R.color.white_button_background));
            }

            // Color.parseColor throws on text it cannot parse. Rows without a dominant colour get
            // a transparent background and no image, so a recycled holder shows nothing from its
            // earlier episode.
            if (episode != null && episode.getPoster() != null && episode.getPoster().getDominantColorHorizontal() != null){
                viewHolder.itemView.setBackgroundColor(Color.parseColor(episode.getPoster().getDominantColorHorizontal()));
                loader.loadPoster(viewHolder.seasonsPoster, PosterExtentionsKt.getImageForSize(episode.getPoster(), posterWidth, posterHeight, PosterType.EPISODE), episode.getPoster().getDominantColorHorizontal());
            } else {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                viewHolder.seasonsPoster.setImageDrawable(null);
            }

            // The serial-level "soon" check is tested first, so it hides the play button even for
            // episodes that have a video.
            if (SerialUtil.INSTANCE.isNeedShowSoonWhenMediaRightsIsNull(serial)) {
                viewHolder.playBut.setVisibility(View.GONE);
                viewHolder.episodePrice.setVisibility(View.VISIBLE);
                // A no-op listener replaces any play listener left on a recycled holder, so the
                // row cannot start playback.
                viewHolder.itemView.setOnClickListener(v -> {
                });
                viewHolder.episodePrice.setText(context.getResources().getString(R.string.soon));
            } else if (episode.getVideo() == null) {
                    viewHolder.playBut.setVisibility(View.GONE);
                    viewHolder.episodePrice.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setOnClickListener(v -> {
                    });
                viewHolder.episodePrice.setText(context.getResources().getString(R.string.view_unavailable));
            } else {
                viewHolder.playBut.setVisibility(View.VISIBLE);
                viewHolder.episodePrice.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(v -> {
                    if (serialViewClickListener != null) {
                        serialViewClickListener.onPlayClick(serialNumber, episodeNumber);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of failing.
            return episodes == null ? 0 : episodes.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder  {
            private TextView seasonsNumber;
            private TextView seasonsTitle;
            private ImageView seasonsPoster;
            private ImageView playBut;
            private TextView episodePrice;

            public ViewHolder(View view) {
                super(view);
                seasonsNumber = view.findViewById(R.id.item_custom_season_number);
                seasonsTitle = view.findViewById(R.id.item_custom_season_title);
                seasonsPoster = view.findViewById(R.id.item_custom_season_bg);
                episodePrice = view.findViewById(R.id.item_custom_season_price);
                playBut = view.findViewById(R.id.item_custom_season_play_but);
                // Darkens every poster with a translucent colour filter so the title and number
                // stay readable on top of it.
                seasonsPoster.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
            }
        }

    }

    /**
     * The episode number is one-based. The 200 ms delay lets the list lay out first. The second
     * scroll shifts by half the space beside one poster: a view 1080 wide with posters 400 wide
     * scrolls a further 340 pixels.
     */
    public void scrollToEpisode(final int episodeNumber) {
        final int posterWidth = context.getResources().getDimensionPixelOffset(R.dimen.episode_width);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(episodeNumber - 1);
                recyclerView.smoothScrollBy((getWidth() - posterWidth) / 2, 0);
            }
        }, 200);
    }

    /**
     * Rebinds all rows only once setItems has attached an adapter; before that it does nothing.
     */
    public void updateView() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            cyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This constructor does not inflate the layout or set context, so the child views and
     * resources used by the setters are only available through the two-argument constructor.
     */
    public CustomSeasonHorizontalView(Context context) {
        super(context);
    }

    public CustomSeasonHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setForegroundGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_season_horizontal_layout, (ViewGroup) this, true);
        recyclerView = findViewById(R.id.customSeasonHorLayoutRecyclerView);
        numberTView = findViewById(R.id.customSeasonHorLayoutNumber);
        yearTView = findViewById(R.id.customSeasonHorLayoutYear);
        priceTView = findViewById(R.id.customSeasonHorLayoutPrice);
        discountPriceTV = findViewById(R.id.customSeasonHorLayoutDiscountPrice);
        recyclerView.addItemDecoration(new GalbevoMediaItemDecoration(30, 20));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Of these callbacks, only onPlayClick is called from this view.
     */
    public interface OnSeasonViewsClickListener {
        public void onPlayClick(int serialNumber, int episodeNumber);
        public void onBuySeasonClick(SerialSeason serialSeason);
        public void onBuyEpisodeClick(Episode episodeModel);
    }
}
