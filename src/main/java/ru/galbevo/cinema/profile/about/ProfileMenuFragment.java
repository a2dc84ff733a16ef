/*
 * Shows the profile menu screen and turns each menu item into navigation. On view creation it
 * inflates and binds the layout, reads the current user and reveals the account items only for
 * non-guest users on tablets. While the fragment is resumed the activity toolbar is hidden, and
 * the options menu is cleared. Account handlers close the menu before opening their screen, the
 * info handlers stack their screen on top of it, and logout first replaces the session with a new
 * guest user; closeFragment is the shared exit path.
 */
package ru.galbevo.cinema.profile.about;


import ru.galbevo.smart.profile.about.AboutDeveloperFragment;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.profile.AuthorizedDevicesFragment;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.cinema.profile.edit.ProfileEditFragment;
import ru.galbevo.cinema.profile.transfer.ProfileTransferFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class ProfileMenuFragment extends BaseProfileFragment {

    public static final String TAG = ProfileMenuFragment.class.getName();
    public static final String ARG_USER = "user";

    @Bind(R.id.menuButtonClose)     ImageButton menuButtonClose;
    @Bind(R.id.menuAuthorizedDevices) TextView authorizedDevices;
    @Bind(R.id.menuTransfer)        TextView profileTransfer;
    @Bind(R.id.menuEditProfile)     TextView editProfile;
    @Bind(R.id.menuLogout)          TextView logout;
    @Bind(R.id.menuHyperboloidLink) TextView hyperbolidLink;

    private User user;

    public static ProfileMenuFragment newInstance() {
        return new ProfileMenuFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_menu));
        View view = inflater.inflate(R.layout.fragment_profile_menu, container, false);
        // Binding must come before the link setup below, since hyperbolidLink is null until then.
        ButterKnife.bind(this, view);
        // The result is dereferenced right away, so a current user must exist whenever this view
        // is created.
        user = User.getCurrent();

        //Make the link clickable
        hyperbolidLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Only when both conditions hold are the three account items made visible; for a guest or
        // on a phone they keep the visibility the layout gives them.
        if(!user.data.isGuest && ScreenUtils.isTablet()) {
            authorizedDevices.setVisibility(View.VISIBLE);
            editProfile.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes every item added so far, so this screen shows no options.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the activity toolbar is hidden only while this screen is in
        // front and comes back when it leaves.
        getActivityToolbar().setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivityToolbar().setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.menuButtonClose)
    public void onButtonCloseClick(View view) {
        closeFragment();
    }

    @OnClick(R.id.menuAuthorizedDevices)
    public void onAuthorizedDevicesClick(View view) {
        // Closing first lets the new screen take the menu's place, so going back from it does not
        // return to the menu.
        closeFragment();
        addFragmentWithBackStack(AuthorizedDevicesFragment.newInstance());
    }

    @OnClick(R.id.menuTransfer)
    public void onTransferClick(View view) {
        closeFragment();
        addFragmentWithBackStack(ProfileTransferFragment.newInstance());
    }

    @OnClick(R.id.menuEditProfile)
    public void onEditProfileClick(View view) {
        closeFragment();
        addFragmentWithBackStack(ProfileEditFragment.newInstance());
    }

    @OnClick(R.id.menuLogout)
    public void onLogoutClick(View view) {
        // The menu closes only after logout completes and a guest user has been created; then the
        // loading state is hidden and callOnResumeOverviewFragment runs.
        User.logout(() -> User.createGuestUser((guestUser) -> {
            hideLoading();
            closeFragment();
            callOnResumeOverviewFragment();
        }));
    }

    @OnClick(R.id.menuContacts)
    public void onContactsClick(View view) {
        // Unlike the account items, these screens are added without closing the menu, so back
        // returns to it.
        addFragmentWithBackStack(ContactsFragment.newInstance());
    }

    @OnClick(R.id.menuUserLicence)
    public void onUserLicenceClick(View view) {
        addFragmentWithBackStack(UserLicenceFragment.newInstance());
    }

    @OnClick(R.id.menuAboutDeveloper)
    public void onAboutDeveloperClick(View view) {
        addFragmentWithBackStack(AboutDeveloperFragment.newInstance());
    }

    /**
     * On tablets closing goes through the activity's back handling; on phones it pops the top back
     * stack entry, which popBackStack does asynchronously.
     */
    public void closeFragment(){
        if (ScreenUtils.isTablet()) {
            getActivity().onBackPressed();
        } else {
            getFragmentManager().popBackStack();
        }
    }
}
