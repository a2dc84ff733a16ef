/*
 * Runs the video player screen. It reads the media item or trailer from the intent, puts a
 * PlayerFragment in the player container and sizes the screen for portrait or landscape. For
 * serials it first fetches the advertising id off the main thread and asks ApiSdk for a VAST
 * model, then starts playback and a preroll ad. PlayerFragment reports playback position to
 * onProgressChangedListener, which decides when midroll and postroll ad fragments are added over
 * the player; onVastComplete removes each ad fragment and resumes playback. The accelerometer
 * unlocks sensor rotation once the device is tilted, and back-stack changes pause the player and
 * lock portrait on phones.
 */
package ru.galbevo.smart.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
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
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseActivity;
import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.player.fragment.PlayerDownloadFragment;
import ru.galbevo.smart.player.fragment.PlayerFragment;
import ru.galbevo.smart.player.fragment.PlayerSettingsFragment;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.targetads.OnVastFragmentListener;
import ru.galbevo.targetads.TargetAdsFeature;
import ru.galbevo.targetads.TargetAdsFragment;
import ru.galbevo.targetads.VastType;
import ru.galbevo.vast.VastFragment;
import ru.galbevo.vast.VastPresenter;

import timber.log.Timber;

/**
 * Receives accelerometer events, fragment back-stack changes and ad-fragment callbacks. The ad
 * callbacks come from the TargetAdsFragment added in showVast.
 */
