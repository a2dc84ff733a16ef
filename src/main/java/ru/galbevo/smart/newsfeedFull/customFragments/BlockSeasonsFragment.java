/*
 * Shows the seasons of a serial in a vertical list and reports loaded seasons and play clicks to
 * listeners set by the host. The factory methods pack the media id, the serial or media element,
 * and an optional preselected season and episode into the arguments. onViewCreated reads them back
 * through excludeArgs, sorts the seasons and passes them to getSeasonsPrices, which binds the list
 * through setSeasons and then notifies the seasons listener. The rights and seasons-loaded
 * listeners are read while seasons are bound, so they need to be set before the view is created.
 */
package ru.galbevo.smart.newsfeedFull.customFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.api.models.serial.Season;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeedFull.adapters.SeasonsViewAdapter;
import ru.galbevo.smart.views.customScrollControls.CustomSeasonHorizontalView;

public class BlockSeasonsFragment extends BaseFragment {

    private static final String TAG = "ru.galbevo.smart.newsfeedFull.customFragments.BlockSeasonsFragment";

    private static final String MEDIA_ELEM = "media_element";

    private static final String MEDIA_SERIAL = "media_serial";

    private static final String ID_KEY = "media_id";

    private static final String SEASON_NUMBER = "SEASON_NUMBER";

    private static final String EPISODE_NUMBER = "EPISODE_NUMBER";

    private static final String KEY_MEDIA_SERIAL_TITLE = "KEY_MEDIA_SERIAL_TITLE";

    private static final String KEY_IS_CACHED = "KEY_IS_CACHED";

    FrameLayout serialSeasonsContainer;

    RecyclerView seasonRecyclerView;

    // Fragment variables
    private int mediaId;

    private Serial serial;

    private String serialTitle;

    private SeasonsViewAdapter seasonsViewAdapter;

    private RecyclerView.LayoutManager seasonsLayoutManager;

    private SeasonsViewAdapter.OnVideoRightsGeted onVideoRightsGetedListener;

    private OnSeasonsLoadedListener onSeasonsLoadedListener;

    private OnPlayClickListener onPlayClickListener;

    /**
     * Stays -1 unless the arguments carry both a season and an episode number; the play callback
     * overwrites it.
     */
    private int seasonNumber = -1;

    private int episodeNumber = -1;

    // Fragment methods

    public static BlockSeasonsFragment getInstance(int mediaId, MediaElement mediaElement, int seasonNumber, int episodeNumber,
                                                   String serialTitle) {
        // The media element goes under MEDIA_ELEM, which excludeArgs does not read back; only a
        // Serial under MEDIA_SERIAL gives onViewCreated something to bind.
        Bundle bundle = getBundle(mediaId, mediaElement);
        bundle.putInt(SEASON_NUMBER, seasonNumber);
        bundle.putInt(EPISODE_NUMBER, episodeNumber);
        bundle.putString(KEY_MEDIA_SERIAL_TITLE, serialTitle);

        final BlockSeasonsFragment blockSeasonsFragment = new BlockSeasonsFragment();
        blockSeasonsFragment.setArguments(bundle);
        return blockSeasonsFragment;
    }

    /**
     * Builds a fragment around a Serial, the form onViewCreated binds, with the season and episode
     * to preselect in the adapter and the serial title.
     */
    public static BlockSeasonsFragment getInstance(int mediaId, Serial serial, int seasonNumber, int episodeNumber,
                                                   String serialTitle) {
        Bundle bundle = getBundle(mediaId, serial);
        bundle.putInt(SEASON_NUMBER, seasonNumber);
        bundle.putInt(EPISODE_NUMBER, episodeNumber);
        bundle.putString(KEY_MEDIA_SERIAL_TITLE, serialTitle);

        final BlockSeasonsFragment blockSeasonsFragment = new BlockSeasonsFragment();
        blockSeasonsFragment.setArguments(bundle);
        return blockSeasonsFragment;
    }

    public static BlockSeasonsFragment getInstance(int mediaId, MediaElement mediaElement) {
        final BlockSeasonsFragment blockSeasonsFragment = new BlockSeasonsFragment();
        Bundle bundle = getBundle(mediaId, mediaElement);
        blockSeasonsFragment.setArguments(bundle);
        return blockSeasonsFragment;
    }

