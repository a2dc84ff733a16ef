/*
 * Shows a serial's seasons and episodes in a vertical RecyclerView and routes play and buy actions
 * from it. getInstance builds the arguments; onViewCreated unpacks them and, when the serial
 * already lists seasons, sorts them and requests their media rights in a single packet. On success
 * every season gets its rights, setSeasons builds or refreshes a SeasonsViewAdapter, and the
 * OnSeasonsLoadedListener is told. Play clicks from the adapter either switch the episode in a
 * running PlayerActivity or start playback. Episode purchases go out through the OnBuyListener.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.galbevo.api.models.serial.Episode;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.my.model.MediaRightsPacketModel;
import ru.galbevo.cinema.api.my.request.GetMediaRightsPacketRequest;
import ru.galbevo.cinema.api.serialseasons.model.SerialSeasonsModel;
import ru.galbevo.cinema.api.serialseasons.request.SerialSeasonsRequest;
import ru.galbevo.cinema.billing.PaymentVariantsFragment;
import ru.galbevo.cinema.newsfeedFull.adapters.SeasonsViewAdapter;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.profile.registration.RegisterLoginFragment;
import ru.galbevo.cinema.views.customScrollControls.CustomSeasonHorizontalView;

public class BlockSeasonsDongleFragment extends BaseFragment {

    @Bind(R.id.newsfeedFullFilmSerialSeasonsContainer)
    FrameLayout serialSeasonsContainer;
    @Bind(R.id.newsfeedFullFilmSeasonsView)
    RecyclerView seasonRecyclerView;

    /**
     * Both stay -1 until the arguments or a play click set them. They are given to the adapter as
     * its initial selection.
     */
    private int seasonNumber = -1;
    private int episodeNumber = -1;

    /**
     * Receives the payment screen to show. Only the one-argument form is called from this
     * fragment.
     */
    public interface OnBuyListener {
        void onBuyClick(PaymentVariantsFragment paymentVariantsFragment);

        void onBuyClick(PaymentVariantsFragment paymentVariantsFragment, RegisterLoginFragment registerLoginFragment);
    }

    /**
     * Gets the season and episode exactly as the adapter reports them, before the fragment
     * subtracts one from the episode number.
     */
    public interface OnPlayClickListener {
        void onPlayClick(int seasonNumber, int episodeNumber);
    }

    /**
     * Called once season rights are attached and the list is shown, or when the rights request
     * fails.
     */
    public interface OnSeasonsLoadedListener {
        void onSeasonsLoaded(List<SerialSeason> seasons);

        void onSeasonsLoadedError();
    }

    private static final String TAG = BlockSeasonsDongleFragment.class.getName();
    private static final String ID_KEY = "media_id";
    /**
     * Season and episode are read back only when both keys are present.
     */
    private static final String SEASON_NUMBER = "SEASON_NUMBER";
    private static final String EPISODE_NUMBER = "EPISODE_NUMBER";
    private static final String KEY_MEDIA_SERIAL_TITLE = "KEY_MEDIA_SERIAL_TITLE";
    private static final String KEY_IS_CACHED = "KEY_IS_CACHED";

    /**
     * Stores the MediaElement, which excludeArgs casts back to Serial, so callers must pass a
     * Serial.
     */
    private static final String MEDIA_ELEM = "media_element";
    private Serial serial;
    /**
     * Created by the first setSeasons call and reused after that; highlightEpisode needs it to
     * exist.
     */
    private SeasonsViewAdapter seasonsViewAdapter;

    /**
     * Set to -1 when the arguments carry no id. It is also part of both request cache keys.
     */
    private int mediaId;

    private boolean isCached;

    private String serialTitle;

    private SeasonsViewAdapter.OnVideoRightsGeted onVideoRightsGetedListener;
    private OnBuyListener buyListener;
    private OnPlayClickListener onPlayClickListener;
    private OnSeasonsLoadedListener onSeasonsLoadedListener;

    /**
     * Adds a starting season and episode, the serial title later shown on the payment screen, and
     * the cached flag to the base arguments. Since all four keys are set, excludeArgs reads each
     * of them.
     */
    public static BlockSeasonsDongleFragment getInstance(int id,
                                                         MediaElement mediaElement, int season, int episode,
                                                         String serialTitle, boolean isCached) {

        Bundle args = getBundle(id, mediaElement);
        args.putInt(SEASON_NUMBER, season);
        args.putInt(EPISODE_NUMBER, episode);
        args.putString(KEY_MEDIA_SERIAL_TITLE, serialTitle);
        args.putBoolean(KEY_IS_CACHED, isCached);
        BlockSeasonsDongleFragment fragment = new BlockSeasonsDongleFragment();
        fragment.setArguments(args);

        return fragment;

    }

    /**
     * Sets only the id and element, so seasonNumber and episodeNumber stay -1 and serialTitle
     * stays null.
     */
    public static BlockSeasonsDongleFragment getInstance(int id, MediaElement mediaElement) {
        Bundle args = getBundle(id, mediaElement);

        BlockSeasonsDongleFragment fragment = new BlockSeasonsDongleFragment();
        fragment.setArguments(args);


        return fragment;
    }

    /**
     * Shared by both getInstance overloads; it stores the id and the element under fixed keys.
     */
    @NonNull
    public static Bundle getBundle(int id, MediaElement mediaElement) {
        Bundle args = new Bundle();
        args.putInt(ID_KEY, id);
        args.putSerializable(MEDIA_ELEM, mediaElement);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_single_block_seasons_dongle, container, false);
        // The container and RecyclerView fields stay null until this bind runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be present; a fragment not created through getInstance would have none,
        // and reading them would fail.
        excludeArgs(getArguments());

        // Seasons already in the serial skip the season request: they are sorted in place and only
        // their rights are fetched.
        if (serial.serialSeasons == null || serial.serialSeasons.isEmpty()) {
            loadDataFromServer();
        } else {
            Collections.sort(serial.serialSeasons);
            getSeasonsPrices(serial.serialSeasons);
        }

    }


    /**
     * Takes the same path onViewCreated uses when the serial has no seasons.
     */
    public void updateSeasonsFromServer() {
        loadDataFromServer();
    }

    /**
     * Checks only for a missing media id and logs it.
     */
    private void loadDataFromServer() {
        if (mediaId == -1) {
            Log.d(TAG, "Wrong media id");
        }
    }

    /**
     * Fills the fields from the arguments. For example, a bundle with SEASON_NUMBER but no
     * EPISODE_NUMBER leaves both at -1.
     */
    private void excludeArgs(Bundle arguments) {
        mediaId = arguments.getInt(ID_KEY, -1);
        serial = (Serial) arguments.getSerializable(MEDIA_ELEM);

        if (arguments.containsKey(SEASON_NUMBER) && arguments.containsKey(EPISODE_NUMBER)) {
            seasonNumber = arguments.getInt(SEASON_NUMBER);
            episodeNumber = arguments.getInt(EPISODE_NUMBER);
        }

        if (arguments.containsKey(KEY_MEDIA_SERIAL_TITLE)) {
            serialTitle = arguments.getString(KEY_MEDIA_SERIAL_TITLE);
        }

        if (arguments.containsKey(KEY_IS_CACHED)) {
            isCached = arguments.getBoolean(KEY_IS_CACHED);
        }
    }

    /**
     * Fetches the season list for a media id. A null or empty result is ignored; otherwise the
     * seasons are sorted and passed on to fetch their rights.
     */
    private void serialSeasonsRequest(int mediaId) {
        SerialSeasonsRequest serialSeasonsRequest = new SerialSeasonsRequest(mediaId);
        DefaultRequestListener<SerialSeasonsModel> requestListener = new DefaultRequestListener<SerialSeasonsModel>(this) {
            @Override
            public void onSuccess(SerialSeasonsModel serialSeasonsModel) {
                if (serialSeasonsModel != null && serialSeasonsModel.getSeasons() != null && serialSeasonsModel.getSeasons().size() != 0) {
                    ArrayList<SerialSeason> seasons = serialSeasonsModel.getSeasons();
                    Collections.sort(seasons);
                    getSeasonsPrices(seasons);
                }
            }
        };

        // The key joins the request class name and the id, for example SerialSeasonsRequest_42, so
        // each serial gets its own cache entry.
        String key = serialSeasonsRequest.getClass().getSimpleName() + "_" + mediaId;
        getSpiceManager().execute(serialSeasonsRequest, key, -1L, requestListener);
    }

    /**
     * Requests rights for every season in one call. A null response changes nothing and notifies
     * no listener.
     */
    private void getSeasonsPrices(final ArrayList<SerialSeason> seasons) {
        GetMediaRightsPacketRequest getMediaRightsPacketRequest = new GetMediaRightsPacketRequest(seasons);
        DefaultRequestListener<MediaRightsPacketModel> mediaRequestListener = new DefaultRequestListener<MediaRightsPacketModel>() {
            @Override
            protected void onSuccess(MediaRightsPacketModel mediaRightsForAllSeasons) {
                if(mediaRightsForAllSeasons != null) {
                    for (SerialSeason i : seasons) {
                        // Each season's rights are looked up by its id within the serial_seasons
                        // group of the response.
                        i.setMediaRights(mediaRightsForAllSeasons.get("serial_seasons").get((i.id)));
                    }
                    setSeasons(seasons);
                    if(onSeasonsLoadedListener != null) {
                        onSeasonsLoadedListener.onSeasonsLoaded(seasons);
                    }
                }
            }

            @Override
            protected boolean onFailure(SpiceException e) {
                if (onSeasonsLoadedListener != null) {
                    onSeasonsLoadedListener.onSeasonsLoadedError();
                }
                // After telling the listener, the base listener's failure handling still runs and
                // supplies the return value.
                return super.onFailure(e);
            }

        };

        // The key uses the media id, not the season list, so rights requests for the same serial
        // share one cache key.
        String key = getMediaRightsPacketRequest.getClass().getSimpleName() + "_" + mediaId;
        getSpiceManager().execute(getMediaRightsPacketRequest, key, -1L, mediaRequestListener);
    }

    /**
     * Sets up a vertical layout on every call. The adapter is built once, from the mapped serial
     * and seasons plus the initial selection. Later calls do not hand the new list to the adapter;
     * they only reattach it if needed and notify it.
     */
    private void setSeasons(List<SerialSeason> seasonsList) {

        seasonRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(ApplicationWrapper.getContext(), LinearLayoutManager.VERTICAL, false);
        seasonRecyclerView.setLayoutManager(llm);

        if (seasonsViewAdapter == null) {
            seasonsViewAdapter = new SeasonsViewAdapter(MapperKt.toNewSerial(serial), MapperKt.toNewSeasons(seasonsList), seasonNumber, episodeNumber);
            seasonRecyclerView.setAdapter(seasonsViewAdapter);
        } else {
            if (seasonRecyclerView.getAdapter() != seasonsViewAdapter) {
                seasonRecyclerView.setAdapter(seasonsViewAdapter);
            }
            seasonsViewAdapter.notifyDataSetChanged();
        }
        // The rights listener is passed on every call, so a listener set later reaches the adapter
        // on the next setSeasons.
        seasonsViewAdapter.setOnVideoRightsGetedListener(onVideoRightsGetedListener);
        seasonsViewAdapter.setOnSeasonViewsClickListener(new CustomSeasonHorizontalView.OnSeasonViewsClickListener() {

            @Override
            public void onPlayClick(int seasonNumber, int episodeNumber) {
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(seasonNumber, episodeNumber);
                }
                // For example, a click on season 2, episode 3 sends 2 and 3 to the listener but
                // stores and plays season 2, episode 2.
                BlockSeasonsDongleFragment.this.seasonNumber = seasonNumber;
                BlockSeasonsDongleFragment.this.episodeNumber = episodeNumber - 1;

                // When the host is a PlayerActivity with an active player, and its intent is not
                // flagged as a trailer, the episode is switched in place. Otherwise playback of
                // the whole serial starts at the chosen episode.
                if (isPlayerActivity() && ((PlayerActivity) getActivity()).isPlayerActive() && !getActivity().getIntent().getBooleanExtra("extra_is_trailer", false)) {
                    ((PlayerActivity) getActivity()).playEpisode(BlockSeasonsDongleFragment.this.seasonNumber, BlockSeasonsDongleFragment.this.episodeNumber);
                } else {
                    PlayerActivity.playSerial(getActivity(), serial, BlockSeasonsDongleFragment.this.seasonNumber, BlockSeasonsDongleFragment.this.episodeNumber);
                }

            }

            @Override
            public void onBuySeasonClick(SerialSeason serialSeason) {
            }

            @Override
            public void onBuyEpisodeClick(Episode episode) {
                // The episode is mapped to the older model that the payment screens take.
                // buyListener must be set before any episode buy click.
                SerialEpisode serialEpisode = MapperKt.toOldSerialEpisode(episode);
                // Guests and signed-in users both get the payment screen. Only signed-in users
                // also have payment started from this fragment.
                if (!User.getCurrent().data.isGuest) {
                    buyListener.onBuyClick(PaymentVariantsFragment.newInstance(serialEpisode, "serial_episodes", serialTitle));
                    PaymentVariantsFragment.startPayment(BlockSeasonsDongleFragment.this, serialEpisode, "serial_episodes");
                } else {
                    buyListener.onBuyClick(PaymentVariantsFragment.newInstance(serialEpisode, "serial_episodes", serialTitle));
                }
            }
        });

        // When the list itself gains focus, focus is passed into the first season row and onto its
        // first episode.
        seasonRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    View firstView = seasonRecyclerView.getChildAt(0);
                    // With no child yet, because the list is empty or not laid out, focus stays on
                    // the list. Each row is expected to be a FrameLayout wrapping a
                    // CustomSeasonHorizontalView.
                    if (firstView != null) {
                        FrameLayout seasonRootView = (FrameLayout) firstView;
                        seasonRootView.getChildAt(0).requestFocus();
                        CustomSeasonHorizontalView seasonHorizontalView = (CustomSeasonHorizontalView) seasonRootView.getChildAt(0);
                        seasonHorizontalView.setFocusedFirstEpisode();
                    }
                }
            }
        });

    }

    /**
     * Call this only after seasons are shown, because the adapter is created in setSeasons. It
     * updates the selection and then redraws all rows.
     */
    public void highlightEpisode(int seasonNumber, int episodeNumber) {
        seasonsViewAdapter.setSelectedSeasonNumber(seasonNumber);
        seasonsViewAdapter.setSelectedEpisodeNumber(episodeNumber);
        seasonsViewAdapter.notifyDataSetChanged();
    }

    /**
     * Read when a buy click happens.
     */
    public void setOnBuyListener(OnBuyListener listener) {
        buyListener = listener;
    }

    /**
     * Read when setSeasons runs, so set it before the seasons load for it to reach the adapter.
     */
    public void setOnVideoRightsGetedListener(SeasonsViewAdapter.OnVideoRightsGeted listener) {
        onVideoRightsGetedListener = listener;
    }

    /**
     * Read when the rights response or failure arrives.
     */
    public void setOnSeasonsLoadedListener(OnSeasonsLoadedListener onSeasonsLoadedListener) {
        this.onSeasonsLoadedListener = onSeasonsLoadedListener;
    }

    /**
     * Read on each play click; when it is null, playback still proceeds.
     */
    public void setOnPlayClickListener(OnPlayClickListener listener) {
        onPlayClickListener = listener;
    }
}
