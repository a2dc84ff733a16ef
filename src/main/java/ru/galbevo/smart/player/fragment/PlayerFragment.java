/*
 * Runs the video player screen for a film, a serial episode or a trailer. It reads the media
 * element from its arguments, picks the first DASH stream, loads a DRM session and then
 * initialises the player wrapper. Playback is held back by three things: an age-limit countdown
 * overlay, a resume dialog built from local and server positions, and preroll ads. The flags
 * isAgeLimitProgressComplete, isPrerollLoaded and isVastCompleted decide which of these finishes
 * last and starts play. Controls live in a child fragment inside player_controls_container and
 * hide themselves through hideHandler. Track choices for each serial are stored through
 * SerialParametersDao, and analytics events are sent at start, stop, end and auto-next.
 */
package ru.galbevo.smart.player.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.model.Stream;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.smart.player.BaseFragment;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.player.exo.Player;
import ru.galbevo.smart.player.storage.SerialParameters;
import ru.galbevo.smart.player.storage.SerialParametersDao;
import ru.galbevo.smart.player.storage.SerialParametersDatabase;
import ru.galbevo.smart.player.widget.CircleTimerView;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.targetads.VastType;

import timber.log.Timber;

/**
 * The player fragment
 */
public class PlayerFragment extends BaseFragment {

    /**
     * Delay in milliseconds (3 s) that startHideControlsRunnable waits before hideRunnable hides
     * the controls.
     */
    private static final long HIDE_CONTROLS_DELAY = 3 * 1000;

    private static final String DEFAULT_RUS = "ru";

    private static final long SECONDS_TO_RESET_PROGRESS = 10 * 1000;

    /**
     * Log tag used by the session and video-request error logs.
     */
    public static final String TAG = "PlayerFragment";

    StyledPlayerView playerView;
    TextView debugTextView;
    View playerControls;
    View pauseOverlay;
    View playOverlay;
    View rightTouchView;

    View leftTouchView;

    /**
     * Supplied by the host through setAgeLimitsFrameLayout. While it is null, showAgeLimitsLayout
     * returns early, so the countdown never runs and isAgeLimitProgressComplete stays false.
     */
    FrameLayout ageLimitsFrameLayout = null;

    /**
     * Created in onCreate and used only to post and cancel hideRunnable.
     */
    private Handler hideHandler;

    private Player player;
    /**
     * Irdeto session ID
     */
    private String sessionId;
    /**
     * Irdeto DRM ticket
     */
    private String ticket;

    /**
     * URL of the first stream whose format is "dash". initMedia sets it together with contentId,
     * and initPlayer uses it for anything that is not a trailer.
     */
    private String contentUri;
    private String contentId;

    /**
     * Rating chosen by the user; -1 means none has been set yet, which isRated checks.
     */
    private int userRate = -1;
    private boolean isPlaying = true;
    /**
     * releasePlayer and episode switches set this to true. initPlayer clears isVastCompleted only
     * when it is false.
     */
    private boolean isFirstTimeLaunched = true;
    /**
     * Starts as true in landscape (see onCreate). hideControls sets it to true; showControls and
     * the two error helpers set it to false.
     */
    private boolean isControlsHidden = false;

    /**
     * Season number, matched against SerialSeason.number. It is not a list index.
     */
    private int season = -1;
    /**
     * Zero-based index into the season's serialEpisodes list. The age overlay title shows it plus
     * one.
     */
    private int episode = -1;
    /**
     * Resume position in milliseconds picked in the continue-watching dialog. It is reset to 0
     * each time the dialog opens.
     */
    private long startWatchFrom = 0;
    /**
     * Set when preparePlayer initialises the player. While true, updateControlsVisibilities only
     * makes the container visible instead of adding the controls fragment.
     */
    public boolean playerNeedsPrepare;

    /**
     * Makes the first STATE_READY after an initialisation call restorePlayer once; onStateChanged
     * then clears it.
     */
    private boolean playerNeedsRestore = false;

    /**
     * Posted by startHideControlsRunnable and removed by stopHideControlsRunnable and the error
     * helpers.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    private MediaElement mediaElement;
    private Video trailerVideo;
    private Video video;

    /**
     * Built in onViewCreated and passed to every initializePlayer call, so player events come back
     * into this fragment's handlers.
     */
    private Player.Callback playerInitCallback;
    /**
     * Set by the end of the age countdown and cleared by initPlayer. Both the play-on-READY path
     * and the preroll path check it.
     */
    private boolean isAgeLimitProgressComplete;
    /**
     * Set when a preroll ad has loaded. When the countdown ends with no ads completed yet, the ads
     * are started only if this is true.
     */
    private boolean isPrerollLoaded;
    /**
     * Set by onVastCompleted. onPause, the play-on-READY path and initPlayer (when not first
     * launch) clear it, so playback waits for ads again.
     */
    private boolean isVastCompleted;

    private boolean isNeedShowPlayError = false;

    /**
     * Set once playPlayer has run. After that, initPlayer starts playback straight away instead of
     * waiting for the age and ad gates.
     */
    private boolean isNeedToPlay = false;

