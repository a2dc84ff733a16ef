/*
 * Keeps the current user, signed-in or guest. UserModel fields are stored in SharedPreferences and
 * mirrored in a StateFlow that starts from whatever was stored. Each ApiSdk Rx call is wrapped in
 * suspendCoroutine, so callers suspend until the stream answers, and each subscription is added to
 * the shared CompositeDisposable. Failures are logged and turned into false, null, an empty list
 * or an empty string instead of exceptions. Sign-in, sign-up and guest creation all save the token
 * to userManager, fetch the profile, then call saveUserToPreferences, which writes preferences and
 * updates the flow.
 */
package ru.galbevo.tablet.data

import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.joda.time.DateTime

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.auth.response.Token
import ru.galbevo.api.models.my.response.Device
import ru.galbevo.api.models.my.response.Gender
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.tablet.domain.mapToUserModel
import ru.galbevo.tablet.domain.model.user.GenderModel
import ru.galbevo.tablet.domain.model.user.LoginModel
import ru.galbevo.tablet.domain.model.user.UserModel
import ru.galbevo.tablet.utils.StringUtil

import timber.log.Timber

/**
 * Preference keys: saveUserToPreferences writes each UserModel field under one of these and
 * getUserFromPreferences reads them back.
 */
const val USER_NAME = "User_name"

const val USER_GENDER = "User_gender"

const val USER_PHONE = "User_phone"

const val USER_BIRTHDAY = "User_birthday"

const val USER_EMAIL = "User_email"

const val USER_ID = "User_id"

/**
 * Read both by getUserFromPreferences and, on its own, by getTokenFromPreferences.
 */
const val USER_TOKEN = "User_token"

/**
 * When this key is absent, the user read back counts as a guest.
 */
const val USER_IS_GUEST = "User_is_guest"

/**
 * userManager is internal so that SingInUser and SingUpUser can store a token before fetching the
 * profile.
 */
