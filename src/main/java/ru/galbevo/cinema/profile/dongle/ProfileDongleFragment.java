/*
 * Shows the user profile menu: name, e-mail and avatar of the current user, plus rows that open
 * favorites, authorized devices and transfer screens on the back stack. The favorites and
 * authorized-devices rows are shown only for a user with data who is not a guest. updateUserInfo
 * re-reads the user when the view is created, on resume, on every back-stack change, when the last
 * sub-screen is popped and when sign-in returns OK. It also sets isLoginedUser, which decides
 * whether the last row logs out or starts sign-in. lastMenuPosition remembers which row opened a
 * sub-screen so focus can go back to it.
 */
package ru.galbevo.cinema.profile.dongle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.AuthActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.authAndRegister.FinishFragment;
import ru.galbevo.cinema.profile.FavoriteContentFragment;
import ru.galbevo.cinema.profile.dongle.transfer.ProfileTransferFragment;
import ru.galbevo.cinema.utils.ImageUtils;

public class ProfileDongleFragment extends BaseProfileFragment {

    public static final String TAG = "ProfileDongleFragment";

    @Bind(R.id.profileDongleAvatar)
    ImageView profileAvatar;

    @Bind(R.id.profileDongleMail)
    TextView profileMail;

    @Bind(R.id.profileDongleName)
    TextView profileName;

    @Bind(R.id.profileDongleUpdate)
    Button profileUpdate;

    @Bind(R.id.logoutTextView)
    TextView logoutTextView;

    @Bind(R.id.favoritesLinearLayout)
    LinearLayout favoritesLinearLayout;

    @Bind(R.id.authDevicesLinearLayout)
    LinearLayout authDevicesLinearLayout;

    @Bind(R.id.transferLinearLayout)
    LinearLayout transferLinearLayout;

    /**
     * Request code that tags the auth activity's result in onActivityResult. Results with any
     * other code go to the superclass.
     */
    private int REQUEST_AUTH = 11;

    /**
     * True only when the current user has data and is not a guest. It is written only by
     * updateUserInfo and read by the logout row to choose between logging out and signing in.
     */
    private boolean isLoginedUser;

    /**
     * Menu rows used for restoring focus. The back-stack listener handles FAVORITES, AUTH_DEVICES
     * and TRANSFER; any other value leaves focus unchanged.
     */
    private enum MENU_POSITION {
        FAVORITES,
        AUTH_DEVICES,
        LOGOUT,
        TRANSFER
    }

    /**
     * Null until a row is clicked. It is never reset, so every later back-stack change refocuses
     * the same row.
     */
    private MENU_POSITION lastMenuPosition;

    /**
     * Created in onResume and removed in onPause, so at most one listener is registered, and only
     * while the fragment is resumed.
     */
    private FragmentManager.OnBackStackChangedListener backStackChangedListener;

    public ProfileDongleFragment() {
    }

