/*
 * Holds the provider name for the social sign-in screen. loadArguments copies it from the
 * arguments bundle into socialNetworkProvider, which starts as an empty string and which
 * RegisterSocialNetworksFragment observes to begin the OAuth load.
 */
package ru.galbevo.cinema.ui.profile.login

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import ru.galbevo.cinema.ui.base.BaseViewModel

class RegisterSocialNetworksViewModel : BaseViewModel() {

    val socialNetworkProvider = MutableLiveData<String>("")

    override fun loadArguments(arg: Bundle) {
        socialNetworkProvider.value = arg.getString(RegisterSocialNetworksFragment.EXTRA_SOCIAL_NETWORK_PROVIDER, "")
        val performMerge = arg.getBoolean(RegisterSocialNetworksFragment.EXTRA_PERFORM_MERGE, true)
    }
}