class UserRepository(
    private val compositeDisposable: CompositeDisposable,
    private val preferences: SharedPreferences,
    internal val userManager: UserManager
) {

    /**
     * Filled from preferences when the repository is built, so a user saved earlier is available
     * at once. After that, saveUserToPreferences is the only place that changes it.
     */
    private val _userModel: MutableStateFlow<UserModel> = MutableStateFlow(getUserFromPreferences())
    val userModel: StateFlow<UserModel> = _userModel.asStateFlow()

    /**
     * The number stored under USER_GENDER. For example, Female is saved as 2.
     */
    private fun getUserGenderCode(gender: GenderModel): Int {
        return when (gender) {
            GenderModel.Male -> 1
            GenderModel.Female -> 2
            GenderModel.Unknown -> 3
        }
    }

    /**
     * Reverses getUserGenderCode. Code 3, the -1 default for a missing key, and any other number
     * all read back as Unknown.
     */
    private fun getUserGenderFromCode(code: Int): GenderModel {
        return when (code) {
            1 -> GenderModel.Male
            2 -> GenderModel.Female
            else -> GenderModel.Unknown
        }
    }

    /**
     * A failed request resumes with false, so the caller gets the same answer for "no such user"
     * and "check failed".
     */
    suspend fun checkByMail(email: String): Boolean = suspendCoroutine { cons ->
        val disposable = ApiSdk.checkUserExistsByEmail(email).subscribe({ isExist ->
            cons.resume(isExist.result)
        }) { error ->
            Log.e("CheckUserByEmailUseCase", "error: ${error.message}")
            cons.resume(false)
        }
        compositeDisposable.add(disposable)
    }

    suspend fun checkByPhone(phone: String): Boolean = suspendCoroutine { cons ->
        val disposable = ApiSdk.checkUserExistsByPhone(phone).subscribe({ isExist ->
            cons.resume(isExist.result)
        }) { error ->
            Log.e("CheckUserByPhoneUseCase", "error: ${error.message}")
            cons.resume(false)
        }
        compositeDisposable.add(disposable)
    }

    /**
     * The phone is normalised with StringUtil before sending. The email variant below sends its
     * input unchanged.
     */
    suspend fun resetPasswordByPhone(login: String): Boolean = suspendCoroutine { cons ->
        val formatedLogin = StringUtil.formatPhoneNumber(login)
        val disposable = ApiSdk.resetPasswordByPhone(formatedLogin).subscribe({ token ->
            cons.resume(token.result)
        }) { error ->
            Log.e("resetPasswordByPhone", "error: ${error.message}")
            cons.resume(false)
        }
        compositeDisposable.add(disposable)
    }

    suspend fun resetPasswordByMail(mail: String): Boolean = suspendCoroutine { cons ->
        val disposable = ApiSdk.resetPasswordByEmail(mail).subscribe({ token ->
            cons.resume(token.result)
        }) { error ->
            Log.e("resetPasswordByMail", "error: ${error.message}")
            cons.resume(false)
        }
        compositeDisposable.add(disposable)
    }

    /**
     * Null inputs are replaced before the request: name becomes an empty string and gender becomes
     * Gender.UNKNOWN. The resulting profile, or null on error, is what saveChangeUserName maps.
     */
    private suspend fun changeProfileInfo(
        name: String?,
        gender: Gender?,
        birthdate: Calendar?
    ): Profile? = suspendCoroutine { cons ->
        val date = DateTime(birthdate).toString()
        val disposable =
            ApiSdk.changeProfileInfo(null, name.orEmpty(), gender ?: Gender.UNKNOWN, date).subscribe({ profile ->
                cons.resume(profile)
            }) { error ->
                cons.resume(null)
                Log.e("changeProfileInfo", "error: ${error.message}")
            }
        compositeDisposable.add(disposable)
    }

    suspend fun saveChangeUserName(
        name: String?,
        gender: Gender?,
        birthdate: Calendar?
    ) {
        // If the request fails, nothing is saved and the stored user and flow stay as they were.
        val user = changeProfileInfo(name, gender, birthdate)

        // The profile response carries no token, so the one already in preferences is attached to
        // the mapped user.
        user?.mapToUserModel(getTokenFromPreferences().orEmpty())?.let {
            saveUserToPreferences(it)
        }
    }

    /**
     * Runs on the IO dispatcher because commit = true writes to disk synchronously before
     * returning. Its result is tryEmit's Boolean, which createGuestUser returns.
     */
    internal suspend fun saveUserToPreferences(user: UserModel) = withContext(Dispatchers.IO) {
        // userManager gets the token too, so it stays in step with the USER_TOKEN preference.
        userManager.saveToPreferences(user.token)
        preferences.edit(commit = true) {
            putInt(USER_ID, user.id)
            putString(USER_TOKEN, user.token)
            putString(USER_NAME, user.name)
            putString(USER_EMAIL, user.email)
            putString(USER_PHONE, user.phone)
            putBoolean(USER_IS_GUEST, user.isGuest)
            putInt(USER_GENDER, getUserGenderCode(user.gender))
            // The birthday is stored as DateTime text, which parseDateFromString reads back when
            // the repository is next built.
            putString(USER_BIRTHDAY, DateTime(user.birthDate).toString())
        }
        // tryEmit on a MutableStateFlow always succeeds. Collectors of userModel see the new user,
        // except when it equals the current value, since StateFlow skips equal values.
        _userModel.tryEmit(user)
    }

    /**
     * Any parse exception becomes null, so a bad stored birthday never stops the user from
     * loading.
     */
    private fun parseDateFromString(stringDate: String): DateTime? {
        return try {
            DateTime.parse(stringDate)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * With nothing stored, this yields id -1, empty strings, isGuest true, gender Unknown and a
     * null birthday.
     */
    private fun getUserFromPreferences() = UserModel(
        token = preferences.getString(USER_TOKEN, "") ?: "",
        id = preferences.getInt(USER_ID, -1),
        name = preferences.getString(USER_NAME, "") ?: "",
        email = preferences.getString(USER_EMAIL, "") ?: "",
        phone = preferences.getString(USER_PHONE, "") ?: "",
        isGuest = preferences.getBoolean(USER_IS_GUEST, true),
        birthDate = preferences.getString(USER_BIRTHDAY, "")?.let {
            // Stored text that does not parse gives a null birthDate. Otherwise it becomes a
            // Calendar at the same instant.
            var dt = parseDateFromString(it) ?: return@let null
            Calendar.getInstance().also { calendar ->
                calendar.timeInMillis = dt.millis
            }
        },
        gender = getUserGenderFromCode(preferences.getInt(USER_GENDER, -1))
    )

    /**
     * Reads preferences directly rather than the flow. It returns an empty string when no token
     * was saved.
     */
    fun getTokenFromPreferences(): String {
        return preferences.getString(USER_TOKEN, "").orEmpty()
    }

    /**
     * Reads the in-memory flow, so before any save it reflects the isGuest default of true.
     */
    fun isUserGuest() = userModel.value.isGuest

    /**
     * Resumes with the profile, or with null on any error. The sign-in and sign-up flows stop on
     * that null.
     */
    suspend fun getUserProfile(): Profile? = suspendCoroutine { cons ->
        val disposable =
            ApiSdk.getProfile().subscribe({ profile ->
                cons.resume(profile)
            }) { error ->
                cons.resume(null)
                Log.e("getUserProfile", "error: ${error.message}")
            }
        compositeDisposable.add(disposable)
    }

    suspend fun createGuestUser() = withContext(Dispatchers.IO) {
        // Without a guest token no guest user is made, and false is returned.
        val token = getGuestToken() ?: return@withContext false
        // Saved before getUserProfile, which takes no token argument.
        userManager.saveToPreferences(token.token)

        // A failed profile fetch does not stop guest creation. The user is still saved, with id
        // -1.
        val profile = getUserProfile()
        // A guest has empty contact fields, gender Unknown and the current time as birthDate.
        val user = UserModel(
            token = token.token,
            id = profile?.id ?: -1,
            isGuest = true,
            email = "",
            name = "",
            phone = "",
            gender = GenderModel.Unknown,
            birthDate = Calendar.getInstance()
        )

        // This gives a true result on success, because saveUserToPreferences ends with tryEmit.
        saveUserToPreferences(user)
    }

    /**
     * Resumes with null on error, which createGuestUser turns into false.
     */
    private suspend fun getGuestToken(): Token? = suspendCoroutine { cons ->
        val disposable = ApiSdk.getGuestToken().subscribe({ token ->
            cons.resume(token)
        }) { error ->
            Log.e("getGuestTokenUseCase", "error: ${error.message}")
            cons.resume(null)
        }
        compositeDisposable.add(disposable)
    }

    /**
     * The whole SingInUser sequence runs on the IO dispatcher. It gives true only after the
     * profile has been saved.
     */
    suspend fun singInUser(loginModel: LoginModel): Boolean = withContext(Dispatchers.IO) {
        loginModel.singInUserWork(this@UserRepository)
    }

    /**
     * Same as singInUser, but the SingUpUser sequence registers a new account first.
     */
    suspend fun singUpUser(loginModel: LoginModel): Boolean = withContext(Dispatchers.IO) {
        loginModel.singUpUserWork(this@UserRepository)
    }

    /**
     * Fetches the profile like getUserProfile, resuming with null on error.
     */
    private suspend fun getUserDataApi(): Profile? = suspendCoroutine { cons ->
        val disposable =
            ApiSdk.getProfile()
                .subscribe({
                    cons.resume(it)
                    clearComposite()
                }) { error ->
                    clearComposite()
                    cons.resume(null)
                    Log.e("CheckUserByEmailUseCase", "error: ${error.message}")
                }
        compositeDisposable.add(disposable)
    }

    /**
     * A null result on error is what makes SingInUser return false.
     */
    internal suspend fun singInByMailApi(loginModel: LoginModel): Token? =
        suspendCoroutine { cons ->
            val disposable =
                ApiSdk.signInByEmail(loginModel.login, loginModel.password, true)
                    .subscribe({
                        cons.resume(it)
                        clearComposite()
                    }) { error ->
                        clearComposite()
                        cons.resume(null)
                        Log.e("CheckUserByEmailUseCase", "error: ${error.message}")
                    }
            compositeDisposable.add(disposable)
        }

    /**
     * The phone is normalised before it is sent, as in the other phone requests.
     */
    internal suspend fun singInByPhoneApi(loginModel: LoginModel): Token? =
        suspendCoroutine { cons ->
            val login = StringUtil.formatPhoneNumber(loginModel.login)

            val disposable =
                ApiSdk.signInByPhone(login, loginModel.password, true).subscribe({
                    cons.resume(it)
                    clearComposite()
                }) { error ->
                    clearComposite()
                    cons.resume(null)
                    Log.e("CheckUserByEmailUseCase", "error: ${error.message}")
                }
            compositeDisposable.add(disposable)
        }

    /**
     * On success, the server's result flag decides the outcome. A failed request gives false.
     */
    suspend fun changePassword(oldPass: String, newPass: String): Boolean =
        suspendCoroutine { cons ->
            val disposable = ApiSdk.changePassword(oldPass, newPass)
                .subscribe({
                    cons.resume(it.result)
                    // Both the success and failure paths log a message. Only result decides the
                    // result; a success carries no error message.
                    lorError(null)
                }) { error ->
                    cons.resume(false)
                    lorError(error.message)
                }
            compositeDisposable.add(disposable)
        }

    /**
     * Sign-up also sends loginModel.name, unlike sign-in. It resumes with null on error.
     */
    internal suspend fun singUpByMailApi(loginModel: LoginModel): Token? =
        suspendCoroutine { cons ->
            val disposable =
                ApiSdk.signUpByEmail(
                    loginModel.login,
                    loginModel.name,
                    loginModel.password,
                    true
                ).subscribe({
                    cons.resume(it)
                    clearComposite()
                }) { error ->
                    clearComposite()
                    cons.resume(null)
                    Log.e("CheckUserByEmailUseCase", "error: ${error.message}")
                }
            compositeDisposable.add(disposable)
        }

    /**
     * The phone is formatted, then sent with name and password. It resumes with null on error.
     */
    internal suspend fun singUpByPhoneApi(loginModel: LoginModel): Token? =
        suspendCoroutine { cons ->
            val phone = StringUtil.formatPhoneNumber(loginModel.login)
            val disposable =
                ApiSdk.signUpByPhone(phone, loginModel.name, loginModel.password, true).subscribe(
                    {
                        cons.resume(it)
                        clearComposite()
                    }) { error ->
                    clearComposite()
                    cons.resume(null)
                    Log.e("CheckUserByEmailUseCase", "error: ${error.message}")
                }
            compositeDisposable.add(disposable)
        }

    private fun clearComposite() {
    }

    /**
     * Logs under the UserRepository tag. This is shared by changePassword and the device and
     * transfer-key calls.
     */
    private fun lorError(error: String?) {
        Log.e("UserRepository", "error: $error")
    }

    /**
     * Keeps only the first listSize devices. For example, 8 returned with the default 5 gives the
     * first 5, while 3 returned gives all 3. Errors give an empty list.
     */
    suspend fun getUserDeviceList(listSize: Int = 5): List<Device> =
        suspendCoroutine { cons ->
            val disposable = ApiSdk.getDevices().subscribe({ data ->
                val listOfDevices = data.take(listSize)
                cons.resume(listOfDevices)
            }) {
                Timber.e(it)
                lorError(it?.message)
                cons.resume(emptyList())
            }
            compositeDisposable.add(disposable)
        }

    /**
     * Resumes with the server's Boolean, or with false after logging an error.
     */
    suspend fun deauthorizeUserDevice(deviceId: Int): Boolean = suspendCoroutine { cons ->
        val disposable = ApiSdk.deauthorizeDevice(deviceId).subscribe({ result ->
            cons.resume(result)
        }) {
            Timber.e(it)
            lorError(it?.message)
            cons.resume(false)
        }
        compositeDisposable.add(disposable)
    }

    /**
     * Resumes with the key text. On error it logs and resumes with an empty string instead of
     * throwing.
     */
    suspend fun getTransferKey(): String = suspendCoroutine { cons ->
        val disposable = ApiSdk.getTransferKey().subscribe({ key ->
            cons.resume(key.key)
        }) {
            Timber.e(it)
            lorError(it?.message)
            cons.resume("")
        }
        compositeDisposable.add(disposable)
    }
}
