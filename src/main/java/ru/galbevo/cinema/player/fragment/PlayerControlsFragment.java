/*
 * Drives the on-screen playback controls. A Handler runs seekRunnable about once per second to
 * copy the player's position, duration and buffer into two seek bars and two time labels. The same
 * loop detects the end of the video, shows the rating panel and the next-episode countdown near
 * the end, and fires 30% and 70% progress events once each. onStateChanged and onVideoSizeChanged
 * rebind the seek bars and refresh the play button and quality label. The next-episode
 * ValueAnimator and its animatorPaused flag are shared by the countdown, play/pause and the
 * activity intent, which carries the flag across fragment recreation.
 */
package ru.galbevo.cinema.player.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.request.PutRateRequest;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.cinema.player.exo.Player;
import ru.galbevo.cinema.player.storage.SerialParameters;
import ru.galbevo.cinema.player.storage.SerialParametersDao;
import ru.galbevo.cinema.player.storage.SerialParametersDatabase;
import ru.galbevo.cinema.player.utils.Utils;
import ru.galbevo.cinema.player.widget.CircleTimerView;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.smart.utils.ScreenUtils;

import timber.log.Timber;

public class PlayerControlsFragment extends PlayerChildBaseFragment {

    private static final String TAG = PlayerControlsFragment.class.getSimpleName();
    private static final String ARG_IS_TRAILER = "arg_is_trailer";
    /**
     * Delay in ms between seekRunnable passes. It matches the one-second unit that both seek bars
     * use.
     */
    private static final long SEEK_DELAY = 1000;

    /**
     * The rating panel and countdown appear this many seconds before the end. The countdown
     * animation runs for 3000 ms, so it ends together with the video.
     */
    private static final int SECONDS_BEFORE_NEXT_EPISODE = 3;

    /**
     * These fields are filled by PlayerControlsFragment$$ViewBinder and nulled on unbind. They are
     * not usable before onViewCreated binds them.
     */
    SeekBar videoProgress;
    TextView videoName;
    ImageView playButton;
    View playerControls;
    TextView currentTimeText;
    TextView trackDuration;
    TextView videoQualityText;
    ImageView playerResize;
    View ratePanel;
    RatingBar movieRating;
    View downloadVideo;
    View playerSettings;
    CircleTimerView nextEpisodeCircle;
    TextView nextEpisodeText;
    TextView seekOverThumbTextView;
    ImageButton backButton;

    ImageButton shareImageButton;

    TextView errorRegionTextView;
    FrameLayout errorRegionFrameLayout;


    /**
     * Sizes in dp, because AbsoluteSizeSpan is created with dip set to true. They come from
     * integer resources and style the countdown text.
     */
    int textSummarySize;
    int textSecondsSize;

    private PlayerView playerView = null;
    /**
     * This is the only value doesHideControls returns, so controls auto-hide only between
     * STATE_READY and STATE_ENDED.
     */
    protected boolean isVideoPlaying = false;
    /**
     * Each flag lets its progress event be sent once. Both flags reset when the countdown switches
     * to the next episode.
     */
    private boolean watchingMore30PercentSent;
    private boolean watchingMore70PercentSent;
    private boolean isTrailer = false;
    /**
     * Set when progress reaches the duration. It turns the play button into replay and makes
     * play() restart from zero.
     */
    private boolean isEndVideo = false;
    /**
     * Allows only one watchVideo request in flight. It is cleared on both success and error.
     */
    private boolean isSendedWatchVideoRequest = false;
    private ValueAnimator nextEpisodeAnimator;
    /**
     * Play time of nextEpisodeAnimator, saved by pauseAnimator and restored by startAnimator.
     */
    private long animationTime;
    /**
     * Android's cancel() also calls onAnimationEnd. This flag keeps a pause-triggered cancel from
     * switching to the next episode.
     */
    private boolean animatorPaused = false;
    /**
     * True while the user drags a seek bar, so setProgress from the loop does not move the thumb
     * under the finger.
     */
    private boolean ignoreProgressChange = false;
    /**
     * Reporting period for onProgressChanged. progressMillis is whole seconds times 1000, so the
     * modulo is zero at 0 s, 15 s, 30 s and so on.
     */
    private long optValueMillisAnalytics = 15000; //15 seconds.
    private String autoQuality = "";