public class PlayerActivity extends BaseActivity implements SensorEventListener,
        FragmentManager.OnBackStackChangedListener,
        OnVastFragmentListener {
    /**
     * The intent carries only a lookup key under this name, not the object itself. The key is this
     * constant plus the element id, so id 42 gives "extra_media_element42", and AppWrapper's
     * extras store holds the element under that key.
     */
    public static final String EXTRA_MEDIA_ELEMENT = "extra_media_element";

    /**
     * Sets the width of the postroll window. It is added twice, so the window is 10 progress units
     * wide after postrollTime.
     */
    private static final int POSTROL_EPSILON_TIME = 5;
    /**
     * Equals 9/16. In portrait the player container's height is the real screen width times this,
     * so a 1080 px wide screen gives a 607 px tall player.
     */
    public static final double RATIO = 0.5625;
    boolean bound = false;
    Toolbar playerToolbar;
    View container;
    View mediaDataContainer;
    SeekBar videoProgress;
    ViewGroup errorContainer;
    View downloadFragment;
    View fragmentContainer;
    View blackOverlay;
    View ageLimitsFrameLayout;
    /**
     * Read from AppWrapper's extras in initData, so it is null until setup has run.
     */
    private MediaElement mediaElement;
    /**
     * Stays at -1 only until initData runs. From then on it holds the intent value, which defaults
     * to 0, and it is used as a zero-based index into a season's serialEpisodes.
     */
    private int episode = -1;
    /**
     * Matched against SerialSeason.number, not used as a list index. loadVastModel turns 0 into 1.
     */
    private int season = -1;

    public final static String EXTRA_EPISODE = "extra_episode";
    public final static String EXTRA_SEASON = "extra_season";
    public final static String EXTRA_SERIAL_ID = "extra_serial";

    private SensorManager sensorManager;
    private Sensor sensor;
    private boolean isEnabledSensorOrientation = false;

    int actionBarSize;

    private Handler viewHandler;

    /**
     * Holds the video whose id is sent with the VAST request and returned by getVideoId.
     * loadVastModel replaces it with the current episode's video when the season is found.
     */
    private Video video;
    /**
     * When non-null, the activity is in trailer mode: no ads are loaded and progress checks are
     * skipped.
     */
    private Video trailerVideo;

    public static final String EXTRA_TRAILER_VIDEO = "extra_trailer_url";
    public static final String EXTRA_IS_TRAILER = "extra_is_trailer";
    public static final String EXTRA_VIDEO = "extra_video";

    /**
     * Stays null until a VAST request succeeds. While it is null, onProgressChangedListener shows
     * no ads.
     */
    private VastModel vastModel;

    /**
     * Holds the most recently created ad fragment. Each showVast replaces it, and onVastComplete
     * removes it from the fragment manager.
     */
    private TargetAdsFragment yandexAdsFragment;

    /**
     * Holds the 1-based number of the next midroll to show. Midroll point i in the model's list is
     * stored under key i + 1 in isMidrollShowed, so the list index is midrollPosition - 1.
     */
    private int midrollPosition;
    /**
     * Maps midroll number to whether that midroll has already been shown. It is rebuilt on each
     * successful VAST load.
     */
    private SparseBooleanArray isMidrollShowed;
    private boolean isPostrollShowed;
    /**
     * Set when a preroll starts and cleared once progress passes 5. While it is set,
     * showPrerollBeforeNextEpisode does nothing.
     */
    private boolean isPrerollShowed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_player));
        setupFlagSecureOnWindow();
        setFullscreen();
        setContentView(R.layout.activity_player);

        errorContainer = findViewById(R.id.error_container);
        fragmentContainer = findViewById(R.id.fragment_player_container);
        playerToolbar = findViewById(R.id.toolbar);
        videoProgress = findViewById(R.id.video_progress);
        downloadFragment = findViewById(R.id.download_fragment_container);
        container = findViewById(R.id.container);
        mediaDataContainer = findViewById(R.id.media_data_container);
        blackOverlay = findViewById(R.id.black_overlay);
        ageLimitsFrameLayout = findViewById(R.id.ageLimitsFrameLayout);
        actionBarSize = getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_default_height_material);

        viewHandler = new Handler();

        setup(savedInstanceState);
        if (isTrailer()) {
            PlayerFragment fragment = PlayerFragment.newInstance(mediaElement, trailerVideo);
            fragment.setAgeLimitsFrameLayout((FrameLayout) findViewById(R.id.ageLimitsFrameLayout));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_player_container, fragment, PlayerFragment.TAG)
                    .commit();
        } else {
            if (isSerial()) {
                loadVast();
            } else {
                playSerial();
            }
        }
        // Hides the seek bar one second after creation, whatever orientation updateConfiguration
        // chose.
        new Handler().postDelayed(() -> videoProgress.setVisibility(View.GONE), 1000);
    }

    /**
     * Shows a dialog whose OK button has an empty handler. Pressing it only runs the builder's
     * default dismiss.
     */
    private void showRegionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Ошибка воспроизведения");
        builder.setMessage(R.string.error_region_text);
        builder.setPositiveButton("Ok", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Playback starts whether or not the ad load succeeds. A preroll is added only after a
     * successful load, on top of the player fragment that playSerial has just committed.
     */
    private void loadVast() {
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

    /**
     * Chooses the episode's video, gets the advertising id on the io scheduler and, when an id is
     * found, requests the VAST model for that video. The result goes to the callback on the main
     * thread. A missing video gives videoId 0.
     */
    private void loadVastModel(VastModelLoadedCallback callback) {
        // A missing season extra reaches this point as 0 and is treated as season 1.
        if (season == 0) {
            season = 1;
        }
        SerialSeason serialSeason = getSeason(season);
        if (serialSeason != null && serialSeason.serialEpisodes != null) {
            // episode is used directly as a zero-based position in the season's episode list.
            video = serialSeason.serialEpisodes.get(episode).getVideo();
        }
        long videoId = video != null ? video.getId() : 0;
        compositeDisposable.add(Single.create((SingleEmitter<String> emitter) -> {
                    try {
                        // The advertising id lookup blocks and must not run on the main thread,
                        // hence the io scheduler.
                        AdvertisingIdClient.Info adInfo =
                                AdvertisingIdClient.getAdvertisingIdInfo(this);
                        emitter.onSuccess(adInfo.getId());
                    } catch (Exception e) {
                        // Any failure to read the id still emits a non-empty fixed string, so the
                        // request below goes ahead.
                        emitter.onSuccess("000-000-000-000");
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adId -> {
                    // An empty id skips the ad request and reports success, so any vastModel kept
                    // from an earlier load stays in use.
                    if (adId.isEmpty()) {
                        callback.onLoadedSuccess();
                    } else {
                        Disposable subscribe = ApiSdk.INSTANCE.getVast(videoId, adId).subscribe(resVastModel -> {
                            this.vastModel = resVastModel;
                            isMidrollShowed = new SparseBooleanArray();
                            // midroll offsets come relative to each other; make them absolute
                            int prevOffset = 0;
                            // Turns relative offsets into absolute ones by running sum. For
                            // example, offsets 300, 600 and 900 become 300, 900 and 1800. Each
                            // point is registered as not shown under key i + 1.
                            for (int i = 0; i < vastModel.getMidRollPoints().size(); i++) {
                                MidRollPoint midRollPoint = vastModel.getMidRollPoints().get(i);
                                prevOffset += midRollPoint.getOffset();
                                midRollPoint.setOffset(prevOffset);
                                isMidrollShowed.append(i + 1, false);
                            }
                            isPostrollShowed = false;
                            isPrerollShowed = false;
                            // Restarts midroll tracking at the first point for the newly loaded
                            // model.
                            midrollPosition = 1;
                            callback.onLoadedSuccess();
                        }, error -> callback.onLoadedError());
                        // Added to compositeDisposable so the request subscription is tracked
                        // along with the outer one.
                        compositeDisposable.add(subscribe);
                    }
                }, error -> {
                    Timber.e("adId error = %s", error.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(error);
                    callback.onLoadedError();
                }));
    }

    /**
     * Needs an ad fragment from an earlier showVast; yandexAdsFragment is null before the first
     * ad.
     */
    public void playAds() {
        yandexAdsFragment.playInroll();
    }

    @Override
    public void onVastComplete(VastType vastType) {
        if (vastType.equals(VastType.PREROLL)) {
            if (getPlayerFragment() != null) {
                getPlayerFragment().onVastCompleted(vastType);
            }
        } else if (vastType.equals(VastType.MIDROLL)) {
            midrollPosition++;
            getPlayerFragment().playPlayer();
        } else {
            getPlayerFragment().playPlayer();
        }
        if (yandexAdsFragment != null) {
            try {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(yandexAdsFragment)
                        .commitNow();
            } catch (Exception e) {
                // A commit refused by the fragment manager, for example after state was saved, is
                // logged and ignored. The ad fragment then stays attached.
                Log.d(TAG, "onVastComplete: " + e.toString());
            }
        }
    }

    @Override
    public void onAdsLoaded(VastType vastType) {
        if (getPlayerFragment() != null) {
            getPlayerFragment().onVastLoaded(vastType);
        }
    }

    /**
     * Called as playback advances, with progress and duration in the same unit as the model's
     * offsets and minimum end-ads time. It does nothing in trailer mode or before a VAST model is
     * loaded.
     */
    public void onProgressChangedListener(int progress, int duration) {
        Log.d("ProgressARG", "onProgressChangedListener: progress = " + progress + "; duration = " + duration);
        if (vastModel != null && !isTrailer()) {
            // Skips the 0/0 report from a player that is not ready, and any report at or past the
            // end.
            if ((progress == 0 && duration == 0) || progress >= duration) {
                return;
            }
            // Once playback is past 5, the next episode is allowed its own preroll again.
            if (progress > 5) {
                isPrerollShowed = false;
            }

            // For example, with duration 3600 and a minimum end-ads time of 120, postrollTime is
            // 3480 and the postroll fires for progress values strictly between 3480 and 3490, at
            // most once per load.
            int postrollTime = duration - vastModel.getMinEndAdsTime();
            if (!isPostrollShowed && progress > postrollTime && progress < postrollTime + POSTROL_EPSILON_TIME + POSTROL_EPSILON_TIME) {
                Log.d(VastPresenter.Companion.getTAG(), "onProgressChangedListener: isPostrollShowed");
                showPostRollVast();
            }
            // SparseBooleanArray.get returns false for a missing key. The size check stops midroll
            // checks once midrollPosition has moved past the last point, for example to 4 when
            // there are 3 points.
            if (isMidrollShowed != null && !isMidrollShowed.get(midrollPosition) && midrollPosition - 1 < vastModel.getMidRollPoints().size()) {
                int midrollOffset = vastModel.getMidRollPoints().get(midrollPosition - 1).getOffset();
                Log.d(VastPresenter.Companion.getTAG(), "onProgressChangedListener: progress = " + progress + ", midrollOffset = " + midrollOffset);
                // The midroll fires once progress reaches or passes the offset. After a seek past
                // several points only the last one passed fires; midrollPosition moves on from it
                // in onVastComplete.
                if (progress >= midrollOffset) {
                    // Example with absolute offsets 300, 900 and 1800, position 1, after a seek to
                    // 1000: 300 <= 1000 enters this branch. The loop checks index 1 (900 <= 1000)
                    // and moves to position 2. It stops at index 2 (1800 > 1000), so midroll 2 is
                    // shown.
                    while (midrollPosition < vastModel.getMidRollPoints().size()
                            && vastModel.getMidRollPoints().get(midrollPosition).getOffset() <= progress) {
                        midrollPosition++;
                    }
                    showMidRollVast();
                }
            }
        }
    }

    private void showPrerollVast() {
        // Marks the preroll as shown before the fragment is added, so showPrerollBeforeNextEpisode
        // cannot start another one meanwhile.
        isPrerollShowed = true;
        showVast(VastType.PREROLL, 0);
    }

    private void showMidRollVast() {
        // Marks this midroll as shown before the ad is added, so later progress ticks during the
        // ad do not add it again.
        isMidrollShowed.append(midrollPosition, true);
        showVast(VastType.MIDROLL, midrollPosition);
    }

    private void showPostRollVast() {
        isPostrollShowed = true;
        // Also marks the current midroll slot as shown, so no midroll fires after the postroll has
        // started.
        isMidrollShowed.append(midrollPosition, true);
        showVast(VastType.POSTROLL, 0);
    }

    /**
     * The midrollPosition parameter hides the field of the same name; pre- and postrolls pass 0.
     * The ad SDK is set up with the slot id for this ad type. The fragment is added rather than
     * replaced, so the player fragment stays underneath, and nothing is added once the activity is
     * finishing.
     */
    private void showVast(VastType vastType, int midrollPosition) {
        getVastStatHeaders();

        TargetAdsFeature.init(PlayerActivity.this, MapHelperKt.getMyTargetSlotId(vastModel, vastType));
        yandexAdsFragment = TargetAdsFeature.INSTANCE.newInstance(
                vastType,
                vastModel,
                midrollPosition,
                3600f);

        if (!isFinishing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_player_container, yandexAdsFragment, VastFragment.Companion.getTAG())
                    .commit();
        }
    }

    /**
     * Builds a map of device and app description headers: tablet or smart device type, Build model
     * and manufacturer, OS name and release, and the app version name.
     */
    private HashMap<String, String> getVastStatHeaders() {
        HashMap<String, String> vastStatHeaders = new HashMap<String, String>();
        DeviceType deviceType = ScreenUtils.isTablet() ? DeviceType.TAB : DeviceType.SMART;
        vastStatHeaders.put("X-SJ-DEVICE-TYPE", deviceType.getType());
        vastStatHeaders.put("X-SJ-DEVICE-NAME", Build.MODEL);
        vastStatHeaders.put("X-SJ-DEVICE-MODEL", Build.MANUFACTURER);
        vastStatHeaders.put("X-SJ-OS-NAME", "Android");
        vastStatHeaders.put("X-SJ-OS-VERSION", Build.VERSION.RELEASE);
        vastStatHeaders.put("X-SJ-APP-VERSION", AppWrapper.getInstance().getVersionName());
        return vastStatHeaders;
    }

    /**
     * Searches by season number, not position, and returns null when no season matches. The cast
     * in getSerial assumes the media element is a Serial.
     */
    private SerialSeason getSeason(int season) {
        Serial serial = getSerial();
        for (int i = 0; i < serial.serialSeasons.size(); i++) {
            if (serial.serialSeasons.get(i).number == season) {
                return serial.serialSeasons.get(i);
            }
        }
        return null;
    }

    private void setup(Bundle savedInstanceState) {
        // Sizes the containers for the current orientation before the toolbar and fragments are
        // set up.
        updateConfiguration(getResources().getConfiguration());
        setSupportActionBar(playerToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        playerToolbar.setNavigationOnClickListener(view -> onBackPressed());
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // initData must run before initPlayer, which reads mediaElement to choose the fragment.
        initData();
        initPlayer(savedInstanceState);
        initMotionSensor();
        initScreenTouchListener();

        listenNavBarChanges();
        updateNavBarPadding();

        setTitle(getContentNameForTitle());

        // Consumes every touch on the seek bar, so the user cannot drag it.
        videoProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void initScreenTouchListener() {
        ((ViewGroup) findViewById(R.id.fullScreenContainer)).setOnTouchListener((v, event) -> {
            if (getPlayerFragment() != null) {
                getPlayerFragment().showControls();
                getPlayerFragment().stopHideControlsRunnable();
                getPlayerFragment().startHideControlsRunnable();
            }
            return false;
        });
    }


    private void setupFlagSecureOnWindow() {
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void initMotionSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Reads the accelerometer so onSensorChanged can detect tilt.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed and unregistered in onPause, so tilt events arrive only
        // while the screen is in the foreground.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Resolves the key passed by the static starters to the element stored in AppWrapper's
            // extras.
            mediaElement = (MediaElement) AppWrapper.getInstance().getExtra(intent.getStringExtra(EXTRA_MEDIA_ELEMENT));
            episode = intent.getIntExtra(EXTRA_EPISODE, 0);
            season = intent.getIntExtra(EXTRA_SEASON, 0);
            trailerVideo = (Video) intent.getSerializableExtra(EXTRA_TRAILER_VIDEO);
            video = (Video) intent.getSerializableExtra(EXTRA_VIDEO);
        }
        // finish only schedules closing; onCreate continues after this returns.
        if (mediaElement == null && trailerVideo == null) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        bound = false;
    }

    @Override
    protected ViewGroup getErrorViewContainer() {
        return errorContainer;
    }

    /**
     * Acts only on a fresh start with a media element. It commits an empty transaction and
     * registers this activity as a back-stack listener.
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

    /**
     * In landscape the player fills its parent. The toolbar and status bar are hidden only when no
     * page fragment covers the container. In portrait the player becomes a 16:9 box, and the
     * toolbar grows by the status bar height so its content sits below the bar; for example,
     * status bar 63 plus action bar 147 gives 210.
     */
    private void updateConfiguration(Configuration configuration) {
        boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();
        if (isLandscape) {
            videoProgress.setVisibility(View.GONE);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            RelativeLayout.LayoutParams downloadFragmentLayoutParams = (RelativeLayout.LayoutParams) downloadFragment.getLayoutParams();
            downloadFragmentLayoutParams.topMargin = 0;

            if (getLastContainerFragment() == null) {
                hidePlayerToolbar();
                ScreenUtils.hideStatusBar(this);
            }
        } else {
            int width = ScreenUtils.getRealScreenSize(this).x;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) (width * RATIO);

            playerToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, playerToolbar.getPaddingBottom());
            playerToolbar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this) + actionBarSize;

            RelativeLayout.LayoutParams downloadFragmentLayoutParams = (RelativeLayout.LayoutParams) downloadFragment.getLayoutParams();
            downloadFragmentLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(this);

            ScreenUtils.showNavBar(this);
            ScreenUtils.showStatusBar(this);

            showPlayerToolbar();
        }
    }

    private void showPlayerToolbar() {
        playerToolbar.setVisibility(View.VISIBLE);
    }

    private void hidePlayerToolbar() {
        playerToolbar.setVisibility(View.GONE);
    }

    private void listenNavBarChanges() {
        // Acts only when the fullscreen bit is clear, meaning the system bars have reappeared. It
        // then tells the player fragment and re-pads the containers.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    if (getPlayerFragment() != null) {
                        getPlayerFragment().onNavBarChanged();
                        updateNavBarPadding();
                    }
                }
            }
        });
    }

    /**
     * Pads both containers so content stays clear of the navigation bar, using its size as a
     * point. In landscape, a point such as 126 by 1080 (y > x) pads the right by 126, while 1920
     * by 126 pads the bottom by 126. Portrait always pads the bottom by y.
     */
    private void updateNavBarPadding() {
        Point point = ScreenUtils.getNavigationBarSize(this);
        boolean isLandscape = ScreenUtils.isLandscape();
        boolean isBottomNavBar = point.y > point.x;

        if (isLandscape) {
            if (!isBottomNavBar) {
                container.setPadding(0, 0, 0, point.y);
                mediaDataContainer.setPadding(0, 0, 0, point.y);
            } else {
                container.setPadding(0, 0, point.x, 0);
                mediaDataContainer.setPadding(0, 0, point.x, 0);
            }
        } else {
            container.setPadding(0, 0, 0, point.y);
            mediaDataContainer.setPadding(0, 0, 0, point.y);
        }
        container.requestLayout();
        mediaDataContainer.requestLayout();
    }

    private boolean isSerial() {
        return mediaElement instanceof Serial;
    }

    private boolean isTrailer() {
        if (trailerVideo != null) {
            return true;
        }
        return false;
    }

    /**
     * Casts without checking, so it throws ClassCastException unless the media element is a
     * Serial.
     */
    public Serial getSerial() {
        return (Serial) mediaElement;
    }

    /**
     * On restore the fragment manager recreates the fragments itself, so nothing is added.
     * Non-serials get their player here. Serials get theirs later from playSerial, once loadVast
     * finishes.
     */
    private void initPlayer(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!isSerial()) {
            PlayerFragment fragment = PlayerFragment.newInstance(mediaElement, trailerVideo);
            fragment.setAgeLimitsFrameLayout((FrameLayout) findViewById(R.id.ageLimitsFrameLayout));
            fragmentTransaction.replace(R.id.fragment_player_container, fragment, PlayerFragment.TAG);
        } else {
            getSerial();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Uses the movie title, the first trailer's title for a serial trailer, or the serial episode
     * name. Any exception during the lookup falls back to the generic video string.
     */
    public String getContentName() {
        try {
            if (!isSerial()) {
                return mediaElement.title;
            } else {
                if (isTrailer()) {
                    RootMediaElement rootMediaElement = MediaElementUtils.castMediaToRootMedia(mediaElement);
                    return rootMediaElement.trailers.get(0).title;
                }
                Serial requestedSerial = getSerial();
                SerialSeason requestedSerialSeason = requestedSerial.getSeason(season);
                if (requestedSerialSeason != null) {
                    return MediaElementUtils.getSerialName(requestedSerial, requestedSerialSeason, requestedSerialSeason.serialEpisodes.get(episode));
                }
            }
        } catch (Exception e) {
        }
        return getString(R.string.video);
    }

    /**
     * Falls back to the generic video string when the title or episode title is empty or the
     * season is not found. There is no catch here, so an exception from the episode lookup reaches
     * the caller.
     */
    public String getContentNameForTitle() {
        String title = getString(R.string.video);
        if (!isSerial()) {
            if (mediaElement != null && !TextUtils.isEmpty(mediaElement.title)) {
                title = mediaElement.title;
            }
        } else {
            Serial requestedSerial = getSerial();
            SerialSeason season = requestedSerial.getSeason(PlayerActivity.this.season);
            if (season != null) {
                SerialEpisode serialEpisode = season.serialEpisodes.get(episode);
                if (!TextUtils.isEmpty(serialEpisode.title)) {
                    title = serialEpisode.title;
                }
            }
        }
        return title;
    }

    /**
     * Passes the element through AppWrapper's extras keyed by id rather than in the intent itself.
     * Unlike the other starters it does not add FLAG_ACTIVITY_NEW_TASK.
     */
    public static void playStream(Context context, MediaElement mediaElement) {
        Intent intent = new Intent(context, PlayerActivity.class);
        final String extraMediaElementKey = EXTRA_MEDIA_ELEMENT + mediaElement.id;
        AppWrapper.getInstance().putExtra(extraMediaElementKey, mediaElement);
        intent.putExtra(EXTRA_MEDIA_ELEMENT, extraMediaElementKey);

        context.startActivity(intent);
    }

    /**
     * Season is a season number and episode a zero-based position within that season.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen.
     */
    public static void playSerial(Context context, Serial serial, int season, int episode) {
        Intent intent = new Intent(context, PlayerActivity.class);
        final String extraMediaElementKey = EXTRA_MEDIA_ELEMENT + serial.id;
        AppWrapper.getInstance().putExtra(extraMediaElementKey, serial);
        intent.putExtra(EXTRA_MEDIA_ELEMENT, extraMediaElementKey);
        intent.putExtra(EXTRA_EPISODE, episode);
        intent.putExtra(EXTRA_SEASON, season);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * No media element is stored, so mediaElement stays null and the trailer alone keeps initData
     * from finishing.
     */
    public static void playTrailer(Context context, Video trailerVideo) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_TRAILER_VIDEO, trailerVideo);
        intent.putExtra(EXTRA_IS_TRAILER, true);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void playTrailer(Context context, MediaElement mediaElement, Video trailerVideo) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(EXTRA_TRAILER_VIDEO, trailerVideo);
        intent.putExtra(EXTRA_IS_TRAILER, true);

        final String extraMediaElementKey = EXTRA_MEDIA_ELEMENT + mediaElement.id;
        AppWrapper.getInstance().putExtra(extraMediaElementKey, mediaElement);
        intent.putExtra(EXTRA_MEDIA_ELEMENT, extraMediaElementKey);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (getPlayerFragment() != null && getPlayerFragment().isAdded()) {
            getPlayerFragment().stopHideControlsRunnable();
            getPlayerFragment().startHideControlsRunnable();
        }

        if (getDownloadFragment() != null) {
            hideDownloadVideoFragment();
        } else if (getSettingsFragment() != null) {
            hideSettingsFragment();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                setFullscreen();
            }
            // The framework fragment manager's stack is checked before the support manager's.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (ScreenUtils.isTablet()) {
                    finish();
                }
                setTitle(getContentNameForTitle());
                super.onBackPressed();
            }
        }
    }

    private PlayerSettingsFragment getSettingsFragment() {
        // Found by simple class name, the same tag playerSettings uses when adding it.
        return (PlayerSettingsFragment) getSupportFragmentManager().findFragmentByTag(PlayerSettingsFragment.class.getSimpleName());
    }

    public PlayerFragment getPlayerFragment() {
        return (PlayerFragment) getSupportFragmentManager().findFragmentByTag(PlayerFragment.TAG);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-lays out for the new orientation, closes settings and recomputes the navigation bar
        // padding.
        updateConfiguration(newConfig);
        hideSettingsFragment();
        updateNavBarPadding();
    }

    private PlayerDownloadFragment getDownloadFragment() {
        // Found by simple class name, the same tag downloadVideo uses when adding it.
        return (PlayerDownloadFragment) getSupportFragmentManager().findFragmentByTag(PlayerDownloadFragment.class.getSimpleName());
    }

    public void hideDownloadVideoFragment() {
        PlayerDownloadFragment downloadFragment = getDownloadFragment();
        if (downloadFragment != null) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(downloadFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * After removal the controls' hide timer restarts. This expects the player fragment to be
     * present whenever settings are open.
     */
    private void hideSettingsFragment() {
        PlayerSettingsFragment settingsFragment = getSettingsFragment();
        if (settingsFragment != null) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(settingsFragment);
            ft.commitAllowingStateLoss();
            getPlayerFragment().startHideControlsRunnable();
        }
    }

    /**
     * Opens the download overlay in its own container and stops the hide timer so the controls
     * stay visible while it is open.
     */
    public void downloadVideo() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.download_fragment_container, new PlayerDownloadFragment(), PlayerDownloadFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        if (getPlayerFragment() != null) {
            getPlayerFragment().stopHideControlsRunnable();
        }
    }

    /**
     * Opens the settings overlay the same way, in its own container; hideSettingsFragment restarts
     * the timer on close.
     */
    public void playerSettings() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.player_settings_fragment_container, new PlayerSettingsFragment(), PlayerSettingsFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        if (getPlayerFragment() != null) {
            getPlayerFragment().stopHideControlsRunnable();
        }
    }

    public SeekBar getSeekbar() {
        return videoProgress;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public boolean isDownloadVisible() {
        return (getDownloadFragment() != null);
    }

    public View getDownloadFragmentContainer() {
        return downloadFragment;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float y = Math.abs(event.values[1]);

            if (y > 7.5) {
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

    /**
     * Uses rotation and current width and height to infer the natural orientation, then maps
     * rotation to an ActivityInfo constant. For example, ROTATION_90 with width greater than
     * height means a portrait-natural device, giving SCREEN_ORIENTATION_LANDSCAPE.
     */
    private int getScreenOrientation() {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    public boolean isSettingsVisible() {
        return (getSettingsFragment() != null);
    }

    @Override
    public void onBackStackChanged() {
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
            if (ScreenUtils.isLandscape()) {
                hidePlayerToolbar();
                ScreenUtils.hideStatusBar(this);
            }
            enableSensorOrientation();
            blackOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the container's fragment only when it is a BaseFragment, otherwise null.
     */
    public BaseFragment getLastContainerFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }

    public void enablePortraitOnly() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void enableLandscapeOnly() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void enableSensorOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Keeps the intent extras in step with the fields so later reads of the intent see the current
     * episode. The title update is posted to run after the current message.
     */
    public void showEpisode(int season, int episode) {
        this.season = season;
        this.episode = episode;

        getIntent().putExtra(PlayerActivity.EXTRA_EPISODE, episode);
        getIntent().putExtra(PlayerActivity.EXTRA_SEASON, season);

        viewHandler.post(new Runnable() {
            @Override
            public void run() {
                setTitle(getContentNameForTitle());
            }
        });
    }

    public void playEpisode(int season, int episodeId) {
        if (getPlayerFragment() != null) {
            getPlayerFragment().showEpisode(season, episodeId);
        }
    }

    /**
     * True when no fragment occupies the main container, which is the same condition
     * onBackStackChanged uses to resume normal layout.
     */
    public boolean isPlayerActive() {
        return getSupportFragmentManager().findFragmentById(R.id.container) == null;
    }

    public long getVideoId() {
        return video.getId();
    }

    public void isAgeLimitProgressComplete() {

    }

    public void onShowAgeLimitsLayout() {

    }

    /**
     * The first call adds a player for the current season and episode. Later calls, such as after
     * a next-episode preroll load, tell the existing player to switch episodes. Does nothing for
     * non-serials.
     */
    private void playSerial() {
        if (!isSerial()) {
            return;
        }
        try {
            if (getSupportFragmentManager().findFragmentByTag(PlayerFragment.TAG) == null) {
                PlayerFragment fragment = PlayerFragment.newInstance(getSerial(), season, episode, null);
                fragment.setAgeLimitsFrameLayout((FrameLayout) findViewById(R.id.ageLimitsFrameLayout));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_player_container, fragment, PlayerFragment.TAG)
                        .commit();
            } else {
                getPlayerFragment().playNextEpisode(season, episode);
            }
        } catch (IllegalStateException exception) {
            // A commit after state was saved throws IllegalStateException, which is only logged,
            // so no player is added in that case.
            Log.d(TAG, exception.toString());
        }
    }

    /**
     * The flag is set immediately, so repeated calls are ignored until playback passes 5. The
     * posted block stores the new episode, reloads ads and then playSerial switches the running
     * player.
     */
    public void showPrerollBeforeNextEpisode(int season, int episodeId) {
        if (isPrerollShowed) {
            return;
        }
        isPrerollShowed = true;
        new Handler().post(() -> {
            this.season = season;
            this.episode = episodeId;
            loadVast();
        });
    }

    /**
     * Leaves fullscreen and pauses playback, then shows the page in the fullscreen container as a
     * named back-stack entry. onBackPressed pops that entry and restores fullscreen when it is the
     * only one.
     */
    public void replaceFragmentWithBackStack(Fragment fragment) {
        clearFullScreen();
        getPlayerFragment().pausePlayer();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fullScreenContainer, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * ORs the three layout and fullscreen flags into the window's current attributes, keeping its
     * other flags; clearFullScreen removes the same three.
     */
    private void setFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        attrs.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    private void clearFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Success is reported after the model is stored, or when no advertising id is available. Error
     * is reported when the id lookup or the ad request fails.
     */
    private interface VastModelLoadedCallback {
        void onLoadedSuccess();

        void onLoadedError();
    }


    /**
     * "logcat -d" dumps the current log buffer and exits. Its lines are saved to a file named with
     * the current time, in a folder under external storage. IO failures are only printed.
     */
    private void writeLogCat() {
        try {
            Process process = Runtime.getRuntime().exec("logcat -d");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            StringBuilder log = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                log.append(line);
                log.append("\n");
            }

            String text = new String(log.toString());

            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + File.separator + "GalbeVo");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "logcat" + System.currentTimeMillis() + ".txt");
            FileOutputStream fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);
            myOutWriter.write(text);
            myOutWriter.flush();
            myOutWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Cast media description for a buffered DASH stream with fixed title and subtitle
     * metadata.
     */
    private MediaInfo buildMediaInfo() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Subtitle");
        movieMetadata.putString(MediaMetadata.KEY_TITLE, "Title");

        return new MediaInfo.Builder(
                "https://media.example/stream/manifest.ism/.mpd")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/dash+xml")
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; only its OK button dismisses it.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onGuestUserCreated() {

    }

    @Override
    public void sendVastStatActionToGoogleAnalytics(String event, String label) {
    }
}
