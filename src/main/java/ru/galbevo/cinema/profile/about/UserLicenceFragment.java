/*
 * Displays the user licence from a bundled HTML asset in a WebView, under the layout's own
 * toolbar, which becomes the activity's action bar with an up arrow. The fragment clears the
 * options menu and titles its toolbar after the view is created. On phones it also titles the
 * activity toolbar on resume. When detached, it asks the profile overview to resume.
 */
package ru.galbevo.cinema.profile.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class UserLicenceFragment extends BaseProfileFragment {
    public static final String TAG = "ProfileTransferEnterCodeFragment";

    WebView userLicenceContent;
    Toolbar toolbar;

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

        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_licence));

        View v = inflater.inflate(R.layout.fragment_user_licence, container, false);
        ButterKnife.bind(this, v);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The page comes from the app's bundled assets folder.
        userLicenceContent.loadUrl("file:///android_asset/terms.html");

        return v;
    }

    @Override
    public void onDetach() {
        // Called before super.onDetach so the overview is resumed while this fragment is still
        // attached.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(R.string.title_user_licence);
    }


}
