/*
 * Signs the user in through a social network inside a WebView and stores the token the server
 * sends back. Once the view model publishes a provider, the fragment configures the WebView and
 * opens the server's OAuth address for that provider, carrying the current token. It then watches
 * every navigation. A success redirect from the same HTTPS host yields a new access token, which
 * is saved and used to fetch the profile before the screen pops itself, and failure addresses show
 * a toast and pop as well. Cookies are cleared on creation, and profile requests are disposed with
 * the view.
 */
package ru.galbevo.smart.ui.profile.login

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.common.util.serverUrl
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldUser
import ru.galbevo.smart.databinding.FragmentProfileRegisterSocialNetworksBinding
import ru.galbevo.smart.ui.base.BaseFragment

class RegisterSocialNetworksFragment : BaseFragment() {

    lateinit var binding: FragmentProfileRegisterSocialNetworksBinding

    /**
     * Host of the last OAuth address opened; it is null until redirectToOAuthUrl runs, and
     * isOAuthServer rejects every URL while it is null.
     */
    private var oauthHost: String? = null

    private val compositeDisposable = CompositeDisposable()

    companion object {
        const val EXTRA_SOCIAL_NETWORK_PROVIDER = "socialNetworkProvider"
        const val EXTRA_PERFORM_MERGE = "performMerge"

        @JvmStatic
        fun getBundle(socialNetworkProvider: String, performMerge: Boolean): Bundle {
            val args = Bundle()
            args.putString(EXTRA_SOCIAL_NETWORK_PROVIDER, socialNetworkProvider)
            args.putBoolean(EXTRA_PERFORM_MERGE, performMerge)
            return args
        }
    }

    override val viewModel: RegisterSocialNetworksViewModel by lazy {
        ViewModelProvider(this).get(RegisterSocialNetworksViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any page loads, so the WebView starts without cookies left from an earlier
        // social login.
        clearCookies()
    }

    private fun clearCookies() {
        // API 22 and up clears and flushes through CookieManager alone; older versions need
        // CookieSyncManager to start, clear and sync around the removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_register_social_networks, container, false)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        with(viewModel) {
            // For each emitted provider the WebView is set up first, so its client is in place
            // before registerOverSocialNetwork starts loading.
            socialNetworkProvider.observe(viewLifecycleOwner) {
                setupWebView()
                registerOverSocialNetwork(it!!)
            }
        }
        return binding.root
    }

    fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    private fun registerOverSocialNetwork(provider: String) {
        val redirectUrl = serverUrl("https://api.video-service.example/api/v2.1/oauth/${provider}?access_token=${User.current.token}")
        redirectToOAuthUrl(redirectUrl)
    }

    private fun redirectToOAuthUrl(redirectUrl: String) {
        // Records the host so that later redirects can be matched against it in isOAuthServer.
        oauthHost = Uri.parse(redirectUrl).host
        binding.webView.loadUrl(redirectUrl)
    }

    private fun isOAuthServer(url: String): Boolean {
        val host = oauthHost ?: return false
        val uri = Uri.parse(url)
        return uri.scheme == "https" && host.equals(uri.host, ignoreCase = true)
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

            // Every other navigation is loaded by hand; returning true stops the WebView from
            // loading it a second time.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Matched anywhere in the URL and from any host, unlike the success check below,
                // which also requires the OAuth host.
                if (url.contains("/oauth/failed")) {
                    Toast.makeText(context, "Не удалось войти", Toast.LENGTH_LONG).show()
                    viewModel.appNavigation?.popBackStack()
                    return true
                }
                if (url.contains("/oauth/successful") && isOAuthServer(url)) {
                    val uri = Uri.parse(url)
                    // A success URL whose last segment is "failure" shows the server's error
                    // parameter in a toast and closes the screen.
                    if (uri.lastPathSegment == "failure") {
                        val error = uri.getQueryParameter("error")
                        Toast.makeText(context, "error in SocialNetworksRegister: $error", Toast.LENGTH_LONG).show()
                        viewModel.appNavigation?.popBackStack()
                        return true
                    }
                    val token = uri.getQueryParameter("access_token")
                    Log.d(ru.galbevo.smart.profile.registration.RegisterSocialNetworksFragment.TAG, "OkHttp: token from social network received")
                    // Blanks the page so the redirect target that holds the token is not left on
                    // screen.
                    view.loadUrl("about:blank")
                    // A missing access_token parameter is stored as an empty string, both in
                    // memory and in preferences.
                    User.current.token = token ?: ""
                    AppWrapper.getUserManager().saveToPreferences(token ?: "")
                    sendGetProfileRequest()
                    return true
                }
                view.loadUrl(url)
                return true
            }
        }
    }

    private fun sendGetProfileRequest() {
        // On success, loading is hidden and the profile is mapped to the older user model and
        // stored globally before the screen closes; on error, a toast shows the message and the
        // screen closes as well.
        val disposable = ApiSdk.getProfile().subscribe(
            {
                hideLoading()
                AppWrapper.user = it.toOldUser()
                viewModel.appNavigation?.popBackStack()
            },
            {
                Toast.makeText(context, "error in RegisterSocial: ${it.message}", Toast.LENGTH_LONG).show()
                viewModel.appNavigation?.popBackStack()
            }
        )
        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        // Cleared before the view goes away, so a profile response that arrives later does not run
        // its callbacks against a destroyed view.
        compositeDisposable.clear()
        super.onDestroyView()
    }


}
