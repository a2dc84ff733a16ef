/*
 * Plays a film, stream, trailer or serial episode inside a PlayerFragment and arranges the screen
 * around it. Intent extras are read first, then the player fragment is created. For serials, an ad
 * model is loaded first, and preroll, midroll and postroll ad fragments are then layered over the
 * player as progress reports arrive through onProgressChangedListener and ads finish through
 * onVastComplete. vastModel, midrollPosition and the shown-flags are the state those two paths
 * share. The activity also manages orientation locks from the accelerometer, fullscreen and
 * navigation-bar padding per orientation, settings, download and back-stack overlays, and a
 * binding to VideoDownloadService held between onStart and onStop.
 */
package ru.galbevo.cinema.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.api.models.vast.MidRollPoint;
import ru.galbevo.api.models.vast.VastModel;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.cinema.player.fragment.PlayerDownloadFragment;
import ru.galbevo.cinema.player.fragment.PlayerFragment;
import ru.galbevo.cinema.player.fragment.PlayerSettingsFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.targetads.OnVastFragmentListener;
import ru.galbevo.targetads.TargetAdsFeature;
import ru.galbevo.targetads.TargetAdsFragment;
import ru.galbevo.targetads.VastType;
import ru.galbevo.vast.VastFragment;
import ru.galbevo.vast.VastPresenter;

import timber.log.Timber;