    public static ProfileDongleFragment newInstance() {
        return new ProfileDongleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile_dongle, container, false);
        // Must run before updateUserInfo, which writes to the bound views.
        ButterKnife.bind(this, view);
        updateUserInfo();
        checkForUpdate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        // Fires on any push or pop of this fragment manager's back stack, including the pushes
        // made by this fragment's own menu rows.
        backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The back stack can change after the fragment has left its activity. Views and
                // resources must not be touched then.
                if (!isAdded()) {
                    return;
                }
                updateUserInfo();
                // Switching on a null enum throws NullPointerException, so the switch is skipped
                // until some row has been clicked.
                if (lastMenuPosition == null) {
                    return;
                }
                // Example: the user opens Favorites and presses back. lastMenuPosition is
                // FAVORITES, so the favorites row takes focus again for key navigation.
                switch (lastMenuPosition) {
                    case FAVORITES:
                        favoritesLinearLayout.requestFocus();
                        break;
                    case AUTH_DEVICES:
                        authDevicesLinearLayout.requestFocus();
                        break;
                    case TRANSFER:
                        transferLinearLayout.requestFocus();
                        break;
                }
            }
        };
        getFragmentManager().addOnBackStackChangedListener(backStackChangedListener);
    }

    @Override
    public void onPause() {
        // Covers a pause that happens before a listener was registered, and a fragment that is
        // already detached from its manager.
        if (backStackChangedListener != null && getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        }
        // Cleared so that a second onPause does not try to remove the same listener again.
        backStackChangedListener = null;
        super.onPause();
    }

    private void updateUserInfo() {
        // Reads the shared current user on every call instead of caching it, so a logout or
        // sign-in done elsewhere shows up on the next refresh.
        User user = User.getCurrent();
        // Если пользователь есть значи он авторизовался
        isLoginedUser = user.data == null || user.data.isGuest ? false : true;
        // For a signed-in user, the name, e-mail and avatar are filled only inside the callback
        // given to loadUserData, which also receives the fragment's compositeDisposable.
        if (isLoginedUser) {
            user.loadUserData(() -> {
                loadAvatar();
                profileName.setText(user.data.name);
                profileMail.setText(user.data.email);
            }, compositeDisposable);
            // The labels and row visibility are set right away, without waiting for the profile
            // load, so the last row always matches isLoginedUser.
            logoutTextView.setText(R.string.logout);
            setVisibilitiForLogout(View.VISIBLE);
        } else {
            // Guests and users without data get the login label and lose the favorites and
            // authorized-devices rows. The transfer row stays visible in both states.
            logoutTextView.setText(R.string.login);
            setVisibilitiForLogout(View.GONE);
        }
    }

    /**
     * Takes View.VISIBLE or View.GONE. It affects only the favorites and authorized-devices rows.
     */
    private void setVisibilitiForLogout(int visibility) {
        favoritesLinearLayout.setVisibility(visibility);
        authDevicesLinearLayout.setVisibility(visibility);
    }


    /**
     * Base-class hook for being shown after a pop. It refreshes only when the back stack is empty,
     * meaning this menu is on top again.
     */
    @Override
    public void onFragmentShowAfterPopBackStack() {
        super.onFragmentShowAfterPopBackStack();
        if (!this.isAdded()) {
            return;
        }
        // Example: popping the last sub-screen leaves a count of 0 and triggers a refresh. With
        // deeper entries still on the stack, nothing runs here.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            refreshAfterPopBackStack(true);
        }
    }

    private void refreshAfterPopBackStack(boolean b) {
        updateUserInfo();
    }

    /**
     * The row is recorded before the push, so the back-stack listener fired by this push already
     * sees FAVORITES.
     */
    @OnClick(R.id.favoritesLinearLayout)
    void favoritesLinearLayout() {
        lastMenuPosition = MENU_POSITION.FAVORITES;
        addFragmentWithBackStack(FavoriteContentFragment.newInstance());
    }

    /**
     * Same pattern as favorites: record the row, then push the authorized devices screen onto the
     * back stack.
     */
    @OnClick(R.id.authDevicesLinearLayout)
    void authDevicesLinearLayout() {
        lastMenuPosition = MENU_POSITION.AUTH_DEVICES;
        addFragmentWithBackStack(AuthorizedDevicesFragment.newInstance());
    }

    /**
     * Opens the screen that shows this account's transfer code or lets the user enter one from
     * another device.
     */
    @OnClick(R.id.transferLinearLayout)
    void transferLinearLayout() {
        lastMenuPosition = MENU_POSITION.TRANSFER;
        addFragmentWithBackStack(ProfileTransferFragment.newInstance());
    }

    /**
     * The same row either signs out or starts sign-in, decided by the flag from the most recent
     * updateUserInfo call.
     */
    @OnClick(R.id.logoutLinearLayout)
    void logoutLinearLayout() {
        if (isLoginedUser) {
            logout();
        } else {
            logIn();
        }
    }

    private void loadAvatar() {
        User user = User.getCurrent();
        // Nothing loads for a null or empty URL, so the avatar view keeps whatever it already
        // shows.
        if (user.data.avatarUrl != null && !user.data.avatarUrl.isEmpty()) {
            // Caches on disk and in memory, shows the default avatar if loading fails, and applies
            // the image's EXIF orientation.
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheOnDisk(true);
            builder.cacheInMemory(true);
            builder.showImageOnFail(R.drawable.ic_default_user_avatar);
            builder.considerExifParams(true);
            ImageLoader.getInstance().displayImage(user.data.avatarUrl, profileAvatar,
                    builder.build(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap avatarBitmap) {
                            // On success only, the bitmap is drawn as a circle and also stored in
                            // the shared ApplicationWrapper.user.avatarBitmap. On failure, the
                            // fallback drawable is shown and nothing is stored.
                            super.onLoadingComplete(imageUri, view, avatarBitmap);
                            ((ImageView) view).setImageDrawable(ImageUtils.makeCircleAvatar(avatarBitmap));
                            ApplicationWrapper.user.avatarBitmap = avatarBitmap;
                        }
                    });
        }
    }

    /**
     * Sign-in first creates a guest user and only then opens AuthActivity for a result.
     */
    private void logIn() {
        hideLoading();
        User.createGuestUser(user -> {
            // Drops the callback if the fragment left its activity while the guest was being
            // created, since startActivityForResult needs an attached fragment.
            if (!isAdded()) return;
            startActivityForResult(AuthActivity.getStartIntent(getActivity(), true), REQUEST_AUTH);
            // The label switches to logout as soon as the activity starts. If sign-in is
            // cancelled, the updateUserInfo call in the next onResume sets it back.
            logoutTextView.setText(R.string.logout);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results tagged REQUEST_AUTH are handled here, and a result other than RESULT_OK is
        // ignored.
        if (requestCode == REQUEST_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                updateUserInfo();
                // Only the presence of the extra_is_reg key is checked, not its value.
                if (data.hasExtra("extra_is_reg")) {
                    FinishFragment.showSuccessReg((AppCompatActivity) getActivity());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs inside User.logout's callback. The screen is cleared at once, but isLoginedUser is
     * recomputed only when the async guest creation calls updateUserInfo.
     */
    @Override
    protected void logout() {
        User.logout(() -> {
            User.createGuestUser(user -> updateUserInfo());
            // This label lasts until that later updateUserInfo call, which replaces it with
            // R.string.login.
            logoutTextView.setText(R.string.enter_button);
            profileName.setText("");
            profileMail.setText("");
            profileAvatar.setImageResource(R.drawable.ic_default_user_avatar);
            setVisibilitiForLogout(View.GONE);
        });
    }
    
    private void checkForUpdate() {
    }
}
