/*
 * Shared base for the app's activities: it shows server, API and offline errors in one ErrorView
 * placed in a container the subclass supplies, and tracks connectivity. A receiver registered in
 * onCreate, plus checks in onResume and onConfigurationChanged, feed checkNetwork, which notifies
 * per-class fragment listeners when the state changed. Server error broadcasts are received only
 * between onResume and onPause. It also runs a SpiceManager from onStart to onStop, creates a
 * guest user when no token exists, and can close itself on rooted devices.
 */
package ru.galbevo.smart;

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

import retrofit.RetrofitError;

import retrofit2.Response;

import ru.galbevo.smart.api.ErrorMessage;
import ru.galbevo.smart.api.RunnableWithParam;
import ru.galbevo.smart.api.SpiceService;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.base.model.ApiError;
import ru.galbevo.smart.api.utils.OnNetworkStateChangedListener;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.utils.NetworkUtils;
import ru.galbevo.smart.utils.RootUtil;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.ErrorView;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Extra read by serverErrorReceiver for the error text; a missing or empty value falls back to
     * a generic message.
     */
    public static final String EXTRA_ERROR_MESSAGE = "message";
    public static final String EXTRA_SPICE_EXCEPTION = "exception";
    /**
     * Action of the local broadcast that serverErrorReceiver listens for while the activity is
     * resumed.
     */
    public static final String INTENT_SERVER_ERROR = "server_error";
    public static final String TAG = "BaseActivity";
    /**
     * Keyed by fragment class name, so a second registration from the same fragment class replaces
     * the first instead of adding another.
     */
    private final HashMap<String, OnNetworkStateChangedListener> networkStateChangedObservers =
            new HashMap<>();
    protected CompositeDisposable compositeDisposable;
    private IntentFilter networkFilter;
    private NetworkReceiver networkReceiver;
    /**
     * Connectivity seen at the last check; checkNetwork notifies observers only when the new state
     * differs. Reset from the real state in onCreate.
     */
    boolean savedNetworkState = true;
    /**
     * Drives the delayed close in checkIsRoot; any message it handles finishes the activity.
     */
    private Handler closeActivityHandler;

    /**
     * Created lazily by createErrorView and reused, so messages and the offline banner share one
     * view.
     */
    private ErrorView errorView;

    private SpiceManager spiceManager = new SpiceManager(SpiceService.class);

    protected BroadcastReceiver serverErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String error_msg = intent.getStringExtra(EXTRA_ERROR_MESSAGE);

            if (error_msg != null && !error_msg.isEmpty()) {
                showErrorMessage(error_msg);
            } else {
                showErrorMessage("Unexpected server error");
            }
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the superclass restore throws, the exception is swallowed. It is logged and recorded
        // once, followed by the name of each restored fragment.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(TAG, "onCreate restore failed", e);
            final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                crashlytics.log("E/TAG: " + fragment.toString());
            }
        }
        // Runs after the restore attempt, so this setup happens even when super.onCreate threw.
        compositeDisposable = new CompositeDisposable();
        networkReceiver = new NetworkReceiver();
        networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Unregistered only in onDestroy, so connectivity changes are handled for the whole
        // lifetime, including while paused.
        registerReceiver(networkReceiver, networkFilter);
        // Seeds the saved state so the first check in onResume notifies observers only if
        // connectivity changed since creation.
        savedNetworkState = NetworkUtils.isOnline(this);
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
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // Cancels subscriptions that sendMindboxEvent added.
        compositeDisposable.dispose();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; broadcasts sent while paused are not shown by
        // this activity.
        LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).unregisterReceiver(serverErrorReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).registerReceiver(serverErrorReceiver,
                new IntentFilter(INTENT_SERVER_ERROR));
        // Runs on every resume so the offline banner matches the current state; observers still
        // hear only of changes.
        checkNetwork();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (spiceManager.isStarted()) {
            // Pairs with start in onStart; shouldStop is skipped when the manager was never
            // started.
            spiceManager.shouldStop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        spiceManager.start(this);
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Picks one source in order: the API error message, then one message per field error, then the
     * response's HTTP status, then the exception text. Example: an ApiError with no message and
     * fields email and phone shows two messages. exception must be non-null when apiError has
     * neither message nor fields.
     */
    protected void showErrorMessage(ApiError apiError, RetrofitError exception) {
        if (apiError != null && apiError.error != null && apiError.error.message != null && !apiError.error.message.isEmpty()) {
            showErrorMessage(ErrorMessage.getErrorMessage(apiError.error.message));
        } else if (apiError != null && apiError.error != null && apiError.error.fields != null && !apiError.error.fields.isEmpty()) {
            for (String key : apiError.error.fields.keySet())
                showErrorMessage(ErrorMessage.getReadableFieldErrorMessage(key, apiError));
        } else if (exception.getResponse() != null) {
            showErrorMessage(exception.getResponse().getStatus());
        } else {
            showErrorMessage(exception.getMessage());
        }

    }

    protected void showErrorMessage(int status_code) {
        showErrorMessage(ErrorMessage.getErrorMessage(status_code));
    }

    /**
     * Null and the exact text "entity not found" are ignored. Otherwise the message is logged and
     * added to the error view; when the subclass returns no container, nothing is displayed.
     */
    public void showErrorMessage(String message) {
        if (message != null && !message.equals("entity not found")) {
            Log.e("GALBEVO_LOG", message);
            createErrorView();
            if (errorView != null) {
                errorView.addError(null, message);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * Adds the view to a container only once; later calls reuse the stored view even if the
     * container returned now differs.
     */
    private void createErrorView() {
        ViewGroup container = getErrorViewContainer();
        if (container == null) {
            return;
        }
        if (errorView == null) {
            errorView = new ErrorView(BaseActivity.this);
            container.addView(errorView);
        }
    }

    // Get error view container layout
    protected abstract ViewGroup getErrorViewContainer();


    /**
     * Shows or hides the offline banner on every call, but calls the observers only when the state
     * flipped. Example: saved true, now offline, so each observer gets onNetworkDisabled and saved
     * becomes false; a second offline check shows the banner and notifies nobody. A throwing
     * listener ends the loop and is logged.
     */
    private void checkNetwork() {
        boolean curNetworkState = NetworkUtils.isOnline(this);

        if (curNetworkState) {
            hideOfflineError();
            try {

                if (savedNetworkState != curNetworkState) {
                    // Notify registered observers about the new network state
                    for (OnNetworkStateChangedListener listener : networkStateChangedObservers.values()
                    ) {
                        listener.onNetworkEnabled();
                    }
                }
            } catch (ConcurrentModificationException e) {
                Log.e("GALBEVO_LOG", "", e);
            } catch (RuntimeException e) {
                Log.e("GALBEVO_LOG", "", e);
            }

        } else {
            showOfflineError();
            try {

                if (savedNetworkState != curNetworkState) {
                    // Notify registered observers about the new network state
                    for (OnNetworkStateChangedListener listener : networkStateChangedObservers.values()
                    ) {
                        listener.onNetworkDisabled();
                    }
                }
            } catch (ConcurrentModificationException e) {
                Log.e("GALBEVO_LOG", "", e);
            } catch (RuntimeException e) {
                Log.e("GALBEVO_LOG", "", e);
            }
        }
        // Updated even when a listener threw, so a failed notification is not retried on the next
        // check.
        savedNetworkState = curNetworkState;
    }

    /**
     * Sends the current state unconditionally to one listener found by class name; an unknown name
     * does nothing.
     */
    private void sendToFragmentNetworkState(String fragmentName) {

        boolean curNetworkState = NetworkUtils.isOnline(this);
        OnNetworkStateChangedListener listener = networkStateChangedObservers.get(fragmentName);
        if (listener == null) return;
        try {

            if (curNetworkState) {
                // Send the current network state to the fragment
                listener.onNetworkEnabled();
            } else {
                listener.onNetworkDisabled();
            }


        } catch (ConcurrentModificationException e) {
            Log.e("GALBEVO_LOG", "", e);
        } catch (RuntimeException e) {
            Log.e("GALBEVO_LOG", "", e);
        }
    }

    protected void showOfflineError() {
        createErrorView();
        if (errorView != null) {
            // Stays until hideOfflineError removes it when connectivity returns.
            errorView.addInfiniteError(getString(R.string.network_error_title), getString(R.string.network_error));
        }
    }

    protected void hideOfflineError() {
        // Without an error view there is no banner to remove, so nothing is created here.
        if (errorView != null) {
            errorView.removeInfiniteError();
        }
    }

    protected abstract void onGuestUserCreated();

    /**
     * Callback for createGuestUser: a user with a non-empty token clears the back stack and lets
     * the subclass reload content; a null user or empty token shows the registration error.
     * Loading is hidden only on phones.
     */
    protected RunnableWithParam<User> guestUserCreatedRunnable = user -> {
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            if (!ScreenUtils.isTablet()) {
                hideLoading();
            }
            clearBackStack();

            // Update content after guest user created
            onGuestUserCreated();
        } else {
            showErrorMessage(getString(R.string.user_register_error));
        }
    };

    protected void createGuestUser() {
        User.Companion.createGuestUser(guestUserCreatedRunnable);
    }

    /**
     * Starts guest registration only when the current user has no token.
     */
    protected void checkUserId() {
        User currentUser = User.Companion.getCurrent();
        String token = currentUser.getToken();
        if (TextUtils.isEmpty(token)) {
            createGuestUser();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        checkNetwork();
    }

    public void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // The count is read once before popping; popBackStack is asynchronous, so the count would
        // not drop inside the loop.
        final int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            fm.popBackStack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the menu key, so the hardware menu button does nothing.
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On a rooted device shows a non-cancelable dialog and finishes the activity when OK is
     * pressed or after 5000 ms through closeActivityHandler, whichever comes first; OK removes the
     * pending message with what 0 so the timer does not finish it again. The detection is reported
     * to analytics.
     */
    protected void checkIsRoot() {
        if (RootUtil.isRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.is_root_title);
            builder.setMessage(getString(R.string.is_root_message));
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    closeActivityHandler.removeMessages(0);
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            closeActivityHandler.sendEmptyMessageDelayed(0, 5000);
            FirebaseAnalyticRepository.sendRootCategory(getString(R.string.analytics_action_root_detected), getString(R.string.analytics_label_root_detected));
        }
    }

    public void sendMindboxEvent(Single<Response<Void>> result) {
        // Subscribes 2000 ms later on the calling thread's looper; the result is only logged, and
        // the subscription is kept so onDestroy can cancel it.
        new Handler().postDelayed(() -> {

            Disposable disposable = result.subscribe((res) -> {
                        Timber.d("Sent mindbox event ok: %s", res);
                    },
                    (err) -> Timber.e("Sent mindbox event error: %s", err.getMessage()));
            compositeDisposable.add(disposable);

        }, 2000);

    }

    public void addOnNetworkStateChangedObserver(BaseFragment holder, OnNetworkStateChangedListener onNetworkStateChangedListener) {
        // Registers under the fragment's class name, then sends it the current state at once
        // instead of waiting for the next change.
        networkStateChangedObservers.put(holder.getClass().getName(), onNetworkStateChangedListener);
        sendToFragmentNetworkState(holder.getClass().getName());
    }


    // The BroadcastReceiver that tracks network connectivity changes.
    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast rechecks the state; checkNetwork filters out broadcasts
            // that change nothing.
            checkNetwork();
        }
    }

    public void removeOnNetworkStateChangedObserver(BaseFragment holder) {
        // Removes by class name, so this also drops a listener registered by another instance of
        // the same fragment class.
        networkStateChangedObservers.remove(holder.getClass().getName());
    }
}