    /**
     * Film or trailer entry point. A non-null trailer video puts the fragment in trailer mode (see
     * isTrailer), which skips the DRM session, resume logic and age overlay.
     */
    public static PlayerFragment newInstance(MediaElement mediaElement, Video trailerUrl) {
        Bundle args = new Bundle();
        args.putSerializable("extra_media_element", mediaElement);
        args.putSerializable("extra_trailer_url", trailerUrl);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serial entry point. The season argument is a season number and the episode argument is a
     * zero-based index within that season.
     */
    public static PlayerFragment newInstance(Serial serial, int season, int episode, Video trailerUrl) {
        Bundle args = new Bundle();
        args.putSerializable("extra_media_element", serial);
        args.putInt("extra_season", season);
        args.putInt("extra_episode", episode);
        args.putSerializable("extra_trailer_url", trailerUrl);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAgeLimitsFrameLayout(FrameLayout ageLimitsFrameLayout) {
        this.ageLimitsFrameLayout = ageLimitsFrameLayout;
    }

    /**
     * Arguments are read here, before any view exists. initMedia may already finish the activity
     * when no DASH stream is found.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape starts with the controls marked hidden, so the first toggle shows them.
        if (ScreenUtils.isLandscape()) {
            isControlsHidden = true;
        }
        initMedia();
        hideHandler = new Handler();
    }

    /**
     * Linear search by season number. Returns null when no season matches or when the list is
     * null. getSerial is a cast, so mediaElement must be a Serial here.
     */
    private SerialSeason getSeason(int season) {
        Serial serial = getSerial();
        if(serial.serialSeasons!= null) {
            for (int i = 0; i < serial.serialSeasons.size(); i++) {
                if (serial.serialSeasons.get(i).number == season) {
                    return serial.serialSeasons.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Plain cast. A null mediaElement passes through as null; any other non-Serial type throws
     * ClassCastException.
     */
    private Serial getSerial() {
        return (Serial) mediaElement;
    }

    /**
     * Rebuilds video, contentUri and contentId from the arguments alone. That is why showEpisode
     * writes the new season and episode into the arguments before calling it.
     */
    private void initMedia() {
        trailerVideo = (Video) getArguments().getSerializable("extra_trailer_url");
        mediaElement = (MediaElement) getArguments().getSerializable("extra_media_element");
        season = getArguments().getInt("extra_season");
        episode = getArguments().getInt("extra_episode");

        video = null;
        contentUri = null;
        contentId = null;

        // If the requested season is missing, the next season number is tried with the same
        // episode index. For example, season 0 missing and season 1 present with episode 0 gives
        // season 1, episode 0.
        if (isSerial()) {
            SerialSeason seasonResult = getSeason(season);
            if (seasonResult != null) {
                // get(episode) throws IndexOutOfBoundsException when the index is past the end of
                // the season.
                video = seasonResult.serialEpisodes.get(episode).getVideo();
            } else {
                seasonResult = getSeason(season + 1);
                if (seasonResult != null && seasonResult.serialEpisodes != null && !seasonResult.serialEpisodes.isEmpty()) {
                    video = seasonResult.serialEpisodes.get(episode).getVideo();
                }
            }
        } else {
            if (mediaElement != null) {
                video = mediaElement.getVideo();
            }
        }
        // Only the first DASH stream is used. contentId is taken only when such a stream exists,
        // so both stay null otherwise.
        if (video != null && video.getStreams() != null) {
            for (Stream stream : video.getStreams()) {
                if (stream.getFormat().equals("dash")) {
                    contentUri = stream.getUrl();
                    contentId = video.getContentId();
                    break;
                }
            }
        }
        // Trailers take their URL from their own android stream in initPlayer, so only
        // non-trailers need a DASH URL here; without one the activity is closed.
        if (TextUtils.isEmpty(contentUri) && !isTrailer()) {
            getActivity().finish();
        }
    }

    /**
     * Returns the episode id for serials, or -1 when the current season number does not resolve.
     * Films return the element's own id.
     */
    public int getMediaElementId() {
        if (isSerial()) {
            SerialSeason season = getSeason(this.season);
            if (season != null) {
                return season.serialEpisodes.get(episode).id;
            } else {
                return -1;
            }
        } else {
            return mediaElement.id;
        }
    }

    /**
     * The serial check comes before the trailer check, so a serial opened with a trailer still
     * reports the episode's video id. Every unresolved case returns -1.
     */
    public long getVideoId() {
        if (isSerial()) {
            SerialSeason season = getSeason(this.season);
            if (season != null) {
                return season.serialEpisodes.get(episode).getVideo().getId();
            }
        } else if (isTrailer()) {
            if (trailerVideo != null) {
                return trailerVideo.getId();
            }
        } else {
            if (mediaElement.getVideo() != null) {
                return mediaElement.getVideo().getId();
            }
        }
        return -1;
    }

    public String getMeType() {
        if (isSerial()) {
            return "serial_episodes";
        } else {
            return "movies";
        }
    }

    public boolean isSerial() {
        return mediaElement instanceof Serial;
    }

    /**
     * Order matters: the arguments are updated first, then the player is released, then initMedia
     * re-reads the arguments, then preparePlayer initialises the new stream. If the session id is
     * empty, preparePlayer reloads the session first.
     */
    public void showEpisode(int season, int episode) {
        isFirstTimeLaunched = true;
        getPlayerActivity().showEpisode(season, episode);

        getArguments().putInt("extra_season", season);
        getArguments().putInt("extra_episode", episode);

        releasePlayer();
        initMedia();
        preparePlayer(false);

        // for displaying controls during loading
        new Handler().postDelayed(this::showControlsFragment, 2000);
        sendAutoNextSerieAnalytics();
    }

    /**
     * @return flag; true shows that serial has a next episode
     */
    public boolean nextEpisode() {
        if (!isAdded()) {
            return false;
        }

        // Example: season 2 with 10 episodes and episode 9 gives newEpisode 10, which is not below
        // the size 10, so season 3 is checked and its episode 0 shown.
        int newEpisode = this.episode + 1;
        SerialSeason season = getSeason(this.season);
        if (season == null) {
            return false;
        }

        if (season.serialEpisodes.size() > newEpisode) {
            // Within the same season the activity shows a preroll before switching. Moving to the
            // next season switches directly through showEpisode.
            getPlayerActivity().showPrerollBeforeNextEpisode(this.season, newEpisode);
            isFirstTimeLaunched = true;
            return true;
        }

        if (getSeason(this.season + 1) != null) {
            showEpisode(this.season + 1, 0);
            isFirstTimeLaunched = true;
            return true;
        }

        return false;
    }

    public void playNextEpisode(int season, int episode) {
        showEpisode(season, episode);
        isFirstTimeLaunched = true;
    }

    /**
     * Checks the same things as nextEpisode without acting. For a next season it also requires a
     * non-empty list whose first episode has a video.
     */
    public boolean hasNextEpisode() {
        int newEpisode = this.episode + 1;
        SerialSeason season = getSeason(this.season);

        if (season == null) {
            return false;
        }

        if (season.serialEpisodes.size() > newEpisode) {
            return true;
        }

        SerialSeason nextSeason = getSeason(this.season + 1);
        return nextSeason != null && !nextSeason.serialEpisodes.isEmpty() && nextSeason.serialEpisodes.get(0).video != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        playerControls = view.findViewById(R.id.player_controls_container);
        pauseOverlay = view.findViewById(R.id.pause_overlay);
        playOverlay = view.findViewById(R.id.play_overlay);
        playerView = view.findViewById(R.id.player_view);
        debugTextView = view.findViewById(R.id.debug_text_view);
        leftTouchView = view.findViewById(R.id.leftTouchView);
        rightTouchView = view.findViewById(R.id.rightTouchView);

        // Sends player events back into this fragment. onInitError decides between re-initialising
        // and showing the region error.
        playerInitCallback = new Player.Callback() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                PlayerFragment.this.onStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                PlayerFragment.this.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onInitError(PlaybackException error) {
                // The API's ipIsVpn result picks the path. True releases the player and
                // initialises again with isFromError set; false shows the region error in the
                // controls fragment. A failed check only sends an error analytics event.
                Disposable disposable = ApiSdk.INSTANCE.checkVideoIp().subscribe(ipIsVpn -> {
                    if(ipIsVpn) {
                        releasePlayer();
                        initPlayer(true);
                    } else {
                        showRegionError();
                    }
                }, e -> {
                    FirebaseAnalyticRepository.INSTANCE.sendErrorCategory(
                            getString(R.string.analytics_category_error_drm),
                            e.getMessage());
                });

                // Kept in compositeDisposable from BaseFragment, together with the other
                // subscriptions this fragment starts.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onWrongSerialForHlsError() {
                showDrmError();
            }

            @Override
            public void onInitPlayError() {
                PlayerFragment.this.retryPlayer();
            }
        };

        // Both side views share one listener, and onTouch tells left from right by view identity.
        setDoubleTabClickListener(leftTouchView);
        setDoubleTabClickListener(rightTouchView);

        // The player wrapper must exist before restorePlayer and the lifecycle callbacks use it.
        // restorePlayer runs before any initialisation, so it only sends start analytics for
        // serials that have a content id.
        player = new Player(playerView, debugTextView);
        restorePlayer();
        // Getting the session is what triggers preparePlayer; without a session id, no player is
        // initialised for non-trailers.
        loadIrdetoSession();
        updateNavPadding();

        if (!isTrailer()) {
            sendVideoStartMindboxEvent();
        }

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /**
     * One instance serves both sides, so its tap count is shared. A tap on the left followed
     * quickly by one on the right counts as a double tap on the right.
     */
    private SeekTouchListener seekTouchListener = new SeekTouchListener();

    /**
     * Presets the tap count and sets both timestamps to now. A fast following tap then counts as
     * tap numberOfTouch + 1.
     */
    public void setNumberOfTouchToSeekListener(int numberOfTouch) {
        seekTouchListener.setNumberOfTaps(numberOfTouch);
    }

    /** класс, обрабатывающий нажатие на правую и левую стороны
     * для перемотки в плеере двойное нажатие 10 секунд, тройное нажатие 20 секунд
     */
    public class SeekTouchListener implements View.OnTouchListener {
        /**
         * Holds the delayed 10-second seek so that a third tap can cancel it.
         */
        Handler handler = new Handler();
        int numberOfTaps = 0;
        long lastTapTimeMs = 0;
        long touchDownMs = 0;

        public void setNumberOfTaps(int numberOfTaps) {
            this.numberOfTaps = numberOfTaps;
            lastTapTimeMs = System.currentTimeMillis();
            touchDownMs = System.currentTimeMillis();
        }

        /**
         * On ACTION_DOWN it stores the time. On ACTION_UP it first cancels any pending seek, then
         * counts taps that come within the double-tap timeout of the previous one. The second tap
         * queues a 10-second seek after that timeout. A third tap arriving before then cancels the
         * queued seek and seeks 20 seconds right away.
         */
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    touchDownMs = System.currentTimeMillis();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    handler.removeCallbacksAndMessages(null);
                    // A press held longer than the tap timeout resets the count, so long presses
                    // never seek.
                    if ((System.currentTimeMillis() - touchDownMs) > ViewConfiguration.getTapTimeout()) {
                        //it was not a tap
                        numberOfTaps = 0;
                        lastTapTimeMs = 0;
                        break;
                    }
                    if (numberOfTaps > 0
                            && (System.currentTimeMillis() - lastTapTimeMs) < ViewConfiguration.getDoubleTapTimeout()) {
                        numberOfTaps += 1;
                    } else {
                        numberOfTaps = 1;
                    }

                    lastTapTimeMs = System.currentTimeMillis();

                    if (numberOfTaps == 3) {
                        long currentTime;
                        if (v == leftTouchView) {
                            // Clamped at zero. For example, a position of 15000 ms gives max(0,
                            // -5000) = 0, and the seek goes to the start.
                            currentTime = Math.max(0, player.getCurrentPosition() - 20000);
                            if (currentTime < player.getDuration()) {
                                player.seekTo(currentTime);
                                Toast.makeText(getContext(), "-20 сек.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Skipped when the target reaches or passes the duration, so playback
                            // is never sent past the end.
                            currentTime = player.getCurrentPosition() + 20000;
                            if (currentTime < player.getDuration()) {
                                player.seekTo(currentTime);
                                Toast.makeText(getContext(), "+20 сек.", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (numberOfTaps == 2) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                long currentTime;
                                if (v == leftTouchView) {
                                    // Example: 25000 ms seeks to 15000. At 4000 ms the target
                                    // -6000 is not positive, so the else branch seeks to 0. At
                                    // exactly 0 neither branch runs.
                                    currentTime = player.getCurrentPosition() - 10000;
                                    if (currentTime > 0) {
                                        player.seekTo(currentTime);
                                        Toast.makeText(getContext(), "-10 сек.", Toast.LENGTH_SHORT).show();
                                    } else if (player.getCurrentPosition() > 0 && player.getCurrentPosition() < 10000) {
                                        player.seekTo(0);
                                        Toast.makeText(getContext(), "В начало", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    currentTime = player.getCurrentPosition() + 10000;
                                    if (currentTime < player.getDuration()) {
                                        player.seekTo(currentTime);
                                        Toast.makeText(getContext(), "+10 сек.", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }, ViewConfiguration.getDoubleTapTimeout());
                    }
                    break;
                }
            }
            // Every event is consumed, so the touch views keep receiving the ACTION_UP events that
            // tap counting needs.
            return true;
        }
    }

    private void setDoubleTabClickListener(View view) {
        view.setOnTouchListener(seekTouchListener);
    }

    /**
     * Sends the video-start event keyed by the current episode id. Nothing is sent when no episode
     * resolves.
     */
    private void sendVideoStartMindboxEvent() {
        SerialEpisode currentEpisode = getCurrentEpisode();
        if (currentEpisode != null) {
            sendMindboxEvent(MindboxRepository.INSTANCE.videoStart(currentEpisode.id));
        }
    }

    /**
     * Uses the model's own getSeason and getEpisode instead of this fragment's search. Returns
     * null when there is no serial or the season is missing.
     */
    public SerialEpisode getCurrentEpisode() {
        Serial serial = getSerial();
        if (serial != null) {
            SerialSeason currentSeason = serial.getSeason(season);
            if (currentSeason == null) {
                return null;
            }

            return currentSeason.getEpisode(episode);
        }

        return null;
    }

    /**
     * Updates nav padding for the player controls container
     */
    public void onNavBarChanged() {
        // Counts the bar change as a first tap, then shows the controls, fixes the padding and
        // restarts the 3-second hide timer.
        seekTouchListener.setNumberOfTaps( 1);
        showControls();
        updateNavPadding();
        startHideControlsRunnable();
    }

    /**
     * In landscape, a bar taller than it is wide sits at the side and pads the right by its width;
     * otherwise it pads the bottom by its height. For example, a size of (126, 1080) gives right
     * padding 126. Portrait clears all padding, and the error screen is left alone.
     */
    private void updateNavPadding() {
        if (getLastFragment() instanceof PlayerErrorFragment) {
            return;
        }
        if (!isAdded() || playerControls == null) {
            return;
        }
        Point navSize = ScreenUtils.getNavigationBarSize(getActivity());
        boolean isLandscape = ScreenUtils.isLandscape();
        boolean isNavBar = navSize.y > navSize.x;
        if (isLandscape) {
            if (isNavBar) {
                playerControls.setPadding(0, 0, navSize.x, 0);
            } else {
                playerControls.setPadding(0, 0, 0, navSize.y);
            }
        } else {
            playerControls.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        player.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop analytics are sent before pausing so the position reported is where the user left.
        // Clearing isVastCompleted makes ads gate playback again after the pause.
        sendStopWatchAnalytics();
        isVastCompleted = false;
        player.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        player.onStop();
    }

    private void sendStopWatchAnalytics() {
        if (player == null) {
            return;
        }

        // A zero duration returns early, which also prevents the division by zero in the
        // percentage below.
        if (player.getDuration() == 0) {
            return;
        }

        String contentName = getPlayerActivity().getContentName();

        if (!isTrailer()) {
            if (isSerial()) {
                // Percentage watched in whole numbers. For example, position 30000 and duration
                // 120000 give 3000000 / 120000 = 25. Multiplying first keeps precision in long
                // arithmetic.
                long currentModifiedPosition = 100 * player.getCurrentPosition() / player.getDuration();
                FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                        getString(R.string.analytics_action_stop_watching),
                        getString(R.string.analytics_label_stop_watching, contentName), currentModifiedPosition, getVideoId());
            } else {
                long currentModifiedPosition = 100 * player.getCurrentPosition() / player.getDuration();
                FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                        getString(R.string.analytics_action_stop_watching),
                        getString(R.string.analytics_label_stop_watching, mediaElement.title), currentModifiedPosition, getVideoId());
            }
        }
    }

    /**
     * Sends the end event with 0 as its value. Serials are labelled with the activity's content
     * name and films with the element title.
     */
    private void sendEndWatchAnalytics() {
        String contentName = getPlayerActivity().getContentName();

        if (!isTrailer()) {
            if (isSerial()) {
                FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                        getString(R.string.analytics_action_end_watching),
                        getString(R.string.analytics_label_end_watching, contentName), 0, getVideoId());
            } else {
                FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                        getString(R.string.analytics_action_end_watching),
                        getString(R.string.analytics_label_end_watching, mediaElement.title), 0, getVideoId());
            }
        }
    }

    /**
     * Sent only for serials, after showEpisode has switched to the new episode.
     */
    private void sendAutoNextSerieAnalytics() {
        if (isSerial()) {
            String contentName = getPlayerActivity().getContentName();
            FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                    getString(R.string.analytics_action_auto_next_serie),
                    getString(R.string.analytics_label_auto_next_serie, contentName), 0, getVideoId());
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears down.
        releasePlayer();
        super.onDestroy();
    }

    private boolean isTrailer() {
        return trailerVideo != null;
    }

    /**
     * Shows loading, then stores the session id and ticket. The player is prepared only when the
     * session id is non-empty, so an empty session leaves playback idle. Errors are only logged,
     * and nothing retries.
     */
    private void loadIrdetoSession() {
        showLoading();
        Disposable disposable = ApiSdk.INSTANCE.getSession()
                .subscribe(session -> {
                    // A response that arrives after the fragment is detached is dropped.
                    if (!isAdded()) {
                        return;
                    }
                    hideLoading();
                    sessionId = session.getSessionId();
                    ticket = session.getTicket();
                    if (!TextUtils.isEmpty(sessionId)) {
                        preparePlayer(false);
                    }
                }, e -> {
                    hideLoading();
                    Log.d(TAG, "loadIrdetoSession: error: " + e.toString());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * @param isFromError если инициируется при ошибке воспроизведения
     */
    public void preparePlayer(boolean isFromError) {

        if (!isAdded()) {
            return;
        }

        // Non-trailers wait for a session first. This does not loop, because the session callback
        // calls back only with a non-empty id.
        if (TextUtils.isEmpty(sessionId) && !isTrailer()) {
            loadIrdetoSession();
            return;
        }
        // Only an uninitialised player is set up here. An already running one just gets the
        // controls update and the video request below.
        if (player != null && !player.isInitialized()) {

            playerNeedsPrepare = true;
            playerNeedsRestore = true;
            initPlayer(isFromError);
        }

        if (playerNeedsPrepare) {
            // The flag is cleared before the call, so updateControlsVisibilities takes its
            // fragment branch and adds the controls when none or the error fragment is showing.
            playerNeedsPrepare = false;
            updateControlsVisibilities();
        }

        // Starts the resume lookup, which ends by opening the age overlay or the resume dialog.
        sendVideoRequest();
    }

    /**
     * Each initialisation resets the age and preroll gates, so a new stream goes through the
     * countdown and ads again.
     */
    private void initPlayer(boolean isFromError) {
        isAgeLimitProgressComplete = false;
        isPrerollLoaded = false;
        if (!isFirstTimeLaunched) {
            isVastCompleted = false;
        }

        String modifiedContentUri = isTrailer() ? trailerVideo.getAndroidStream().getUrl() : contentUri;

        // force https for the stream url
        if (modifiedContentUri.contains("http://")) {
            modifiedContentUri = modifiedContentUri.replace("http://", "https://");
        }

        // Null fields become empty strings so initializePlayer always receives non-null strings.
        // Trailers, for example, have no session or content id.
        String safeContentId = (contentId == null) ? "" : contentId;
        String safeSessionId = (sessionId == null) ? "" : sessionId;
        String safeTicket = (ticket == null) ? "" : ticket;

        player.initializePlayer(isTrailer(), modifiedContentUri, safeContentId, safeSessionId, safeTicket, isFromError, playerInitCallback);

        // Trailers start at once without the age and ad gates.
        if (isTrailer()) {
            player.play();
        }
        // resume playback if it was already requested
        if(isNeedToPlay) {
            player.play();
        }
    }

    /**
     * Model names that already start with the manufacturer are only capitalised. For example,
     * "acme" with "acme X1" gives "Acme X1", and "acme" with "X1" gives "Acme X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Returns an empty string for null or empty input, and leaves strings that already start with
     * an upper-case letter unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Needs a resolved video. In trailer mode setLastPosition returns at once, so only the local
     * read happens.
     */
    private void sendVideoRequest() {
        if (video == null) {
            return;
        }
        getLastPositionDb(isTrailer() ? trailerVideo.getId() : video.getId());
    }

    /**
     * @param lastDate - дата последнего просмотра
     * @return - true - время прошло, false - время не истекло
     */
    private boolean moreThan24house(DateTime lastDate) {
        DateTime currentDate = new DateTime();
        return (lastDate.getMillis() + 24 * 60 * 60 * 1000) < currentDate.getMillis();
    }

    /**
     * Fetches the server record for the video. With no server progress and no local date, the age
     * overlay starts directly. Otherwise a positive position pauses playback and opens the resume
     * dialog, and every dialog answer then starts the age overlay.
     */
    private void setLastPosition(long videoId, DateTime lastDate, int positionDb) {
        if (isTrailer()) {
            return;
        }

        Disposable disposable = ApiSdk.INSTANCE.getVideo(videoId).subscribe(video -> {
            if(video.getEpisode().getProgress() == null && lastDate == null) {
                if (!isTrailer() && isAdded()) {
                    showAgeLimitsLayout();
                }
            } else {
                DateTime lastDateApi = video.getEpisode().getProgress() == null ? null : video.getEpisode().getProgress().getViewedAt();
                // The position kept on this device wins when the server has none or an older one.
                // Both are in seconds; for example, 125 becomes 125000 ms for seekTo.
                boolean isDbNewer = lastDate != null && (lastDateApi == null || lastDate.isAfter(lastDateApi));
                // When lastDate is null, isDbNewer is false and the server value is used. The
                // earlier branch already excludes the case where both are missing.
                long lastPosition = (isDbNewer ? positionDb : video.getEpisode().getProgress().getStartFrom()) * 1000L;

                if (lastPosition > 0) {
                    startWatchFrom = 0;
                    showSelectTimeDialog(lastPosition, (dialog, which) -> {
                        if (player != null) {
                            // The seek is posted 7000 ms later, while the 8000 ms age countdown
                            // started on the next lines is still running.
                            new Handler().postDelayed(() -> {
                                player.seekTo(lastPosition);
                            }, 7000);
                            startWatchFrom = lastPosition;
                            showAgeLimitsLayout();
                        }

                    }, dialog -> {
                        showAgeLimitsLayout();
                    });

                    // Paused so nothing plays behind the dialog.
                    pausePlayer();
                } else {
                    if (!isTrailer() && isAdded()) {
                        showAgeLimitsLayout();
                    }
                }
            }
        }, e -> {
            Log.d(TAG, "sendVideoRequest: error: " + e.toString());
        });

        compositeDisposable.add(disposable);
    }

    /**
     * Reads the serial's stored row on the io thread. Its position and time are used only when the
     * stored last-viewed episode equals the current video id. doOnSuccess and doOnError come
     * before observeOn, so setLastPosition is called on the io thread.
     */
    private void getLastPositionDb(long videoId) {
        SerialParametersDao serialParametersDao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        Disposable disposable = Single.fromCallable(() -> {
            // A missing row makes fromCallable fail, because a Single cannot emit null. The
            // failure goes to doOnError, which falls back to the server position only.
            return serialParametersDao.getById(getSerial().id);
        }).doOnSuccess(serialParameters -> {
            int lastPositionDb = 0;
            DateTime lastDateDb = null;
            // set last position if serial param has same id of video
            if (serialParameters.getLastViewedEpisode() == getVideoId()) {
                lastPositionDb = serialParameters.getLastViewedPosition();
                lastDateDb = serialParameters.getLastViewedTime();
            }
            // send request for getting last position
            setLastPosition(videoId, lastDateDb, lastPositionDb);
        }).doOnError(throwable -> {
            // get last position (not db)
            boolean isNullPointerException = throwable instanceof NullPointerException;
            setLastPosition(videoId, null,0);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {

                }, throwable -> {
                    // Only logs. doOnError has already routed the failure to setLastPosition.
                    Timber.e(throwable);
                });

        compositeDisposable.add(disposable);
    }

    /**
     * Sends start-watching analytics for serials that have a content id. onStateChanged calls it
     * again on the first STATE_READY after each initialisation.
     */
    private void restorePlayer() {
        if (!TextUtils.isEmpty(contentId) && player != null && isSerial()) {
            Serial serial = getSerial();
            sendStartWatchingAnalytics(serial);
        }
    }

    /**
     * Also sends a play event when the season's rights have a null policy list or a first policy
     * of type "FreePolicy". An empty list sends only the start event.
     */
    private void sendStartWatchingAnalytics(Serial serial) {
        SerialSeason selectedSeason = serial.getSeason(season);
        if (selectedSeason != null) {
            String contentName = getPlayerActivity().getContentName();
            FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                    getString(R.string.analytics_action_start_watching),
                    getString(R.string.analytics_label_start_watching, contentName), 0, getVideoId());

            if (selectedSeason.getMediaRights() != null) {
                ArrayList<Policy> list = selectedSeason.getMediaRights().getAvailablePolicies();
                if (list == null) {
                    FirebaseAnalyticRepository.INSTANCE.sendPlayCategory(
                            getString(R.string.analytics_action_play),
                            getString(R.string.analytics_label_play, contentName));
                } else if (!list.isEmpty()) {
                    Policy currentLicense = list.get(0);
                    if (currentLicense != null && currentLicense.getType().contentEquals("FreePolicy")) {
                        FirebaseAnalyticRepository.INSTANCE.sendPlayCategory(
                                getString(R.string.analytics_action_play),
                                getString(R.string.analytics_label_play, contentName));
                    }
                }
            }
        }
    }

    /**
     * Fills the overlay, then runs an 8-second animation from 0 to 360 that drives the circle
     * timer. When it ends, the overlay is hidden and the countdown marked complete. If ads have
     * completed, playback starts after 200 ms; else, if a preroll is loaded, the ads start.
     * Otherwise onVastLoaded or onVastCompleted finishes the sequence later.
     */
    private void showAgeLimitsLayout() {
        if(!isAdded()) {
            return;
        }

        String ageMark = MediaElementUtils.castMediaToRootMedia(mediaElement).ageMarkRus;

        if (!isAdded()) return;

        if (ageLimitsFrameLayout == null) return;

        // Back on the overlay goes through the activity's back handling.
        ageLimitsFrameLayout.findViewById(R.id.backButton).setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        TextView ageLimitsTextView = ageLimitsFrameLayout.findViewById(R.id.ageLimitsTextView);
        CircleTimerView ageLimitCircleTimer = ageLimitsFrameLayout.findViewById(R.id.ageLimitCircleTimer);
        TextView ageLimitDescriptionTextView = ageLimitsFrameLayout.findViewById(R.id.ageLimitDescriptionTextView);
        TextView currentPlaceTextView = ageLimitsFrameLayout.findViewById(R.id.current_place_of_serial);
        TextView titleNameTextView = ageLimitsFrameLayout.findViewById(R.id.title_name_serial);

        ageLimitsFrameLayout.setVisibility(View.VISIBLE);

        ageLimitsTextView.setText(ageMark);

        String posterAgeWarringFormat = getResources().getString(R.string.serial_episode_title_age_warring);
        // The episode index is shown one-based. For example, season 3 with episode index 0 is
        // formatted with 3 and 1.
        String episodeTitle = String.format(posterAgeWarringFormat, this.season, this.episode + 1);
        currentPlaceTextView.setText(episodeTitle);
        titleNameTextView.setText(getSerial().title);
        setupAgeLimitDescriptionTextSize();

        final ValueAnimator animator = ValueAnimator.ofInt(0, 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (int) valueAnimator.getAnimatedValue();
                ageLimitCircleTimer.setAngle(val);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Tells the activity the countdown has begun.
                PlayerFragment.this.getPlayerActivity().onShowAgeLimitsLayout();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Guards against the animation ending after the fragment is detached, since the
                // code below touches views and the activity.
                if (!isAdded()) return;
                ageLimitsFrameLayout.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                isAgeLimitProgressComplete = true;
                if (getPlayerActivity() != null && isAdded()) {
                    PlayerFragment.this.getPlayerActivity().isAgeLimitProgressComplete();
                }

                if (isVastCompleted) {
                    if (isNeedShowPlayError) {
                        showErrorFragment();
                    } else {
                        // delay for age limits clearenance
                        new Handler().postDelayed(() -> {
                            playPlayer();
                        }, 200);
                    }
                } else if (isPrerollLoaded && getPlayerActivity() != null && isAdded()) {
                    getPlayerActivity().playAds();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        animator.start();

        // Moves the running animation back to time 0 right after start.
        long desireTimestampMillis = 0;
        animator.setCurrentPlayTime(desireTimestampMillis);
    }

    /**
     * Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds. 120000 ms has 0 seconds
     * and uses the variant without seconds. The negative button dismisses and forwards to the
     * cancel listener, so "no", back and outside taps all start the age overlay.
     */
    private void showSelectTimeDialog(long startTime, DialogInterface.OnClickListener listener, final DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder adBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);

        int totalSeconds = (int) (startTime / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String message;
        if (seconds == 0) {
            message = String.format(getString(R.string.play_time_question_without_seconds),
                    getPlayerActivity().getContentName(), String.valueOf(minutes));
        } else {
            message = String.format(getString(R.string.play_time_question),
                    getPlayerActivity().getContentName(), String.valueOf(minutes), String.valueOf(seconds));
        }

        adBuilder.setTitle(getActivity().getString(R.string.continue_watching))
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelListener.onCancel(dialog);
                    }
                })
                .setOnCancelListener(cancelListener);
        adBuilder.create().show();
    }

    private String getTrackId(Format mediaFormat) {
        return mediaFormat.sampleMimeType +
                mediaFormat.width +
                mediaFormat.height +
                mediaFormat.language;
    }

    /**
     * Safe to call with no player. It marks the next initialisation as a first launch, so
     * initPlayer keeps the current isVastCompleted.
     */
    private void releasePlayer() {
        if(player == null) return;

        if (!player.isInitialized()) {
            player.releasePlayer();
        }

        player.releasePlayer();
        isFirstTimeLaunched = true;
    }

    /**
     * ENDED and BUFFERING force the controls visible, and ENDED also sends end analytics. READY
     * restores once after initialisation. If both the countdown and the ads are done,
     * isVastCompleted is cleared and play starts after 200 ms, so later READY states do not start
     * it again. Every state is also forwarded to the child fragment.
     */
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // ended
        if (playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) {
            showControls();
            sendEndWatchAnalytics();
        }

        // buffering
        if (playbackState == com.google.android.exoplayer2.Player.STATE_BUFFERING) {
            showControls();
        }
        updateControlsVisibilities();

        // ready
        if (playbackState == com.google.android.exoplayer2.Player.STATE_READY) {
            if (playerNeedsRestore) {
                restorePlayer();
                playerNeedsRestore = false;
            }
            if (isAgeLimitProgressComplete && isVastCompleted) {
                isVastCompleted = false;
                new Handler().postDelayed(() -> {
                    playPlayer();
                }, 200);
            }
        }

        if (getLastFragment() != null) {
            getLastFragment().onStateChanged(playbackState);
        }
    }

    /**
     * Returns the child in the controls container, or null when the fragment is detached or the
     * child is of another type.
     */
    private PlayerChildBaseFragment getLastFragment() {
        if (isAdded()) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.player_controls_container);
            if (fragment != null && fragment instanceof PlayerChildBaseFragment) {
                return (PlayerChildBaseFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Adds the controls fragment only when there is none or the error fragment is showing, so
     * existing controls are not replaced.
     */
    private void updateControlsVisibilities() {
        if (playerNeedsPrepare) {
            playerControls.setVisibility(View.VISIBLE);
        } else {
            if (getLastFragment() == null || getLastFragment() instanceof PlayerErrorFragment) {
                showControlsFragment();
            }
        }
    }

    private void showControlsFragment() {
        // Each call creates a new controls fragment wired to the shared player view.
        PlayerControlsFragment playerControlsFragment = PlayerControlsFragment.newInstance(
                isTrailer());
        playerControlsFragment.setPlayerView(playerView);
        replaceFragment(playerControlsFragment);
    }

    /**
     * Stops the auto-hide and clears the padding so the error stays on screen with the navigation
     * bar shown.
     */
    private void showErrorFragment() {
        addFragmentWithBackStack(new PlayerErrorFragment());
        stopHideControlsRunnable();
        playerControls.setPadding(0, 0, 0, 0);
        ScreenUtils.showNavBar(getActivity());
    }

    public void hideErrorFragment() {
        getActivity().onBackPressed();
    }

    /**
     * Cancels the pending automatic hiding of the controls.
     */
    public void stopHideControlsRunnable() {
        hideHandler.removeCallbacks(hideRunnable);
    }

    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (getLastFragment() != null) {
            getLastFragment().onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    public void replaceFragment(PlayerChildBaseFragment fragment) {
        if (isAdded()) {
            replaceFragment(fragment, null);
        }
    }

    /**
     * A back-stack entry is added only for a non-empty name. commitAllowingStateLoss lets the
     * replace go through even after the activity has saved its state.
     */
    public void replaceFragment(PlayerChildBaseFragment fragment, String backStateName) {
        if (isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.player_controls_container, fragment);
            if (!TextUtils.isEmpty(backStateName)) {
                fragmentTransaction.addToBackStack(backStateName);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void toggleControlsVisibility() {
        if (!isControlsHidden) {
            hideControls();
        } else {
            startHideControlsRunnable();
            showControls();
        }
    }

    private PlayerActivity getPlayerActivity() {
        return (PlayerActivity) getActivity();
    }

    /**
     * Runs only when the child allows hiding, no activity container fragment is on top and the
     * fragment is attached. Removing before posting means repeated calls restart the 3-second
     * timer instead of stacking.
     */
    public void startHideControlsRunnable() {
        if (getLastFragment() != null &&
                getLastFragment().doesHideNavBarAfterDelay() &&
                getPlayerActivity().getLastContainerFragment() == null &&
                isAdded()) {
            if (hideHandler != null && hideRunnable != null) {
                hideHandler.removeCallbacks(hideRunnable);
                hideHandler.postDelayed(hideRunnable, HIDE_CONTROLS_DELAY);
            }
        }
    }

    private void hideControls() {
        // The controls stay when there is no child or when the download or settings panels are
        // open.
        if (getLastFragment() == null || getPlayerActivity().isDownloadVisible() || getPlayerActivity().isSettingsVisible()) {
            return;
        }
        isControlsHidden = true;
        getLastFragment().hideControls();
        stopHideControlsRunnable();
        // The navigation bar is hidden only in landscape. Portrait keeps it.
        if (ScreenUtils.isLandscape()) {
            ScreenUtils.hideNavBar(getActivity());
        }
    }

    public void showControls() {
        if (getLastFragment() != null) {
            isControlsHidden = false;
            getLastFragment().showControls();
        }
    }

    /**
     * Acts only when the controls fragment is showing. It forces the controls visible and cancels
     * auto-hide so the message stays.
     */
    private void showRegionError() {
        PlayerChildBaseFragment fragment = getLastFragment();
        if (fragment instanceof PlayerControlsFragment) {
            isControlsHidden = false;
            getLastFragment().showControls();
            hideHandler.removeCallbacks(hideRunnable);

            PlayerControlsFragment controlsFragment = (PlayerControlsFragment) fragment;
            controlsFragment.showErrorRegion();
        }
    }

    /**
     * Same handling as the region error, but shows the DRM message. It is reached through the
     * callback's wrong-serial HLS error.
     */
    private void showDrmError() {
        PlayerChildBaseFragment fragment = getLastFragment();
        if (fragment instanceof PlayerControlsFragment) {
            isControlsHidden = false;
            getLastFragment().showControls();
            hideHandler.removeCallbacks(hideRunnable);

            PlayerControlsFragment controlsFragment = (PlayerControlsFragment) fragment;
            controlsFragment.showErrorDrm();
        }
    }

    public void showPauseOverlay() {
        if (pauseOverlay != null) {
            pauseOverlay.setVisibility(View.VISIBLE);
        }
    }

    public void hidePauseOverlay() {
        pauseOverlay.setVisibility(View.GONE);
    }

    public void showPlayOverlay() {
        playOverlay.setVisibility(View.VISIBLE);
    }

    public void hidePlayOverlay() {
        // The play overlay stays visible while the error fragment is showing.
        if (!(getLastFragment() instanceof PlayerErrorFragment)) {
            playOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change re-adds whichever child was showing, then reapplies the padding
        // and text size for the new orientation.
        if (getLastFragment() instanceof PlayerErrorFragment) {
            showErrorFragment();
        } else {
            showControlsFragment();
        }
        updateNavPadding();
        setupAgeLimitDescriptionTextSize();
        // On tablets, both orientations set match_parent on the fragment root's params and apply
        // them to the player view. requestLayout is posted to run after the current layout pass.
        if (ScreenUtils.isTablet()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(lp);
                new Handler().post(() -> {
                    playerView.requestLayout();
                });

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(lp);
                new Handler().post(() -> {
                    playerView.requestLayout();
                });
            }
        }
    }

    private void setupAgeLimitDescriptionTextSize() {
        if (ageLimitsFrameLayout == null) {
            return;
        }
        TextView ageLimitDescriptionTextView = ageLimitsFrameLayout.findViewById(R.id.ageLimitDescriptionTextView);
        if (ageLimitDescriptionTextView == null) {
            return;
        }
        // 24 sp in landscape and on tablets in portrait; 17 sp on phones in portrait.
        if (ScreenUtils.isLandscape()) {
            ageLimitDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            if (ScreenUtils.isTablet()) {
                ageLimitDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            } else {
                ageLimitDescriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Besides starting playback, it marks isNeedToPlay so later initialisations play at once, and
     * reapplies the stored track choices.
     */
    public void playPlayer() {
        if (player != null) {
            isNeedToPlay = true;
            player.play();
            selectTracksFromDB();
        }
    }

    /**
     * A missing row fails fromCallable and ends in the error log, so nothing is selected. The
     * subtitle selection passes the stored language too, and its callback writes back whichever
     * text track the player reports.
     */
    public void selectTracksFromDB() {
        SerialParametersDao serialParametersDao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();
        // read saved track selection from db (rx)
        Disposable disposable = Single.fromCallable(() -> {
            return serialParametersDao.getById(getSerial().id);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serialParameters -> {
                    if (serialParameters == null) {
                        return;
                    }
                    // 0 - video, 1 - audio, 2 - text
                    player.selectTrack(0, serialParameters.getVideoGroupIndex(), serialParameters.getVideoTrackIndex());
                    player.selectTrack(1, serialParameters.getAudioGroupIndex(), serialParameters.getAudioTrackIndex());

                    player.selectTrack(
                            2,
                            serialParameters.getSubtitleGroupIndex(),
                            serialParameters.getSubtitleTrackIndex(),
                            serialParameters.getSubtitleTrackLanguage(),
                            (mediaTrackType, groupIndex, trackIndex) -> {
                                // update db table with the reported text track
                                updateDbTextTrack(mediaTrackType, groupIndex, trackIndex);
                                return null;
                            }
                    );
                }, throwable -> {
                    Timber.e(throwable);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Updates the stored row for the given type. For text, the language is copied from the current
     * text track that matches the group and track. A missing row surfaces as NullPointerException,
     * and doOnError then inserts a new row. Other errors are only logged.
     */
    private void updateDbTextTrack(int mediaTrackType, int groupIndex, int trackIndex) {
        int serialId = getSerial().id;
        SerialParametersDao serialParametersDao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        Disposable disposable = Single.fromCallable(() -> {
            return serialParametersDao.getById(serialId);
        }).doOnSuccess(serialParameters -> {
            switch (mediaTrackType) {
                case 0: {
                    serialParameters.setVideoGroupIndex(groupIndex);
                    serialParameters.setVideoTrackIndex(trackIndex);
                    break;
                }
                case 1: {
                    serialParameters.setAudioGroupIndex(groupIndex);
                    serialParameters.setAudioTrackIndex(trackIndex);
                    break;
                }
                case 2:
                    serialParameters.setSubtitleGroupIndex(groupIndex);
                    serialParameters.setSubtitleTrackIndex(trackIndex);

                    ArrayList<PlayerSettingsFragment.MediaListItem> textTrack = getTextTracks();
                    for (PlayerSettingsFragment.MediaListItem item : textTrack) {
                        if (item.groupIndex == groupIndex && item.trackIndex == trackIndex) {
                            serialParameters.setSubtitleTrackLanguage(item.mediaFormat.language);
                        }
                    }
                    break;
            }
            serialParametersDao.update(serialParameters);
        }).doOnError(throwable -> {
            if (throwable instanceof NullPointerException) {
                int newVideoGroupIndex = 0;
                int newVideoTrackIndex = 0;
                int newAudioGroupIndex = 0;
                int newAudioTrackIndex = 0;
                // A new row defaults to video and audio at (0,0) and subtitles at (-1,-1) with no
                // language, unless the reported type overrides them.
                int newSubtitleGroupIndex = -1;
                int newSubtitleTrackIndex = -1;
                String newSubtitleTrackLanguage = "";

                switch (mediaTrackType) {
                    case 0: {
                        newVideoGroupIndex = groupIndex;
                        newVideoTrackIndex = trackIndex;
                        break;
                    }
                    case 1: {
                        newAudioGroupIndex = groupIndex;
                        newAudioTrackIndex = trackIndex;
                        break;
                    }
                    case 2:
                        newSubtitleGroupIndex = groupIndex;
                        newSubtitleTrackIndex = trackIndex;

                        ArrayList<PlayerSettingsFragment.MediaListItem> textTrack = getTextTracks();
                        for (PlayerSettingsFragment.MediaListItem item : textTrack) {
                            if (item.groupIndex == groupIndex && item.trackIndex == trackIndex) {
                                newSubtitleTrackLanguage = item.mediaFormat.language;
                            }
                        }
                        break;
                }
                SerialParameters serialParameters = new SerialParameters(
                        serialId,
                        newVideoGroupIndex,
                        newVideoTrackIndex,
                        newAudioGroupIndex,
                        newAudioTrackIndex,
                        newSubtitleGroupIndex,
                        newSubtitleTrackIndex,
                        newSubtitleTrackLanguage,
                        0,
                        0,
                        new DateTime());
                serialParametersDao.insert(serialParameters);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serialParameters -> {
                }, throwable -> {
                    Timber.e(throwable);
                });
        compositeDisposable.add(disposable);
    }

    private ArrayList<PlayerSettingsFragment.MediaListItem> getTextTracks() {
        return getTracks(2);
    }

    /**
     * Flattens every group into one list. For example, groups of 3 and 1 tracks give (0,0), (0,1),
     * (0,2), (1,0). The argument goes to MappedTrackInfo.getTrackGroups, which takes a renderer
     * index.
     */
    private ArrayList<PlayerSettingsFragment.MediaListItem> getTracks(int trackType) {
        ArrayList<PlayerSettingsFragment.MediaListItem> mediaItems = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getPlayer().getCurrentMappedTrackInfo();
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(trackType);

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup trackGroup = trackGroups.get(groupIndex);
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                Format trackFormat = trackGroup.getFormat(trackIndex);

                PlayerSettingsFragment.MediaListItem item = new PlayerSettingsFragment.MediaListItem(
                        trackFormat, groupIndex, trackIndex);
                mediaItems.add(item);
            }
        }

        return mediaItems;
    }

    public boolean isRated() {
        return userRate != -1;
    }

    public void setRate(int rate) {
        userRate = rate;
    }

    public void updateQuality() {
        if (getLastFragment() != null) {
            getLastFragment().updateQuality();
        }
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * A loaded preroll starts ads only when the countdown is done; otherwise the countdown's end
     * starts them. Midroll and postroll ads start at once. The content is paused in every case.
     */
    public void onVastLoaded(VastType type) {
        if (type == VastType.PREROLL) {
            isPrerollLoaded = true;
            if (isAgeLimitProgressComplete) {
                getPlayerActivity().playAds();
            }
        } else if (type == VastType.MIDROLL || type == VastType.POSTROLL) {
            getPlayerActivity().playAds();
        }

        pausePlayer();
    }

    /**
     * After a preroll, playback resumes after 200 ms only if the countdown has finished; otherwise
     * the countdown's end or the next STATE_READY starts it. Midroll and postroll ads resume
     * playback at once.
     */
    public void onVastCompleted(VastType type) {
        isVastCompleted = true;
        if (type == VastType.PREROLL) {
            if (isAgeLimitProgressComplete) {
                if (isNeedShowPlayError) {
                    showErrorFragment();
                } else {
                    // delay for age limits clearenance
                    new Handler().postDelayed(this::playPlayer, 200);
                }
            }
        } else if (type == VastType.MIDROLL || type == VastType.POSTROLL) {
            playPlayer();
        }
    }

    /**
     * Unlike initPlayer, it passes the stored fields as they are, without the https rewrite, the
     * trailer URL or the null-to-empty conversion. It always flags the call as coming from an
     * error and leaves the gating flags unchanged.
     */
    public void retryPlayer() {
        getPlayer().initializePlayer(
                isTrailer(),
                contentUri,
                contentId,
                sessionId,
                ticket,
                true,
                playerInitCallback);
    }
}
