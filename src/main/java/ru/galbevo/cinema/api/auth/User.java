/*
 * Holds an account's token and profile data and keeps one instance as the app-wide current user in
 * ApplicationWrapper.user. getCurrent builds that instance lazily from the token and JSON stored
 * by UserManager, and saveToPreferences writes them back and re-registers the instance as current.
 * Guest creation, logout and the instance loaders subscribe to ApiSdk calls and report through
 * callbacks. Favourite serials and people are converted from the newer API models by the mapper
 * and held in memory beside the profile data.
 */
package ru.galbevo.cinema.api.auth;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.my.model.Device;
import ru.galbevo.cinema.api.my.model.UserData;
import ru.galbevo.cinema.api.my.request.GetUserDataRequest;
import ru.galbevo.common.models.auth.UserManager;

public class User implements Serializable {

    private static final String TAG = User.class.getSimpleName();
    /**
     * Starts non-null so the guest constructor can set isGuest; the JSON constructor keeps this
     * default when parsing throws.
     */
    public UserData.Data data = new UserData.Data();
    public String token;
    public transient Bitmap avatarBitmap;
    public transient Bitmap coverBitmap;
    public ArrayList<MediaElement> content;
    /**
     * A LinkedHashSet drops duplicates by MediaElement equality while keeping the server's order.
     */
    public LinkedHashSet<MediaElement> favoriteContent;
    public ArrayList<Person> favoritePeople;

    private transient UserManager userManager = ApplicationWrapper.getUserManager();

    public User(String token, String userDataJson) {
        this.token = token;
        // A parse failure leaves data at its empty default instead of failing construction.
        try {
            data = new Gson().fromJson(userDataJson, UserData.Data.class);
        } catch (Exception e) {
            // no data
        }
    }

    public User(String token, boolean guest) {
        this.token = token;
        this.data.isGuest = guest;
    }

    /**
     * A response without a user keeps the current data, but the instance is still made current and
     * persisted.
     */
    private void applyUserData(UserData userData) {
        if (userData.user != null) {
            data = userData.user;
        }

        ApplicationWrapper.user = this;
        saveToPreferences();
    }

    /**
     * On success the new guest becomes current and is persisted before the callback sees it; on
     * error the callback gets null, so callers must handle that.
     */
    public static void createGuestUser(RunnableWithParam<User> callback) {
        ApiSdk.INSTANCE.getGuestToken()
                .subscribe(newToken -> {
                    User newUser = new User(newToken.getToken(), true);
                    ApplicationWrapper.user = newUser;
                    newUser.saveToPreferences();
                    callback.run(newUser);
                }, error -> {
                    callback.run(null);
                });
    }

