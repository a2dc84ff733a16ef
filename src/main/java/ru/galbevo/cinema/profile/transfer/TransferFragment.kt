/*
 * Shows one of two account-transfer panels: without a callback it fetches and displays the current
 * user's transfer key, and with one it reads a typed key, signs in with it and reports success.
 * onCreateView fixes the mode by checking whether setTransferCallback ran first. Each request
 * switches the loading and error views around an ApiSdk call and adds its subscription to the
 * inherited compositeDisposable.
 */
package ru.galbevo.cinema.profile.transfer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.cinema.BaseFragment
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.databinding.FragmentTransferBinding
import ru.galbevo.cinema.player.widget.BlurredImage

class TransferFragment : BaseFragment() {
    private lateinit var binding: FragmentTransferBinding

    /**
     * Chooses the input mode and runs after a successful sign-in. It must be set before
     * onCreateView, because a later call does not switch panels already shown.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransferBinding.inflate(inflater, container, false)
        binding.background.setImageBitmap(BlurredImage(context).blurredBitmap)
        binding.closeTransfer.setOnClickListener {
            // isAdded guards requireFragmentManager, which throws when the fragment is no longer
            // attached.
            if (isAdded) requireFragmentManager().popBackStack() }
        // With a callback set this screen accepts a key, otherwise it shows this user's key
        if(callback != null){
            binding.wrapTransferOut.visibility = View.GONE
            binding.wrapTransferIn.visibility = View.VISIBLE
            binding.transferKeyButton.setOnClickListener {
                sendTransferCode(binding.transferKey.text.toString())
            }
        }
        else{
            binding.wrapTransferOut.visibility = View.VISIBLE
            binding.wrapTransferIn.visibility = View.GONE
            // The key is requested as soon as the view is built, and the repeat button reruns the
            // same request after a failure.
            getUserPin()
            binding.repeatRequestPin.setOnClickListener {
                getUserPin()
            }
        }
        return binding.root
    }
    private fun getUserPin()
    {
        showLoading()
        // Clears any earlier failure so a retry starts with an empty, visible pin field.
        hideError()
        val subscribe = ApiSdk.getTransferKey().subscribe({
            hideLoading()
            showTransferPin(it.key)
        }, {
            hideLoading()
            showError()
            Log.d(ProfileTransferFragment.TAG, "getUserPin: error: $it") })
        compositeDisposable.add(subscribe)
    }
    private fun hideError(){
        binding.let {
            it.repeatRequestPin.visibility = View.GONE
            it.loadFailText.visibility = View.GONE
            it.pin.setText("")
            it.pin.visibility = View.VISIBLE
            it.errorKeyText.visibility = View.GONE
        }
    }

    private fun sendTransferCode(code: String){
        showLoading()
        val subscribe = ApiSdk.signInByTransferKey(code, true).subscribe({
            hideLoading()
            // The new token is stored on the current user before loadUserData runs, so the data
            // loaded belongs to the signed-in account.
            val current = User.getCurrent()
            current.token = it.token
            current.loadUserData({
                hideLoading()
                // The screen closes first, and only then is the callback told that the transfer
                // succeeded.
                requireActivity().onBackPressed()
                callback?.invoke()
            }, compositeDisposable)
        }, {
            hideLoading()
            showError()
            Log.d(ProfileTransferFragment.TAG, "sendTransferCode: error: $it")
        })
        compositeDisposable.add(subscribe)
    }
    private fun showError() {
        binding.let {
            it.errorKeyText.visibility = View.VISIBLE
            it.repeatRequestPin.visibility = View.VISIBLE
            it.loadFailText.visibility = View.VISIBLE
            it.pin.visibility = View.GONE
        }
    }
    private fun showTransferPin(pin: String){
        // Inserts a space after the third character, so "123456" shows as "123 456". The key needs
        // at least three characters.
        binding.let { it.pin.setText(pin.substring(0, 3) + " " + pin.substring(3))}
    }
    fun setTransferCallback(callback: () -> Unit){
        this.callback = callback
    }
}