    public static Bundle getBundle(int mediaId, Serial mediaSerial) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_KEY, mediaId);
        bundle.putSerializable(MEDIA_SERIAL, mediaSerial);
        return bundle;
    }

    public static Bundle getBundle(int mediaId, MediaElement mediaElement) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_KEY, mediaId);
        bundle.putSerializable(MEDIA_ELEM, mediaElement);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false lets the root's layout attributes resolve
        // against it, while attaching the view stays with the fragment manager.
        View view = inflater.inflate(R.layout.fragment_single_block_seasons, container, false);
        serialSeasonsContainer = (FrameLayout) view.findViewById(R.id.newsfeedFullFilmSerialSeasonsContainer);
        seasonRecyclerView = (RecyclerView) view.findViewById(R.id.newsfeedFullFilmSeasonsView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read first, because serial comes from them and is dereferenced right
        // after.
        excludeArgs(getArguments());
        // Without a serial in the arguments there is nothing to bind.
        if (serial == null) {
            return;
        }
        // A serial with an empty season list goes through loadDataFromServer, which binds that
        // same empty list, so setSeasons gives the container zero height.
        if (serial.getSeasons().isEmpty()) {
            loadDataFromServer();
        } else {
            // Sorts the seasons in place by ascending number, e.g. numbers 3, 1, 2 become 1, 2, 3,
            // so the list and the seasons listener both see that order.
            Collections.sort(serial.getSeasons(), new Comparator<Season>() {
                @Override
                public int compare(Season o1, Season o2) {
                    return (o1.getNumber() - o2.getNumber());
                }
            });
            getSeasonsPrices(serial.getSeasons());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the serial is dropped, later updateSeasonsFromServer calls return without touching
        // the views.
        serial = null;
        seasonsViewAdapter = null;
    }

    /**
     * Rebinds the current serial's seasons, and does nothing if no serial was read from the
     * arguments or after onDestroy.
     */
    public void updateSeasonsFromServer() {
        loadDataFromServer();
    }

    private void loadDataFromServer() {
        if (serial == null) {
            return;
        }
        getSeasonsPrices(serial.getSeasons());
    }

    private void excludeArgs(Bundle args) {
        // A missing id gives -1, and the serial is null when the arguments hold only a media
        // element.
        mediaId = args.getInt(ID_KEY, -1);
        serial = (Serial) args.getSerializable(MEDIA_SERIAL);
        // Season and episode are taken only as a pair, so a bundle holding just one of them leaves
        // both fields unchanged.
        if (args.containsKey(SEASON_NUMBER) && args.containsKey(EPISODE_NUMBER)) {
            seasonNumber = args.getInt(SEASON_NUMBER);
            episodeNumber = args.getInt(EPISODE_NUMBER);
        }
        if (args.containsKey(KEY_MEDIA_SERIAL_TITLE)) {
            serialTitle = args.getString(KEY_MEDIA_SERIAL_TITLE);
        }
    }

    private void getSeasonsPrices(final List<Season> serialPackages) {
        // Binding runs first, so by the time the seasons listener is called the container already
        // has its height and the recycler its adapter.
        setSeasons(serialPackages);
        if (onSeasonsLoadedListener != null) {
            onSeasonsLoadedListener.onSeasonsLoaded(serialPackages);
        }
    }

    private void setSeasons(List<Season> serialSeasons) {
        seasonRecyclerView.setHasFixedSize(true);
        seasonsLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL,
                false);
        seasonRecyclerView.setLayoutManager(seasonsLayoutManager);
        // The container is sized to hold every season row at a fixed row height, e.g. 4 seasons
        // with a 100 px dimension give 400 px. getDimension returns a float, which the cast
        // truncates.
        int serialHeight = (int) AppWrapper.INSTANCE.getContext().getResources().getDimension(R.dimen.custom_block_season_height);
        serialSeasonsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, serialHeight * serialSeasons.size()));
        // Only the first call constructs the adapter with the preselected season and episode;
        // later calls reattach the same adapter and reset its listeners.
        if (seasonsViewAdapter == null)
            seasonsViewAdapter = new SeasonsViewAdapter(serial, serialSeasons, seasonNumber, episodeNumber);
        seasonRecyclerView.setAdapter(seasonsViewAdapter);
        seasonsViewAdapter.setOnVideoRightsGetedListener(onVideoRightsGetedListener);
        seasonsViewAdapter.setOnSeasonViewsClickListener(new CustomSeasonHorizontalView.OnSeasonViewsClickListener() {
            @Override
            public void onPlayClick(int seasonNumber, int episodeNumber) {
                // The parameters shadow the fields, hence the qualified this. The episode is
                // stored and reported one lower, e.g. a click on episode 5 stores and reports 4,
                // while highlightEpisode still receives 5.
                BlockSeasonsFragment.this.seasonNumber = seasonNumber;
                BlockSeasonsFragment.this.episodeNumber = episodeNumber - 1;
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(BlockSeasonsFragment.this.seasonNumber, BlockSeasonsFragment.this.episodeNumber);
                }
                highlightEpisode(seasonNumber, episodeNumber);
            }

            @Override
            public void onBuyEpisodeClick(Episode serialEpisode) {
                boolean isGuest = User.Companion.getCurrent().getData().isGuest;
            }

            @Override
            public void onBuySeasonClick(SerialSeason serialSeason) {
            }
        });
    }

    public void highlightEpisode(int seasonNumber, int episodeNumber) {
        // Depends on the adapter built in setSeasons; notifyDataSetChanged redraws every row with
        // the new selection.
        seasonsViewAdapter.setSelectedSeasonNumber(seasonNumber);
        seasonsViewAdapter.setSelectedEpisodeNumber(episodeNumber);
        seasonsViewAdapter.notifyDataSetChanged();
    }

    public void setOnVideoRightsGetedListener(SeasonsViewAdapter.OnVideoRightsGeted onVideoRightsGetedListener) {
        this.onVideoRightsGetedListener = onVideoRightsGetedListener;
    }

    public void setOnSeasonsLoadedListener(OnSeasonsLoadedListener onSeasonsLoadedListener) {
        this.onSeasonsLoadedListener = onSeasonsLoadedListener;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves menu item handling to other handlers.
        return false;
    }

    /**
     * Receives the sorted season list each time seasons are bound.
     */
    public interface OnSeasonsLoadedListener {
        void onSeasonsLoaded(List<Season> serialSeasons);
    }

    /**
     * Receives the season number and an episode number already reduced by one.
     */
    public interface OnPlayClickListener {
        void onPlayClick(int seasonNumber, int episodeNumber);
    }
}
