/*
 * Drives the on-screen player controls: play/pause/replay, the seek bar, the quality label, the
 * rating panel and a countdown that auto-advances to the next series episode. A main-thread
 * Handler reruns seekRunnable about once a second while the player is initialized. Each tick
 * mirrors position and buffered progress onto this fragment's seek bar and the activity's seek
 * bar. Near the end of playback the same tick opens the rating panel and, for serials, starts the
 * next-episode animator. Seek bar changes feed analytics, watch-progress requests and a local
 * last-viewed record. Flags such as isEndVideo, animatorPaused and ignoreProgressChange are shared
 * between the tick, click handlers and listeners, so they must stay in step.
 */
package ru.galbevo.smart.player.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import io.reactivex.Single;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.request.PutRateRequest;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.mindbox.MindboxRepository;
import ru.galbevo.smart.player.exo.Player;
import ru.galbevo.smart.player.storage.SerialParameters;
import ru.galbevo.smart.player.storage.SerialParametersDao;
import ru.galbevo.smart.player.storage.SerialParametersDatabase;
import ru.galbevo.smart.player.utils.Utils;
import ru.galbevo.smart.player.widget.CircleTimerView;
import ru.galbevo.smart.utils.DateFormatter;
import ru.galbevo.smart.utils.ScreenUtils;

import timber.log.Timber;

public class PlayerControlsFragment extends PlayerChildBaseFragment {

    private static final String TAG = PlayerControlsFragment.class.getSimpleName();
    /**
     * Interval in milliseconds between two runs of seekRunnable while the video is playing.
     */
    private static final long SEEK_DELAY = 1000;
    private static final String ARG_IS_TRAILER = "arg_is_trailer";

    SeekBar videoProgress;
    TextView videoName;
    ImageView playButton;
    View playerControls;
    TextView currentTimeText;
    TextView trackDuration;
    TextView videoQualityText;

    View ratePanel;
    RatingBar movieRating;

    private boolean watchingMore30PercentSent;
    private boolean watchingMore70PercentSent;

    View downloadVideo;
    View playerSettings;
    ImageView playerResize;
    CircleTimerView nextEpisodeCircle;
    TextView nextEpisodeText;
    TextView seekOverThumbTextView;
    ImageButton shareImageButton;
    TextView errorRegionTextView;
    FrameLayout errorRegionFrameLayout;
    ImageButton backButton;

    /**
     * Remaining whole seconds at or below which the rating panel and the next-episode countdown
     * appear.
     */
    private static final int SECONDS_BEFORE_NEXT_EPISODE = 3;
    private StyledPlayerView playerView = null;

    protected boolean isVideoPlaying = false;

    private boolean isTrailer = false;
    private boolean isEndVideo = false;

    /**
     * Drives the countdown circle from 0 to 360 degrees. It is null whenever no countdown is
     * running, and hideNextEpisode resets it to null.
     */
    private ValueAnimator nextEpisodeAnimator;

    /**
     * Play time of nextEpisodeAnimator saved by pauseAnimator, so startAnimator can resume the
     * countdown from the same point.
     */
    private long animationTime;
    /**
     * True while the countdown is paused. onAnimationEnd then does nothing, so cancelling the
     * animator does not switch episodes.
     */
    private boolean animatorPaused = false;
    /**
     * Guards sendWatchVideoRequest so only one watch request is in flight at a time. It is cleared
     * when the request succeeds or fails.
     */
    private boolean isSendedWatchVideoRequest;
    int textSummarySize;
    int textSecondsSize;
    /**
     * Set while the user drags a seek bar, so the periodic tick does not move the thumb under the
     * finger.
     */
    private boolean ignoreProgressChange = false;

    // Optimum value time ms for analytics
    private long optValueMillisAnalytics = 15000;

