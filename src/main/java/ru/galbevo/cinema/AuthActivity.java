/*
 * Hosts the sign-in flow in one fragment container and picks its first screen from an intent
 * extra. `getStartIntent` sets that extra: true opens `AuthFragment`, false opens `AuthInFragment`
 * with `false`. A back-stack listener closes the activity once the stack empties, so backing out
 * of the flow ends the screen. The bound layouts are handed to `BaseActivity` through the
 * overridden getters.
 */
package ru.galbevo.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.authAndRegister.AuthFragment;
import ru.galbevo.cinema.authAndRegister.AuthInFragment;

public class AuthActivity extends BaseActivity {

    public static final String ARG_TRANSFER = "ARG_TRANSFER";
    public static final String EXTRA_IS_REG = "extra_is_reg";
    public static final String EXTRA_IS_LOGIN = "extra_is_login";
    private static final String EXTRA_SHOW_WELCOME_SCREEN = "extra_show_welcome_screen";

    boolean showWelcome = false;


    @Bind(R.id.auth_main_container)
    RelativeLayout mainContainer;

    /**
     * Returns the bound root layout, so it is null until `ButterKnife.bind` runs in `onCreate`.
     */
    protected RelativeLayout getMainContent() {
        return mainContainer;
    }


    @Bind(R.id.error_container)
    ViewGroup errorContainer;

    @Override
    protected ViewGroup getErrorViewContainer() {
        return errorContainer;
    }

    @Override
    protected void onGuestUserCreated() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        showWelcome = getIntent().getBooleanExtra(EXTRA_SHOW_WELCOME_SCREEN, false);

        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // restores the fragment, and adding it again would stack a duplicate in `R.id.container`.
        if (savedInstanceState == null) {
            if (showWelcome)
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, AuthFragment.newInstance(), "AuthFragment")
                        .commit();
            else
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, AuthInFragment.newInstance(false), AuthInFragment.TAG)
                        .commit();

        }

        // The listener fires only when the back stack changes. The initial add is not on the
        // stack, so it does not trigger this. Popping the last entry drops the count to 0 and
        // finishes the activity, instead of showing the bare first fragment.
        FragmentManager.OnBackStackChangedListener onBackStackChangedListener = () -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0)  // Backstack is empty
                finish();
        };
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * The welcome-screen key is private, so this method is the only way callers set it. An intent
     * without it falls back to `false` and opens `AuthInFragment`.
     */
    public static Intent getStartIntent(Context context, boolean showWelcomeScreen) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(EXTRA_SHOW_WELCOME_SCREEN, showWelcomeScreen);
        return intent;
    }


}
