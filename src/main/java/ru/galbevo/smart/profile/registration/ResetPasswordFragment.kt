/*
 * Asks the server to reset a password for whatever the user typed, which may be an email address
 * or a phone number. sendBtn classifies the input and picks the email or phone request; text
 * matching neither gets a localized snackbar and sends no request. A response whose result flag is
 * true shows a success snackbar and then calls onClickBack through onClose. A false flag or a
 * failed request shows an error snackbar and leaves the screen open. The request subscriptions are
 * collected in the inherited compositeDisposable.
 */
package ru.galbevo.smart.profile.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.databinding.FragmentResetPaswordBinding
import ru.galbevo.smart.player.widget.BlurredImage
import ru.galbevo.smart.profile.BaseProfileFragment

class ResetPasswordFragment: BaseProfileFragment() {

    companion object

    /**
     * Host-supplied exit action, run after a successful reset and on the close button; nothing
     * happens when it is left null.
     */
    var onClickBack: (() -> Unit)? = null

    private lateinit var binding: FragmentResetPaswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResetPaswordBinding.inflate(inflater, container, false)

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
        val emailOrPhone = binding.emailOrPhone.text.toString()
        // The email check runs first, so text accepted by both checks is sent as an email; only
        // the phone path reformats the input before sending it.
        when {
            isEmail(emailOrPhone) -> {
                restoreByEmail(emailOrPhone)
            }
            isPhone(emailOrPhone) -> {
                val phone = formatPhoneNumber(emailOrPhone)
                restorePhone(phone)
            }
            else -> {
                Snackbar.make(requireView(), AppWrapper.getContext().getString(R.string.is_not_email_or_phone), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun restoreByEmail(email: String) {
        val disposable =  ApiSdk
            .resetPasswordByEmail(email)
            .subscribe({ response ->
                           if (response.result) {
                               Snackbar.make(requireView(), AppWrapper.getContext().getString(R.string.email_reset_success), Snackbar.LENGTH_LONG).show()

                               onClose()
                           } else {
                               errorRestorePassword(AppWrapper.getContext().getString(R.string.phone_reset_error))
                           }
                       }, {
                           error ->
                            hideLoading()
                           // Only this exact message text maps to a localized text. Any other failure
                           // shows the error's own text.
                           if (error.message == "Email does not exists") {
                               errorRestorePassword(AppWrapper.getContext().getString(R.string.email_does_not_exist))
                           } else {
                               // When the error has no message, its toString text is shown
                               // instead, so the snackbar always gets some text.
                               errorRestorePassword(error.message ?: error.toString())
                           }
                       })

        compositeDisposable.add(disposable)
    }

    private fun errorRestorePassword(textError: String) {
        Snackbar.make(requireView(), textError, Snackbar.LENGTH_LONG).show()
    }

    private fun restorePhone(phone: String) {
        val disposable =  ApiSdk
            .resetPasswordByPhone(phone)
            .subscribe({ response ->
                           if (response.result) {
                               Snackbar.make(requireView(), AppWrapper.getContext().getString(R.string.phone_reset_success), Snackbar.LENGTH_LONG).show()

                               onClose()
                           } else {
                               errorRestorePassword(AppWrapper.getContext().getString(R.string.phone_reset_error))
                           }
                       }, {
                            // Only a failure whose message equals this exact text gets the
                            // localized missing-phone string; any other failure shows its message,
                            // or its toString when the message is null.
                            error ->
                           if (error.message == "Email does not exists") {
                               errorRestorePassword(AppWrapper.getContext().getString(R.string.phone_does_not_exist))
                           } else {
                               errorRestorePassword(error.message ?: error.toString())
                           }
                       })

        compositeDisposable.add(disposable)
    }

}