    /**
     * Builds the fragment with the trailer flag in its arguments. onViewCreated reads the flag
     * back, so it survives fragment recreation.
     */
    public static PlayerControlsFragment newInstance(boolean isTrailer) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_TRAILER, isTrailer);
        PlayerControlsFragment fragment = new PlayerControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String autoQuality = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_controls, container, false);
    }

    /**
     * Binds the views and wires the click handlers. The trailer flag is read only after
     * updateQuality and initRating have run; initForTrailer then hides the quality label and
     * download button for trailers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoProgress = view.findViewById(R.id.video_progress);
        videoName = view.findViewById(R.id.video_name);
        playButton = view.findViewById(R.id.play_button);
        playerControls = view.findViewById(R.id.controls_root);
        currentTimeText = view.findViewById(R.id.current_time_text);
        trackDuration = view.findViewById(R.id.track_duration);
        videoQualityText = view.findViewById(R.id.video_quality_text);
        ratePanel = view.findViewById(R.id.rate_panel);
        movieRating = view.findViewById(R.id.movie_rating);
        downloadVideo = view.findViewById(R.id.download_video);
        playerSettings = view.findViewById(R.id.player_settings);
        playerResize = view.findViewById(R.id.player_resize);
        nextEpisodeCircle = view.findViewById(R.id.next_episode_circle_timer);
        nextEpisodeText = view.findViewById(R.id.next_episode_text);
        seekOverThumbTextView = view.findViewById(R.id.seekOverThumbTextView);
        shareImageButton = view.findViewById(R.id.shareImageButton);
        errorRegionTextView = view.findViewById(R.id.errorRegionTextView);
        errorRegionFrameLayout = view.findViewById(R.id.errorRegionFrameLayout);
        backButton = view.findViewById(R.id.backButton);

        textSummarySize = getResources().getInteger(R.integer.player_next_episode_text_summary);
        textSecondsSize = getResources().getInteger(R.integer.player_next_episode_text_seconds);

        playButton.setOnClickListener(this::play);
        playerSettings.setOnClickListener(this::showPlayerSettings);
        playerResize.setOnClickListener(this::resizePlayer);
        backButton.setOnClickListener(this::backButton);
        shareImageButton.setOnClickListener(v -> showSharingArterShowEpisode());
        videoName.setText(getPlayerActivity().getContentName());

        updateQuality();

        initRating(movieRating);

        if (getArguments() != null) {
            isTrailer = getArguments().getBoolean(ARG_IS_TRAILER, false);
        }
        initForTrailer();


        // Restores the paused state of the countdown from the activity intent, where onDestroy
        // stores it. A recreated fragment therefore keeps a paused countdown paused.
        animatorPaused = getActivity().getIntent().getBooleanExtra("animatorPaused",false);
    }

    public void setPlayerView(StyledPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getIntent().putExtra("animatorPaused",animatorPaused);
    }

    /**
     * Called on every tick near the end of a serial episode. The visibility check makes only the
     * first call create an animator, and the method returns early when there is no next episode.
     */
    private void showNextEpisode() {
        if (!getPlayerFragment().hasNextEpisode() || nextEpisodeCircle.getVisibility() == View.VISIBLE) {
            return;
        }
        nextEpisodeCircle.setVisibility(View.VISIBLE);
        nextEpisodeText.setVisibility(View.VISIBLE);
        shareImageButton.setVisibility(View.GONE);

        final String nextEpisode = getString(R.string.next_episode);
        nextEpisodeAnimator = ValueAnimator.ofInt(0, 360);
        // Whole seconds left in the episode: the millisecond difference is cast to int and then
        // divided. For example, a duration of 600000 and a position of 598000 give 2.
        final int secondsBeforeNext = (int) (getPlayer().getDuration() - getPlayer().getCurrentPosition()) / 1000;

        nextEpisodeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                nextEpisodeCircle.setAngle(animatedValue);
                // The text counts down from secondsBeforeNext as the angle grows. With 2 seconds
                // left and an angle of 240, it shows 2 - (int)(0.667 * 2) = 1.
                String formatedText = String.format(nextEpisode, ( secondsBeforeNext - (int) ((animatedValue/360f) * secondsBeforeNext) ));
                SpannableStringBuilder ssb = new SpannableStringBuilder(formatedText);
                ssb.setSpan(new AbsoluteSizeSpan(textSummarySize, true), 0, 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(textSecondsSize, true), 0, formatedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, formatedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                nextEpisodeText.setText(ssb);
            }
        });

        nextEpisodeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animatorPaused) {
                    return;
                }
                if (getPlayerActivity() != null && getPlayerFragment() != null) {
                    watchingMore30PercentSent = false;
                    watchingMore70PercentSent = false;
                    hideRateMoviePanel();
                    hideNextEpisode();
                    getPlayerFragment().nextEpisode();
                    Log.d(TAG, "PlayerControlsFragment = " + PlayerControlsFragment.this.toString() + "; nextEpisodeAnimationEnd");
                    seekHandler.removeCallbacks(seekRunnable);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        nextEpisodeAnimator.setInterpolator(new LinearInterpolator());
        // The countdown always spans 3000 ms, which matches SECONDS_BEFORE_NEXT_EPISODE.
        nextEpisodeAnimator.setDuration(3000);
        // A paused countdown is created but not started, so it waits for startAnimator.
        if (!animatorPaused) {
            nextEpisodeAnimator.start();
        }
        // Skips the part of the 3-second countdown that has already passed. With 2 seconds left,
        // play time starts at 1000 ms, a third of the way, which is angle 120.
        nextEpisodeAnimator.setCurrentPlayTime(3000 - (secondsBeforeNext * 1000));
    }

    /**
     * Opens the system share chooser with a plain-text message that contains the currently shown
     * video name.
     */
    private void showSharingArterShowEpisode() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Отправлено через GalbeVo videoName = " + videoName.getText().toString());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Saves the play time before cancel. Android's cancel also calls onAnimationEnd, and
     * animatorPaused must already be true so that call returns without switching episodes.
     */
    private void pauseAnimator() {
        if (nextEpisodeAnimator != null) {
            animationTime = nextEpisodeAnimator.getCurrentPlayTime();
            animatorPaused = true;
            nextEpisodeAnimator.cancel();
        }
    }

    /**
     * start resets the animator to time zero, so setCurrentPlayTime is applied afterwards to
     * resume where pauseAnimator stopped.
     */
    private void startAnimator() {
        animatorPaused = false;
        if (nextEpisodeAnimator != null) {
            nextEpisodeAnimator.start();
            nextEpisodeAnimator.setCurrentPlayTime(animationTime);
        }
    }

    private void initForTrailer() {
        if (isTrailer) {
            videoQualityText.setVisibility(View.GONE);
            downloadVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the label built by Utils.getVideoSizeName for the current video format and auto mode.
     * If there is no player, format or activity, the existing text stays, including a "buffering"
     * label.
     */
    @Override
    public void updateQuality() {
        String quality = null;
        if (getPlayer() != null) {
            Format format = getPlayer().getVideoFormat();
            if (format != null && getActivity() != null) {
                quality = Utils.getVideoSizeName(getActivity(), getPlayer().isAuto(), format,
                        true);
            }
        }
        if (quality != null) {
            videoQualityText.setText(Html.fromHtml(quality));
        }
    }

    /**
     * Sets up a 1 to 5 star bar in whole-star steps. Every rating change, even one not made by the
     * user, shows a thank-you toast and sends the rating.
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
        // Maps stars to a 10-point scale: 3 stars becomes ceil(6) = 6, and 5 stars becomes 10.
        int rate = (int) Math.ceil(2 * rating);
        getPlayerFragment().setRate(rate);

        PutRateRequest putRateRequest = new PutRateRequest(getPlayerFragment().getMediaElementId(),
                rate, getPlayerFragment().getMeType());
        // The request runs on the spice manager. The success callback ignores the response, and
        // the panel hides at once without waiting for the result.
        getSpiceManager().execute(putRateRequest, new DefaultRequestListener<Rate>() {
            @Override
            protected void onSuccess(Rate rateResponse) {

            }
        });
        hideRateMoviePanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayer();
    }

    private Handler seekHandler = new Handler();
    /**
     * Runs once a second through seekHandler while the player is initialized. It stops
     * rescheduling itself at the end of the video or when the player is not initialized, and
     * refreshHandler or onAttach must start it again.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPlayer() == null) return;
            if (getPlayer().isInitialized()) {
                currentTimeText.setText(DateFormatter.millisToReadableText(getPlayer().getCurrentPosition()));
                trackDuration.setText(DateFormatter.millisToReadableText(getPlayer().getDuration()));
                int pos = (int) (getPlayer().getCurrentPosition() / 1000);
                // Despite the name, this value is buffered seconds, to match the seek bar scale.
                // For example, 50% of a 600000 ms duration gives 0.5 * 600000 / 1000 = 300.
                int bufferedPercentage = (int) (getPlayer().getBufferedPercentage() / (double)100 * getPlayer().getDuration() / (double)1000);
                int max = (int) (getPlayer().getDuration() / 1000);

                // Clamps the position so a position past the end still counts as reaching the end
                // below.
                if (pos > max) pos = max;

                // Both bars are rescaled whenever either one's maximum differs from the current
                // duration in seconds, for example after a new episode loads.
                if (max != videoProgress.getMax() || max != getPlayerActivity().getSeekbar().getMax()) {
                    initSeekbar(videoProgress);
                    videoProgress.setMax(max);
                    getPlayerActivity().getSeekbar().setMax(max);
                    updatePlayButtonState();
                }
                // The end of the video is reached: the replay icon is shown and polling stops
                // until play or a seek restarts it. For trailers, the controls are shown as well.
                if (pos == max) {
                    isEndVideo = true;
                    updatePlayButtonState();
                    seekHandler.removeCallbacks(seekRunnable);
                    setProgress(videoProgress, pos, bufferedPercentage);
                    if (isTrailer) {
                        showControls();
                    }
                } else {
                    getPlayerActivity().onProgressChangedListener(pos, (int) (getPlayer().getDuration() / (double) 1000));
                    setProgress(videoProgress, pos, bufferedPercentage);
                    setProgress(getPlayerActivity().getSeekbar(), pos, bufferedPercentage);
                    // With a duration of 600000 ms, the panel appears from pos 597 onward. Below
                    // that, any countdown is hidden and cancelled, for example after the user
                    // seeks back.
                    if (getPlayer().getDuration() > 0 && pos >= getPlayer().getDuration() / 1000 - SECONDS_BEFORE_NEXT_EPISODE) {
                        showRateMoviePanel();
                        if (getPlayerFragment().isSerial()) {
                            showNextEpisode();
                        }
                    } else {
                        hideNextEpisode();
                    }

                    // Whole-second thresholds computed with integer division: max 600 gives 180
                    // and 420. Each event is sent once per episode, after pos passes its
                    // threshold.
                    long percentWatching30 = max * 30 / 100;
                    if (!watchingMore30PercentSent && pos > percentWatching30 && pos != 0 && max > 0) {
                        sendVideo30PercentMindboxEvent();
                        watchingMore30PercentSent = true;
                    }
                    long percentWatching70 = max * 70 / 100;
                    if (!watchingMore70PercentSent && pos > percentWatching70 && pos != 0 && max > 0) {
                        sendVideo70PercentMindboxEvent();
                        watchingMore70PercentSent = true;
                    }

                    seekHandler.postDelayed(seekRunnable, SEEK_DELAY);
                }

            } else {
                seekHandler.removeCallbacks(seekRunnable);
            }
        }
    };

    /**
     * Removing the callback before posting keeps a single polling loop even if attach happens more
     * than once.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        seekHandler.removeCallbacks(seekRunnable);
        seekHandler.post(seekRunnable);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        seekHandler.removeCallbacks(seekRunnable);
    }

    /**
     * Sends the 30% progress event for the current episode. It does nothing when no episode is
     * set, for example for a film.
     */
    private void sendVideo30PercentMindboxEvent() {
        SerialEpisode currentEpisode = getPlayerFragment().getCurrentEpisode();
        if (currentEpisode == null) {
            return;
        }
        Single<Response<Void>> endpoint = MindboxRepository.INSTANCE.episode30(currentEpisode.id);
        sendMindboxEvent(endpoint);
    }

    private void sendVideo70PercentMindboxEvent() {
        SerialEpisode currentEpisode = getPlayerFragment().getCurrentEpisode();
        if (currentEpisode == null) {
            return;
        }
        Single<Response<Void>> endpoint = MindboxRepository.INSTANCE.episode70(currentEpisode.id);
        sendMindboxEvent(endpoint);
    }

    /**
     * Listeners are removed before cancel because cancel also triggers onAnimationEnd, which would
     * otherwise start the next episode.
     */
    private void hideNextEpisode() {
        nextEpisodeCircle.setVisibility(View.GONE);
        nextEpisodeText.setVisibility(View.GONE);
        shareImageButton.setVisibility(View.VISIBLE);
        if (nextEpisodeAnimator != null) {
            nextEpisodeAnimator.removeAllListeners();
            nextEpisodeAnimator.cancel();
            nextEpisodeAnimator = null;
        }
    }

    /**
     * Skipped while the user drags, so the tick does not overwrite the thumb. Both values are in
     * seconds.
     */
    private void setProgress(SeekBar seekBar, int currentPosition, int bufferedPercentage) {
        if (this.ignoreProgressChange) {
            return;
        }
        seekBar.setProgress(currentPosition);
        seekBar.setSecondaryProgress(bufferedPercentage);
    }


    protected void showPauseOverlay() {
        getPlayerFragment().showPauseOverlay();
    }

    protected void showPlayOverlay() {
        getPlayerFragment().showPlayOverlay();
    }

    /**
     * Three cases. After the end, it restarts from zero with polling refreshed. While playing, it
     * pauses and freezes the countdown. While paused, it resumes and restarts the countdown. Each
     * case ends by updating the button icon.
     */
    private void play(View view) {
        Player player = getPlayer();
        if (player != null) {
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
    }

    /**
     * Matches the overlays and the button icon to the player state. Replay has priority over pause
     * or play when the video has ended. If the controls are visible, their auto-hide timer is
     * restarted.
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

    /**
     * READY marks the video as playing and rescales both seek bars. ENDED keeps the controls on
     * screen. BUFFERING returns early, skipping the icon and quality refresh, so its label stays
     * until the next state change.
     */
    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        switch (state) {
            case com.google.android.exoplayer2.Player.STATE_READY: // ready
                isVideoPlaying = true;
                initSeekbar(videoProgress);
                initSeekbar(getPlayerActivity().getSeekbar());
                break;
            case com.google.android.exoplayer2.Player.STATE_ENDED: // ended
                isVideoPlaying = false;
                getPlayerFragment().showControls();
                getPlayerFragment().stopHideControlsRunnable();
                break;
            case com.google.android.exoplayer2.Player.STATE_BUFFERING: // buffering
                String bufferingString = "<b>" + getString(R.string.buffering) + "</b>";
                videoQualityText.setText(Html.fromHtml(bufferingString));
                return;
        }
        updatePlayButtonState();
        updateQuality();
    }

    /**
     * Also shows the play button's parent again, which showRateMoviePanel may have hidden.
     */
    private void hideRateMoviePanel() {
        if (getPlayerActivity() == null) return;
        ratePanel.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        ((View) playButton.getParent()).setVisibility(View.VISIBLE);
    }

    /**
     * Skipped for trailers and for content already rated. The controls stay on screen without
     * auto-hide while the panel is open. In landscape, for non-serial content, the play button's
     * container is hidden.
     */
    private void showRateMoviePanel() {
        if (isTrailer || getPlayerFragment().isRated()) return;
        ratePanel.setVisibility(View.VISIBLE);
        showControls();
        getPlayerFragment().stopHideControlsRunnable();
        if (ScreenUtils.isLandscape() && !getPlayerFragment().isSerial()) {
            ((View) playButton.getParent()).setVisibility(View.GONE);
        }
        showPauseOverlay();
    }


     /**
      * Sets the bar's maximum to the duration in whole seconds and installs the listener. Progress
      * is therefore seconds, and every conversion below multiplies by 1000.
      */
     private void initSeekbar(SeekBar seekBar) {
        trackDuration.setText(DateFormatter.millisToReadableText(getPlayer().getDuration()));
        getPlayerFragment().startHideControlsRunnable();
        seekBar.setMax((int) (getPlayer().getDuration() / 1000));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final long newPosition = 1000 * progress;
                if (fromUser) {
                    getPlayerFragment().startHideControlsRunnable();
                    // Places the time label over the thumb. With progress 30, max 600, width 1000
                    // and thumb offset 20, offset = 30 * 960 / 600 = 48, so x = bar x + 48 + 10.
                    int offset = (progress * (seekBar.getWidth() - 2 * seekBar.getThumbOffset())) / seekBar
                            .getMax();
                    final String timeString = DateFormatter.millisToReadableText(newPosition);
                    seekOverThumbTextView.setText(timeString);
                    seekOverThumbTextView.setX(seekBar.getX() + offset + seekBar.getThumbOffset() / 2);

                }
                // Fires on every progress change, including those from the tick, whenever the
                // position is a multiple of 15 seconds. Progress 45 gives 45000 % 15000 == 0, so
                // 45 is sent and saved, but not for trailers.
                if (isAdded() && newPosition % optValueMillisAnalytics == 0) {
                    sendWatchVideoRequest((int)newPosition / 1000);
                    if (!isTrailer) saveLastViewedPosition(getPlayerFragment().getVideoId(), (int) newPosition / 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the tick from moving the bar while the user drags it.
                ignoreProgressChange = true;
                seekOverThumbTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ignoreProgressChange = false;
                getPlayerFragment().startHideControlsRunnable();
                if (getPlayer() != null) {
                    // The seek uses the bar's progress in seconds, widened to long milliseconds.
                    // Seeking clears the end state and restarts polling in case it had stopped at
                    // the end.
                    getPlayer().seekTo(seekBar.getProgress() * 1000L);
                    hideRateMoviePanel();
                    seekOverThumbTextView.setVisibility(View.GONE);
                    isEndVideo = false;
                    updatePlayButtonState();
                    refreshHandler();

                    String contentName = getPlayerActivity().getContentName();
                    // Percent of the video reached after the seek: a position of 300000 in 600000
                    // gives 50.
                    long rewindValuePercent = (getPlayer().getCurrentPosition() * 100) / getPlayer().getDuration();
                    FirebaseAnalyticRepository.INSTANCE.sendWatchingVideoCategory(
                            getString(R.string.analytics_action_fast_forward),
                            contentName,
                            rewindValuePercent,
                            getSerialId());
                }
            }
        });
    }

    /**
     * Restarts the polling loop immediately, keeping one pending callback.
     */
    private void refreshHandler() {
        seekHandler.removeCallbacks(seekRunnable);
        seekHandler.post(seekRunnable);
    }

    /**
     * Guests are skipped. The flag drops calls made while an earlier request is still in flight.
     * The disposable is kept in compositeDisposable.
     */
    private void sendWatchVideoRequest(int positionInSeconds) {
        if (User.Companion.getCurrent().getData().isGuest) {
            return;
        }

        if (isSendedWatchVideoRequest) {
            return;
        }
        isSendedWatchVideoRequest = true;

        final long videoId = getPlayerFragment().getVideoId();
        Disposable disposable = ApiSdk.INSTANCE.watchVideo(videoId, positionInSeconds).subscribe(response -> {
            isSendedWatchVideoRequest = false;
            Log.d(TAG, "sendWatchVideoRequest: success: " + response + "; videoId = " + videoId + "; positionInSeconds = " + positionInSeconds);
        },  error -> {
            Log.d(TAG, "sendWatchVideoRequest: error: " + error.toString());
            isSendedWatchVideoRequest = false;
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Runs on the io scheduler. When a record exists for the serial, it is updated, unless the
     * position is zero.
     */
    private void saveLastViewedPosition(final long videoId, final int positionInSeconds) {
        final int serialId = getSerialId();
        final SerialParametersDao serialParametersDao = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();
        Disposable disposable = Single.fromCallable(() -> {
            return serialParametersDao.getById(serialId);
        })
                .doOnSuccess(parameters -> {
                    if (positionInSeconds != 0) {
                        parameters.setLastViewedEpisode(videoId);
                        parameters.setLastViewedPosition(positionInSeconds);
                        parameters.setLastViewedTime(new DateTime());
                        serialParametersDao.update(parameters);
                    }
                })
                .doOnError(error -> {
                    if (error instanceof NullPointerException) {
                        DateTime lastViewedDate = new DateTime();
                        SerialParameters serialParameters = new SerialParameters(serialId,
                                0,
                                0,
                                0,
                                0,
                                -1,
                                -1,
                                "",
                                videoId,
                                positionInSeconds,
                                lastViewedDate);
                        serialParametersDao.insert(serialParameters);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(parameters -> {
                }, error -> Timber.e(error));
        compositeDisposable.add(disposable);
    }

    private void showPlayerSettings(View view) {
        getPlayerActivity().playerSettings();
    }

    /**
     * Toggles between FILL and FIT and swaps the icon to match. Any other resize mode switches to
     * FILL.
     */
    private void resizePlayer(View view) {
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

    private void backButton(View view) {
        getPlayerActivity().onBackPressed();
    }

    /**
     * True after READY and false after ENDED, so the controls auto-hide only while playback has
     * started and has not ended.
     */
    @Override
    public boolean doesHideControls() {
        return isVideoPlaying;
    }

    @Override
    public boolean doesHideNavBarAfterDelay() {
        return true;
    }

    /**
     * Guards against calls after the fragment is removed or before its views are bound.
     */
    @Override
    public void hideControls() {
        if(!isAdded()){
            return;
        }
        if(playerControls == null){
            return;
        }
        playerControls.setVisibility(View.GONE);
        getPlayerFragment().hidePlayOverlay();
    }

    /**
     * bringToFront keeps the controls above sibling views. initForTrailer runs last so the quality
     * label made visible here is hidden again for trailers.
     */
    @Override
    public void showControls() {
        playerControls.bringToFront();
        playerControls.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        if (videoQualityText.getVisibility() == View.GONE) {
            videoQualityText.setVisibility(View.VISIBLE);
        }
        updateQuality();
        getPlayerFragment().showPlayOverlay();
        initForTrailer();
    }

    /**
     * Reads the system auto-rotate setting, treating a missing value as off.
     */
    private boolean isAutoRotationON() {
        return Settings.System.getInt(getPlayerActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        updateQuality();
    }

    public void showErrorRegion() {
        errorRegionFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the region error container with the DRM error text instead.
     */
    public void showErrorDrm() {
        errorRegionTextView.setText(R.string.error_drm_text);
        errorRegionFrameLayout.setVisibility(View.VISIBLE);
    }
}
