/*
 * Reports the signed-in user's account and viewing events, and registers the device for push
 * messages. One OkHttp client carries the header and logging interceptors and is shared by two
 * Retrofit services: one at a fixed registration base URL and one for events at the base URL
 * getUrl() returns. The "mindbox_prefs" store is the shared state, holding the cached registration
 * result, the device GUID and the sign-up-sent flag. mobileSignUp reads the cached registration,
 * so register() must have succeeded before it is called. Most methods return a Retrofit Single
 * that sends nothing until subscribed, runs on the io scheduler and delivers on the main thread.
 */
package ru.galbevo.smart.mindbox

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.format.DateTimeFormat
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.common.util.serverUrl
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.mindbox.model.MindboxRegister
import ru.galbevo.smart.mindbox.model.requests.MindboxRegisterRequest
import ru.galbevo.smart.utils.ScreenUtils

object MindboxRepository {
    /**
     * Fixed once when the object initialises, so it does not follow later changes in screen size.
     */
    private val deviceType: DeviceType =
        if (ScreenUtils.isTablet()) DeviceType.TAB else DeviceType.SMART
    /**
     * The values are captured once at object init, e.g. the last argument becomes "GalbeVo/1.2
     * (app.id; build:12; Android 11)".
     */
    private val headerInterceptor: EventsHeaderInterceptor = EventsHeaderInterceptor(
        deviceType,
        Build.MODEL,
        AppWrapper.versionName,
        Build.MANUFACTURER,
        "Android",
        Build.VERSION.RELEASE,
        "GalbeVo/${AppWrapper.versionName} (${AppWrapper.applicationId}; build:${AppWrapper.versionCode}; Android ${Build.VERSION.RELEASE})"
    )
    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor()
            .apply {
                // BODY logs the full request and response bodies, including the phone and email
                // sent by the user events, so it is used only in debuggable builds.
                level = if ((AppWrapper.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
    /**
     * OkHttp runs application interceptors in the order they are added, so the logger sees each
     * request after the header interceptor has changed it. Both events and registration calls
     * share these 30 s limits.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Object properties initialise in declaration order. This must stay above eventsGalbevoApi,
     * which calls getUrl() while it initialises, and prefs must likewise stay above deviceUUID.
     */
    private val userManager: UserManager = UserManager(AppWrapper.getContext())

    /**
     * eventsGalbevoApi calls this only once, while the object initialises. Switching the prod
     * setting later does not move event traffic until the process restarts.
     */
    fun getUrl(): String {
        return serverUrl(if (userManager.getIsProdSettings()) "https://s1.mindbox.sjet.pro/" else "https://reports.galbevo.ru/")
    }

    private val prefs: SharedPreferences = AppWrapper.getContext().getSharedPreferences(PREFS, MODE_PRIVATE)
    private val gson: Gson = GsonBuilder().create()

    /**
     * The base URL is fixed, so the prod setting does not affect registration.
     */
    private val mindboxApi = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl("https://api.mindbox.ru/")
        .build()
        .create(MindboxApi::class.java)

    private val eventsGalbevoApi = Retrofit.Builder()
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(getUrl())
        .build()
        .create(EventsGalbevoApi::class.java)

    /**
     * These string values are the keys already stored on devices. Changing a value orphans the
     * data saved under the old key.
     */
    const val KEY_REGISTER = "key_register"
    const val KEY_MOBILE_SING_UP_SENT = "key_mobile_sign_up_sent"
    const val KEY_MOBILE_EDIT_DATA_SENT = "key_mobile_edit_data_sent"
    const val PREFS = "mindbox_prefs"
    const val KEY_DEVICE_GUID = "key_device_guid"

    // Generated once and kept in prefs so the device id stays stable between launches
    private val deviceUUID: String = if (prefs.contains(KEY_DEVICE_GUID)) {
        prefs.getString(KEY_DEVICE_GUID, "")
    } else {
        // apply() writes asynchronously, but the in-memory value is used at once, so the first
        // launch does not wait for the disk.
        val guid = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_GUID, guid).apply()
        guid
    } ?: ""

    /**
     * Reads the cache first. A stored result returns synchronously through Single.just, with no
     * scheduler switch. Otherwise the network result is saved on the io thread before it reaches
     * the main thread. A failed call saves nothing, so the next call tries again.
     */
    fun register(): Single<MindboxRegister> {
        with(prefs) {
            return if (contains(KEY_REGISTER)) {
                val string = getString(KEY_REGISTER, "")
                Single.just(gson.fromJson<MindboxRegister>(string, MindboxRegister::class.java))
            } else {
                mindboxApi.register()
                    .doOnSuccess { mindboxRegister ->
                        edit().putString(
                            KEY_REGISTER,
                            gson.toJson(mindboxRegister, MindboxRegister::class.java)
                        ).apply()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    fun registerAsure(namespace: String, notificationHub: String, installationId: String, sasToken: String, mindboxRegisterRequest: MindboxRegisterRequest): Single<Response<Void>> {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://$namespace.servicebus.windows.net/")
            .build()
            .create(RegisterMindboxApi::class.java)
            .register(notificationHub, installationId, sasToken, mindboxRegisterRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .let {
                return it
            }
    }

    /**
     * Sends at most once per install, as tracked by the prefs flag. A stored true fails fast with
     * no network call.
     */
    fun mobileSignUp(): Single<Response<Void>> {
        User.current

        with(prefs) {
            if (contains(KEY_MOBILE_SING_UP_SENT)) {
                if (getBoolean(KEY_MOBILE_SING_UP_SENT, false)) {
                    return Single.error(
                        RuntimeException("MobileSignUp request already sent")
                    )
                }
            }

            var customerSegment = "0"

            // Depends on register() having stored KEY_REGISTER, because the installation id comes
            // from that cached JSON.
            val string = getString(KEY_REGISTER, "")
            val mindboxRegister = gson.fromJson(string, MindboxRegister::class.java)
            val installationId = mindboxRegister.installationId

            return eventsGalbevoApi.mobileSignUp(customerSegment, deviceUUID, installationId = installationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { response ->
                    if (response.isSuccessful) edit().putBoolean(KEY_MOBILE_SING_UP_SENT, true).apply()
                }
        }
    }

    /**
     * The user is checked when this method is called, not when the Single is subscribed. A missing
     * user or user data becomes an error signal instead of a thrown exception.
     */
    fun mobileEditData(): Single<Response<Void>> {
        val user = User.current
        if (user?.data == null) return Single.error(
            NullPointerException("User is null")
        )
        val userData = user.data
        val id = userData.id

        val email = userData.email ?: ""
        val phone = userData.phone ?: ""

        // The request fires on subscription. delay holds back only the success result for 5 s
        // after the response arrives. A missing phone or email is sent as an empty string, and
        // isSubscribed is always true.
        return eventsGalbevoApi.mobileEditData(id.toString(), deviceUUID, isSubscribed = true, mobile = phone, email = email)
            .delay(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads User.current.data with no null check, so it expects a signed-in user at call time. A
     * missing name, phone or email is sent as an empty string.
     */
    fun signUp(): Single<Response<Void>> {
        val user = User.current
        val id: String = user.data.id.toString()
        val deviceId = deviceUUID
        val name = user.data.name ?: ""
        val phone = user.data.phone ?: ""
        val email = user.data.email ?: ""
        return eventsGalbevoApi.signUp(id, deviceId, nickName = name, mobile = phone, email = email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends only the user id and the persistent device id.
     */
    fun signIn(): Single<Response<Void>> {
        val user = User.current
        val id: String = user.data.id.toString()
        val deviceId = deviceUUID
        return eventsGalbevoApi.signIn(id, deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateInfo(): Single<Response<Void>> {
        val user = User.current
        val fmt = DateTimeFormat.forPattern("yyyy-MM-dd")

        // With no birth date the code prints 0L in the default time zone, giving "1970-01-01" at
        // UTC but "1969-12-31" west of it.
        val birthDate = fmt.print(user.data?.birthDate?.time ?: 0L)
        val phone = user?.data?.phone ?: ""
        val email = user?.data?.email ?: ""
        // The name is passed as it is, null included, and gender goes through toString().
        return eventsGalbevoApi.updateInfo(
            user.data.id.toString(),
            deviceUUID,
            nickName = user.data.name,
            birthDate = birthDate,
            sex = user.data.gender.toString(),
            phone = phone,
            email = email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This and the event methods below share one shape: the user id as a string, the persisted
     * device id and the item id. Each reads the current user when called.
     */
    fun openSerial(serialId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.openSerial(
            user.data.id.toString(),
            deviceUUID,
            itemId = serialId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun addFavSerial(serialId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.addFavSerial(
            user.data.id.toString(),
            deviceUUID,
            itemId = serialId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun removeFavSerial(serialId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.removeFavSerial(
            user.data.id.toString(),
            deviceUUID,
            itemId = serialId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun addFavPerson(personId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.addFavPerson(
            user.data.id.toString(),
            deviceUUID,
            itemId = personId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun removeFavPerson(personId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.removeFavPerson(
            user.data.id.toString(),
            deviceUUID,
            itemId = personId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The episode id is the item, so these three events identify episodes rather than series.
     */
    fun videoStart(episodeId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.videoStart(
            user.data.id.toString(),
            deviceUUID,
            itemId = episodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun episode30(episodeId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.episode30(
            user.data.id.toString(),
            deviceUUID,
            itemId = episodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun episode70(episodeId: Int): Single<Response<Void>> {
        val user = User.current
        return eventsGalbevoApi.episode70(
            user.data.id.toString(),
            deviceUUID,
            itemId = episodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
