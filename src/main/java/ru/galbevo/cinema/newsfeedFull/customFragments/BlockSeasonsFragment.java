/*
 * Fragment that lists a serial's seasons, one row per season, and routes play and buy clicks from
 * the rows to listeners its host sets. onViewCreated reads the arguments built by the getInstance
 * factories, sorts the serial's seasons by number and passes them to setSeasons. setSeasons sizes
 * the container, attaches a SeasonsViewAdapter and wires the row clicks. A play click stores the
 * selection and highlights it again, and a season buy click opens payment, adding a login step for
 * guests.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.api.models.serial.Season;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.billing.PaymentVariantsFragment;
import ru.galbevo.cinema.newsfeedFull.adapters.SeasonsViewAdapter;
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment;
import ru.galbevo.cinema.views.customScrollControls.CustomSeasonHorizontalView;

public class BlockSeasonsFragment extends BaseFragment {
    private static final String TAG = "ru.galbevo.cinema.newsfeedFull.customFragments.BlockSeasonsFragment";

    private static final String ID_KEY = "media_id";
    private static final String SEASON_NUMBER = "SEASON_NUMBER";
    private static final String EPISODE_NUMBER = "EPISODE_NUMBER";
    private static final String KEY_MEDIA_SERIAL_TITLE = "KEY_MEDIA_SERIAL_TITLE";
    private static final String KEY_IS_CACHED = "KEY_IS_CACHED";

    private static final String MEDIA_SERIAL = "media_serial";
    private static final String MEDIA_ELEM = "media_element";

    private OnBuyListener listener;
    private OnPlayClickListener onPlayClickListener;
    private OnSeasonsLoadedListener onSeasonsLoadedListener;
    private SeasonsViewAdapter.OnVideoRightsGeted onVideoRightsGetedListener;
    private Serial serial;
    private int mediaId;
    /**
     * -1 means no selection, and both keep that value unless the arguments hold the season and
     * episode keys together.
     */
    private int seasonNumber = -1;
    private int episodeNumber = -1;
    private String serialTitle;

    private SeasonsViewAdapter seasonsViewAdapter;
    private RecyclerView.LayoutManager seasonsLayoutManager;

    // Bound by BlockSeasonsFragment$$ViewBinder
    RecyclerView seasonRecyclerView;

    FrameLayout serialSeasonsContainer;

    /**
     * args must be non-null. mediaId falls back to -1 and a missing serial key leaves serial null.
     * Season and episode are read only as a pair, so a bundle holding just one of them keeps both
     * at -1.
     */
    private void excludeArgs(Bundle args) {
        this.mediaId = args.getInt(ID_KEY, -1);
        this.serial = (Serial) args.getSerializable(MEDIA_SERIAL);

        if (args.containsKey(SEASON_NUMBER) && args.containsKey(EPISODE_NUMBER)) {
            this.seasonNumber = args.getInt(SEASON_NUMBER);
            this.episodeNumber = args.getInt(EPISODE_NUMBER);
        }
        if (args.containsKey(KEY_MEDIA_SERIAL_TITLE)) {
            this.serialTitle = args.getString(KEY_MEDIA_SERIAL_TITLE);
        }

    }

    /**
     * Base bundle with the id and the serial object; the serial getInstance overload adds the
     * selection and title to it.
     */
    public static Bundle getBundle(int mediaId, Serial serial) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_KEY, mediaId);
        bundle.putSerializable(MEDIA_SERIAL, serial);
        return bundle;
    }

    public static Bundle getBundle(int mediaId, MediaElement newMediaElement) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_KEY, mediaId);

        bundle.putSerializable(MEDIA_ELEM, newMediaElement);

        return bundle;
    }

    /**
     * The title passed here is handed to the payment fragment on a season buy click.
     */
    public static BlockSeasonsFragment getInstance(int mediaId, Serial serial, int selectedSeasonNumber, int selectedEpisodeNumber, String serialTitle) {
        Bundle bundle = getBundle(mediaId,serial);
        bundle.putInt(SEASON_NUMBER, selectedSeasonNumber);
        bundle.putInt(EPISODE_NUMBER, selectedEpisodeNumber);
        bundle.putString(KEY_MEDIA_SERIAL_TITLE, serialTitle);

        BlockSeasonsFragment blockSeasonsFragment = new BlockSeasonsFragment();
        blockSeasonsFragment.setArguments(bundle);
        return blockSeasonsFragment;
    }

    /**
     * This bundle holds the element under MEDIA_ELEM, while excludeArgs reads only MEDIA_SERIAL,
     * so serial stays null and onViewCreated binds nothing.
     */
    public static BlockSeasonsFragment getInstance(int mediaId, MediaElement newMediaElement) {
        Bundle bundle = getBundle(mediaId, newMediaElement);

        BlockSeasonsFragment blockSeasonsFragment = new BlockSeasonsFragment();
        blockSeasonsFragment.setArguments(bundle);
        return blockSeasonsFragment;
    }

    public static BlockSeasonsFragment getInstance(int mediaId, MediaElement newMediaElement, int selectedSeasonNumber, int selectedEpisodeNumber, String serialTitle) {
        Bundle bundle = getBundle(mediaId, newMediaElement);
        bundle.putInt(SEASON_NUMBER, selectedSeasonNumber);
        bundle.putInt(EPISODE_NUMBER, selectedEpisodeNumber);
        bundle.putString(KEY_MEDIA_SERIAL_TITLE, serialTitle);

        BlockSeasonsFragment blockSeasonsFragment = new BlockSeasonsFragment();
        blockSeasonsFragment.setArguments(bundle);
        return blockSeasonsFragment;
    }

    /**
     * Binds the seasons first, then tells the optional loaded listener, which gets the same list
     * object the adapter shows.
     */
    private void getSeasonsPrices(final List<Season> seasons) {
        setSeasons(seasons);
        if (onSeasonsLoadedListener != null) {
            onSeasonsLoadedListener.onSeasonsLoaded(seasons);
        }
    }

    /**
     * Re-reads seasons from the serial already held, and does nothing when serial is null, as
     * after onDestroy.
     */
    private void loadDataFromServer() {
        if (serial == null) {
            return;
        }
        getSeasonsPrices(serial.getSeasons());
    }

    /**
     * Needs seasonRecyclerView and serialSeasonsContainer, so it can only run after onCreateView
     * has bound them.
     */
    private void setSeasons(List<Season> seasons) {
        seasonRecyclerView.setHasFixedSize(true);
        seasonsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        seasonRecyclerView.setLayoutManager(seasonsLayoutManager);
        int seasonRowHeight = (int) ApplicationWrapper.getContext().getResources().getDimension(R.dimen.custom_block_season_height);
        // Container height is one row height per season: 4 seasons at 120 px per row give 480 px,
        // and an empty list gives 0.
        serialSeasonsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, seasonRowHeight * seasons.size()));

        // An existing adapter is reused, keeping the list and selection it was first built with; a
        // new one is built only on the first call or after onDestroy has cleared it.
        if (seasonsViewAdapter == null) {
            seasonsViewAdapter = new SeasonsViewAdapter(serial, seasons, seasonNumber, episodeNumber);
        }
        seasonRecyclerView.setAdapter(seasonsViewAdapter);
        seasonsViewAdapter.setOnVideoRightsGetedListener(onVideoRightsGetedListener);

        seasonsViewAdapter.setOnSeasonViewsClickListener(new CustomSeasonHorizontalView.OnSeasonViewsClickListener() {
            @Override
            public void onBuyEpisodeClick(Episode serialEpisode) {
                User user = User.getCurrent();
                boolean isGuest = user.data.isGuest;
            }

            @Override
            public void onBuySeasonClick(SerialSeason serialSeason) {
                User user = User.getCurrent();
                if (!user.data.isGuest) {
                    listener.onBuyClick(PaymentVariantsFragment.newInstance(serialSeason, "serial_seasons", serialTitle));
                } else {
                    listener.onBuyClick(PaymentVariantsFragment.newInstance(serialSeason, "serial_seasons", serialTitle),
                            RegisterLoginFragment.newInstance(user.hasFavoriteContent()));
                }
            }

            @Override
            public void onPlayClick(int seasonNumber, int episodeNumber) {
                // The parameters shadow the fields, so the fields are reached through
                // BlockSeasonsFragment.this. The episode that is stored and reported is one below
                // the clicked one, while the highlight uses the clicked number: season 2, episode
                // 5 sends 2 and 4 to the listener and highlights episode 5 of season 2.
                BlockSeasonsFragment.this.seasonNumber = seasonNumber;
                BlockSeasonsFragment.this.episodeNumber = episodeNumber - 1;
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(BlockSeasonsFragment.this.seasonNumber, BlockSeasonsFragment.this.episodeNumber);
                }
                highlightEpisode(seasonNumber, episodeNumber);
            }
        });
    }

    /**
     * Needs the adapter created by setSeasons; every row is rebound because each bind resets its
     * own selection.
     */
    public void highlightEpisode(int seasonNumber, int episodeNumber) {
        seasonsViewAdapter.setSelectedSeasonNumber(seasonNumber);
        seasonsViewAdapter.setSelectedEpisodeNumber(episodeNumber);
        seasonsViewAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_block_seasons, container, false);
        // Fills seasonRecyclerView and serialSeasonsContainer through the view binder before
        // setSeasons uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // With both cleared, updateSeasonsFromServer does nothing and the next setSeasons builds a
        // fresh adapter.
        this.serial = null;

        this.seasonsViewAdapter = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning false leaves menu item handling to other handlers.
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null here, since excludeArgs reads from it without a check.
        excludeArgs(getArguments());
        // Without a serial in the arguments there is nothing to bind. A serial must carry a
        // non-null season list.
        if (this.serial == null) {
            return;
        }
        if (!this.serial.getSeasons().isEmpty()) {
            // sort seasons
            Collections.sort(serial.getSeasons(), (s1, s2) -> s1.getNumber() - s2.getNumber());
            getSeasonsPrices(serial.getSeasons());
        } else {
            // An empty list still reaches setSeasons, which sets the container height to 0.
            loadDataFromServer();
        }
    }

    public void setOnBuyListener(OnBuyListener listener) {
        this.listener = listener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public void setOnSeasonsLoadedListener(OnSeasonsLoadedListener onSeasonsLoadedListener) {
        this.onSeasonsLoadedListener = onSeasonsLoadedListener;
    }

    public void setOnVideoRightsGetedListener(SeasonsViewAdapter.OnVideoRightsGeted onVideoRightsGetedListener) {
        this.onVideoRightsGetedListener = onVideoRightsGetedListener;
    }

    public interface OnBuyListener {
        void onBuyClick(PaymentVariantsFragment paymentVariantsFragment);
        void onBuyClick(PaymentVariantsFragment paymentVariantsFragment, RegisterLoginFragment registerLoginFragment);
    }

    public interface OnPlayClickListener {
        void onPlayClick(int mSelectedSeasonNumber, int mSelectedEpisodeNumber);
    }

    public interface OnSeasonsLoadedListener {
        void onSeasonsLoaded(List<Season> list);
    }

    /**
     * Rebinds from the serial already held, going through the same path as the first load.
     */
    public void updateSeasonsFromServer() {
        loadDataFromServer();
    }
}
