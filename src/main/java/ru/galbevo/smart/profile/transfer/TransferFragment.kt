/*
 * Shows one of two account-transfer panels over a blurred background: it either fetches and
 * displays this account's transfer key, or takes a typed key and signs in with it. onCreateView
 * picks the panel once, based on whether setTransferCallback was called, so that call must come
 * before the view is created. Each request shows loading, then updates the panel on success or
 * failure, and its subscription is added to compositeDisposable. showError and hideError switch
 * the key panel between the key and the retry state.
 */
package ru.galbevo.smart.profile.transfer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.smart.BaseFragment
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.databinding.FragmentTransferBinding
import ru.galbevo.smart.player.widget.BlurredImage

class TransferFragment : BaseFragment() {

    /**
     * Null selects the outgoing-key panel; a non-null callback selects key entry and runs after a
     * successful sign-in.
     */
    private var callback: (() -> Unit)? = null
    private lateinit var binding: FragmentTransferBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragment = this
        binding = FragmentTransferBinding.inflate(inflater, container, false)
        binding.background.setImageBitmap(BlurredImage(context).getBlurredBitmap())
        binding.closeTransfer.setOnClickListener {
            // requireFragmentManager throws when the fragment is not added, so a click arriving
            // late does nothing instead.
            if (fragment.isAdded) {
                fragment.requireFragmentManager().popBackStack()
            }
        }
        // With a callback set this screen receives a key, otherwise it shows this account's key
        if (callback != null) {
            binding.wrapTransferOut.visibility = View.GONE
            binding.wrapTransferIn.visibility = View.VISIBLE
            binding.transferKeyButton.setOnClickListener {
                fragment.sendTransferCode(binding.transferKey.text.toString())
            }
        } else {
            binding.wrapTransferOut.visibility = View.VISIBLE
            binding.wrapTransferIn.visibility = View.GONE
            fragment.getUserPin()
            binding.repeatRequestPin.setOnClickListener { fragment.getUserPin() }
        }
        return binding.root
    }

    fun setTransferCallback(callback: () -> Unit) {
        this.callback = callback
    }

    private fun sendTransferCode(code: String) {
        val fragment = this
        showLoading()
        ApiSdk.signInByTransferKey(code, true).subscribe({ token ->
            fragment.hideLoading()
            val user = User.current
            // The new token is stored on the shared current user before loadUserData is called.
            user.token = token.token
            user.loadUserData(Runnable {
                fragment.hideLoading()
                // The screen is left first, and the callback runs afterwards.
                fragment.requireActivity().onBackPressed()
                if (fragment.callback != null) {
                    fragment.callback?.invoke()
                }
            }, fragment.compositeDisposable)
        })
        { error ->
            hideLoading()
            showError()
            Log.d(ProfileTransferFragment.TAG, "sendTransferCode: error: " + error)
        }.run {
            compositeDisposable.add(this)
        }
    }

    private fun getUserPin() {
        val fragment = this
        showLoading()
        // Restores the key view and clears the old key, so a retry shows neither the previous key
        // nor the error while it loads.
        hideError()
        ApiSdk.getTransferKey().subscribe({ transferKey ->
                fragment.hideLoading()
                fragment.showTransferPin(transferKey.key)
        }) { error ->
            fragment.hideLoading()
            fragment.showError()
            Log.d(ProfileTransferFragment.TAG, "getUserPin: error: " + error)
        }.run {
            fragment.compositeDisposable.add(this)
        }
    }

    private fun hideError() {
        binding.repeatRequestPin.visibility = View.GONE
        binding.loadFailText.visibility = View.GONE
        binding.pin.text = ""
        binding.pin.visibility = View.VISIBLE
        binding.errorKeyText.visibility = View.GONE
    }

    /**
     * Replaces the key with the error text and the retry button, which calls getUserPin again.
     */
    private fun showError() {
        binding.errorKeyText.visibility = View.VISIBLE
        binding.repeatRequestPin.visibility = View.VISIBLE
        binding.loadFailText.visibility = View.VISIBLE
        binding.pin.visibility = View.GONE
    }

    private fun showTransferPin(pin: String) {
        // Expects at least three characters and splits after the third, e.g. 123456 becomes 123
        // 456.
        binding.pin.text = pin.substring(0, 3) + " " + pin.substring(3)
    }
}
