/*
 * AppWrapper holds process-wide app state: the context, version strings, user manager, typefaces
 * and a small cache of extras. init must be called once with a context; it stores that context and
 * the version fields, builds the user manager, configures the image loader, installs a Calligraphy
 * font interceptor, loads two typefaces, then sets up the common, API and preference components.
 * The getters for the instance, context, user manager and typefaces block their caller, polling
 * every WAIT_TIME milliseconds, until init has set the field. If init is never reached, or the
 * waiting thread is the one that would run init, these getters never return.
 */
package ru.galbevo.smart

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.nostra13.universalimageloader.utils.StorageUtils
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.File
import java.io.IOException
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import ru.galbevo.api.init.ApiSdkLib
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.common.di.ComponentManager
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.common.storage.PreferenceManager
import ru.galbevo.smart.api.auth.User

@Singleton
object AppWrapper {
    const val WAIT_TIME = 100L
    const val NEW_SERIAL_DAY_COUNT = 30

    @Volatile
    private var instance: AppWrapper? = null
    @Volatile
    private lateinit var applicationContext: Context
    var versionName: String = ""
    var versionCode: String = ""
    var applicationId: String = ""

    var tracker: Tracker? = null
    var analytics: GoogleAnalytics? = null
    var user: User? = null
    @Volatile
    private lateinit var userManager: UserManager
    var cacheKey: String? = null

    private var largeExtras: LruCache<String, Any>? = null

    @Volatile
    private lateinit var typefaceBebas: Typeface
    @Volatile
    private lateinit var typefaceStem: Typeface

    const val LOG_TAG = "GALBEVO_LOG"

    var addTokenToResponse = true

    @JvmStatic
    fun getInstance(): AppWrapper {
        // Polls every 100 ms with no timeout and returns only after init has assigned instance.
        while (instance == null) {
            Thread.sleep(WAIT_TIME)
        }
        return instance!!
    }

    fun getContext(): Context {
        // isInitialized checks the lateinit field; reading the field earlier would throw
        // UninitializedPropertyAccessException, so the loop waits instead.
        while (!::applicationContext.isInitialized) {
            Thread.sleep(WAIT_TIME)
        }
        return applicationContext
    }

    fun getUserManager(): UserManager {
        while (!::userManager.isInitialized) {
            Thread.sleep(WAIT_TIME)
        }
        return userManager
    }

    fun getTypefaceBebas(): Typeface {
        while (!::typefaceBebas.isInitialized) {
            Thread.sleep(WAIT_TIME)
        }
        return typefaceBebas
    }

    /**
     * Thread.sleep can throw InterruptedException during the wait, and this annotation declares it
     * for Java callers of this getter.
     */
    @Throws(InterruptedException::class)
    fun getTypefaceStem(): Typeface {
        while (!::typefaceStem.isInitialized) {
            Thread.sleep(WAIT_TIME)
        }
        return typefaceStem
    }

    fun getExtra(key: String?): Any? {
        // Null and empty keys both give null, as does every key before the first putExtra, because
        // the cache does not exist yet.
        if (key == null) return null
        return if (TextUtils.isEmpty(key)) null else largeExtras?.get(key)
    }

    fun putExtra(key: String, data: Any) {
        if (largeExtras == null) {
            initExtrasCache()
        }
        // When a sixth distinct key is added, the least recently used entry is evicted, so an
        // extra can vanish before it is read; putting an existing key replaces its value.
        largeExtras!!.put(key, data)
    }

    private fun initExtrasCache() {
        // With the default sizeOf, each entry counts as 1, so 5 is a limit on entries, not bytes.
        largeExtras = LruCache(5)
    }

    fun init(context: Context, versionName: String, versionCode: String, applicationId: String) {
        instance = this
        applicationContext = context
        this.versionName = versionName
        this.versionCode = versionCode
        this.applicationId = applicationId
        userManager = UserManager(applicationContext)
        initImageLoader(applicationContext)

        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Stem.ttf")
                            .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                            .build()
                    )
                )
                .build())
        // getContext returns at once here because applicationContext was assigned above; threads
        // waiting in the typeface getters resume only after these two assignments.
        typefaceBebas = Typeface.createFromAsset(getContext().assets, "fonts/BebasBold.ttf")
        typefaceStem = Typeface.createFromAsset(getContext().assets, "fonts/Stem.ttf")
        // The three components are set up in this order: common, then API SDK, then preferences.
        initCommon()
        initApiSdk()
        initStorageCommon()
    }

    fun initGlide() {
        // Reads applicationContext directly rather than through getContext, so it must run after
        // init; otherwise the lateinit access throws instead of waiting.
        Glide.get(applicationContext).setMemoryCategory(MemoryCategory.HIGH)
    }

    private fun initCommon() {
        ComponentManager.initCommonComponent(applicationContext)
    }

    private fun initApiSdk() {
        val type: DeviceType = DeviceType.SMART
        ApiSdkLib.initApiComponent(getContext(), type, versionName)
    }

    private fun initStorageCommon() {
        PreferenceManager.initPreferenceComponent(getContext())
    }

    fun initImageLoader(context: Context) {
        // Uses a quarter of the maximum heap: a 256 MB heap gives 64 MB, passed on as a byte
        // count.
        val memoryCacheSize = (Runtime.getRuntime().maxMemory() / 4).toInt()

        val options: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build()

        val config: ImageLoaderConfiguration.Builder = ImageLoaderConfiguration.Builder(context)
        config.defaultDisplayImageOptions(options)
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below normal threads.
        config.threadPriority(Thread.NORM_PRIORITY - 2)
        val cacheDir: File = StorageUtils.getCacheDirectory(context)
        // The disk cache holds at most 500 MB and removes the least recently used files first.
        // If it cannot be opened, LimitedAgeDiskCache takes the age in seconds, so files older
        // than 3600 seconds are loaded again.
        try {
            config.diskCache(LruDiskCache(cacheDir, Md5FileNameGenerator(), (500 * 1024 * 1024).toLong()))
        } catch (e: IOException) {
            // The null argument means no reserve cache directory is given.
            config.diskCache((LimitedAgeDiskCache(cacheDir, null, Md5FileNameGenerator(), (60 * 60).toLong()))) // 1 hour
        }
        config.denyCacheImageMultipleSizesInMemory()
        config.memoryCacheSize(memoryCacheSize)
        config.memoryCache(WeakMemoryCache())
        // LIFO starts the most recently queued image request first, so newly requested images are
        // served before older ones still waiting.
        config.tasksProcessingOrder(QueueProcessingType.LIFO)
        config.writeDebugLogs()
        ImageLoader.getInstance().init(config.build())
    }
}
