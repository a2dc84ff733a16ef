/*
 * Splash screen that waits `LANDING_TIMEOUT` (3000 ms) and then opens `MainActivity` if the device
 * is online, finishing itself. If offline, it shows `WelcomeDialog` instead. The pending callback
 * lives on `landingHandler` and is cleared in `onDestroy`. Static helpers store and read a
 * tutorial-completed flag in a private preferences file.
 */
package ru.galbevo.cinema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.start.WelcomeDialog;
import ru.galbevo.smart.utils.NetworkUtils;

public class StartActivity extends BaseActivity {

    private static final String START_TUTORIAL_COMPLETED = "start_tutorial_completed";
    private static final int LANDING_TIMEOUT = 3000;
    private final Handler landingHandler = new Handler();
    /**
     * Holds this activity so the delayed callback can use it as a `Context`.
     */
    Activity _this;

    @Bind(R.id.start_main_container)
    RelativeLayout mainContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _this = this;
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        landingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                afterLanding();
            }
        }, LANDING_TIMEOUT);

    }

    @Override
    public void onDestroy() {
        // A screen left before LANDING_TIMEOUT opens nothing.
        landingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("START", "startActivity onResume()");
    }

    private void afterLanding() {
        // Online means leaving for `MainActivity` and closing the splash, so Back does not return
        // to it. Offline keeps the splash underneath the dialog.
        if (NetworkUtils.isOnline(_this)) {
            Intent intent = new Intent(_this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            WelcomeDialog.newInstance(false).show(getSupportFragmentManager(), "WelcomeDialog");
        }
    }

    public static void setCompleted(Context context) {
        // The preferences file and the key inside it share one name. `apply` writes
        // asynchronously, but `isCompleted` in the same process already sees the new value.
        SharedPreferences preferences = context.getSharedPreferences(START_TUTORIAL_COMPLETED, MODE_PRIVATE);
        preferences.edit().putBoolean(START_TUTORIAL_COMPLETED, true).apply();
    }

    public static boolean isCompleted(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(START_TUTORIAL_COMPLETED, MODE_PRIVATE);
        return preferences.getBoolean(START_TUTORIAL_COMPLETED, false);
    }

    protected RelativeLayout getMainContent() {
        return mainContainer;
    }

    @Override
    protected void onGuestUserCreated() {
    }

    @Override
    protected ViewGroup getErrorViewContainer() {
        // Returning null means this screen supplies no container for error views.
        return null;
    }

    @Override
    public void onBackPressed() {
        // This uses the platform fragment manager, not the support one that shows `WelcomeDialog`,
        // so it pops only platform back-stack entries. Otherwise Back falls through to the default
        // and closes the activity.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
