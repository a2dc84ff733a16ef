/*
 * Plays a movie, a serial episode or a trailer inside PlayerActivity through the project's Player
 * wrapper, and coordinates overlays, child control fragments, ads and an age-limit splash around
 * it. onCreate reads the arguments into video and contentUri. onViewCreated builds the Player and
 * requests a session; a successful session runs preparePlayer, which initialises playback and then
 * fetches saved progress to offer a resume dialog before the splash. Content starts only when the
 * splash flag and the ad flags line up; these are set by the splash animation, the activity's ad
 * callbacks and setAgeConfirmed. Player events go to whichever PlayerChildBaseFragment sits in
 * player_controls_container.
 */
package ru.galbevo.cinema.player.fragment;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static com.google.android.exoplayer2.Player.STATE_BUFFERING;
import static com.google.android.exoplayer2.Player.STATE_ENDED;
import static com.google.android.exoplayer2.Player.STATE_READY;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.model.Stream;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.cinema.player.BaseFragment;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.player.exo.Player;
import ru.galbevo.cinema.player.fragment.PlayerSettingsFragment.MediaListItem;
import ru.galbevo.cinema.player.storage.SerialParameters;
import ru.galbevo.cinema.player.storage.SerialParametersDao;
import ru.galbevo.cinema.player.storage.SerialParametersDatabase;
import ru.galbevo.cinema.player.widget.CircleTimerView;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.targetads.VastType;

import timber.log.Timber;

public class PlayerFragment extends BaseFragment {
    public static final String TAG = "PlayerFragment";

    private static final String DEFAULT_RUS = "ru";

    /**
     * These seven fields are filled by PlayerFragment$$ViewBinder in onViewCreated and nulled on
     * unbind. They stay package-private because the generated binder assigns them directly.
     */
    View playerControls;

    View pauseOverlay;

    View playOverlay;

    PlayerView playerView;

    TextView debugTextView;

    View leftTouchView;

    View rightTouchView;

    /**
     * Milliseconds that startHideControlsRunnable waits before hideRunnable hides the controls.
     */
    private static final long HIDE_CONTROLS_DELAY = 3000;

    private static final long SECONDS_TO_RESET_PROGRESS = 10000;


    /**
     * Supplied from outside through setAgeLimitsFrameLayout. While it is null, showAgeLimitsLayout
     * returns before starting the splash, so isAgeLimitProgressComplete is only set by
     * setAgeConfirmed.
     */
    FrameLayout ageLimitsFrameLayout = null;

    /**
     * Created in onViewCreated. The lifecycle overrides call it without a null check, so they
     * depend on the view having been created first.
     */
    private Player player;
    /**
     * One callback instance, built in onViewCreated and passed to every initializePlayer call,
     * including the one in retryPlayer.
     */
    private Player.Callback playerInitCallback;

    /**
     * sessionId and ticket come from ApiSdk.getSession. contentUri and contentId come from the
     * first dash stream found in initMedia. initPlayer replaces any of them that is null with an
     * empty string before handing them to the player.
     */
    private String ticket;
    private String sessionId;
    private String contentId;
    private String contentUri;
    /**
     * A non-null value switches the fragment into trailer mode (isTrailer). Playback then uses
     * this video's Android stream instead of contentUri.
     */
    private Video trailerVideo;
    /**
     * -1 means no rating yet, which is what isRated tests.
     */
    private int userRate = -1;
    private boolean isPlaying = true;
    /**
     * While true, initPlayer leaves isVastCompleted as it is. releasePlayer, showEpisode,
     * nextEpisode and playNextEpisode set it back to true.
     */
    private boolean isFirstTimeLaunched = true;
    /**
     * Starts true in landscape (see onCreate). hideControls, showControls and the error paths
     * update it.
     */
    private boolean isControlsHidden = false;
    private MediaElement mediaElement;

    /**
     * season is matched against SerialSeason.number. episode is a zero-based index into
     * serialEpisodes, which is why the splash shows episode+1. initMedia overwrites both with
     * getInt, which yields 0 for a movie whose arguments carry no season or episode.
     */
    private int season = -1;
    private int episode = -1;

    private Video video;
    /**
     * Set to the resumed position in milliseconds when the viewer accepts the resume dialog; it is
     * reset to 0 before the dialog is shown.
     */
    private long startWatchFrom = 0L;

    /**
     * isVastCompleted records that an ad finished. It is cleared in onPause, in onStateChanged
     * once consumed, and in initPlayer unless this is a first launch. isPrerollLoaded holds a
     * loaded preroll until the splash ends. isAgeLimitProgressComplete is reset by initPlayer and
     * set when the splash ends or by setAgeConfirmed.
     */
    private boolean isVastCompleted;
    private boolean isPrerollLoaded;
    private boolean isAgeLimitProgressComplete;
    public boolean playerNeedsPrepare;//Если передали фрагмент без вызова RestoreState
    private  boolean playerNeedsRestore = false;//когда состояние ExoPlayer меняется на ready первый раз и есть состояние которое нужно сохранить
    /**
     * Created in onCreate on the main thread, so hideRunnable runs on the UI thread.
     */
    private Handler hideHandler;

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * When true, the two places that would start content after a preroll (onVastCompleted and the
     * end of the splash) show PlayerErrorFragment instead.
     */
    private boolean isNeedShowPlayError = false;
    private boolean isNeedToPlay = false; // стоит ли продолжить воспроизведение, если ждем клика пользователя и происходит смена episode или перезагрузка player т.д.

