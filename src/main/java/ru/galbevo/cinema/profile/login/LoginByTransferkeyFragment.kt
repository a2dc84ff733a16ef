/*
 * Signs the user in with a transfer key typed on this screen, then loads that user's profile.
 * Pressing send passes the key to ApiSdk.signInByTransferKey. On success the token is stored on
 * User.getCurrent() and saved to preferences, and only then is the profile requested. The profile
 * is converted with toOldUser and stored in ApplicationWrapper.user before the dialog is shown and
 * the onClickBack callback runs. A failure at either step shows the error's message in a Snackbar,
 * and both subscriptions are added to compositeDisposable.
 */
package ru.galbevo.cinema.profile.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.auth.response.Token
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentLoginByTransferkeyBinding
import ru.galbevo.cinema.player.widget.BlurredImage
import ru.galbevo.cinema.profile.BaseProfileFragment

class LoginByTransferkeyFragment : BaseProfileFragment() {
    private lateinit var binding: FragmentLoginByTransferkeyBinding
    /**
     * Set by the host and invoked both by the close button and after a successful profile load;
     * while it is null, closing does nothing.
     */
    var onClickBack: (() -> Unit)? = null

    private fun errorRestorePassword(textError: String) {
        Snackbar.make(requireView(), textError, Snackbar.LENGTH_LONG).show()
    }

    private fun onClose() {
        onClickBack?.invoke()
    }

    private fun sendBtn() {
        // The text is sent exactly as typed, with no trimming or empty check, so an empty field
        // still makes a request.
        val tranferKey = binding.tranferkey.text.toString()
        compositeDisposable.add(
            ApiSdk.signInByTransferKey(tranferKey, false).subscribe(
                { response -> sendBtnSuccess(response) },
                { e -> sendBtnError(e) }
            )
        )
    }

    private fun sendBtnSuccess(response: Token) {
        hideLoading()
        val token = response.token
        // The token is kept in memory and saved to preferences before sendGetProfileRequest runs,
        // so both hold the new token when the profile call is made.
        User.getCurrent().token = token
        ApplicationWrapper.getUserManager().saveToPreferences(token)
        sendGetProfileRequest()
    }

    private fun sendBtnError(e: Throwable?) {
        hideLoading()
        // A null throwable or a null message leaves the Snackbar with empty text.
        val error = e?.message ?: ""
        errorRestorePassword(error)
    }

    //region /my
    private fun sendGetProfileRequest() {
        compositeDisposable.add(
            ApiSdk.getProfile()
                .subscribe(
                    { profile -> sendGetProfileSuccess(profile) },
                    { error -> sendGetProfileError(error) }
                )
        )
    }

    private fun sendGetProfileSuccess(profile: Profile) {
        hideLoading()
        // The user is replaced before showUserDialog and onClose run.
        ApplicationWrapper.user = profile.toOldUser()
        showUserDialog()
        onClose()
        activityToolbar.visibility = View.VISIBLE
    }

    private fun sendGetProfileError(error: Throwable) {
        hideLoading()
        errorRestorePassword(error.message ?: "")
    }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginByTransferkeyBinding.inflate(inflater, container, false)
        val image = BlurredImage(context)
        binding.loginBackground.setImageBitmap(image.blurredBitmap)

        binding.closeBtn.setOnClickListener { onClose() }
        binding.sendBtn.setOnClickListener { sendBtn() }

        return binding.root
    }
}
