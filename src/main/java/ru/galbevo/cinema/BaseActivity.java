/*
 * Base for the app's activities: it shows network and server errors in an ErrorView placed in the
 * container a subclass returns, and tells registered fragments when connectivity changes. onCreate
 * registers a connectivity receiver and creates the disposable set and the close handler, and
 * onDestroy releases them. onResume registers a local receiver for server-error broadcasts and
 * rechecks the network, and onPause unregisters it. The request manager follows onStart and
 * onStop. Guest sign-in runs through createGuestUser and guestUserCreatedRunnable and ends in the
 * subclass's onGuestUserCreated.
 */
package ru.galbevo.cinema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.octo.android.robospice.SpiceManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;

import retrofit.RetrofitError;

import retrofit2.Response;

import ru.galbevo.cinema.api.ErrorMessage;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.SpiceService;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.model.ApiError;
import ru.galbevo.cinema.api.utils.OnNetworkStateChangedListener;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.NetworkUtils;
import ru.galbevo.smart.utils.RootUtil;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.ErrorView;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    public static final String INTENT_SERVER_ERROR = "server_error";

    public static final String EXTRA_ERROR_MESSAGE = "message";

    public static final String EXTRA_SPICE_EXCEPTION = "exception";

    private IntentFilter networkFilter;

    private NetworkReceiver networkReceiver;

    /**
     * Keyed by the fragment's class name, so two fragments of the same class share one slot and
     * the later registration replaces the earlier one.
     */
    private HashMap<String, OnNetworkStateChangedListener> networkStateChangedObservers = new HashMap<>();

    /**
     * Last connectivity state seen; listeners are only notified when a new check differs from it.
     * The initial true is replaced in onCreate.
     */
    boolean savedNetworkState = true;

    private ErrorView errorView;

    private SpiceManager spiceManager = new SpiceManager(SpiceService.class);

    private Handler closeActivityHandler;

    protected CompositeDisposable compositeDisposable;

    /**
     * A missing or empty message falls back to a generic text. This receiver only gets broadcasts
     * between onResume and onPause.
     */
    protected BroadcastReceiver serverErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra(EXTRA_ERROR_MESSAGE);
            if (message != null && !message.isEmpty()) {
                showErrorMessage(message);
            } else {
                showErrorMessage("Unexpected server error");
            }
        }
    };

    /**
     * May return null; then no error view is ever created and showErrorMessage only logs.
     */
    protected abstract ViewGroup getErrorViewContainer();

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }

    }

    /**
     * The offline banner is updated on every call, but listeners fire only on a transition: with a
     * saved state of online and a check of offline, the banner shows, each listener gets
     * onNetworkDisabled and the state becomes offline; a second offline call shows the banner
     * without notifying. An exception from a listener is logged and ends the loop, so later
     * listeners are skipped.
     */
    private void checkNetwork() {
        boolean isOnline = NetworkUtils.isOnline(this);
        if (isOnline) {
            hideOfflineError();
            try {
                if (savedNetworkState != isOnline) {
                    for (OnNetworkStateChangedListener item : networkStateChangedObservers.values()) {
                        item.onNetworkEnabled();
                    }
                }
            } catch (ConcurrentModificationException exception) {
                Log.e(ApplicationWrapper.LOG_TAG, "", exception);
            } catch (RuntimeException exception) {
                Log.e(ApplicationWrapper.LOG_TAG, "", exception);
            }
        } else {
            showOfflineError();
            try {
                if (savedNetworkState != isOnline) {
                    for (OnNetworkStateChangedListener item : networkStateChangedObservers.values()) {
                        item.onNetworkDisabled();
                    }
                }
            } catch (ConcurrentModificationException exception) {
                Log.e(ApplicationWrapper.LOG_TAG, "", exception);
            } catch (RuntimeException exception) {
                Log.e(ApplicationWrapper.LOG_TAG, "", exception);
            }
        }
        savedNetworkState = isOnline;
    }


    /**
     * Builds the error view at most once and only when a container exists; later calls reuse it.
     */
    private void createErrorView() {
        if (getErrorViewContainer() != null && errorView == null) {
            errorView = new ErrorView(this);
            getErrorViewContainer().addView(errorView);
        }
    }

    /**
     * Sends the current state whatever the saved state is, so a listener that has just registered
     * learns it at once.
     */
    private void sendToFragmentNetworkState(final String holderId) {
        boolean isOnline = NetworkUtils.isOnline(this);
        OnNetworkStateChangedListener listener = networkStateChangedObservers.get(holderId);
        if (listener != null) {
            try {
                if (isOnline) {
                    listener.onNetworkEnabled();
                } else {
                    listener.onNetworkDisabled();
                }
            } catch (ConcurrentModificationException exception) {
                Log.e(ApplicationWrapper.LOG_TAG, "", exception);
            } catch (RuntimeException exception) {
                Log.e(ApplicationWrapper.LOG_TAG, "", exception);
            }
        }
    }

    public void addOnNetworkStateChangedObserver(final BaseFragment holder, OnNetworkStateChangedListener listener) {
        // Registering again with the same fragment class replaces the old listener and resends the
        // current state.
        networkStateChangedObservers.put(holder.getClass().getName(), listener);
        sendToFragmentNetworkState(holder.getClass().getName());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Needed for the font interceptor set up in the application to apply to this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Relies on closeActivityHandler created in onCreate, so it must be called after that. The
     * dialog can't be dismissed; OK cancels the pending message and finishes at once, otherwise
     * the handler finishes the activity 5000 ms after the dialog appears.
     */
    protected void checkIsRoot() {
        if (RootUtil.isRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.is_root_title);
            builder.setMessage(getString(R.string.is_root_message));
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    closeActivityHandler.removeMessages(0);
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            closeActivityHandler.sendEmptyMessageDelayed(0, 5000);

            AnalyticsUtil.sendRootCategory(getString(R.string.analytics_action_root_detected), getString(R.string.analytics_label_root_detected));
        }
    }

    protected void checkUserId() {
        // A guest user is requested only when the current user has no token.
        if (TextUtils.isEmpty(User.getCurrent().token))
            createGuestUser();
    }

    /**
     * The count is read once and one pop is queued per entry, e.g. three entries queue three pops;
     * the pops themselves run asynchronously.
     */
    public void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0, n = fm.getBackStackEntryCount(); i < n; ++i) {
            fm.popBackStack();
        }
    }

    protected void createGuestUser() {
        User.createGuestUser(guestUserCreatedRunnable);
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    public void hideLoading() {

    }

    protected void hideOfflineError() {
        if (errorView != null) errorView.removeInfiniteError();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        checkNetwork();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An IllegalStateException from super.onCreate does not stop creation. It is logged and
        // recorded once, followed by the description of each fragment the manager holds.
        try {
            super.onCreate(savedInstanceState);
        } catch (IllegalStateException e) {
            Log.e(TAG, "onCreate restore failed", e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                crashlytics.log("E/TAG: " + fragment.toString());
            }
        }
        compositeDisposable = new CompositeDisposable();
        networkReceiver = new NetworkReceiver();
        // Any connectivity broadcast triggers checkNetwork, which decides from a fresh check
        // whether anything changed.
        networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkFilter);
        // Baseline for checkNetwork, so the first check after creation notifies only if the state
        // really changed.
        savedNetworkState = NetworkUtils.isOnline(this);
        // Any message finishes the activity; checkIsRoot uses it as a five-second timeout.
        closeActivityHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                finish();
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, a subscription added to the set is disposed at once, so delayed sends
        // that fire later are cancelled immediately.
        if (networkReceiver != null) unregisterReceiver(networkReceiver);
        compositeDisposable.dispose();
    }

    /**
     * A null user or an empty token shows the registration error; otherwise phones hide the
     * loading state, the back stack is cleared and the subclass is told through
     * onGuestUserCreated.
     */
    protected RunnableWithParam<User> guestUserCreatedRunnable = user -> {
        if (user == null || TextUtils.isEmpty(user.token)) {
            showErrorMessage(getString(R.string.user_register_error));
        } else {
            if (!ScreenUtils.isTablet()) hideLoading();
            clearBackStack();
            onGuestUserCreated();
        }
    };

    protected abstract void onGuestUserCreated();

    /**
     * The fragment added to this activity last, or null when it has none.
     */
    public Fragment getLastFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Override
    public boolean onKeyDown(final int keycode, final KeyEvent e) {
        switch (keycode) {
            // The menu key is consumed, so the default menu handling never runs.
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so server errors are only shown while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(serverErrorReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(
                serverErrorReceiver,
                new IntentFilter(INTENT_SERVER_ERROR));
        checkNetwork();
    }

    @Override
    protected void onStart() {
        super.onStart();
        spiceManager.start(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // shouldStop is only called when start succeeded in onStart.
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
    }

    public void removeOnNetworkStateChangedObserver(BaseFragment holder) {
        // Removes whatever listener is stored for that class name, which may belong to another
        // fragment of the same class.
        networkStateChangedObservers.remove(holder.getClass().getName());
    }

    public void sendMindboxEvent(Single<Response<Void>> event) {
        // The given request is subscribed 2000 ms later on a Handler bound to the calling thread's
        // looper, so the caller needs a looper. The result is only logged. The subscription joins
        // compositeDisposable so that onDestroy cancels it.
        new Handler().postDelayed(() -> {
            Disposable disposable = event.subscribe(response -> {
                Timber.d("Sent mindbox event ok: %s", response);
            }, throwable -> {
                Timber.e("Sent mindbox event ok: %s", throwable.getMessage());
            });
            compositeDisposable.add(disposable);
        }, 2000L);
    }

    protected void showErrorMessage(int code) {
        showErrorMessage(ErrorMessage.getErrorMessage(code));
    }

    public void showErrorMessage(String message) {
        if (message != null) {
            // This one message is dropped completely: it is neither logged nor shown.
            if (message.equals("entity not found")) return;
            Log.e(ApplicationWrapper.LOG_TAG, message);
            createErrorView();
            // errorView stays null when the subclass supplies no container, and then the message
            // is only logged.
            if (errorView != null) {
                errorView.addError(null, message);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Order: the API error's message first, then one message per field error, then the HTTP status
     * mapped through ErrorMessage, then the RetrofitError's own message. error is dereferenced in
     * the last two branches, so it must be non-null whenever apiError has neither message nor
     * fields.
     */
    protected void showErrorMessage(ApiError apiError, RetrofitError error) {
        if (apiError != null && apiError.error != null && apiError.error.message != null && !apiError.error.message.isEmpty()) {
            showErrorMessage(ErrorMessage.getErrorMessage(apiError.error.message));
        } else if (apiError != null && apiError.error != null && apiError.error.fields != null && !apiError.error.fields.isEmpty()) {
            for (String key : apiError.error.fields.keySet()) {
                showErrorMessage(ErrorMessage.getReadableFieldErrorMessage(key, apiError));
            }
        } else if (error.getResponse() != null) {
            showErrorMessage(error.getResponse().getStatus());
        } else {
            showErrorMessage(error.getMessage());
        }
    }

    public void showLoading() {

    }

    protected void showOfflineError() {
        createErrorView();
        if (errorView != null) {
            // The infinite error stays visible until hideOfflineError removes it when the network
            // comes back.
            errorView.addInfiniteError(getString(R.string.network_error_title), getString(R.string.network_error));
        }
    }

}