    /**
     * Returns an empty string for null or empty input. Otherwise it upper-cases only the first
     * character, for example "acme" becomes "Acme"; a string that already starts upper-case is
     * returned unchanged.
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
     * Avoids repeating the maker when the model already begins with it. The check is
     * case-sensitive. For example, maker "acme" with model "acme X1" gives "Acme X1", and with
     * model "X1" gives "Acme X1".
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
     * Movie form: no season or episode is stored. trailerVideo may be null; a non-null value makes
     * the fragment play the trailer.
     */
    public static PlayerFragment newInstance(MediaElement mediaElement, Video trailerVideo) {
        Bundle args = new Bundle();
        args.putSerializable("extra_media_element", mediaElement);
        args.putSerializable("extra_trailer_url", trailerVideo);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serial form: season is a season number and episode is a zero-based index within that season.
     */
    public static PlayerFragment newInstance(Serial serial, int season, int episode, Video trailerVideo) {
        Bundle args = new Bundle();
        args.putSerializable("extra_media_element", serial);
        args.putInt("extra_season", season);
        args.putInt("extra_episode", episode);
        args.putSerializable("extra_trailer_url", trailerVideo);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-reads the arguments on every call; showEpisode rewrites them and then calls this method
     * again. The three fields are cleared first so a previous episode's stream cannot survive a
     * switch to an episode that has no dash stream.
     */
    private void initMedia() {
        trailerVideo = (Video) getArguments().getSerializable("extra_trailer_url");
        mediaElement = (MediaElement) getArguments().getSerializable("extra_media_element");
        season = getArguments().getInt("extra_season");
        episode = getArguments().getInt("extra_episode");

        video = null;
        contentUri = null;
        contentId = null;

        // If the requested season is missing, season+1 is tried with the same episode index. For
        // example, season 3 absent with episode 0 takes episode 0 of season 4. The first branch
        // assumes episode is a valid index in that season.
        if (isSerial()) {
            SerialSeason serialSeason = getSeason(season);
            if (serialSeason != null) {
                video = serialSeason.serialEpisodes.get(episode).getVideo();
            } else {
                serialSeason = getSeason(season + 1);
                if (serialSeason != null && serialSeason.serialEpisodes != null && !serialSeason.serialEpisodes.isEmpty()) {
                    video = serialSeason.serialEpisodes.get(episode).getVideo();
                }
            }
        }else if (mediaElement != null) {
            video = mediaElement.getVideo();
        }

        // Takes the first stream whose format is exactly "dash" and stops looking. contentId is
        // set only together with a dash URL, so both stay null when no such stream exists.
        if (video != null && video.getStreams() != null) {
            for (Stream stream : video.getStreams()) {
                if (stream.getFormat().equals("dash")) {
                    contentUri = stream.getUrl();
                    contentId = video.getContentId();
                    break;
                }
            }
        }

        // Without a dash URL, a non-trailer has nothing to play, so the hosting activity is
        // finished. A trailer does not need contentUri.
        if (TextUtils.isEmpty(contentUri) && !isTrailer()) {
            getActivity().finish();
        }
    }

    private PlayerActivity getPlayerActivity() {
        return (PlayerActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceEstate) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape opens with the controls considered hidden.
        if (ScreenUtils.isLandscape()) {
            isControlsHidden = true;
        }
        // Runs before the view exists. It may finish the activity, but the fragment still goes on
        // to create its view.
        initMedia();

        hideHandler = new Handler();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the touch listeners and the Player are set up, because both use the
        // bound views.
        ButterKnife.bind(this, view);

        setDoubleTabClickListener(leftTouchView);
        setDoubleTabClickListener(rightTouchView);

        playerInitCallback = new Player.Callback() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                PlayerFragment.this.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            // On an initialisation error, the video IP check decides the outcome. If the IP is
            // allowed, the player is fully released and initialised again with isFromError set. If
            // not, the controls fragment shows the region error. A failure of the check itself is
            // only reported to analytics.
            @Override
            public void onInitError(ExoPlaybackException exception) {
                Disposable disposable = ApiSdk.INSTANCE.checkVideoIp()
                        .subscribe(isIpAllowed -> {
                            if (isIpAllowed) {
                                releasePlayer();
                                initPlayer(true);
                            } else {
                                showRegionError();
                            }
                        }, error -> AnalyticsUtil.sendErrorCategory(getString(R.string.analytics_category_error_drm), error.getMessage()));
                // compositeDisposable is inherited. Adding each subscription to it ties its
                // disposal to the fragment.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onInitPlayError() {
                //пробуем проинициализироваться еще раз
                retryPlayer();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                PlayerFragment.this.onStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onWrongSerialForHlsError() {
                showDrmError();
            }
        };

        // Must exist before restorePlayer and before the session request, because preparePlayer
        // and restorePlayer test player.
        player = new Player(playerView, debugTextView);

        // On this first call, restorePlayer only sends serial start-watching analytics, and only
        // when a dash contentId was found.
        restorePlayer();

        // если нет сессии сразу загружаем
        loadIrdetoSession();

        updateNavPadding();

        //Отправляем уведомление о просмотре видео
        if (!isTrailer()) {
            sendVideoStartMindboxEvent();
        }
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }


    /**
     * Shows loading and requests a session. A result that arrives after the fragment has been
     * detached is dropped. preparePlayer is called only for a non-empty sessionId, because
     * preparePlayer calls back here when sessionId is empty and the two would otherwise keep
     * calling each other. On error the loading indicator is hidden and the failure is only logged;
     * nothing is retried.
     */
    private void loadIrdetoSession() {
        showLoading();
        Disposable disposable = ApiSdk.INSTANCE.getSession()
                .subscribe(session -> {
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

    private void setDoubleTabClickListener(View touchView) {
        touchView.setOnTouchListener(seekTouchListener);
    }

    /**
     * Both touch halves share this one instance, so taps are counted across the left and right
     * views together. The side that was released last decides the seek direction.
     */
    private SeekTouchListener seekTouchListener = new SeekTouchListener();

    /**
     * Counts quick taps. Two taps seek 10 s after the double-tap timeout. Three taps seek 20 s at
     * once and cancel the pending two-tap seek. A fourth tap inside the timeout reaches neither
     * branch, so nothing happens.
     */
    public class SeekTouchListener implements View.OnTouchListener {

        Handler handler = new Handler();

        int numberOfTaps = 0;
        long lastTapTimeMs = 0;
        long touchDownMs = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownMs = System.currentTimeMillis();
                    break;

                case MotionEvent.ACTION_UP:
                    // Any release cancels a pending two-tap seek, so that a third tap can replace
                    // it with the 20 s jump.
                    handler.removeCallbacksAndMessages(null);

                    // A press held longer than the tap timeout is not a tap, so counting starts
                    // over.
                    if ((System.currentTimeMillis() - touchDownMs) > ViewConfiguration.getTapTimeout()) {
                        //it was not a tap

                        numberOfTaps = 0;
                        lastTapTimeMs = 0;
                        break;
                    }
                    // A tap continues the sequence only if it comes within the double-tap timeout
                    // of the previous release. Otherwise it becomes tap number one.
                    if (numberOfTaps > 0 && (System.currentTimeMillis() - lastTapTimeMs) < ViewConfiguration.getDoubleTapTimeout()) {
                        numberOfTaps += 1;
                    } else {
                        numberOfTaps = 1;
                    }

                    lastTapTimeMs = System.currentTimeMillis();

                    // Left goes back 20 s, clamped to 0: from 15000 ms, max(0, -5000) gives a seek
                    // to 0. Right goes forward 20 s only while the target is before the duration,
                    // so near the end nothing happens.
                    if (numberOfTaps == 3) {
                        if (v == leftTouchView) {
                            long positionMillis = Math.max(0, player.getCurrentPosition() - (10000 * 2));
                            if (positionMillis < player.getDuration()) {
                                player.seekTo(positionMillis);
                                Toast.makeText(getContext(), "-20 сек.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            long positionMillis = player.getCurrentPosition() + (10000 * 2);
                            if (positionMillis < player.getDuration()) {
                                player.seekTo(positionMillis);
                                Toast.makeText(getContext(), "+20 сек.", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else if (numberOfTaps == 2) {
                        //wait for the double-tap timeout to see if the user is going to tap a third time or not
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs only if no further release cancelled it. Left: from 4000 ms
                                // the target -6000 is not above 0, but 4000 lies between 0 and
                                // 10000, so it seeks to the start. At exactly 10000 the target 0
                                // is not above 0 and 10000 is not below 10000, so nothing happens.
                                // Right: seeks only while the target is before the duration.
                                if (v == leftTouchView) {
                                    long positionMillis = player.getCurrentPosition() - 10000;
                                    if (positionMillis > 0) {
                                        player.seekTo(positionMillis);
                                        Toast.makeText(getContext(), "-10 сек.", Toast.LENGTH_SHORT).show();
                                    } else if (player.getCurrentPosition() > 0 && player.getCurrentPosition() < 10000) {
                                        player.seekTo(0);
                                        Toast.makeText(getContext(), "В начало", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    long positionMillis = player.getCurrentPosition() + 10000;
                                    if (positionMillis < player.getDuration()) {
                                        player.seekTo(positionMillis);
                                        Toast.makeText(getContext(), "+10 сек.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, ViewConfiguration.getDoubleTapTimeout());
                    }
                    break;
            }
            // Consuming ACTION_DOWN is what lets the view receive the matching ACTION_UP, where
            // taps are counted.
            return true;
        }

        /**
         * Primes the counter as if taps had just happened, with both timestamps set to now. With
         * 1, a tap inside the double-tap timeout counts as the second tap.
         */
        public void setNumberOfTaps(int taps) {
            numberOfTaps = taps;
            lastTapTimeMs = System.currentTimeMillis();//если двойное нажатие на переключение паузы
            touchDownMs = System.currentTimeMillis();
        }
    }

    /**
     * Reads this serial's saved row on the io thread. The stored position applies only if the last
     * viewed episode matches getVideoId; otherwise position 0 is used. If the row is missing, the
     * lookup fails, or the getSerial cast fails for a movie, the error path also calls
     * setLastPosition. Either way the server request for videoId follows.
     */
    private void getLastPositionDb(long videoId) {
        SerialParametersDao dao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        Disposable disposable = Single.fromCallable(() -> dao.getById(getSerial().id))
                .doOnSuccess(params -> {
                    int lastPosition;
                    DateTime lastViewedTime;
                    if (params.getLastViewedEpisode() == getVideoId()) {
                        lastPosition = params.getLastViewedPosition();
                        lastViewedTime = params.getLastViewedTime();
                    } else {
                        lastPosition = 0;
                        lastViewedTime = null;
                    }

                    setLastPosition(videoId, lastViewedTime, lastPosition);
                })
                .doOnError(error -> setLastPosition(videoId, null, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> {
                }, e -> Timber.e(e));

        compositeDisposable.add(disposable);
    }

    /**
     * Only videoId is used to ask the server for episode progress. With no progress, the splash
     * starts at once. startFrom is in seconds and becomes milliseconds: 754 gives 754000. A
     * positive value pauses playback and asks whether to resume; "yes" seeks after a delay, and
     * every answer leads to showAgeLimitsLayout.
     */
    private void setLastPosition(long videoId, DateTime lastViewedTime, int lastViewedPosition) {
        if (isTrailer()) return;

        Disposable disposable = ApiSdk.INSTANCE.getVideo(videoId)
                .subscribe(video -> {
                    if (video.getEpisode().getProgress() == null) {
                        if (!isTrailer() && isAdded()) {
                            showAgeLimitsLayout();
                        }
                        return;
                    }

                    video.getEpisode().getProgress().getViewedAt();
                    long watchedProgress = video.getEpisode().getProgress().getStartFrom() * 1000;

                    if (watchedProgress > 0) {
                        startWatchFrom = 0;
                        // Only acts while a player exists, so dismissing the dialog after release
                        // does not start the splash.
                        DialogInterface.OnClickListener okListener = (dialog, which) -> {
                            if (player != null) {
                                // seek after a delay so that playback has had time to start
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    player.seekTo(watchedProgress);
                                }, 7000);
                                startWatchFrom = watchedProgress;
                                showAgeLimitsLayout();
                            }
                        };

                        DialogInterface.OnCancelListener cancelListener = dialog -> showAgeLimitsLayout();
                        showSelectTimeDialog(watchedProgress, okListener, cancelListener);

                        pausePlayer();

                    } else if (!isTrailer() && isAdded()) {
                        showAgeLimitsLayout();
                    }

                }, e -> Log.d(TAG, "sendVideoRequest: error: " + e.toString()));

        compositeDisposable.add(disposable);
    }

    /**
     * Splits the milliseconds into whole minutes and leftover seconds. 754000 gives 754 s, which
     * is 12 min 34 s, and uses the question with seconds. 720000 gives 12 min 0 s and uses the
     * form without seconds. Minutes are not capped, so two hours reads as 120.
     */
    private void showSelectTimeDialog(long watchedProgress, DialogInterface.OnClickListener okListener,
                                      final DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);

        int sec = (int) (watchedProgress / 1000) % 60;
        int minutes = (int) (watchedProgress / 1000) / 60;
        String msg = sec == 0 ?
                String.format(getString(R.string.play_time_question_without_seconds),
                        getPlayerActivity().getContentName(), String.valueOf(minutes)) :
                String.format(getString(R.string.play_time_question), getPlayerActivity().getContentName(),
                        String.valueOf(minutes), String.valueOf(sec));

        builder.setTitle(getActivity().getString(R.string.continue_watching))
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton(R.string.yes, okListener)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        cancelListener.onCancel(dialog);
                    }
                })
                .setOnCancelListener(cancelListener);

        AlertDialog d = builder.create();
        d.show();
    }

    private boolean moreThan24house(DateTime watchedTime) {

        DateTime dateTime = new DateTime();
        long dayMilis = 60 * 60 * 24 * 1000;
        if ((watchedTime.getMillis() + dayMilis) < dateTime.getMillis())
            return true;

        return false;

    }

    /**
     * Returns the child in player_controls_container only while this fragment is added and the
     * child is a PlayerChildBaseFragment; otherwise it returns null. Callers null-check or use
     * instanceof on the result.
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
     * Does nothing without a player. After releasing, isFirstTimeLaunched is set so that the next
     * initPlayer keeps an ad completion that was already recorded.
     */
    private void releasePlayer() {
        if (player == null) {
            return;
        }
        if (!player.isInitialized()) {
            player.releasePlayer();
        }
        player.releasePlayer();
        isFirstTimeLaunched = true;
    }

    /**
     * Sends only serial start-watching analytics. It is called from onViewCreated and again on the
     * first READY state after an initialisation that set playerNeedsRestore.
     */
    private void restorePlayer() {
        if (!TextUtils.isEmpty(contentId) && player != null && isSerial()) {
            sendStartWatchingAnalytics(getSerial());
        }
    }

    /**
     * Trailers send nothing. A serial uses the activity's content name as the title, and a movie
     * uses its own title.
     */
    private void sendEndWatchAnalytics() {
        String title = getPlayerActivity().getContentName();
        if (!isTrailer()) {
            if (isSerial()) {
                AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_end_watching),
                        getString(R.string.analytics_label_end_watching, title), 0, getVideoId());
            } else {
                AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_end_watching),
                        getString(R.string.analytics_label_end_watching, mediaElement.title), 0, getVideoId());
            }
        }
    }

    /**
     * The zero-duration guard prevents a division by zero. The value is an integer percentage:
     * 1800000 ms of 5400000 ms gives 33.
     */
    private void sendStopWatchAnalytics() {
        if (player == null || player.getDuration() == 0) {
            return;
        }
        String title = getPlayerActivity().getContentName();
        if (!isTrailer()) {
            if (isSerial()) {
                long value = player.getCurrentPosition() * 100 / player.getDuration();
                AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_stop_watching),
                        getString(R.string.analytics_label_stop_watching, title), value, getVideoId());
            } else {
                long value = player.getCurrentPosition() * 100 / player.getDuration();
                AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_stop_watching),
                        getString(R.string.analytics_label_stop_watching, mediaElement.title), value, getVideoId());
            }
        }
    }

    /**
     * Sends start-watching analytics when the season exists. A play event follows if the season's
     * rights have no policy list, or if the first policy's type is "FreePolicy". An empty list
     * sends no play event.
     */
    private void sendStartWatchingAnalytics(Serial serial) {
        SerialSeason serialSeason = serial.getSeason(season);
        if (serialSeason != null) {
            String title = getPlayerActivity().getContentName();
            AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_start_watching),
                    getString(R.string.analytics_label_start_watching, title), 0, getVideoId());
            if (serialSeason.getMediaRights() != null) {
                ArrayList<Policy> policies = serialSeason.getMediaRights().getAvailablePolicies();
                if (policies == null) {
                    AnalyticsUtil.sendPlayCategory(getString(R.string.analytics_action_play),
                            getString(R.string.analytics_label_play, title));

                } else if (!policies.isEmpty()) {
                    Policy policy = policies.get(0);
                    if (policy != null) {
                        String type = policy.getType();
                        if (type.contentEquals("FreePolicy")) {
                            AnalyticsUtil.sendPlayCategory(getString(R.string.analytics_action_play),
                                    getString(R.string.analytics_label_play, title));
                        }
                    }
                }
            }
        }
    }

    /**
     * Unchecked cast. If mediaElement is not a Serial, it throws ClassCastException, so callers
     * should test isSerial first.
     */
    private Serial getSerial() {
        return (Serial) mediaElement;
    }

    /**
     * Linear search by season number, not by list position. Returns the first match, or null when
     * there are no seasons or no match.
     */
    private SerialSeason getSeason(int season) {
        Serial serial = getSerial();
        if (serial.serialSeasons != null) {
            for (int i = 0; i < serial.serialSeasons.size(); i++) {
                if (serial.serialSeasons.get(i).number == season)
                    return serial.serialSeasons.get(i);
            }
        }
        return null;
    }

    /**
     * For a serial, returns the episode's id, or -1 if the season is missing; for a movie, returns
     * the element's own id.
     */
    public int getMediaElementId() {
        if (isSerial()) {
            SerialSeason serialSeason = getSeason(this.season);
            return (serialSeason != null) ? serialSeason.serialEpisodes.get(this.episode).id : -1;
        } else {
            return this.mediaElement.id;
        }
    }

    public boolean isSerial() {
        return (this.mediaElement instanceof Serial);
    }

    public String getMeType() {
        return (isSerial()) ? "serial_episodes" : "movies";
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * The serial check comes first, so a serial with a trailer still reports the episode's video
     * id. A non-serial trailer reports the trailer id. Otherwise the movie's video id is returned,
     * or -1 if it has no video.
     */
    public long getVideoId() {
        if (isSerial()) {
            SerialSeason serialSeason = getSeason(season);
            return (serialSeason != null) ? serialSeason.serialEpisodes.get(this.episode).getVideo().getId() : -1;
        } else if (isTrailer() && (trailerVideo != null)) {
            return trailerVideo.getId();
        } else if (mediaElement.getVideo() != null) {
            return mediaElement.getVideo().getId();
        }
        return -1;
    }

    /**
     * Uses the model's own season and episode lookups. Returns null when there is no media
     * element, no matching season, or whatever getEpisode returns for a missing index.
     */
    public SerialEpisode getCurrentEpisode() {
        Serial serial = getSerial();
        if (serial == null) {
            return null;
        }
        SerialSeason serialSeason = serial.getSeason(season);
        if (serialSeason == null) {
            return null;
        }
        return serialSeason.getEpisode(episode);
    }

    private String getTrackId(Format mediaFormat) {
        return mediaFormat.sampleMimeType + mediaFormat.width + mediaFormat.height + mediaFormat.language;
    }

    private ArrayList<MediaListItem> getTextTracks() {
        // 2 is the text renderer index
        return getTracks(Player.TYPE_TEXT);
    }

    /**
     * Flattens every track group the player has mapped for one type into MediaListItems that keep
     * their group and track indices. Requires the player's current mapped track info to be
     * non-null, that is, tracks already resolved.
     */
    private ArrayList<MediaListItem> getTracks(int trackType) {
        ArrayList<MediaListItem> trackList = new ArrayList<>();

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getPlayer().getCurrentMappedTrackInfo();
        TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(trackType);
        for (int i = 0; i < trackGroupArray.length; i++) {
            TrackGroup group = trackGroupArray.get(i);
            for (int j = 0; j < group.length; j++) {
                Format format = group.getFormat(j);
                MediaListItem item = new MediaListItem(format, i, j);
                trackList.add(item);
            }
        }

        return trackList;
    }

    /**
     * Example: season 2 has 10 episodes and episode is 9. The next index 10 is not below 10, so
     * the answer depends on season 3 existing with a first episode that has a video.
     */
    public boolean hasNextEpisode() {
        int nextEpisode = this.episode + 1;
        SerialSeason serialSeason = getSeason(season);
        if (serialSeason == null) {
            return false;
        }
        boolean hasNextEpisode = serialSeason.serialEpisodes.size() > nextEpisode;
        if (hasNextEpisode) {
            return true;
        } else {
            SerialSeason nextSeason = getSeason(season + 1);
            return (nextSeason != null) &&
                    !nextSeason.serialEpisodes.isEmpty() && (nextSeason.serialEpisodes.get(0).video != null);
        }
    }

    /**
     * Within a season, the switch goes through the activity so a preroll can be shown first.
     * Crossing into the next season calls showEpisode directly, and does not check for a video the
     * way hasNextEpisode does. Returns true only when a switch was started.
     */
    public boolean nextEpisode() {
        if (!isAdded()) {
            return false;
        }
        int nextEpisode = this.episode + 1;
        SerialSeason serialSeason = getSeason(season);
        if (serialSeason == null) {
            return false;
        }
        boolean hasNextEpisode = serialSeason.serialEpisodes.size() > nextEpisode;
        if (hasNextEpisode) {
            getPlayerActivity().showPrerollBeforeNextEpisode(season, nextEpisode);
            isFirstTimeLaunched = true;
            return true;
        } else if (getSeason(season + 1) != null) {
            showEpisode(season + 1, 0);
            isFirstTimeLaunched = true;
            return true;
        }
        return false;
    }

    /**
     * A non-trailer without a session restarts the session request, which calls back here on
     * success. The player is initialised only if it is not yet initialised. Because
     * playerNeedsPrepare is cleared before updateControlsVisibilities, that call installs the
     * controls fragment when the container is empty or shows an error. The saved-progress request
     * is always made at the end.
     */
    public void preparePlayer(boolean isFromError) {
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(sessionId) && !isTrailer()) {
            loadIrdetoSession();
            return;
        }

        if (player != null && !player.isInitialized()) {
            // Если первый раз запускаем плеер
            // (зависит от настроек по умолчанию) восстанавливать состояние плеера
            playerNeedsPrepare = true;
            playerNeedsRestore = true;
            initPlayer(isFromError);
        }

        if (playerNeedsPrepare) {
            playerNeedsPrepare = false;
            updateControlsVisibilities();
        }

        sendVideoRequest();
    }

    /**
     * Builds a new controls fragment on every call and hands it the playerView.
     */
    void showControlsFragment() {
        PlayerControlsFragment playerControlsFragment = PlayerControlsFragment.newInstance(isTrailer());
        playerControlsFragment.setPlayerView(playerView);
        replaceFragment(playerControlsFragment);
    }

    public void replaceFragment(PlayerChildBaseFragment fragment) {
        if (isAdded()) {
            replaceFragment(fragment, null);
        }
    }

    /**
     * commitAllowingStateLoss lets episode switches and configuration changes replace the child
     * even after the state has been saved, where a plain commit throws. The transaction goes on
     * the back stack only when it has a non-empty name.
     */
    public void replaceFragment(PlayerChildBaseFragment fragment, String backStackName) {
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.player_controls_container, fragment);
            if (!TextUtils.isEmpty(backStackName)) {
                transaction.addToBackStack(backStackName);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void initPlayer(boolean isFromError) {
        isAgeLimitProgressComplete = false;
        isPrerollLoaded = false;

        if (!isFirstTimeLaunched)
            isVastCompleted = false;
        String url = isTrailer() ? trailerVideo.getAndroidStream().getUrl() : contentUri;
        if (url.contains("http://")) {
            url = url.replace("http://", "https://");
        }

        String mContentId = (contentId != null) ? contentId : "";
        String mSessionId = (sessionId != null) ? sessionId : "";
        String mTicket = (ticket != null) ? ticket : "";

        player.initializePlayer(isTrailer(), url, mContentId, mSessionId, mTicket, isFromError, playerInitCallback);

        if (isTrailer()) {
            player.play();

        }
        if (isNeedToPlay) {
            player.play();
        }
    }

    private boolean isTrailer() {
        return trailerVideo != null;
    }

    private void toggleControlsVisibility() {
        if (isControlsHidden) {
            startHideControlsRunnable();
            showControls();
        } else {
            hideControls();
        }
    }

    /**
     * Does nothing while the activity shows its download or settings panel, so those stay on
     * screen. In landscape the navigation bar is hidden as well.
     */
    private void hideControls() {
        if (getLastFragment() == null) {
            return;
        }
        if (!getPlayerActivity().isDownloadVisible() && !getPlayerActivity().isSettingsVisible()) {
            isControlsHidden = true;
            getLastFragment().hideControls();
            stopHideControlsRunnable();
            if (ScreenUtils.isLandscape())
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
     * Runs on every player state change. Outside preparation, an empty container or a
     * PlayerErrorFragment is replaced with fresh controls.
     */
    private void updateControlsVisibilities() {
        if (playerNeedsPrepare) {
            playerControls.setVisibility(View.VISIBLE);
        } else if (getLastFragment() == null || getLastFragment() instanceof PlayerErrorFragment) {
            showControlsFragment();
        }
    }

    public void showPlayOverlay() {
        playOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the play overlay up while the error fragment is showing.
     */
    public void hidePlayOverlay() {
        if (!(getLastFragment() instanceof PlayerErrorFragment)) {
            playOverlay.setVisibility(View.GONE);

        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void playNextEpisode(int season, int episode) {
        showEpisode(season, episode);
        isFirstTimeLaunched = true;
    }

    /**
     * Besides starting playback, it sets isNeedToPlay and reapplies the serial's saved track
     * choices.
     */
    public void playPlayer() {
        if (player != null) {
            isNeedToPlay = true;
            player.play();
            selectTracksFromDB();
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

    /**
     * Each lifecycle override forwards to the Player. onStart follows onViewCreated, so player is
     * already set here.
     */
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
        // Runs before the player is paused, while its current position and duration can still be
        // read for the percentage.
        sendStopWatchAnalytics();
        // если пользователь на паузе при переходе поумолчанию предполагаем что он не просматривал рекламу
        isVastCompleted = false;
        player.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        player.onStop();
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Unlike initPlayer, this passes the raw fields (which may be null) and the unmodified
     * contentUri, and does not reset the splash or ad flags.
     */
    public void retryPlayer() {
        getPlayer().initializePlayer(isTrailer(), contentUri, contentId, sessionId, ticket, true, playerInitCallback);
    }

    /**
     * Ended and buffering states bring the controls back; ended also sends end analytics. The
     * first READY after an initialisation sends start analytics. A READY state with both the
     * splash done and an ad completed uses up the ad flag and starts playback 200 ms later. The
     * state is always passed on to the child fragment.
     */
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == STATE_ENDED) {
            showControls();
            sendEndWatchAnalytics();

        }
        if (playbackState == STATE_BUFFERING) {
            showControls();
        }
        updateControlsVisibilities();
        if (playbackState == STATE_READY) {
            if (playerNeedsRestore) {
                restorePlayer();
                playerNeedsRestore = false;
            }
            if (isAgeLimitProgressComplete) {

                if (isVastCompleted) {
                    isVastCompleted = false;
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {

                        playPlayer();
                    }, 200);


                }


            }

        }

        if (getLastFragment() != null) {
            getLastFragment().onStateChanged(playbackState);
        }
    }

    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (getLastFragment() != null) {
            getLastFragment().onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }

    public void setRate(int rate) {
        userRate = rate;
    }

    public boolean isRated() {
        return userRate != -1;
    }

    /**
     * The arguments must be rewritten before initMedia, which reads them. The old player is
     * released before preparePlayer so that a new one is initialised. The controls fragment is
     * replaced 2 s later. The analytics call reads the new season and episode through getVideoId.
     */
    public void showEpisode(int season, int episode) {
        isFirstTimeLaunched = true;
        getPlayerActivity().showEpisode(season, episode);
        getArguments().putInt("extra_season", season);
        getArguments().putInt("extra_episode", episode);
        releasePlayer();
        initMedia();
        preparePlayer(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> showControlsFragment(), 2000);
        sendAutoNextSerieAnalytics();
    }

    /**
     * A preroll starts content only once the splash is done. Otherwise the flag stays set, and the
     * end of the splash starts playback. Midroll and postroll resume at once.
     */
    public void onVastCompleted(VastType vastType) {
        isVastCompleted = true;
        if (vastType == VastType.PREROLL && isAgeLimitProgressComplete) {
            if (isNeedShowPlayError) {
                showErrorFragment();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(this::playPlayer, 200);

            }
        } else if (vastType == VastType.MIDROLL || vastType == VastType.POSTROLL) {
            playPlayer();
        }
    }

    /**
     * Adds the error fragment on the back stack, so hideErrorFragment can pop it with a back
     * press. The auto-hide is cancelled and padding removed so the error stays fully visible with
     * the navigation bar shown.
     */
    private void showErrorFragment() {
        PlayerErrorFragment playerErrorFragment = new PlayerErrorFragment();
        addFragmentWithBackStack(playerErrorFragment);

        stopHideControlsRunnable();
        playerControls.setPadding(0, 0, 0, 0);

        ScreenUtils.showNavBar(getActivity());
    }

    public void hideErrorFragment() {
        getActivity().onBackPressed();
    }

    /**
     * Works only while PlayerControlsFragment is the child; otherwise nothing is shown. The
     * controls are forced visible and the auto-hide is cancelled so the message stays on screen.
     * showDrmError below does the same for the DRM message.
     */
    private void showRegionError() {
        PlayerChildBaseFragment fragment = getLastFragment();
        if (fragment instanceof PlayerControlsFragment) {
            isControlsHidden = false;
            getLastFragment().showControls();
            hideHandler.removeCallbacks(hideRunnable);
            ((PlayerControlsFragment) fragment).showErrorRegion();
        }
    }

    private void showDrmError() {
        PlayerChildBaseFragment fragment = getLastFragment();
        if (fragment instanceof PlayerControlsFragment) {
            isControlsHidden = false;
            getLastFragment().showControls();
            hideHandler.removeCallbacks(hideRunnable);
            ((PlayerControlsFragment) fragment).showErrorDrm();
        }
    }

    /**
     * A preroll waits for the splash. Its readiness is kept in isPrerollLoaded and read when the
     * splash ends. Midroll and postroll are played at once. Content is paused in every case.
     */
    public void onVastLoaded(VastType vastType) {
        if (vastType == VastType.PREROLL) {
            isPrerollLoaded = true;
            if (isAgeLimitProgressComplete) {
                getPlayerActivity().playAds();
            }
        } else if (vastType == VastType.MIDROLL || vastType == VastType.POSTROLL) {
            getPlayerActivity().playAds();
        }
        pausePlayer();
    }

    /**
     * Skips the auto-hide when the child does not opt in or the activity has a container fragment
     * on top. Removing before posting restarts the countdown rather than adding a second one.
     */
    public void startHideControlsRunnable() {
        if (getLastFragment() == null || !getLastFragment().doesHideNavBarAfterDelay()) {
            return;
        }

        if (getPlayerActivity().getLastContainerFragment() != null) {
            return;
        }
        if (isAdded() && hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, HIDE_CONTROLS_DELAY);
        }
    }

    public void stopHideControlsRunnable() {
        hideHandler.removeCallbacks(hideRunnable);
    }

    /**
     * Counts the nav-bar change as one tap, so a tap right after it reads as a double tap. The
     * controls are then shown, padded and set to auto-hide again.
     */
    public void onNavBarChanged() {
        seekTouchListener.setNumberOfTaps(1);
        showControls();
        updateNavPadding();
        startHideControlsRunnable();
    }

    /**
     * The child fragment is rebuilt for the new orientation: an error is added again, otherwise
     * fresh controls are installed. On tablets, both orientations give playerView the root view's
     * own FrameLayout.LayoutParams, set to MATCH_PARENT. The root must therefore sit in a
     * FrameLayout. The layout request is posted so it runs after the current pass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getLastFragment() instanceof PlayerErrorFragment) {
            showErrorFragment();
        } else {
            showControlsFragment();
        }

        updateNavPadding();
        setupAgeLimitDescriptionTextSize();

        if (ScreenUtils.isTablet()) {

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getView().getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(params);
                Handler handler = new Handler();
                handler.post(() -> playerView.requestLayout());

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getView().getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(params);
                Handler handler = new Handler();
                handler.post(() -> playerView.requestLayout());
            }
        }
    }

    /**
     * Так как показываем нижние настройки для кнопок на роутере в горизонтальном положении
     * То при горизонтольном положении, при показывании этих кнопок добавляем паддинг
     */
    private void updateNavPadding() {
        // While the error fragment is showing, the padding set by showErrorFragment is kept. In
        // landscape, a bar taller than it is wide sits at the side: a size of (126, 1080) gives
        // right padding 126. Otherwise the bar's height is used as bottom padding. Portrait clears
        // all padding.
        if (getLastFragment() instanceof PlayerErrorFragment) {
            return;
        }

        if (!isAdded() || playerControls == null) {
            return;
        }

        Point navBarPoint = ScreenUtils.getNavigationBarSize(getActivity());
        boolean isLandscape = ScreenUtils.isLandscape();
        boolean isVertical = navBarPoint.y > navBarPoint.x;
        if (isLandscape) {
            if (isVertical) {
                playerControls.setPadding(0, 0, navBarPoint.x, 0);
            } else {
                playerControls.setPadding(0, 0, 0, navBarPoint.y);
            }
        } else {
            playerControls.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Reads the serial's row on the io thread and reapplies the stored video, audio and subtitle
     * indices. Subtitles are also matched by the stored language, and the player reports the track
     * it actually chose back to updateDbTextTrack. A movie fails at the getSerial cast, and the
     * error is only logged.
     */
    public void selectTracksFromDB() {
        SerialParametersDao dao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        Disposable disposable = Single.fromCallable(() -> dao.getById(getSerial().id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> {
                    if (params == null) {
                        return;
                    }
                    // Переключение на видео
                    player.selectTrack(Player.TYPE_VIDEO, params.getVideoGroupIndex(), params.getVideoTrackIndex());
                    // Переключение на аудио
                    player.selectTrack(Player.TYPE_AUDIO, params.getAudioGroupIndex(), params.getAudioTrackIndex());
                    // Переключение на субтитры
                    player.selectTrack(Player.TYPE_TEXT, params.getSubtitleGroupIndex(), params.getSubtitleTrackIndex(),
                            params.getSubtitleTrackLanguage(),
                            (trackType, groupIndex, trackIndex) -> {
                                updateDbTextTrack(trackType, groupIndex, trackIndex);
                                return null;
                            });
                }, e -> Timber.e(e));

        compositeDisposable.add(disposable);
    }

    /**
     * serialId is read on the calling thread before the io work starts. An existing row is updated
     * for the given type. When no row exists, the lookup ends in a NullPointerException, and the
     * error path inserts a new row. That row uses 0 for video and audio, -1 for subtitles and an
     * empty language, except for the given type. If several text tracks match, the last match's
     * language is kept.
     */
    private void updateDbTextTrack(int trackType, int groupIndex, int trackIndex) {
        int serialId = getSerial().id;
        SerialParametersDao dao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        Disposable disposable = Single.fromCallable(() -> dao.getById(serialId))
                .doOnSuccess(params -> {
                    switch (trackType) {
                        case Player.TYPE_VIDEO:
                            params.setVideoGroupIndex(groupIndex);
                            params.setVideoTrackIndex(trackIndex);
                            break;
                        case Player.TYPE_AUDIO:
                            params.setAudioGroupIndex(groupIndex);
                            params.setAudioTrackIndex(trackIndex);
                            break;
                        case Player.TYPE_TEXT:
                            params.setSubtitleGroupIndex(groupIndex);
                            params.setSubtitleTrackIndex(trackIndex);
                            for (MediaListItem item : getTextTracks()) {
                                if (item.groupIndex == groupIndex && item.trackIndex == trackIndex) {
                                    params.setSubtitleTrackLanguage(item.mediaFormat.language);
                                }
                            }
                            break;
                    }
                    dao.update(params);
                })
                .doOnError(error -> {
                    if (error instanceof NullPointerException) {
                        int videoGroupIndex = 0;
                        int videoTrackIndex = 0;
                        int audioGroupIndex = 0;
                        int audioTrackIndex = 0;
                        int subtitleGroupIndex = -1;
                        int subtitleTrackIndex = -1;
                        String subtitleTrackLanguage = "";
                        switch (trackType) {
                            case Player.TYPE_VIDEO:
                                videoGroupIndex = groupIndex;
                                videoTrackIndex = trackIndex;
                                break;
                            case Player.TYPE_AUDIO:
                                audioGroupIndex = groupIndex;
                                audioTrackIndex = trackIndex;
                                break;
                            case Player.TYPE_TEXT:
                                subtitleGroupIndex = groupIndex;
                                subtitleTrackIndex = trackIndex;
                                for (MediaListItem item : getTextTracks()) {
                                    if (item.groupIndex == groupIndex && item.trackIndex == trackIndex) {
                                        subtitleTrackLanguage = item.mediaFormat.language;
                                    }
                                }
                                break;
                        }
                        dao.insert(new SerialParameters(
                                serialId,
                                videoGroupIndex, videoTrackIndex,
                                audioGroupIndex, audioTrackIndex,
                                subtitleGroupIndex, subtitleTrackIndex,
                                subtitleTrackLanguage,
                                0, 0, new DateTime()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> {
                }, e -> Timber.e(e));

        compositeDisposable.add(disposable);
    }

    /**
     * Only serials send the auto-next event, titled with the activity's content name.
     */
    private void sendAutoNextSerieAnalytics() {
        if (isSerial()) {
            String title = getPlayerActivity().getContentName();
            AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_auto_next_serie),
                    getString(R.string.analytics_label_auto_next_serie, title), 0, getVideoId());
        }
    }

    /**
     * Fills the splash with the rating, the season, the one-based episode and the title, then
     * sweeps the circle from 0 to 360 over 8 s. When the sweep ends, the splash is hidden and the
     * flag is set. Content then starts if an ad has already completed, or the error fragment is
     * shown, or a loaded preroll is played. If none of these applies, playback waits for the ad
     * callbacks.
     */
    private void showAgeLimitsLayout() {
        if (!isAdded()) {
            return;
        }
        String ratingRus = MediaElementUtils.castMediaToRootMedia(mediaElement).ageMarkRus;

        if (!isAdded()) {
            return;
        }
        if (ageLimitsFrameLayout == null) {
            return;
        }

        View backImageView = ageLimitsFrameLayout.findViewById(R.id.backButton);
        backImageView.setOnClickListener(view -> getActivity().onBackPressed());

        TextView ageLimitsTextView = ageLimitsFrameLayout.findViewById(R.id.ageLimitsTextView);

        CircleTimerView ageLimitCircleTimer = ageLimitsFrameLayout.findViewById(R.id.ageLimitCircleTimer);

        TextView ageLimitDescriptionTextView = ageLimitsFrameLayout.findViewById(R.id.ageLimitDescriptionTextView);

        TextView currentPlaceOfSerial =  ageLimitsFrameLayout.findViewById(R.id.current_place_of_serial);

        TextView titleName =  ageLimitsFrameLayout.findViewById(R.id.title_name_serial);

        ageLimitsFrameLayout.setVisibility(View.VISIBLE);

        ageLimitsTextView.setText(ratingRus);

        currentPlaceOfSerial.setText(String.format(getResources().getString(R.string.serial_episode_title_age_warring), season, episode+1));


        titleName.setText(getSerial().title);
        setupAgeLimitDescriptionTextSize();

        ValueAnimator animator = ValueAnimator.ofInt(0, 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ageLimitCircleTimer.setAngle(val);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                getPlayerActivity().onShowAgeLimitsLayout();

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The sweep can end after the fragment has been detached. The early return avoids
                // touching views and the activity in that case.
                if (!isAdded()) {
                    return;
                }
                ageLimitsFrameLayout.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);

                isAgeLimitProgressComplete = true;
                if (getPlayerActivity() != null && isAdded()) {
                    getPlayerActivity().isAgeLimitProgressComplete();
                }
                if (isVastCompleted) {

                    if (isNeedShowPlayError) {
                        showErrorFragment();
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> playPlayer(), 200L);
                    }

                } else if (isPrerollLoaded) {
                    if (getPlayerActivity() != null && isAdded()) {
                        getPlayerActivity().playAds();
                    }
                }


            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        animator.start();
        animator.setCurrentPlayTime(0);
    }

    /**
     * Landscape and tablets use 24 sp, and phones in portrait use 17 sp. It is called again from
     * onConfigurationChanged so the size follows rotation.
     */
    private void setupAgeLimitDescriptionTextSize() {
        if (ageLimitsFrameLayout == null) {
            return;
        }

        TextView ageLimitDescriptionTextView = ageLimitsFrameLayout.findViewById(R.id.ageLimitDescriptionTextView);
        if (ageLimitDescriptionTextView == null) {
            return;
        }

        if (ScreenUtils.isLandscape()) {
            ageLimitDescriptionTextView.setTextSize(COMPLEX_UNIT_SP, 24.0f);
        } else {
            if (ScreenUtils.isTablet()) {
                ageLimitDescriptionTextView.setTextSize(COMPLEX_UNIT_SP, 24.0f);
            } else {
                ageLimitDescriptionTextView.setTextSize(COMPLEX_UNIT_SP, 17.0f);
            }
        }
    }

    /**
     * isAgeLimitProgressComplete is set when the splash animation ends or the viewer confirms the
     * age, so without either the preroll path in onVastCompleted and onStateChanged never starts
     * playback.
     */
    public void setAgeLimitsFrameLayout(FrameLayout ageLimitsFrameLayout) {
        this.ageLimitsFrameLayout = ageLimitsFrameLayout;
    }

    /**
     * The viewer's answer on PlayerAdultContentWarningFragment stands for the end of the age-limit
     * splash.
     */
    public void setAgeConfirmed(boolean ageConfirmed) {
        isAgeLimitProgressComplete = ageConfirmed;
    }

    /**
     * Only a current serial episode produces the video-start event, sent with that episode's id.
     */
    private void sendVideoStartMindboxEvent() {
        SerialEpisode serialEpisode = getCurrentEpisode();
        if (serialEpisode != null) {
            sendMindboxEvent(MindboxRepository.INSTANCE.videoStart(serialEpisode.id));
        }
    }

    public void setNumberOfTouchToSeekListener(int numberOfTouch){
        seekTouchListener.setNumberOfTaps(numberOfTouch);
    }

    /**
     * Does nothing without a resolved video. A trailer's id takes precedence, but setLastPosition
     * then returns at once for trailers.
     */
    private void sendVideoRequest() {
        if (video == null) {
            return;
        }

        long videoId = isTrailer() ? trailerVideo.getId() : video.getId();
        getLastPositionDb(videoId);
    }

    /**
     * Forwarded to the current child fragment, if there is one.
     */
    public void updateQuality() {
        if (getLastFragment() != null) {
            getLastFragment().updateQuality();
        }
    }
}
