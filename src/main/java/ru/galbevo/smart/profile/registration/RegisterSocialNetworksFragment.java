/*
 * Runs a social-network OAuth login inside a WebView. onCreate clears all cookies and reads the
 * provider and merge flag. Once the view exists, the WebView is configured and then loaded with a
 * server OAuth URL built from the provider and the current user's token. The WebViewClient
 * intercepts any URL containing "/oauth/successful": a last path segment of "failure" either opens
 * the device-limit screen or broadcasts a "server_error" message. Any other segment hides the
 * page, saves the returned access token through UserManager, clears the back stack and refreshes
 * the overview. The loading indicator follows page start and finish.
 */
package ru.galbevo.smart.profile.registration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.common.models.auth.UserManager;
import ru.galbevo.common.util.ServerSetting;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.profile.BaseProfileFragment;

public class RegisterSocialNetworksFragment extends BaseProfileFragment {

    public static String TAG = "RegisterSocialNetworksFragment";

    public static final String EXTRA_SOCIAL_NETWORK_PROVIDER = "socialNetworkProvider";
    public static final String EXTRA_PERFORM_MERGE = "performMerge";

    private String socialNetworkProvider;

    WebView webView;

    Toolbar toolbar;

    UserManager userManager;
    private boolean performMerge;

    /**
     * Both values go into the arguments, and onCreate reads them back.
     */
    public static RegisterSocialNetworksFragment newInstance(String socialNetworkProvider, boolean performMerge) {
        RegisterSocialNetworksFragment fragment = new RegisterSocialNetworksFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString(EXTRA_SOCIAL_NETWORK_PROVIDER, socialNetworkProvider);
        bundle.putBoolean(EXTRA_PERFORM_MERGE, performMerge);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes every cookie before any page loads, so no earlier provider session carries into
        // this login.
        removeCooks();
        socialNetworkProvider = getArguments().getString(EXTRA_SOCIAL_NETWORK_PROVIDER);
        performMerge = getArguments().getBoolean(EXTRA_PERFORM_MERGE);

        userManager = AppWrapper.INSTANCE.getUserManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_register_social_networks, container, false);

        webView = (WebView) v.findViewById(R.id.webView);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.title_register_social);
        setupWebView();
        // setupWebView runs before the first load, so the client is already in place to catch the
        // redirect.
        registerOverSocialNetwork(socialNetworkProvider);
    }

    private void registerOverSocialNetwork(String provider) {
        // The provider becomes the last path segment, and the current user's token is sent as a
        // query parameter; User.Companion.getCurrent() must return a user at this point.
        String url = ServerSetting.serverUrl("https://api.video-service.example/api/v2.1/oauth/" + provider + "?access_token=" + User.Companion.getCurrent().getToken());
        redirectToOAuthUrl(url);
    }

    private void setupWebView() {
        // JavaScript is enabled so the provider login pages can run.
        webView.getSettings().setJavaScriptEnabled(true); // Устанавливаем поддержку JavaScript

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {

                    if (url.contains("/oauth/successful")) {
                        Uri uri = Uri.parse(url);
                        String lastIndexPath = uri.getLastPathSegment();
                        if (lastIndexPath.equals("failure")) {
                            final String error = uri.getQueryParameter("error");
                            if (error.equals("device_limit_exceeded")) {
                                showDeviceExceededScreen();
                            } else {
                                final Intent intent = new Intent("server_error");
                                // The error code is appended to the localized error prefix and
                                // broadcast locally for a "server_error" receiver to display.
                                intent.putExtra("message", getActivity().getString(R.string.error) + error);
                                LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).sendBroadcast(intent);
                            }
                        } else {
                            String token = uri.getQueryParameter("access_token");
                            Log.d(TAG, "OkHttp: token from social network received");

                            // The callback page is replaced with a blank page and hidden before
                            // the token is stored, so it is no longer shown.
                            view.loadUrl("about:blank");
                            view.setVisibility(View.GONE);

                            userManager.saveToPreferences(token);

                            // The token is saved even when the fragment is detached; navigation
                            // happens only while it is still attached to an activity.
                            if(isAdded() && getActivity() != null) {
                                ((MainActivity) getActivity()).clearBackStack();
                                callOnResumeOverviewFragment();
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void removeCooks() {
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Loads the profile, maps it to the app's User, stores it in AppWrapper, then navigates like
     * the success path; on failure the error message is shown as a toast.
     */
    private void sendGetUserRequest() {
        Disposable d = ApiSdk.INSTANCE.getProfile().subscribe(profile -> {
            hideLoading();
            User apiCurrentUser = MapperKt.toOldUser(profile);
            AppWrapper.INSTANCE.setUser(apiCurrentUser);
            ((MainActivity) getActivity()).clearBackStack();
            callOnResumeOverviewFragment();
        }, error -> {
            hideLoading();
            Toast.makeText(AppWrapper.INSTANCE.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        });
        compositeDisposable.add(d);
    }

    private void showDeviceExceededScreen() {
        // Удаление текущего фрагмента из беке стека
        getFragmentManager().popBackStack();
        addFragmentWithBackStack(TooManyDevicesFragment.newInstance());
    }


    private void redirectToOAuthUrl(String oAuthUrl) {
        webView.loadUrl(oAuthUrl);
        // The WebView is made visible only when a load starts.
        webView.setVisibility(View.VISIBLE);
    }
}
