/*
 * Runs social-network sign-in inside an embedded WebView, starting with cookies wiped in onCreate
 * so the provider's page opens without an earlier session. When the view model publishes a
 * provider name, the fragment configures the WebView and loads the OAuth endpoint for that
 * provider, with the current user's token attached. The WebViewClient intercepts every navigation.
 * A failure URL shows a toast and pops the screen. A success URL on the OAuth server yields a new
 * token, which is stored on the current user and in preferences. The profile is then fetched,
 * stored as the app user, and the screen is popped. The profile request is held in
 * compositeDisposable until onDestroyView clears it.
 */
package ru.galbevo.cinema.ui.profile.login

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import io.reactivex.disposables.CompositeDisposable

import ru.galbevo.api.api.ApiSdk
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.cinema.databinding.FragmentProfileRegisterSocialNetworksBinding
import ru.galbevo.cinema.ui.base.BaseFragment

class RegisterSocialNetworksFragment : BaseFragment() {

    /**
     * Assigned at the end of onCreateView; setupWebView, the load methods and the loading toggles
     * all read it, so they must not run before that.
     */
    lateinit var binding: FragmentProfileRegisterSocialNetworksBinding

    private val compositeDisposable = CompositeDisposable()

    private val lazyViewModel: RegisterSocialNetworksViewModel by lazy {
        ViewModelProvider(this).get(RegisterSocialNetworksViewModel::class.java)
    }

    override val viewModel: RegisterSocialNetworksViewModel
        get() = lazyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearCookies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentProfileRegisterSocialNetworksBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_profile_register_social_networks,
                container,
                false
            )
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.socialNetworkProvider.observe(viewLifecycleOwner, Observer { provider ->
            setupWebView()
            registerOverSocialNetwork(provider)
        })
        this.binding = binding
        return binding.root
    }

    /**
     * On API 22 and above, removeAllCookies starts an asynchronous removal with no callback, and
     * flush persists it. Older releases use the CookieSyncManager sequence, which removes both
     * persistent and session cookies between startSync and sync.
     */
    private fun clearCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncManager = CookieSyncManager.createInstance(context)
            cookieSyncManager.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncManager.stopSync()
            cookieSyncManager.sync()
        }
    }

    private fun redirectToOAuthUrl(redirectUrl: String) {
        binding.webView.loadUrl(redirectUrl)
    }

    /**
     * Builds the URL as OAUTH_BASE_URL, then the provider name as the last path part, then an
     * access_token query holding the current user's token. For provider "p", the path ends in
     * "oauth/p?access_token=" followed by the token.
     */
    private fun registerOverSocialNetwork(provider: String) {
        val redirectUrl =
            OAUTH_BASE_URL + provider + "?access_token=" + User.getCurrent().token
        redirectToOAuthUrl(redirectUrl)
    }

    /**
     * Only the scheme and host are compared, both ignoring case, so any path or port on that
     * server matches. A URI with no host, or with a scheme other than the base's, gives false.
     */
    private fun isOAuthServerUrl(uri: Uri): Boolean {
        val base = Uri.parse(OAUTH_BASE_URL)
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
            uri.host != null && uri.host.equals(base.host, ignoreCase = true)
    }

    /**
     * On success, the server profile replaces ApplicationWrapper.user and the screen is popped. On
     * error, the message is shown in a toast and the screen is still popped, so both outcomes
     * leave this screen.
     */
    private fun sendGetProfileRequest() {

        val getProfileDisposable = ApiSdk.getProfile().subscribe({ serverProfile ->
            hideLoading()
            ApplicationWrapper.user = serverProfile.toOldUser()
            viewModel.appNavigation?.popBackStack()
        }, { throwable ->
            Toast.makeText(
                context,
                "error in RegisterSocial: " + throwable.message,
                Toast.LENGTH_LONG
            ).show()
            viewModel.appNavigation?.popBackStack()
        })

        // Kept so that onDestroyView can cancel a request still in flight when the view goes away.
        compositeDisposable.add(getProfileDisposable)
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // This is a plain substring test with no host check, so the failed path on any
                // site ends the flow.
                if (url.contains("/oauth/failed")) {
                    Toast.makeText(context, "Не удалось войти", Toast.LENGTH_LONG).show()
                    viewModel.appNavigation?.popBackStack()
                    return true
                }

                // A successful OAuth redirect carries the new access token as a query parameter
                if (url.contains("/oauth/successful") && isOAuthServerUrl(Uri.parse(url))) {
                    val uri = Uri.parse(url)

                    val lastPath = uri.lastPathSegment
                    // A success-shaped URL whose last path segment is "failure" is still treated
                    // as an error. Its error query value is shown in the toast.
                    if (lastPath == "failure") {
                        val error = uri.getQueryParameter("error")
                        Toast.makeText(context, "error in SocialNetworksRegister: $error", Toast.LENGTH_LONG).show()
                        viewModel.appNavigation?.popBackStack()
                        return true
                    } else {
                        // The token can be null if the query has no access_token. In that case the
                        // user's token becomes null and an empty string is saved to preferences.
                        val token = uri.getQueryParameter("access_token")
                        Log.d(
                            ru.galbevo.smart.profile.registration.RegisterSocialNetworksFragment.TAG,
                            "OkHttp: token from social network received"
                        )
                        // Blanks the page so the redirect target is not left showing while the
                        // profile request runs.
                        view.loadUrl("about:blank")
                        val user = User.getCurrent()
                        user.token = token
                        ApplicationWrapper.getUserManager().saveToPreferences(token ?: "")
                        sendGetProfileRequest()
                        return true
                    }
                }
                // Every other URL is loaded in this same WebView, and true is returned. The page
                // never leaves the embedded view.
                view.loadUrl(url)
                return true
            }
        }
    }

    fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * getBundle writes these two keys, and RegisterSocialNetworksViewModel.loadArguments reads
         * them under the same names.
         */
        const val EXTRA_SOCIAL_NETWORK_PROVIDER = "socialNetworkProvider"
        const val EXTRA_PERFORM_MERGE = "performMerge"
        private const val OAUTH_BASE_URL = "https://api.cinema.example/api/v2.1/oauth/"

        @JvmStatic
        fun getBundle(socialNetworkProvider: String, performMerge: Boolean): Bundle {
            return Bundle().apply {
                putString(EXTRA_SOCIAL_NETWORK_PROVIDER, socialNetworkProvider)
                putBoolean(EXTRA_PERFORM_MERGE, performMerge)
            }
        }
    }
}