    /**
     * The callback may be null and runs on success and on error; only success clears the cached
     * current user.
     */
    private static void deauthorizeDevice(Device device, Runnable callback) {
        ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(device.data.id))
                .subscribe(response -> {
                    ApplicationWrapper.user = null;
                    if (callback != null) {
                        callback.run();
                    }
                }, error -> {
                    Log.d(TAG, "logout: error: " + error.toString());
                    if (callback != null) {
                        callback.run();
                    }
                });
    }

    /**
     * Returns the cached user, or rebuilds one from the token and profile JSON stored by
     * UserManager and caches it.
     */
    public static User getCurrent() {
        if (ApplicationWrapper.user != null) {
            return ApplicationWrapper.user;
        }

        UserManager authSp = ApplicationWrapper.getUserManager();

        String token = authSp.getToken();
        String userDataJson = authSp.getUserDataJson();

        ApplicationWrapper.user = new User(token, userDataJson);
        return ApplicationWrapper.user;
    }

    /**
     * Passes the first device the server marks as current, mapped to the older Device model, or
     * null when none is marked or the request fails.
     */
    private static void getCurrentDevice(RunnableWithParam<Device> currentDeviceCallback) {
        ApiSdk.INSTANCE.getDevices()
                .subscribe(devices -> {
                    for (ru.galbevo.api.models.my.response.Device device : devices) {
                        if (device.isCurrent()) {
                            currentDeviceCallback.run(MapperKt.toOldDevice(device));
                            return;
                        }
                    }
                    currentDeviceCallback.run(null);
                }, error -> {
                    Log.d(TAG, "loadDeviceList: error: " + error.toString());
                    currentDeviceCallback.run(null);
                });
    }

    /**
     * The cached user is cleared before any network call. callback must be non-null, since it is
     * either run directly or bound as a method reference, and it fires whether or not
     * deauthorization succeeds.
     */
    public static void logout(Runnable callback) {
        ApplicationWrapper.user = null;
        getCurrentDevice(currentDevice -> {
            if (currentDevice != null) {
                deauthorizeDevice(currentDevice, callback::run);
            } else {
                callback.run();
            }
        });
    }

    /**
     * Any failure of the profile request, network errors included, is reported as false; any
     * success as true.
     */
    public void checkUserTokenAlive(SpiceManager spiceManager,
                                    final RunnableWithParam<Boolean> callback) {
        spiceManager.execute(new GetUserDataRequest(), new RequestListener<UserData>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                callback.run(false);
            }

            @Override
            public void onRequestSuccess(UserData userData) {
                callback.run(true);
            }
        });
    }

    /**
     * Null and empty collections both count as having no favourites.
     */
    public boolean hasFavoriteContent() {
        return (favoriteContent != null && !favoriteContent.isEmpty()) || (favoritePeople != null && !favoritePeople.isEmpty());
    }

    /**
     * An empty response stores an empty set rather than null. saveToPreferences writes only token
     * and data, so favourites stay in memory; on error favoriteContent is left as it was and the
     * callback still runs.
     */
    public void loadFavoriteContent(Runnable callback, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(
                ApiSdk.INSTANCE.getFavoriteSerials(0, 10000)
                        .subscribe(newFavoriteContentResponse -> {
                            if (!newFavoriteContentResponse.items.isEmpty()) {
                                List<MediaElement> oldSerials = new ArrayList<>();
                                for (Serial serial: newFavoriteContentResponse.items) {
                                    oldSerials.add(MapperKt.toOldSerial(serial));
                                }
                                favoriteContent = new LinkedHashSet<>(oldSerials);
                            } else {
                                favoriteContent = new LinkedHashSet<>();
                            }
                            saveToPreferences();
                            callback.run();
                        }, error -> {
                            Log.d(TAG, "addToFavorite: error: " + error.toString());
                            callback.run();
                        })
        );
    }

    /**
     * Same flow as loadFavoriteContent, but into an ArrayList, so duplicate people are kept.
     */
    public void loadFavoritePeople(Runnable callback, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(
                ApiSdk.INSTANCE.getFavoritePersons(0, 10000)
                        .subscribe(newFavoriteContentResponse -> {
                            if (!newFavoriteContentResponse.items.isEmpty()) {
                                List<Person> oldPersons = new ArrayList<>();
                                for (ru.galbevo.api.models.person.Person person: newFavoriteContentResponse.items) {
                                    oldPersons.add(MapperKt.toOldPerson(person));
                                }
                                favoritePeople = new ArrayList<>(oldPersons);
                            } else {
                                favoritePeople = new ArrayList<>();
                            }
                            saveToPreferences();
                            callback.run();
                        }, error -> {
                            Log.d(TAG, "addToFavorite: error: " + error.toString());
                            callback.run();
                        })
        );
    }

    /**
     * Runs the callback at once without using spiceManager or touching content.
     */
    public void loadOwnContent(SpiceManager spiceManager, Runnable callback) {
        callback.run();
    }

    /**
     * Replaces data with the mapped profile, makes this instance current and persists it. On error
     * only a log line is written and the callback is never run.
     */
    public void loadUserData(Runnable callback, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(
                ApiSdk.INSTANCE.getProfile()
                        .subscribe(profile -> {
                            data = MapperKt.toOldUser(profile).data;
                            ApplicationWrapper.user = this;
                            saveToPreferences();
                            callback.run();
                        }, error -> Log.d(TAG, "sendGetProfileRequest: error: " + error.toString()))
        );
    }

    /**
     * Only data is serialized, with Gson; content, favourites and bitmaps are not saved.
     */
    public void saveToPreferences() {
        ApplicationWrapper.user = this;
        String userDataJson = new Gson().toJson(data, UserData.Data.class);
        userManager.saveToPreferences(token, userDataJson);
    }
}