public class PlayerActivity extends BaseActivity implements
        SensorEventListener, FragmentManager.OnBackStackChangedListener, OnVastFragmentListener {

    /**
     * EXTRA_MEDIA_ELEMENT does not carry the element itself. It carries a key into
     * ApplicationWrapper's store, built as this prefix plus the element id, which initData
     * resolves back.
     */
    public static final String EXTRA_MEDIA_ELEMENT = "extra_media_element";
    public static final String EXTRA_EPISODE = "extra_episode";
    public static final String EXTRA_SEASON = "extra_season";
    public static final String EXTRA_SERIAL_ID = "extra_serial";
    public static final String EXTRA_TRAILER_VIDEO = "extra_trailer_url";
    public static final String EXTRA_VIDEO = "extra_video";
    public static final String EXTRA_IS_TRAILER = "extra_is_trailer";
    /**
     * 9/16 = 0.5625; in portrait the player height is the screen width times this.
     */
    public static final double RATIO = 9f / 16f;
    /**
     * Added twice in onProgressChangedListener, so the postroll window is 10 progress units wide.
     */
    private static final int POSTROL_EPSILON_TIME = 5;
    /**
     * Package-private because PlayerActivity$$ViewBinder, in the same package, assigns these
     * directly during ButterKnife.bind.
     */
    ViewGroup errorContainer;
    View fragmentContainer;
    Toolbar playerToolbar;
    SeekBar videoProgress;
    View downloadFragment;
    View container;
    View mediaDataContainer;
    View blackOverlay;
    View ageLimitsFrameLayout;

    ServiceConnection serviceConnection;
    /**
     * Set true in onServiceConnected and false in onStop or on disconnect.
     */
    boolean bound = false;
    /**
     * Action bar height in pixels, filled by the view binder.
     */
    int actionBarSize;
    /**
     * Assigned when the service connection is made; it is not cleared on unbind, so it keeps the
     * last service instance.
     */
    VideoDownloadService downloadService;
    private MediaElement mediaElement;
    private Video trailerVideo;
    private Video video;
    /**
     * The episode is an index into the season's serialEpisodes list, while the season is matched
     * by SerialSeason.number. Both stay -1 until initData, which defaults them to 0.
     */
    private int episode = -1;
    private int season = -1;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Set after the first upright reading on a phone, so later readings no longer reset the
     * requested orientation there.
     */
    private boolean isEnabledSensorOrientation = false;
    private VastModel vastModel;
    /**
     * Blocks showPrerollBeforeNextEpisode from running twice; it is cleared once playback passes
     * position 5.
     */
    private boolean isPrerollShowed;
    /**
     * 1-based: the point at list index midrollPosition - 1 is the next one to check. It starts at
     * 1 for each loaded ad model.
     */
    private int midrollPosition;
    private boolean isPostrollShowed;
    /**
     * Keys 1..n mirror midrollPosition. SparseBooleanArray.get returns false for absent keys, and
     * the array stays null until an ad model loads.
     */
    private SparseBooleanArray isMidrollShowed;
    private Handler viewHandler;
    /**
     * The ad fragment currently added over the player; null until showVast runs.
     */
    private TargetAdsFragment yandexAdsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_player));
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        setupFlagSecureOnWindow();
        setFullscreen();
        setContentView(R.layout.activity_player);
        // Fills the view fields; setup and everything after it dereference them, so this must
        // follow setContentView.
        ButterKnife.bind(this);
        viewHandler = new Handler();
        setup(savedInstanceState);

        // Trailers never load ads; their PlayerFragment replaces whatever initPlayer placed in the
        // same container.
        if (isTrailer()) {
            PlayerFragment mediaDataFragment = PlayerFragment.newInstance(((MediaElement) mediaElement), trailerVideo);
            mediaDataFragment.setAgeLimitsFrameLayout((FrameLayout) findViewById(R.id.ageLimitsFrameLayout));
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_player_container, mediaDataFragment, PlayerFragment.TAG)
                    .commit();
        } else {
            // For serials the ad model is fetched first and its callbacks start playback. For
            // other content, playSerial returns at once because it acts only on serials, leaving
            // the fragment that initPlayer added.
            if (isSerial()) {
                loadVast();
            } else {
                playSerial();
            }
        }

        // Runs one second after creation, independent of orientation; the bar is shown again only
        // by code outside this method.
        new Handler().postDelayed(() -> videoProgress.setVisibility(View.GONE), 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected ViewGroup getErrorViewContainer() {
        return errorContainer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregisterListener in onPause, so sensor events arrive only
        // while the activity is in the foreground.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[1] is acceleration along the device's y axis. Above 7.5 m/s², out of 9.81 for
        // gravity, the device is held roughly upright along its long edge.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (Math.abs(event.values[1]) > 7.5) {
                // Tablets re-request sensor orientation on every such reading; phones do it only
                // once, guarded by isEnabledSensorOrientation.
                if (ScreenUtils.isTablet()) {
                    enableSensorOrientation();
                }

                if (!isEnabledSensorOrientation) {
                    enableSensorOrientation();
                    isEnabledSensorOrientation = true;
                }
            }
        }
    }

    @Override
    protected void onGuestUserCreated() {
    }

    @Override
    public void onBackStackChanged() {
        // A BaseFragment in R.id.container means an overlay screen is on top. The player is then
        // paused with its controls pinned, system bars are shown, and phones lock to portrait.
        if (getLastContainerFragment() != null) {
            if (getPlayerFragment() != null) {
                getPlayerFragment().showControls();
                getPlayerFragment().stopHideControlsRunnable();
                getPlayerFragment().pausePlayer();
            }
            ScreenUtils.showNavBar(this);
            ScreenUtils.showStatusBar(this);
            blackOverlay.setVisibility(View.VISIBLE);

            if (!ScreenUtils.isTablet()) {
                enablePortraitOnly();
            }
        } else {

            // With no overlay left, landscape returns to immersive mode and rotation follows the
            // sensor again.
            if (ScreenUtils.isLandscape()) {
                hidePlayerToolbar();
                ScreenUtils.hideStatusBar(this);
            }
            enableSensorOrientation();
            blackOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Drives all in-stream ads; it does nothing for trailers or until an ad model has loaded.
     * Reports at position 0 of 0, or at or past the end, are ignored.
     */
    public void onProgressChangedListener(int currentPosition, int duration) {
        Log.d("ProgressARG", "onProgressChangedListener: progress = " + currentPosition + "; duration = " + duration);
        if (vastModel != null && !isTrailer()) {
            if ((currentPosition == 0 && duration == 0) || currentPosition >= duration) {
                return;
            }

            // Once playback is more than 5 units in, a later showPrerollBeforeNextEpisode may run
            // again.
            if (currentPosition > 5) {
                isPrerollShowed = false;
            }

            // Example: duration 3600 and minEndAdsTime 60 give postRollTime 3540. The postroll
            // fires for a position strictly between 3540 and 3550, and only once per ad model.
            int postRollTime = duration - vastModel.getMinEndAdsTime();
            if (!isPostrollShowed) {
                if (currentPosition > postRollTime && currentPosition < postRollTime + POSTROL_EPSILON_TIME + POSTROL_EPSILON_TIME) {
                    Log.d(VastPresenter.Companion.getTAG(), "onProgressChangedListener: isPostrollShowed");
                    showPostRollVast();
                }
            }

            // Stops when the array is not yet created, the current point is already marked, or
            // midrollPosition has run past the last point. For example, with 3 points,
            // midrollPosition 4 stops here.
            if (isMidrollShowed == null || isMidrollShowed.get(midrollPosition) || (midrollPosition - 1) >= vastModel.getMidRollPoints().size()) {
                return;
            }

            int midrollOffset = vastModel.getMidRollPoints().get(midrollPosition - 1).getOffset();
            Log.d(VastPresenter.Companion.getTAG(), "onProgressChangedListener: progress = " + currentPosition + ", midrollOffset = " + midrollOffset);
            // The midroll fires once the position reaches or passes its offset. After a seek past
            // several points only the last one passed fires.
            if (currentPosition >= midrollOffset) {
                // Example with absolute offsets [300, 900, 1500] and midrollPosition 1: position
                // 1000 passes 300, the loop moves past 900 and stops at 1500, leaving
                // midrollPosition 2, which showMidRollVast then marks and shows.
                while (midrollPosition < vastModel.getMidRollPoints().size()
                        && vastModel.getMidRollPoints().get(midrollPosition).getOffset() <= currentPosition) {
                    midrollPosition++;
                }
                showMidRollVast();
            }
        }
    }

    /**
     * Also writes the new episode into the activity's own intent, so anything that later reads
     * these extras, initData included, sees the current episode.
     */
    public void showEpisode(int season, int episode) {
        this.season = season;
        this.episode = episode;
        getIntent().putExtra(EXTRA_EPISODE, episode);
        getIntent().putExtra(EXTRA_SEASON, season);
        // viewHandler is bound to the main looper from onCreate, so the title update runs there
        // after the current message.
        viewHandler.post(new Runnable() {
            @Override
            public void run() {
                setTitle(getContentNameForTitle());
            }
        });
    }

    /**
     * The Serial goes into the ApplicationWrapper store under "extra_media_element" plus its id;
     * only that key travels in the intent. FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to
     * start the screen.
     */
    public static void playSerial(Context context, Serial mediaElement, int season, int episode) {

        Intent intent = new Intent(context, PlayerActivity.class);
        String key = EXTRA_MEDIA_ELEMENT + mediaElement.id;
        ApplicationWrapper.putExtra(key, mediaElement);
        intent.putExtra(EXTRA_MEDIA_ELEMENT, key);
        intent.putExtra(EXTRA_EPISODE, episode);
        intent.putExtra(EXTRA_SEASON, season);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same key scheme as playSerial but sets no NEW_TASK flag, so the context should be
     * an Activity.
     */
    public static void playStream(Context context, MediaElement element) {

        Intent intent = new Intent(context, PlayerActivity.class);
        String key = EXTRA_MEDIA_ELEMENT + element.id;
        ApplicationWrapper.putExtra(key, element);
        intent.putExtra(EXTRA_MEDIA_ELEMENT, key);
        context.startActivity(intent);
    }

    public static void playTrailer(Context context, MediaElement element, Video trailerVideo) {

        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_TRAILER_VIDEO, trailerVideo);
        intent.putExtra(EXTRA_IS_TRAILER, true);
        String key = EXTRA_MEDIA_ELEMENT + element.id;
        ApplicationWrapper.putExtra(key, element);
        intent.putExtra(EXTRA_MEDIA_ELEMENT, key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Without a media element, initData still accepts the launch because trailerVideo is present;
     * isSerial is then false and the title falls back to the generic string.
     */
    public static void playTrailer(Context context, Video trailerVideo) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_TRAILER_VIDEO, trailerVideo);
        intent.putExtra(EXTRA_IS_TRAILER, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showPlayerToolbar() {
        playerToolbar.setVisibility(View.VISIBLE);
    }

    private void hidePlayerToolbar() {
        playerToolbar.setVisibility(View.GONE);
    }

    /**
     * The player counts as active only while nothing is hosted in R.id.container.
     */
    public boolean isPlayerActive() {
        return getSupportFragmentManager().findFragmentById(R.id.container) == null;
    }

    public boolean isDownloadVisible() {
        return getDownloadFragment() != null;
    }

    public boolean isSettingsVisible() {
        return getSettingsFragment() != null;
    }

    /**
     * Order matters here: initData fills mediaElement, trailerVideo, season and episode before
     * initPlayer and setTitle read them, and initMotionSensor must run before onResume registers
     * the listener.
     */
    private void setup(Bundle savedInstanceState) {
        updateConfiguration(this.getResources().getConfiguration());
        setSupportActionBar(playerToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        playerToolbar.setNavigationOnClickListener(view -> onBackPressed());
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        initData();
        initPlayer(savedInstanceState);
        initMotionSensor();
        initScreenTouchListener();
        listenNavBarChanges();
        updateNavBarPadding();
        setTitle(getContentNameForTitle());

        // Created here in onCreate so it exists before onStart binds with it.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                VideoDownloadService.DownloadBinder binder = (VideoDownloadService.DownloadBinder) service;
                downloadService = binder.getService();
                bound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                bound = false;
            }
        };
        // the progress bar is display-only, swallow all touches
        videoProgress.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    private void setupFlagSecureOnWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Does nothing on a restored instance or without a media element. Otherwise it commits an
     * empty transaction and registers this activity as back-stack listener again.
     */
    private void initMediaDataFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }

        if (mediaElement == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction().commitAllowingStateLoss();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    private void initScreenTouchListener() {
        ViewGroup frameLayout = (ViewGroup) findViewById(R.id.fullScreenContainer);
        // Every touch shows the controls and restarts their auto-hide timer. Returning false lets
        // the container still handle the touch itself.
        frameLayout.setOnTouchListener((v, event) -> {
            if (getPlayerFragment() != null) {
                getPlayerFragment().showControls();
                getPlayerFragment().stopHideControlsRunnable();
                getPlayerFragment().startHideControlsRunnable();
            }
            return false;
        });
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Looks up the element stored by the static starters under the key carried in the
            // intent.
            mediaElement = (MediaElement) ApplicationWrapper.getExtra(intent
                    .getStringExtra(EXTRA_MEDIA_ELEMENT));
            // Absent extras default to 0. loadVastModel later turns season 0 into 1, while episode
            // 0 is the first list entry.
            episode = intent.getIntExtra(EXTRA_EPISODE, 0);
            season = intent.getIntExtra(EXTRA_SEASON, 0);
            trailerVideo = (Video) intent
                    .getSerializableExtra(EXTRA_TRAILER_VIDEO);
            video = (Video) intent.getSerializableExtra(EXTRA_VIDEO);
        }

        // finish only schedules the close; setup continues with the remaining initialisation in
        // this call.
        if (mediaElement == null && trailerVideo == null) {
            finish();
        }
    }

    public void playerSettings() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replacing by tag makes getSettingsFragment find it. commitAllowingStateLoss avoids the
        // exception a plain commit throws after the state has been saved.
        fragmentTransaction.replace(R.id.player_settings_fragment_container, new PlayerSettingsFragment(), PlayerSettingsFragment.TAG);
        fragmentTransaction.commitAllowingStateLoss();
        // The controls' auto-hide is stopped while the settings panel is open;
        // hideSettingsFragment restarts it.
        if (getPlayerFragment() != null) {
            getPlayerFragment().stopHideControlsRunnable();
        }
    }

    public void downloadVideo() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.download_fragment_container, new PlayerDownloadFragment(), PlayerDownloadFragment.TAG);
        fragmentTransaction.commitAllowingStateLoss();
        if (getPlayerFragment() != null) {
            getPlayerFragment().stopHideControlsRunnable();
        }
    }

    public void hideDownloadVideoFragment() {
        PlayerDownloadFragment fragment = getDownloadFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void hideSettingsFragment() {
        PlayerSettingsFragment fragment = getSettingsFragment();
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
            // Restarts the controls' auto-hide that playerSettings stopped.
            getPlayerFragment().startHideControlsRunnable();
        }
    }

    private PlayerSettingsFragment getSettingsFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PlayerSettingsFragment.TAG);
        return ((PlayerSettingsFragment) fragment);
    }

    private PlayerDownloadFragment getDownloadFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PlayerDownloadFragment.TAG);
        return ((PlayerDownloadFragment) fragment);
    }

    public VideoDownloadService getDownloadService() {
        return downloadService;
    }

    @Override
    public void onBackPressed() {

        // Any back press counts as user activity, so the controls' hide timer restarts.
        if (getPlayerFragment() != null && getPlayerFragment().isAdded()) {
            getPlayerFragment().stopHideControlsRunnable();
            getPlayerFragment().startHideControlsRunnable();
        }

        // The order is download panel, then settings panel, then back stacks, then leaving the
        // screen; each step ends the press.
        if (getDownloadFragment() != null) {
            hideDownloadVideoFragment();
            return;
        }

        if (getSettingsFragment() != null) {
            hideSettingsFragment();
            return;
        }

        // Popping the last entry returns to the player, so the fullscreen flags that
        // replaceFragmentWithBackStack cleared are restored first.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            setFullscreen();
        }

        // The platform fragment manager is checked before the support one, and only one stack is
        // popped per press.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // On tablets finish is requested explicitly, before the default back handling.
            if (ScreenUtils.isTablet()) {
                finish();
            }
            setTitle(getContentNameForTitle());
            super.onBackPressed();
        }
    }

    /**
     * Landscape gives the player the whole window and hides the toolbar and status bar unless an
     * overlay fragment is showing. Portrait sizes the player to 16:9 below a toolbar padded by the
     * status bar height.
     */
    private void updateConfiguration(Configuration newConfig) {
        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();
        if (isLandscape) {
            videoProgress.setVisibility(View.GONE);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            RelativeLayout.LayoutParams downloadParams = (RelativeLayout.LayoutParams) downloadFragment.getLayoutParams();
            downloadParams.topMargin = 0;

            if (getLastContainerFragment() == null) {
                hidePlayerToolbar();
                ScreenUtils.hideStatusBar(this);
            }
        } else {
            int width = ScreenUtils.getRealScreenSize(this).x;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Example: a real width of 1080 gives 1080 × 0.5625 = 607.5, truncated to 607 pixels.
            params.height = (int) (width * RATIO);
            playerToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, playerToolbar.getPaddingBottom());
            // The toolbar grows by the status bar height, matching the top padding above, so its
            // content keeps the full action bar height.
            playerToolbar.getLayoutParams().height = actionBarSize + ScreenUtils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams downloadParams = (RelativeLayout.LayoutParams) downloadFragment.getLayoutParams();
            downloadParams.topMargin = ScreenUtils.getStatusBarHeight(this);
            ScreenUtils.showNavBar(this);
            ScreenUtils.showStatusBar(this);
            showPlayerToolbar();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateConfiguration(newConfig);
        // Any configuration change, including rotation, closes the settings panel.
        hideSettingsFragment();
        updateNavBarPadding();
    }

    public SeekBar getSeekbar() {
        return videoProgress;
    }

    private void loadVast() {
        // Playback starts whether or not the ad model loads; only a successful load is followed by
        // the preroll.
        loadVastModel(new VastModelLoadedCallback() {
            @Override
            public void onLoadedSuccess() {
                playSerial();
                showPrerollVast();
            }

            @Override
            public void onLoadedError() {
                playSerial();
            }
        });
    }

    private interface VastModelLoadedCallback {
        void onLoadedSuccess();

        void onLoadedError();
    }

    /**
     * Resolves the current episode's video, fetches the advertising id off the main thread, then
     * requests the ad model for that video. On success it rebuilds all ad-tracking state for the
     * new episode.
     */
    private void loadVastModel(VastModelLoadedCallback callback) {
        Disposable adIdDisposable;
        if (season == 0) {
            season = 1;
        }

        // The season is looked up by number and the episode by list index. A season number not
        // present in the serial gives null from getSeason.
        Video video = getSeason(season).serialEpisodes.get(episode).getVideo();
        this.video = video;
        long vId = video != null ? video.getId() : 0L;
        adIdDisposable = Single.<String>create(emitter -> {
            try {
                // getAdvertisingIdInfo blocks and may not run on the main thread, hence the io
                // scheduler. Any exception substitutes a fixed id string, so the chain still
                // reaches getVast.
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(this);
                emitter.onSuccess(info.getId());
            } catch (Exception ignored) {
                emitter.onSuccess("000-000-000-000");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aDid -> {
                    // An empty id skips the ad request but still reports success.
                    if (aDid.isEmpty()) {
                        callback.onLoadedSuccess();
                    } else {
                        Disposable disposable = ApiSdk.INSTANCE.getVast(vId, aDid).subscribe(vastModel -> {
                            this.vastModel = vastModel;
                            isMidrollShowed = new SparseBooleanArray();

                            // midroll offsets come relative to the previous point; make them absolute
                            for (int i = 0, mVastModelMidRollPointsSize = this.vastModel.getMidRollPoints().size(); i < mVastModelMidRollPointsSize; i++) {

                                MidRollPoint midrollPoint = this.vastModel.getMidRollPoints().get(i);
                                int offset = 0;
                                if (i > 0) {
                                    // Point i-1 was already overwritten with its absolute value,
                                    // so this produces a running sum. Example: relative [300, 600,
                                    // 600] becomes [300, 900, 1500].
                                    offset = this.vastModel.getMidRollPoints().get(i - 1).getOffset();
                                }
                                offset = offset + midrollPoint.getOffset();
                                midrollPoint.setOffset(offset);

                                // Keys start at 1 to match the 1-based midrollPosition.
                                isMidrollShowed.append(i + 1, false);
                            }
                            isPostrollShowed = false;
                            isPrerollShowed = false;
                            midrollPosition = 1;
                            callback.onLoadedSuccess();
                        }, error -> callback.onLoadedError());
                        // Both subscriptions join compositeDisposable, which holds them for the
                        // activity.
                        compositeDisposable.add(disposable);
                    }
                }, error -> {
                    Timber.e("adId error = %s", error.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(error);
                    callback.onLoadedError();
                });
        compositeDisposable.add(adIdDisposable);
    }

    /**
     * The first call creates the serial PlayerFragment. Later calls, such as after
     * showPrerollBeforeNextEpisode, reuse the existing fragment and switch it to the stored season
     * and episode.
     */
    private void playSerial() {
        if (!isSerial()) {
            return;
        }
        try {
            if (getSupportFragmentManager().findFragmentByTag(PlayerFragment.TAG) == null) {
                PlayerFragment mediaDataFragment = PlayerFragment.newInstance(getSerial(), season, episode, null);
                mediaDataFragment.setAgeLimitsFrameLayout((FrameLayout) findViewById(R.id.ageLimitsFrameLayout));
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_player_container, mediaDataFragment, PlayerFragment.TAG).commit();
            } else {
                getPlayerFragment().playNextEpisode(season, episode);
            }
        } catch (IllegalStateException e) {
            Log.d(TAG, e.toString());
        }
    }

    private void initPlayer(Bundle savedInstanceState) {
        // After a restore the fragment manager brings back the existing PlayerFragment, so none is
        // added.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Serials get no fragment here; playSerial adds theirs once the ad model request finishes.
        // The transaction then commits with nothing in it.
        if (isSerial()) {
            getSerial();
        } else {
            PlayerFragment mediaDataFragment = PlayerFragment.newInstance(((MediaElement) mediaElement), trailerVideo);
            mediaDataFragment.setAgeLimitsFrameLayout((FrameLayout) findViewById(R.id.ageLimitsFrameLayout));
            fragmentTransaction.replace(R.id.fragment_player_container, mediaDataFragment, PlayerFragment.TAG);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void isAgeLimitProgressComplete() {
    }

    public PlayerFragment getPlayerFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PlayerFragment.TAG);
        return ((PlayerFragment) fragment);
    }

    public void enableLandscapeOnly() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void enablePortraitOnly() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void enableSensorOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Every failure, such as an out-of-range episode index or an empty trailer list, falls back to
     * the generic "video" string.
     */
    public String getContentName() {
        try {
            if (!isSerial()) {
                return ((MediaElement) mediaElement).title;
            } else {
                if (isTrailer()) {
                    return MediaElementUtils.castMediaToRootMedia(this.mediaElement).trailers.get(0).title;
                } else {
                    Serial mediaElement = getSerial();
                    SerialSeason season = mediaElement.getSeason(this.season);
                    if (season != null) {
                        return MediaElementUtils.getSerialName(mediaElement, season, season.serialEpisodes.get(this.episode));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return getString(R.string.video);
    }

    /**
     * The same fallback rule as getContentName, but it uses the episode's own title rather than a
     * composed serial name and catches no exceptions.
     */
    public String getContentNameForTitle() {
        String contentName = getString(R.string.video);

        if (!isSerial()) {
            if (mediaElement != null && !TextUtils.isEmpty(mediaElement.title)) {
                contentName = mediaElement.title;
            }
        } else {
            SerialSeason contentSeason = getSerial().getSeason(season);
            if (contentSeason != null) {
                SerialEpisode contentEpisode = contentSeason.serialEpisodes.get(episode);
                if (!TextUtils.isEmpty(contentEpisode.title)) {
                    contentName = contentEpisode.title;
                }
            }
        }
        return contentName;
    }

    public long getVideoId() {
        return video.getId();
    }

    public Serial getSerial() {
        return (Serial) mediaElement;
    }

    private int getScreenOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        boolean isNaturalPortrait = ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height);
        if (isNaturalPortrait) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                case Surface.ROTATION_90:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                case Surface.ROTATION_180:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        } else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                case Surface.ROTATION_90:
                    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                case Surface.ROTATION_180:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                case Surface.ROTATION_270:
                    return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                default:
                    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }
    }

    /**
     * A linear search by SerialSeason.number; it returns null when no season has that number.
     */
    private SerialSeason getSeason(int seasonNumber) {
        Serial serial = getSerial();
        for (int j = 0; j < serial.serialSeasons.size(); j++) {
            if (serial.serialSeasons.get(j).number == seasonNumber) {
                return serial.serialSeasons.get(j);
            }
        }
        return null;
    }

    private HashMap<String, String> getVastStatHeaders() {
        HashMap<String, String> statHeadersMap = new HashMap<String, String>();
        String deviceType;
        String deviceName;
        String deviceModel;
        if (ScreenUtils.isTablet()) {
            deviceType = DeviceType.TAB.getType();
        } else {
            deviceType = DeviceType.SMART.getType();
        }

        deviceName = Build.MODEL;
        deviceModel = Build.MANUFACTURER;

        String osName = "Android";
        String osVersion = Build.VERSION.RELEASE;

        String appVersion = "1.7.168-android";

        statHeadersMap.put("X-SJ-DEVICE-TYPE", deviceType);
        statHeadersMap.put("X-SJ-DEVICE-NAME", deviceName);
        statHeadersMap.put("X-SJ-DEVICE-MODEL", deviceModel);
        statHeadersMap.put("X-SJ-OS-NAME", osName);
        statHeadersMap.put("X-SJ-OS-VERSION", osVersion);
        statHeadersMap.put("X-SJ-APP-VERSION", appVersion);
        return statHeadersMap;
    }

    public void onShowAgeLimitsLayout() {

    }

    /**
     * Only BaseFragment instances count. Any other fragment type in R.id.container is reported as
     * null, which the back-stack and orientation code treat as no overlay.
     */
    public ru.galbevo.cinema.BaseFragment getLastContainerFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof ru.galbevo.cinema.BaseFragment) {
            return (ru.galbevo.cinema.BaseFragment) fragment;
        }
        return null;
    }

    public View getDownloadFragmentContainer() {
        return downloadFragment;
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    private void initMotionSensor() {
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding with flags 0 does not create the service. startService right after starts it,
        // and the connection then completes.
        Intent intent = new Intent(this, VideoDownloadService.class);
        bindService(intent, serviceConnection, 0);
        startService(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onServiceDisconnected is called only when the connection is lost unexpectedly, so bound
        // is reset here explicitly.
        unbindService(serviceConnection);
        bound = false;
    }

    private boolean isTrailer() {
        return trailerVideo != null;
    }

    /**
     * Clears fullscreen and pauses playback before covering the screen. Named by the fragment
     * class, the back-stack entry triggers onBackStackChanged, and onBackPressed later pops it.
     */
    public void replaceFragmentWithBackStack(Fragment fragment) {

        clearFullScreen();
        getPlayerFragment().pausePlayer();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fullScreenContainer, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();

    }

    private void clearFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    private MediaInfo buildMediaInfo() {

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Subtitle");
        movieMetadata.putString(MediaMetadata.KEY_TITLE, "Title");

        return new MediaInfo.Builder(
                "https://media-stream.example/rc-01/noenc/hd_audio/1be672f8-b583-46f1-a099-fd9a8d857d70.ism/.mpd")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/dash+xml")
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * ORs the three flags into the current attributes, leaving other window flags untouched;
     * clearFullScreen removes the same three.
     */
    private void setFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        getWindow().setAttributes(attrs);
    }

    private void listenNavBarChanges() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A cleared FULLSCREEN bit means the system bars became visible, so the player is
                // told and the padding recomputed.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    if (getPlayerFragment() != null) {
                        getPlayerFragment().onNavBarChanged();
                        updateNavBarPadding();
                    }
                }
            }
        });
    }

    private void updateNavBarPadding() {
        Point navPoint = ScreenUtils.getNavigationBarSize(this);
        boolean isLandscape = ScreenUtils.isLandscape();

        // A nav bar taller than wide sits on the side. Example: 126×1080 in landscape pads the
        // right edge by 126; a 1920×126 bar pads the bottom by 126.
        boolean isNavBarInOnSide = navPoint.y > navPoint.x;
        if (isLandscape) {
            if (!isNavBarInOnSide) {
                container.setPadding(0, 0, 0, navPoint.y);
                mediaDataContainer.setPadding(0, 0, 0, navPoint.y);
            } else {
                container.setPadding(0, 0, navPoint.x, 0);
                mediaDataContainer.setPadding(0, 0, navPoint.x, 0);
            }
        } else {
            container.setPadding(0, 0, 0, navPoint.y);
            mediaDataContainer.setPadding(0, 0, 0, navPoint.y);
        }

        container.requestLayout();
        mediaDataContainer.requestLayout();
    }

    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private boolean isSerial() {
        return this.mediaElement instanceof Serial;
    }

    private void writeLogCat() {

        try {
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            StringBuilder log = new StringBuilder();
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                log.append(line).append("\n");
            }
            String logStr = new String(log.toString());

            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + File.separator + "StreamApp");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "logcat" + System.currentTimeMillis() + ".txt");

            FileOutputStream fOut = new FileOutputStream(file);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fOut);
            outputWriter.write(logStr);
            outputWriter.flush();
            outputWriter.close();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Does nothing when no PlayerFragment is attached.
     */
    public void playEpisode(int season, int episode) {
        if (getPlayerFragment() != null) {
            getPlayerFragment().showEpisode(season, episode);
        }
    }

    /**
     * Posted so it runs after the current message. It stores the next episode and reloads the ad
     * model, which then plays that episode through playSerial and shows its preroll.
     * isPrerollShowed blocks repeat calls until playback passes position 5.
     */
    public void showPrerollBeforeNextEpisode(final int season, final int episode) {
        if (isPrerollShowed) {
            return;
        }

        isPrerollShowed = true;
        new Handler().post(() -> {
            this.season = season;
            this.episode = episode;
            PlayerActivity.this.loadVast();
        });
    }

    /**
     * Requires a prior showVast, since yandexAdsFragment is null until then.
     */
    public void playAds() {
        yandexAdsFragment.playInroll();
    }

    @Override
    public void onAdsLoaded(VastType type) {
        if (getPlayerFragment() != null) {
            getPlayerFragment().onVastLoaded(type);
        }
    }

    @Override
    public void onVastComplete(VastType type) {
        // The preroll hands control back to the fragment. A finished midroll advances
        // midrollPosition so the next point is checked, for example from 2 to 3; other types
        // resume playback directly.
        if (type.equals(VastType.PREROLL)) {
            if (getPlayerFragment() != null) {
                getPlayerFragment().onVastCompleted(type);
            }
        } else if (type.equals(VastType.MIDROLL)) {
            midrollPosition++;
            getPlayerFragment().playPlayer();
        } else {
            getPlayerFragment().playPlayer();
        }

        if (yandexAdsFragment != null) {
            try {
                // commitNow removes the ad fragment synchronously. It throws once the state is
                // saved, which is only logged.
                getSupportFragmentManager().beginTransaction().remove(yandexAdsFragment).commitNow();
            } catch (Exception e) {
                Log.d(TAG, "onVastComplete: " + e.toString());
            }
        }
    }

    /**
     * Builds an ad fragment for the given type and midroll index from vastModel. It is added over
     * the player in the same container rather than replacing it, so the PlayerFragment stays
     * attached.
     */
    private void showVast(VastType vastType, int midRollPosition) {
        getVastStatHeaders();
        String vastSlotId = MapHelperKt.getMyTargetSlotId(vastModel, vastType);
        TargetAdsFeature.init(this, vastSlotId);
        yandexAdsFragment = TargetAdsFeature.INSTANCE.newInstance(vastType, vastModel, midRollPosition, 3600.0F);
        // A finishing activity gets no new fragment transaction.
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.fragment_player_container,
                    yandexAdsFragment,
                    VastFragment.Companion.getTAG()).commit();
        }
    }

    private void showPrerollVast() {
        isPrerollShowed = true;
        showVast(VastType.PREROLL, 0);
    }

    private void showPostRollVast() {
        isPostrollShowed = true;
        // The current midroll slot is also marked, so no midroll at that index fires after the
        // postroll.
        isMidrollShowed.append(midrollPosition, true);
        showVast(VastType.POSTROLL, 0);
    }

    private void showMidRollVast() {
        // Marking the key before showing stops later progress reports from firing the same midroll
        // again while the ad plays.
        isMidrollShowed.append(midrollPosition, true);
        showVast(VastType.MIDROLL, midrollPosition);
    }

    @Override
    public void sendVastStatActionToGoogleAnalytics(String category, String action) {

    }

    private void showRegionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Ошибка воспроизведения");
        builder.setMessage(R.string.error_region_text);

        String positiveText = "Ok";
        builder.setPositiveButton(positiveText,
                (DialogInterface dialog, int which) -> {

                });
        builder.show();
    }
}
