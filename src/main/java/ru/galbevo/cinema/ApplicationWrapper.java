/*
 * Sets up process-wide state when the application starts and exposes it through static getters.
 * onCreate stores the instance first, so getContext, getSettingsManager, getTextFormatter and
 * getDateFormatter only work once it has run, since they dereference that instance. It then builds
 * the settings, text formatter and user manager, configures the image loader, font injection,
 * analytics and shared typefaces, initialises the common, API and preference components, and
 * enables crash reporting. A small LRU map of extras lets callers pass objects by string key.
 * Public static fields hold search result lists and the current user.
 */
package ru.galbevo.cinema;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import ru.galbevo.api.init.ApiSdkLib;
import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.utils.SettingsManager;
import ru.galbevo.cinema.utils.TextFormatter.TextFormatter;
import ru.galbevo.common.di.ComponentManager;
import ru.galbevo.common.models.auth.UserManager;
import ru.galbevo.common.storage.PreferenceManager;

public class ApplicationWrapper extends MultiDexApplication {

    public static final String LOG_TAG = "GALBEVO_LOG";

    /**
     * Written once in onCreate and read by the static getters from any thread; volatile makes that
     * write visible to them.
     */
    private volatile static ApplicationWrapper instance;

    protected static Typeface typefaceStem;

    protected static Typeface typefaceBebas;

    private SettingsManager settingsManager;

    private DateFormatter dateFormatter = new DateFormatter();

    /**
     * Created lazily by the first putExtra, so getExtra returns null until something has been
     * stored.
     */
    private static LruCache<String, Object> largeExtras;

    private static UserManager userManager;

    private TextFormatter textFormatter;

    public static String cacheKey;

    public static ArrayList<ItemSearchModel> searchFilmCache;

    public static ArrayList<ItemSearchModel> searchSerialCache;

    public static GoogleAnalytics analytics;

    public static Tracker tracker;

    public static int NEW_SERIAL_DAY_COUNT = 30;

    public static boolean addTokenToResponse = true;

    public static User user;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static DateFormatter getDateFormatter() {
        return instance.dateFormatter;
    }

    /**
     * Returns null for a null or empty key, before any putExtra, or when the entry has already
     * been evicted from the five-entry cache.
     */
    public static Object getExtra(String key) {
        if (TextUtils.isEmpty(key)) return null;
        else if (largeExtras == null) return null;
        else return largeExtras.get(key);
    }

    public static SettingsManager getSettingsManager() {
        return instance.settingsManager;
    }

    public static TextFormatter getTextFormatter() {
        return instance.textFormatter;
    }

    public static Typeface getTypefaceBebas() {
        return typefaceBebas;
    }

    public static Typeface getTypefaceStem() {
        return typefaceStem;
    }

    public static UserManager getUserManager() {
        return userManager;
    }

    private void initApiSdk() {
        // The API component is told whether it runs on a tablet or a phone. It reads getContext,
        // so instance must already be set.
        DeviceType deviceType = ScreenUtils.isTablet() ? DeviceType.TAB : DeviceType.SMART;
        ApiSdkLib.INSTANCE.initApiComponent(getContext(), deviceType, "1.7.168" + "-android");
    }

    private void initCommon() {
        ComponentManager.INSTANCE.initCommonComponent(this);
    }

    private static void initExtrasCache() {
        // LruCache counts entries by default, so the capacity is five objects: a sixth put evicts
        // the least recently used key.
        largeExtras = new LruCache<String, Object>(5);
    }

    private void initGoogleAnalytics() {
        analytics = GoogleAnalytics.getInstance(this);
        // Hits are batched and dispatched every 1800 seconds, that is every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        // Screens are not reported automatically; only hits sent explicitly through the tracker
        // are recorded.
        tracker.enableAutoActivityTracking(false);
    }

    public static void initImageLoader(final Context context) {
        final long maxRunTime = Runtime.getRuntime().maxMemory();
        // The memory budget is a quarter of the maximum heap, e.g. a 256 MB heap gives 64 MB for
        // decoded images.
        final long MEM_CACHE_SIZE = maxRunTime / 4;

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.defaultDisplayImageOptions(defaultOptions);
        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal threads.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);

        File cacheDir = StorageUtils.getCacheDirectory(context);

        // The disk cache holds at most 500 MB and removes the least recently used files first.
        // If it cannot be opened, a cache is used whose maximum age is in seconds:
        // 60 * 60 = 3600 s, so files older than one hour count as expired.
        try {
            builder.diskCache(new LruDiskCache(cacheDir, new Md5FileNameGenerator(), 500 * 1024 * 1024));
        } catch (IOException e) {
            builder.diskCache(new LimitedAgeDiskCache(cacheDir, null, new Md5FileNameGenerator(), 60 * 60));
        }

        // Only one decoded size per image URI is kept in memory, so the same image shown at two
        // sizes is not cached twice.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(500 * 1024 * 1024); // 500 Mb
        builder.memoryCacheSize((int) MEM_CACHE_SIZE);
        builder.memoryCache(new WeakMemoryCache());
        // LIFO serves the most recently requested image first, so the images requested last while
        // a list scrolls load ahead of older queued requests.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();

        ImageLoader imageLoader = ImageLoader.getInstance() ;
        imageLoader.init(builder.build());
    }

    private void initStorageCommon() {
        PreferenceManager.INSTANCE.initPreferenceComponent(getContext());
    }

    private void initTimber() {
    }

    public static void putExtra(String key, Object data) {
        if (largeExtras == null) initExtrasCache();
        largeExtras.put(key, data);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any call to getContext below, such as initApiSdk and the typeface
        // loading, which read the stored instance.
        instance = this;
        settingsManager = new SettingsManager(getApplicationContext());
        textFormatter = new TextFormatter(getApplicationContext());
        userManager = new UserManager(this);
        initImageLoader(getApplicationContext());
        // Every inflated view gets Stem as its default font unless the fontPath attribute names
        // another one; this only applies in activities whose base context is wrapped by
        // ViewPumpContextWrapper.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Stem.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        initGoogleAnalytics();
        // Both typefaces are read from assets once here and then shared through the static getters
        // instead of being created per view.
        typefaceBebas = Typeface.createFromAsset(getContext().getAssets(), "fonts/BebasBold.ttf");
        typefaceStem = Typeface.createFromAsset(getContext().getAssets(), "fonts/Stem.ttf");
        initCommon();
        initApiSdk();
        initTimber();
        initStorageCommon();
        // Firebase is initialised explicitly before Crashlytics is fetched, and collection is
        // switched on at every start.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
