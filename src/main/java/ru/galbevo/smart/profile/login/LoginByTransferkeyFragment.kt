/*
 * Signs a user in with a transfer key typed into a field, then loads that user's profile. On
 * success, the sign-in request stores the returned token and only then starts the profile request.
 * That request's result becomes AppWrapper.user before the user dialog, the onClickBack callback
 * and the toolbar follow. Either failure ends the chain with a snackbar, and both subscriptions go
 * into the inherited compositeDisposable.
 */
package ru.galbevo.smart.profile.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentLoginByTransferkeyBinding
import ru.galbevo.smart.player.widget.BlurredImage
import ru.galbevo.smart.profile.BaseProfileFragment

class LoginByTransferkeyFragment: BaseProfileFragment() {

    /**
     * Set by the host to leave this screen; while it is null, the close button and a finished
     * login skip that step and do nothing else in its place.
     */
    var onClickBack: (() -> Unit)? = null

    private lateinit var binding: FragmentLoginByTransferkeyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginByTransferkeyBinding.inflate(inflater, container, false)

        BlurredImage(context).run {
            binding.loginBackground.setImageBitmap(getBlurredBitmap())
        }

        binding.closeBtn.setOnClickListener {
            onClose()
        }

        binding.sendBtn.setOnClickListener {
            sendBtn()
        }

        return binding.root
    }

    private fun onClose() {
        onClickBack?.invoke()
    }

    private fun sendBtn() {
        val transFerKeyString = binding.tranferkey.text.toString()
        val disposable = ApiSdk
            .signInByTransferKey(transFerKeyString, false)
            .subscribe({ authResponseModel ->
                            hideLoading()

                            val token = authResponseModel.token
                            // The token is put on the in-memory current user and written to
                            // preferences before the profile request starts.
                            User.current.token = token

                            AppWrapper.getUserManager().saveToPreferences(token)
                            sendGetProfileRequest()
                       }, { error ->
                           hideLoading()
                           // A failure with no message shows a snackbar with empty text.
                           errorRestorePassword(error?.message ?: "")
                       })

        compositeDisposable.add(disposable)
    }

    private fun sendGetProfileRequest() {
        val disposable = ApiSdk
            .getProfile()
            .subscribe({ response ->
                hideLoading()
                AppWrapper.user = response.toOldUser()

                showUserDialog()
                // Runs after the dialog is requested, so the host's back callback fires on every
                // login whose profile also loads.
                onClose()

                activityToolbar.visibility = View.VISIBLE
            }, { error ->
                hideLoading()
                errorRestorePassword(error.message ?: "")
            })

        compositeDisposable.add(disposable)
    }

    private fun errorRestorePassword(textError: String) {
        Snackbar.make(requireView(), textError, Snackbar.LENGTH_LONG).show()
    }
}