    /**
     * Bound to the looper of the thread that constructs the fragment. seekRunnable updates views,
     * so that must be the UI thread.
     */
    private Handler seekHandler = new Handler();
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {

            // With no player, the runnable returns without reposting. The loop then stays stopped
            // until refreshHandler posts it again.
            if (getPlayer() == null)
                return;

            if (!getPlayer().isInitialized()) {
                seekHandler.removeCallbacks(seekRunnable);
                return;
            }

            currentTimeText.setText(DateFormatter.millisToReadableText(getPlayer().getCurrentPosition()));
            trackDuration.setText(DateFormatter.millisToReadableText(getPlayer().getDuration()));

            // Values are converted to whole seconds, the unit of both bars. Buffered seconds
            // example: 40% buffered of 600000 ms gives 0.4 * 600000 / 1000 = 240.
            int progress = (int) (getPlayer().getCurrentPosition() / 1000);
            int bufferedS = (int) ((getPlayer().getBufferedPercentage() / 100.) * getPlayer().getDuration() / 1000.);
            int duration = (int) (getPlayer().getDuration() / 1000);

            // Clamping lets the end check below fire even if the position overshoots the reported
            // duration.
            if (progress > duration) progress = duration;

            // Rebinds when either bar's max differs from the duration, for example on the first
            // pass or once the duration becomes known. initSeekbar runs on videoProgress only; the
            // activity bar just gets its new max.
            if ((duration != videoProgress.getMax()) ||
                    (duration != getPlayerActivity().getSeekbar().getMax())) {
                initSeekbar(videoProgress);
                videoProgress.setMax(duration);
                getPlayerActivity().getSeekbar().setMax(duration);
                updatePlayButtonState();
            }

            // At the end the loop stops without reposting, and only videoProgress is updated.
            // play() or onStopTrackingTouch restarts the loop through refreshHandler. For trailers
            // the controls are brought back.
            if (progress == duration) {

                isEndVideo = true;
                updatePlayButtonState();
                seekHandler.removeCallbacks(seekRunnable);
                setProgress(videoProgress, progress, bufferedS);

                if (isTrailer) {
                    showControls();
                }

            } else {
                // Playback continues here. The activity hears about progress in seconds, and both
                // bars get the new position and buffer.
                getPlayerActivity().onProgressChangedListener(progress, (int) (getPlayer().getDuration() / 1000.));
                setProgress(videoProgress, progress, bufferedS);
                setProgress(getPlayerActivity().getSeekbar(), progress, bufferedS);

                // Example: with a 600 s video, progress of 597 s or more is in the final window.
                // The duration > 0 check matters because a zero duration would put 0 >= -3 in the
                // window from the start.
                if (getPlayer().getDuration() > 0 && progress >= (getPlayer().getDuration() / 1000) - SECONDS_BEFORE_NEXT_EPISODE) {
                    showRateMoviePanel();
                    if (getPlayerFragment().isSerial()) {
                        showNextEpisode();
                    }
                } else {
                    // Outside the window, any running countdown is torn down, for example after
                    // seeking back.
                    hideNextEpisode();
                }

                // Report watching video by 30 and 70 percent

                long duration30Percent = duration * 30 / 100;
                // Integer math in seconds: for 600 s the thresholds are 180 and 420, and progress
                // must be strictly greater. The zero checks keep a video with no known length from
                // firing the event.
                if (!watchingMore30PercentSent && progress > duration30Percent && progress != 0 && duration > 0) {
                    sendVideo30PercentMindboxEvent();
                    watchingMore30PercentSent = true;
                }

                long duration70Percent = duration * 70 / 100;
                if (!watchingMore70PercentSent && progress > duration70Percent && progress != 0 && duration > 0) {
                    sendVideo70PercentMindboxEvent();
                    watchingMore70PercentSent = true;
                }

                // Reposting itself keeps the loop alive. refreshHandler removes any pending run
                // first, so only one chain exists.
                seekHandler.postDelayed(this, SEEK_DELAY);
            }
        }
    };

    void downloadVideo() {
        getPlayerActivity().downloadVideo();
    }

    /**
     * Handles three cases. After the end, it clears isEndVideo, restarts the loop and replays from
     * 0. While playing, it pauses and freezes the countdown. Otherwise it resumes and restarts the
     * countdown. In the last two cases the auto-hide timer restarts after the tap.
     */
    public void play() {
        Player player = getPlayer();
        if (player == null) return;

        if (isEndVideo) {
            isEndVideo = false;
            refreshHandler();
            getPlayerFragment().showControls();
            player.seekTo(0);
            player.play();
            startAnimator();
        } else if (player.isPlaying()) {

            getPlayerFragment().startHideControlsRunnable();

            player.pause();
            pauseAnimator();
        } else if (!player.isPlaying()) {

            getPlayerFragment().startHideControlsRunnable();
            player.play();
            startAnimator();
        }
        updatePlayButtonState();
    }

    public void showPlayerSettings() {
        getPlayerActivity().playerSettings();
    }

    /**
     * Toggles between FILL and FIT; any mode other than FILL switches to FILL. The icon shows
     * expand while in FIT and compact while in FILL. Nothing happens until setPlayerView supplies
     * the view.
     */
    public void resizePlayer() {
        if (playerView != null) {
            if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                playerResize.setImageResource(R.drawable.ic_expand_screen_icon);
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                playerResize.setImageResource(R.drawable.ic_compact_screen_icon);
            }
        }
    }

    /**
     * The trailer flag travels in the arguments Bundle, so it survives fragment recreation;
     * onViewCreated reads it back.
     */
    public static PlayerControlsFragment newInstance(boolean isTrailer) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_TRAILER, isTrailer);
        PlayerControlsFragment fragment = new PlayerControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_controls, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Starts the progress loop on attach. seekRunnable just returns until a player exists.
        refreshHandler();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any view field is used below.
        ButterKnife.bind(this, view);

        videoName.setText(getPlayerActivity().getContentName());

        updateQuality();

        initRating(movieRating);

        if (getArguments() != null) {
            // isTrailer has to be read before initForTrailer, which hides the quality label and
            // download button for trailers.
            isTrailer = getArguments().getBoolean(ARG_IS_TRAILER, false);
        }

        initForTrailer();

        // Restores the flag that onDestroy wrote to the activity intent, so a recreated fragment
        // keeps a paused countdown frozen.
        animatorPaused = getActivity().getIntent().getBooleanExtra("animatorPaused", false);
    }

    private boolean isAutoRotationON(){
        return Settings.System.getInt(getPlayerActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    private void initForTrailer() {
        if (isTrailer) {
            videoQualityText.setVisibility(View.GONE);
            downloadVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Configures five whole stars. Every rating change shows a thanks toast and sends the rating,
     * whether or not fromUser is set.
     */
    private void initRating(RatingBar ratingBar) {
        ratingBar.setMax(5);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Toast.makeText(getActivity(), getString(R.string.thanks_for_rate), Toast.LENGTH_LONG).show();
                rateElement(rating);
            }
        });
    }

    private void rateElement(float rating) {
        // Stars are doubled for setRate and PutRateRequest: 3 stars gives ceil(6.0) = 6. With a
        // step size of 1, the ceil changes nothing.
        int convertedRating = (int) Math.ceil(rating * 2);
        getPlayerFragment().setRate(convertedRating);
        PutRateRequest putRateRequest = new PutRateRequest(getPlayerFragment().getMediaElementId(), convertedRating, getPlayerFragment().getMeType());
        // The response is ignored, and the panel hides without waiting for it.
        getSpiceManager().execute(putRateRequest, new DefaultRequestListener<Rate>() {
            @Override
            protected void onSuccess(Rate rateResponse) {

            }
        });
        hideRateMoviePanel();
    }

    /**
     * Sets the max from the duration in seconds and installs a listener that replaces any earlier
     * one. It runs on STATE_READY for both bars, and from seekRunnable when the max is stale.
     */
    private void initSeekbar(SeekBar seekBar) {
        trackDuration.setText(DateFormatter.millisToReadableText(getPlayer().getDuration()));
        getPlayerFragment().startHideControlsRunnable();
        seekBar.setMax((int) (getPlayer().getDuration() / 1000));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int progressMillis = progress * 1000;
                if (fromUser) {
                    getPlayerFragment().startHideControlsRunnable();

                    // Computes the usable track width without the thumb insets, then the thumb
                    // offset along it. Example: width 1000, thumb offset 20, max 600, progress 300
                    // gives (1000 - 40) * 300 / 600 = 480.
                    int seekBarListWidth = seekBar.getWidth() - (2 * seekBar.getThumbOffset());
                    int x = seekBarListWidth * progress / seekBar.getMax();

                    String readableProgress = DateFormatter.millisToReadableText(progressMillis);
                    seekOverThumbTextView.setText(readableProgress);
                    seekOverThumbTextView.setX((seekBar.getX() + x + (seekBar.getThumbOffset() / 2)));
                }

                // Посылать на сервер каждые optValueMillisAnalytics мс.

                if (isAdded() && progressMillis % optValueMillisAnalytics == 0) {
                    // Also fires for progress set by seekRunnable, not only for drags, so regular
                    // playback reports its position at each 15 s mark.
                    sendWatchVideoRequest(progressMillis / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // From here until release, setProgress ignores loop updates and the time bubble
                // shows.
                ignoreProgressChange = true;
                seekOverThumbTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ignoreProgressChange = false;
                getPlayerFragment().startHideControlsRunnable();
                if (getPlayer() != null) {
                    // Seeks only on release, converting seconds back to ms. Clearing isEndVideo
                    // and calling refreshHandler restarts a loop that had stopped at the end.
                    getPlayer().seekTo(seekBar.getProgress() * 1000L);
                    hideRateMoviePanel();
                    seekOverThumbTextView.setVisibility(View.GONE);
                    isEndVideo = false;
                    updatePlayButtonState();
                    refreshHandler();

                    String videoName = getPlayerActivity().getContentName();
                    // Example: position 300000 ms of 600000 ms gives 50 percent.
                    long playbackPercent = getPlayer().getCurrentPosition() * 100 / getPlayer().getDuration();
                    AnalyticsUtil.sendWatchingVideoCategory(getString(R.string.analytics_action_fast_forward), videoName, playbackPercent, getSerialId());
                }
            }
        });
    }

    public void showErrorRegion() {
        errorRegionFrameLayout.setVisibility(View.VISIBLE);
    }

    public void showErrorDrm() {
        errorRegionTextView.setText(R.string.error_drm_text);
        errorRegionFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        updateQuality();
    }

    @Override
    public void updateQuality() {
        // The label changes only when a video format and an activity are available. Otherwise it
        // keeps its text, such as the buffering text from onStateChanged.
        String tracksAuto = null;
        if (getPlayer() != null) {
            final Format videoFormat = getPlayer().getVideoFormat();
            if (videoFormat != null && getActivity() != null) {
                tracksAuto = Utils.getVideoSizeName(getActivity(), getPlayer().isAuto(), videoFormat, true);
            }
        }
        if (tracksAuto != null) {
            videoQualityText.setText(Html.fromHtml(tracksAuto));
        }
    }

    @Override
    public boolean doesHideNavBarAfterDelay() {
        return true;
    }

    @Override
    public boolean doesHideControls() {
        return isVideoPlaying;
    }

    @Override
    public void hideControls() {
        // These guards let the method run quietly before the views are bound or after the fragment
        // is removed.
        if (!isAdded()) {
            return;
        }
        if (playerControls == null) {
            return;
        }
        playerControls.setVisibility(View.GONE);
        getPlayerFragment().hidePlayOverlay();
    }

    @Override
    public void showControls() {
        playerControls.bringToFront();
        playerControls.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        // Makes the quality label visible again; initForTrailer then hides it again for trailers.
        if (videoQualityText.getVisibility() == View.GONE) {
            videoQualityText.setVisibility(View.VISIBLE);
        }

        updateQuality();

        getPlayerFragment().showPlayOverlay();
        initForTrailer();
    }

    /**
     * Syncs the overlay and the icon. Replay takes priority over pause/play while isEndVideo is
     * set, and with no player the icon falls back to play. Visible controls restart the hide
     * timer.
     */
    private void updatePlayButtonState() {
        Player player = getPlayer();
        if (player != null) {
            if (player.isPlaying()) {
                showPlayOverlay();
                getPlayerFragment().hidePauseOverlay();
            } else {
                showPauseOverlay();
            }
            if (playButton != null) {
                if (isEndVideo) {
                    playButton.setImageResource(R.drawable.button_replay);
                } else if (player.isPlaying()) {
                    playButton.setImageResource(R.drawable.button_pause);
                } else {
                    playButton.setImageResource(R.drawable.play_button);
                }
            }
        } else {
            if (playButton != null) {
                playButton.setImageResource(R.drawable.play_button);
            }
        }
        if (playerControls != null && playerControls.getVisibility() == View.VISIBLE) {
            getPlayerFragment().startHideControlsRunnable();
        }
    }

    @Override
    public void onStateChanged(int playbackState) {
        super.onStateChanged(playbackState);
        switch (playbackState) {
            // ENDED shows the controls and stops auto-hide so they stay up. READY rebinds both
            // bars to the now-known duration.
            case ExoPlayer.STATE_ENDED:
                isVideoPlaying = false;
                getPlayerFragment().showControls();
                getPlayerFragment().stopHideControlsRunnable();
                break;
            case ExoPlayer.STATE_READY:
                isVideoPlaying = true;
                initSeekbar(videoProgress);
                initSeekbar(getPlayerActivity().getSeekbar());
                break;
            case ExoPlayer.STATE_BUFFERING:
                String buffering = "<b>" + getString(R.string.buffering) + "</b>";
                videoQualityText.setText(Html.fromHtml(buffering));
                // Returns early so updateQuality cannot overwrite the bold buffering text.
                return;
        }
        updatePlayButtonState();
        updateQuality();
    }

    public void backButton() {
        getPlayerActivity().onBackPressed();
    }

    void shareImageButton() {
        // play() toggles playback before the ACTION_SEND intent launches.
        play();
        showSharingArterShowEpisode();
    }

    /**
     * Removing before posting means repeated calls never start parallel loops.
     */
    private void refreshHandler() {
        seekHandler.removeCallbacks(seekRunnable);
        seekHandler.post(seekRunnable);
    }

    /**
     * Looks up the serial's stored parameters on the io scheduler and updates them only for a
     * non-zero position. If the lookup throws NullPointerException, the doOnError branch inserts a
     * new row. The error still reaches the subscriber and is logged.
     */
    private void saveLastViewedPosition(long videoId, int positionInSeconds) {
        int serialId = getSerialId();
        SerialParametersDao dao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        Disposable disposable = Single.fromCallable(() -> dao.getById(serialId))
                .doOnSuccess(parameters -> {
                    if (positionInSeconds != 0) {
                        parameters.setLastViewedEpisode(videoId);
                        parameters.setLastViewedPosition(positionInSeconds);
                        parameters.setLastViewedTime(new DateTime());
                        dao.update(parameters);
                    }
                })
                .doOnError(throwable -> {
                    // No stored parameters for this serial yet, so create them
                    if (throwable instanceof NullPointerException) {
                        SerialParameters parameters = new SerialParameters(serialId, 0, 0, 0, 0, -1, -1, "", videoId,
                                positionInSeconds, new DateTime());
                        dao.insert(parameters);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(parameters -> {
                }, throwable -> Timber.e(throwable));
        compositeDisposable.add(disposable);
    }

    private void sendVideo30PercentMindboxEvent() {
        // The event is sent only when a current episode exists, keyed by its id.
        SerialEpisode episode = getPlayerFragment().getCurrentEpisode();
        if (episode != null) {
            sendMindboxEvent(MindboxRepository.INSTANCE.episode30(episode.id));
        }
    }

    private void sendVideo70PercentMindboxEvent() {
        SerialEpisode episode = getPlayerFragment().getCurrentEpisode();
        if (episode != null) {
            sendMindboxEvent(MindboxRepository.INSTANCE.episode70(episode.id));
        }
    }

    private void sendWatchVideoRequest(int positionInSeconds) {
        // Guests send nothing. While a request is pending, later calls are dropped, so requests
        // never stack up.
        if (User.getCurrent().data.isGuest) {
            return;
        }

        if (isSendedWatchVideoRequest) {
            return;
        }
        isSendedWatchVideoRequest = true;
        long videoId = getPlayerFragment().getVideoId();

        Disposable disposable = ApiSdk.INSTANCE.watchVideo(videoId, positionInSeconds)
                .subscribe(aBoolean -> {
                    isSendedWatchVideoRequest = false;
                    Log.d(TAG, "sendWatchVideoRequest: success: " + aBoolean + "; videoId = " + videoId + "; positionInSeconds = " + positionInSeconds);
                }, throwable -> {
                    Log.d(TAG, "sendWatchVideoRequest: error: " + throwable.toString());
                    isSendedWatchVideoRequest = false;
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The two guards make this run once per countdown, even though seekRunnable calls it on every
     * pass in the final seconds.
     */
    private void showNextEpisode() {
        if (!getPlayerFragment().hasNextEpisode()) return;
        if (nextEpisodeCircle.getVisibility() == View.VISIBLE) return;

        nextEpisodeCircle.setVisibility(View.VISIBLE);
        nextEpisodeText.setVisibility(View.VISIBLE);
        shareImageButton.setVisibility(View.GONE);

        final String nextEpisode = getString(R.string.next_episode);
        nextEpisodeAnimator = ValueAnimator.ofInt(0, 360);
        // Whole seconds left; for example, 2500 ms remaining gives 2.
        final int secondsBeforeNext = (int) (getPlayer().getDuration() - getPlayer().getCurrentPosition()) / 1000;

        nextEpisodeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animationValue = (int) valueAnimator.getAnimatedValue();
                nextEpisodeCircle.setAngle(animationValue);
                // Counts down linearly. With 3 s left and an angle of 180, the label shows 3 -
                // (int)(3 * 0.5) = 2.
                String text = String.format(nextEpisode, (secondsBeforeNext - (int) (secondsBeforeNext * (animationValue / 360.f))));
                Spannable spannable = new SpannableStringBuilder(text);

                spannable.setSpan(new AbsoluteSizeSpan(textSummarySize, true), 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(textSecondsSize, true), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                nextEpisodeText.setText(spannable);
            }
        });

        nextEpisodeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancel from pauseAnimator also arrives here; animatorPaused stops it from
                // switching episodes.
                if (animatorPaused) return;

                if (getPlayerActivity() != null && getPlayerFragment() != null) {
                    // Reset so the next episode can send its own 30% and 70% events.
                    watchingMore30PercentSent = watchingMore70PercentSent = false;

                    hideRateMoviePanel();
                    hideNextEpisode();
                    getPlayerFragment().nextEpisode();
                    Log.d(TAG, "PlayerControlsFragment = " + PlayerControlsFragment.this.toString() + "; nextEpisodeAnimationEnd");
                    // Stops this fragment's progress loop after handing off to the next episode.
                    seekHandler.removeCallbacks(seekRunnable);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        nextEpisodeAnimator.setInterpolator(new LinearInterpolator());
        nextEpisodeAnimator.setDuration(3000);
        // A paused countdown is not started; startAnimator starts it later.
        if (!animatorPaused) {
            nextEpisodeAnimator.start();
        }
        // Skips the time already elapsed, so the circle finishes with the video. With 3 s left it
        // starts at 0; with 2 s left it starts at 1000 ms.
        nextEpisodeAnimator.setCurrentPlayTime(3000 - (secondsBeforeNext * 1000));
    }

    private void showSharingArterShowEpisode() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "Отправлено через CinemaApp videoName = " + videoName.getText().toString());
        share.setType("text/plain");
        startActivity(share);
    }

    private void hideNextEpisode() {
        // Listeners are removed before cancel(); otherwise cancel would call onAnimationEnd and
        // switch episodes.
        nextEpisodeCircle.setVisibility(View.GONE);
        nextEpisodeText.setVisibility(View.GONE);
        shareImageButton.setVisibility(View.VISIBLE);
        if (nextEpisodeAnimator != null) {
            nextEpisodeAnimator.removeAllListeners();
            nextEpisodeAnimator.cancel();
            nextEpisodeAnimator = null;
        }
    }

    private void hideRateMoviePanel() {
        if (getPlayerActivity() == null) {
            return;
        }
        // Also shows the play button's container again, undoing the landscape hiding in
        // showRateMoviePanel.
        ratePanel.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        ((View) playButton.getParent()).setVisibility(View.VISIBLE);
    }

    private void showRateMoviePanel() {
        // Skipped for trailers and already-rated content. Otherwise the controls are forced up and
        // auto-hide stops, so the panel stays until rated or the user seeks. In landscape, for
        // non-serials, the play button's container is hidden.
        if (isTrailer || getPlayerFragment().isRated()) {
            return;
        }
        ratePanel.setVisibility(View.VISIBLE);
        showControls();
        getPlayerFragment().stopHideControlsRunnable();
        if (ScreenUtils.isLandscape() && !getPlayerFragment().isSerial()) {
            ((View) playButton.getParent()).setVisibility(View.GONE);
        }
        showPauseOverlay();
    }

    private void setProgress(SeekBar seekBar, int progress, int bufferedS) {
        // Skipped while dragging so the loop doesn't fight the user's thumb.
        if (ignoreProgressChange) {
            return;
        }
        seekBar.setProgress(progress);
        seekBar.setSecondaryProgress(bufferedS);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the loop so it doesn't keep running for a detached fragment.
        seekHandler.removeCallbacks(seekRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayer();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Stores the countdown pause flag on the activity intent for onViewCreated to restore.
        getActivity().getIntent().putExtra("animatorPaused", animatorPaused);
    }

    protected void showPlayOverlay() {
        getPlayerFragment().showPlayOverlay();
    }

    protected void showPauseOverlay() {
        getPlayerFragment().showPauseOverlay();
    }

    private void pauseAnimator() {
        if (nextEpisodeAnimator != null) {
            // The play time and flag are set before cancel(), because cancel calls onAnimationEnd,
            // whose guard reads animatorPaused.
            animationTime = nextEpisodeAnimator.getCurrentPlayTime();
            animatorPaused = true;
            nextEpisodeAnimator.cancel();
        }
    }

    private void startAnimator() {
        // The flag is cleared first so the next end advances episodes. The animator restarts and
        // then jumps to the saved play time.
        animatorPaused = false;
        if (nextEpisodeAnimator != null) {
            nextEpisodeAnimator.start();
            nextEpisodeAnimator.setCurrentPlayTime(animationTime);
        }
    }
}
