/*
 * A profile screen shown inside a bottom sheet that displays the app version and opens either
 * settings or the user licence. Views are looked up in onCreateView and wired in onViewCreated,
 * which runs after it, so the fields are set by then. The close icon calls a callback that the
 * sheet supplies through setCloseCallback.
 */
package ru.galbevo.smart.profile.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.settings.SettingsFragment;
import ru.galbevo.smart.views.ProfileBottomSheetView;

public class AboutDeveloperFragment extends BaseProfileFragment implements ProfileBottomSheetView.ViewContentBottomSheet {
    public static AboutDeveloperFragment newInstance() {
        return new AboutDeveloperFragment();
    }

    /**
     * Stays null until the sheet supplies it, so a tap on the close icon before then does nothing.
     */
    private Function0<Unit>callback = null;

    TextView versionTextView;
    ImageView closeBottomSheet;
    Button settingsButton;
    ViewGroup userLicenceField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reports the screen each time the view is built.
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_profile_about));
        View view = inflater.inflate(R.layout.fragment_about_developer, container, false);
        versionTextView = (TextView) view.findViewById(R.id.versionTextView);
        closeBottomSheet = (ImageView) view.findViewById(R.id.close_bottom_sheet);
        settingsButton = (Button) view.findViewById(R.id.settingsButton);
        userLicenceField = (ViewGroup) view.findViewById(R.id.user_licence_field);

        closeBottomSheet.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.invoke();
            }
        });

        return view;
    }

    @Override
    public void setCloseCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The version format string takes two arguments, and both are filled with the version
        // name.
        versionTextView.setText(getString(R.string.app_version_about,
                AppWrapper.INSTANCE.getVersionName(),
                AppWrapper.INSTANCE.getVersionName())
        );

        // The settings button is hidden for the application id "ru.galbevo.cinema" and shown for
        // any other id.
        if (AppWrapper.INSTANCE.getApplicationId().equals("ru.galbevo.cinema")) {
            settingsButton.setVisibility(View.GONE);
        } else {
            settingsButton.setVisibility(View.VISIBLE);
        }

        settingsButton.setOnClickListener(view1 -> {
            // Opens the next screen over this one with a back-stack entry, so Back returns here.
            addFragmentWithBackStack(new SettingsFragment());
        });

        userLicenceField.setOnClickListener(view1 -> {
            addFragmentWithBackStack(UserLicenceFragment.newInstance());
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the menu after the base class builds it, so this screen shows no toolbar actions.
        menu.clear();
    }
}
