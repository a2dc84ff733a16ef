/*
 * Holds the social network provider name taken from the fragment's arguments; it starts empty, and
 * the fragment observes it to begin the login.
 */
package ru.galbevo.smart.ui.profile.login

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import ru.galbevo.smart.ui.base.BaseViewModel

class RegisterSocialNetworksViewModel : BaseViewModel() {
    val socialNetworkProvider = MutableLiveData("")

    override fun loadArguments(arg: Bundle) {
        socialNetworkProvider.value = arg.getString(RegisterSocialNetworksFragment.EXTRA_SOCIAL_NETWORK_PROVIDER, "")
        arg.getBoolean(RegisterSocialNetworksFragment.EXTRA_PERFORM_MERGE, true)
    }
}
