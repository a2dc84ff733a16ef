/*
 * Keeps the session for a signed-in or guest account: an auth token and profile data, plus
 * favourites and bitmaps held only in memory. The current getter rebuilds a User from the token
 * and JSON stored by the UserManager and caches it in AppWrapper.user. createGuestUser,
 * loadUserData and the favourite loaders set or refresh that cached instance and write token and
 * data back through saveToPreferences. Network results arrive in RxJava subscribe callbacks, and
 * the loaders add their subscriptions to the caller's CompositeDisposable so the caller can
 * dispose them.
 */
package ru.galbevo.smart.api.auth

import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.auth.response.Token
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.api.RunnableWithParam
import ru.galbevo.smart.api.feed.model.objects.Person
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldDevice
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldPerson
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldSerial
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.api.my.model.Device
import ru.galbevo.smart.api.my.model.UserData

class User : Serializable {
    var token: String = ""
    var data: UserData.Data = UserData.Data()
    var content: ArrayList<MediaElement>? = null
    /**
     * LinkedHashSet keeps the fetched order and holds each element once, as judged by
     * MediaElement's equals and hashCode.
     */
    var favoriteContent: LinkedHashSet<MediaElement> = LinkedHashSet()
    var favoritePeople: ArrayList<Person> = ArrayList()
    @Transient
    var coverBitmap: Bitmap? = null
    @Transient
    var avatarBitmap: Bitmap? = null
    /**
     * Read once when the instance is built; being transient, it is null on a deserialized copy.
     */
    @Transient
    private val userManager: UserManager? = AppWrapper.getUserManager()

    companion object {
        const val TAG = "User"

        @JvmStatic
        val current: User
            get() {
                // The first read after start or logout builds the user from stored values, and
                // later reads return that same instance until AppWrapper.user is reset.
                if (AppWrapper.user == null) {
                    with(AppWrapper.getUserManager()) {
                        // If the stored JSON cannot be parsed, the constructor keeps the default
                        // UserData.Data.
                        val user = User(token, getUserDataJson())
                        AppWrapper.user = user
                        return user
                    }
                } else {
                    return AppWrapper.user!!
                }
            }

        @JvmStatic
        fun createGuestUser(callback: RunnableWithParam<User>) {
            // On success the guest becomes current and is persisted before the callback runs; on
            // failure the callback gets null and AppWrapper.user is left as it was.
            ApiSdk.getGuestToken().subscribe(
                    { token: Token ->
                        val user = User(token.token, true)
                        AppWrapper.user = user
                        user.saveToPreferences()
                        callback.run(user)
                    },
                    {
                        callback.run(null)
                    })
        }

        @JvmStatic
        fun logout(callback: Runnable) {
            // The user is cleared before any request is made. The callback runs once the device
            // lookup, and also the deauthorization if a device is found, has answered or failed.
            AppWrapper.user = null
            getCurrentDevice {
                if (it != null) {
                    deauthorizeDevice(it, Runnable {
                        callback.run()
                    })
                } else {
                    callback.run()
                }
            }
        }

        @JvmStatic
        private fun getCurrentDevice(currentDeviceCallback: RunnableWithParam<Device?>) {
            ApiSdk.getDevices()
                    .subscribe({ devices ->
                        devices.forEach {
                            // Only the first device flagged current is reported; return@subscribe
                            // leaves the whole lambda, so the null callback below is skipped.
                            if (it.isCurrent) {
                                currentDeviceCallback.run(it.toOldDevice())
                                return@subscribe
                            }
                        }

                        currentDeviceCallback.run(null)
                    },
                            { e ->
                                Log.d(TAG, "loadDeviceList: error: $e")
                                // A failed lookup is handled like finding no current device, so
                                // logout still reaches its callback.
                                currentDeviceCallback.run(null)
                            })
        }

        @JvmStatic
        private fun deauthorizeDevice(device: Device, callback: Runnable?) {
            ApiSdk.deauthorizeDevice(Integer.valueOf(device.data.id))
                    .subscribe({
                        // Clears the user again on success; the callback runs whether
                        // deauthorization succeeds or fails.
                        AppWrapper.user = null
                        callback?.run()
                    },
                            { e ->
                                Log.d(TAG, "logout: error: $e")
                                callback?.run()
                            })
        }
    }


    constructor(token: String?, dataJson: String?) {
        this.token = token ?: ""
        try {
            // Any parse failure is swallowed, leaving data as the default UserData.Data().
            data = Gson().fromJson(dataJson, UserData.Data::class.java)
        } catch (_: Exception) {
        }
    }

    constructor(token: String?, isGuest: Boolean) {
        this.token = token ?: ""
        // Only the guest flag is set; every other profile field keeps its default.
        data.isGuest = isGuest
    }

    fun saveToPreferences() {
        // Makes this instance the cached current user, replacing whatever instance was cached
        // before.
        AppWrapper.user = this
        // Only the token and data are persisted. Favourites and bitmaps live in memory only.
        // Throws on a deserialized copy, which keeps no UserManager.
        userManager!!.saveToPreferences(token, Gson().toJson(data, UserData.Data::class.java))
    }

    fun hasFavoriteContent(): Boolean {
        // True when either favourite collection has at least one entry.
        return (favoriteContent.isNotEmpty() || favoritePeople.isNotEmpty())
    }

    // TODO: is toOldUser(user: Profile) really needed?
    fun loadUserData(callback: Runnable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
                ApiSdk.getProfile()
                        .subscribe({ user ->
                            this.data = user.toOldUser().data
                            AppWrapper.user = this
                            saveToPreferences()
                            // On error only a log line is written and this callback is not run,
                            // unlike the favourite loaders, which call back either way.
                            callback.run()
                        },
                                { error ->
                                    Log.d(TAG, "sendGetProfileRequest: error: $error")
                                })
        )
    }

    fun loadFavoriteContent(callback: Runnable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
                ApiSdk.getFavoriteSerials(0, 10000)
                        .subscribe({
                            // The whole set is replaced by the fetched items, so entries missing
                            // from the response are dropped.
                            this.favoriteContent =
                                    if (it.items.isNotEmpty())
                                        LinkedHashSet(it.items.map { serial -> serial.toOldSerial() })
                                    else
                                        LinkedHashSet()
                            // Persists only token and data, so the new favourites live only in
                            // this instance.
                            saveToPreferences()
                            callback.run()
                        },
                                { error ->
                                    Log.d(TAG, "addToFavorite: error: $error")
                                    // On failure the previous favourites stay in place and the
                                    // callback still runs.
                                    callback.run()
                                }))
    }

    fun loadFavoritePeople(callback: Runnable, compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(
                ApiSdk.getFavoritePersons(0, 10000)
                        .subscribe({
                            // The list is replaced wholesale by the fetched people, in response
                            // order, with no de-duplication, unlike favoriteContent.
                            this.favoritePeople =
                                    if (it.items.isNotEmpty())
                                        ArrayList(it.items.map { person -> person.toOldPerson() })
                                    else
                                        ArrayList()
                            saveToPreferences()
                            callback.run()
                        },
                                { error ->
                                    Log.d(TAG, "addToFavorite: error: $error")
                                    // On failure the previous list is kept and the callback still
                                    // runs.
                                    callback.run()
                                }))
    }
}
