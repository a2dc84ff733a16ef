/*
 * Sends a password-reset request for whatever the user typed, choosing the email or phone route by
 * the input's format. sendBtn routes the text to restoreByEmail, or to restorePhone after
 * formatPhoneNumber; text matching neither only shows a Snackbar, and no request is sent. Each
 * subscription is added to compositeDisposable. A true response.result shows a success Snackbar
 * and then calls onClickBack. A false result shows a localized error, and a failed request shows
 * either a localized text for one exact server message or the error's own text.
 */
package ru.galbevo.cinema.profile.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.databinding.FragmentResetPaswordBinding
import ru.galbevo.cinema.player.widget.BlurredImage
import ru.galbevo.cinema.profile.BaseProfileFragment

class ResetPasswordFragment : BaseProfileFragment() {
    private lateinit var binding: FragmentResetPaswordBinding
    /**
     * Host callback, run by the close button and after a successful reset.
     */
    var onClickBack: (() -> Unit)? = null

    companion object {
    }

    private fun errorRestorePassword(textError: String) {
        // requireView throws IllegalStateException when the fragment has no view, so this must
        // only be called while the view exists.
        Snackbar.make(requireView(), textError, Snackbar.LENGTH_LONG).show()
    }

    private fun onClose() {
        onClickBack?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPaswordBinding.inflate(inflater, container, false)
        val image = BlurredImage(context)
        binding.loginBackground.setImageBitmap(image.blurredBitmap)

        binding.closeBtn.setOnClickListener { onClose() }
        binding.sendBtn.setOnClickListener { sendBtn() }

        return binding.root
    }

    /**
     * Only response.result decides the outcome here: when it is true, the success Snackbar appears
     * and the screen is closed; when it is false, an error text is shown and the screen stays
     * open.
     */
    private fun restoreByEmail(email: String) {
        compositeDisposable.add(
            ApiSdk.resetPasswordByEmail(email)
                .subscribe({ response ->
                    if (response.result) {
                        Snackbar.make(
                            requireView(),
                            ApplicationWrapper.getContext().getString(R.string.email_reset_success),
                            Snackbar.LENGTH_LONG
                        ).show()
                        // The success message is shown before the host callback runs.
                        onClose()
                    } else
                        errorRestorePassword(ApplicationWrapper.getContext().getString(R.string.phone_reset_error))
                }, { error ->
                    hideLoading()
                    // Only this exact server message maps to a localized text. Errors with any
                    // other message show the error's own text.
                    if (error.message == "Email does not exists")
                        errorRestorePassword(ApplicationWrapper.getContext().getString(R.string.email_does_not_exist))
                    else
                        errorRestorePassword(error.message ?: error.toString())
                })
        )
    }

    /**
     * Follows the same pattern as restoreByEmail, with the phone-specific success and not-found
     * strings.
     */
    private fun restorePhone(phone: String) {
        compositeDisposable.add(
            ApiSdk.resetPasswordByPhone(phone)
                .subscribe(
                    { response ->
                        if (response.result) {
                            Snackbar.make(
                                requireView(),
                                ApplicationWrapper.getContext().getString(R.string.phone_reset_success),
                                Snackbar.LENGTH_LONG
                            ).show()
                            onClose()
                        } else
                            errorRestorePassword(ApplicationWrapper.getContext().getString(R.string.phone_reset_error))
                    },
                    { error ->
                        if (error.message == "Email does not exists")
                            // Same rule as the email path: only that exact message maps to a
                            // localized text.
                            errorRestorePassword(ApplicationWrapper.getContext().getString(R.string.phone_does_not_exist))
                        else
                            errorRestorePassword(error.message ?: error.toString())
                    }
                )
        )
    }

    private fun sendBtn() {
        // The raw field text is used without trimming, so surrounding spaces reach both format
        // checks.
        val emailOrPhone = binding.emailOrPhone.text.toString()
        // The email check runs first, so input that passes both checks takes the email route. An
        // email is sent as typed, while a phone number is passed through formatPhoneNumber before
        // the request.
        if (isEmail(emailOrPhone))
            restoreByEmail(emailOrPhone)
        else if (isPhone(emailOrPhone))
            restorePhone(formatPhoneNumber(emailOrPhone))
        else {
            Snackbar.make(
                requireView(),
                ApplicationWrapper.getContext().getString(R.string.is_not_email_or_phone),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
