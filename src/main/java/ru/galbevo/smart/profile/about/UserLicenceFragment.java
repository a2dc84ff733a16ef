package ru.galbevo.smart.profile.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.galbevo.smart.R;
import ru.galbevo.smart.databinding.FragmentUserLicenceBinding;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * The user agreement, a page bundled in the app's assets, under its own toolbar.
 */
public class UserLicenceFragment extends BaseProfileFragment {

    public static UserLicenceFragment newInstance() {
        return new UserLicenceFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_profile_licence));
        FragmentUserLicenceBinding binding = FragmentUserLicenceBinding.inflate(inflater, container, false);
        binding.include.toolbar.setTitle(R.string.title_user_licence);
        binding.userLicenceContent.loadUrl("file:///android_asset/terms.html");
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        callOnResumeOverviewFragment();
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_user_licence);
        }
    }
}
