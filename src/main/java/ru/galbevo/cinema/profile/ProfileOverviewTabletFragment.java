/*
 * Shows the current user's profile: name, email, rouble balance, a round avatar and a background
 * image, or a separate panel when there is no user data or the user is a guest. doResumeActions is
 * the one refresh path. It runs on resume, on return from the back stack, on swipe-to-refresh and
 * when the network comes back. It reads the current User, switches between the two panels, and
 * starts a data load whose callback fills the views through fillUserData. Two local broadcast
 * receivers live from onAttach to onDetach and open a person or media screen when a favourite item
 * is clicked elsewhere. Views are bound in onCreateView, so every path that touches them depends
 * on that having run first.
 */
package ru.galbevo.cinema.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.profile.about.ProfileMenuFragment;
import ru.galbevo.cinema.profile.adapter.ProfileTabsAdapter;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class ProfileOverviewTabletFragment extends BaseProfileFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Action strings that the receivers filter on. A sender must use exactly these values for its
     * broadcast to arrive here.
     */
    public final static String INTENT_FAVORITE_PERSON_CLICK = "event_favorite_person_click";
    public final static String INTENT_FAVORITE_CONTENT_CLICK = "event_favorite_сontent_click";
    public static final String TAG = "ProfileOverviewFragment";
    /**
     * EXTRA_ID is read as an int that defaults to 0. EXTRA_CONTENT is read as a Serializable and
     * cast to MediaElement.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONTENT = "content";
    @Bind(R.id.name)
    protected TextView nameView;
    @Bind(R.id.email)
    TextView emailView;
    @Bind(R.id.background)
    ImageView userBackgroudImage;
    @Bind(R.id.backgroundOverlay)
    View backgroundOverlay;
    @Bind(R.id.avatar)
    ImageView userAvatar;
    @Bind(R.id.notLoggedUserView)
    View notLoggedUserView;
    @Bind(R.id.loggedUserView)
    View loggedUserView;
    @Bind(R.id.balance)
    TextView balanceTextView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced from User.getCurrent() on every refresh. fillUserData reads its data fields.
     */
    private User user;
    private View profileView;
    private ViewGroup container;
    private Fragment favoriteContentFragment;
    private Fragment favoritePersonFragment;
    private int appBarOffset;
    private boolean appBarChangesIsInProgress;
    /**
     * Pushes the person screen onto the back stack. A broadcast without an id opens person 0.
     */
    private BroadcastReceiver favoritePersonClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = intent.getIntExtra(EXTRA_ID, 0);
            addFragmentWithBackStack(FullPersonFragment.newInstance(id));
        }
    };
    /**
     * On tablets the media screen is added over this one, and on phones it replaces this one. Both
     * keep a back-stack entry, so Back returns to the profile.
     */
    private BroadcastReceiver favoriteContentClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MediaElement mediaItem = (MediaElement) intent.getSerializableExtra(EXTRA_CONTENT);
            if (ScreenUtils.isTablet())
                addFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(mediaItem));
            else
                replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(mediaItem));
        }
    };

    public static ProfileOverviewTabletFragment getInstance() {
        return new ProfileOverviewTabletFragment();
    }

    /**
     * setHasOptionsMenu lets onCreateOptionsMenu run. A retained instance keeps its fields across
     * configuration changes and skips onCreate then, so the analytics screen event is sent once
     * per instance, not on every rotation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_title_profile));
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        doResumeActions();
    }

    @Override
    public void onFragmentShowAfterPopBackStack() {
        super.onFragmentShowAfterPopBackStack();
        doResumeActions();
    }

    /**
     * A user counts as logged in only when data exists and isGuest is false. In that case the
     * views are filled later, from the loadUserData callback, and compositeDisposable from the
     * base class goes along with the request.
     */
    private void doResumeActions() {
        user = User.getCurrent();
        if (user.data != null && !user.data.isGuest) {
            if (notLoggedUserView != null)
                notLoggedUserView.setVisibility(View.GONE);
            loggedUserView.setVisibility(View.VISIBLE);
            user.loadUserData(() -> fillUserData(profileView),
                    compositeDisposable);
        } else {
            notLoggedUserView.setVisibility(View.VISIBLE);
            loggedUserView.setVisibility(View.GONE);
            // The guest branch starts no load, so the loading indicator is hidden right away.
            hideLoading();
        }
        // On tablets, every refresh creates new nested favourite fragments. onConfigurationChanged
        // needs favoriteContentFragment to be set, which happens here.
        if (ScreenUtils.isTablet()) {
            initNestedFragments();
        }
        // This stops the spinner as soon as the load has started, not when it finishes.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_overview, container, false);
        ButterKnife.bind(this, view);
        Context context = container.getContext();
        user = User.getCurrent();
        this.container = container;
        profileView = view;

        // A swipe calls onRefresh, which runs the full doResumeActions refresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_background, R.color.main_accent);

        appBarOffset = 0;
        appBarChangesIsInProgress = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The profile menu is inflated only when the menu has no visible items yet. A menu that
        // another host has already filled is left alone, and the items are not added twice.
        if (!menu.hasVisibleItems()) {
            inflater.inflate(R.menu.menu_profile, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The menu action opens ProfileMenuFragment on the back stack and consumes the event.
        // Other items go to the base class.
        if (item.getItemId() == R.id.action_menu) {
            addFragmentWithBackStack(ProfileMenuFragment.newInstance());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initNestedFragments() {
        favoriteContentFragment = FavoriteContentFragment.newInstance();
        favoritePersonFragment = FavoritePersonFragment.newInstance();
    }

    /**
     * Tab order follows insertion: content first, then persons, each a new instance. The titles
     * come from string resources.
     */
    private void setupViewPager(ViewPager viewPager) {
        ProfileTabsAdapter adapter = new ProfileTabsAdapter(getChildFragmentManager());
        favoriteContentFragment = FavoriteContentFragment.newInstance();
        favoritePersonFragment = FavoritePersonFragment.newInstance();
        adapter.addFragment(favoriteContentFragment, getResources().getString(R.string.content));
        adapter.addFragment(favoritePersonFragment, getResources().getString(R.string.persons));
        viewPager.setAdapter(adapter);
    }

    /**
     * The balance is turned into a string and then given the rouble sign by the shared formatter.
     * For example, a balance of 150 is passed as "150". The avatar and the background are both
     * loaded from the same avatarUrl. A null or empty URL shows the default avatar, clears the
     * background and hides the overlay.
     */
    private void fillUserData(final View view) {
        nameView.setText(user.data.name);
        emailView.setText(user.data.email);
        balanceTextView.setText(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(user.data.balance)));
        if (user.data.avatarUrl != null && !user.data.avatarUrl.isEmpty()) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // A failed load falls back to the default avatar. considerExifParams makes the loader
            // honour the image's EXIF orientation.
            builder.showImageOnFail(R.drawable.ic_default_user_avatar);
            builder.considerExifParams(true);
            ImageLoader.getInstance().displayImage(user.data.avatarUrl, userAvatar,
                    builder.build(), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap avatarBitmap) {
                            super.onLoadingComplete(imageUri, view, avatarBitmap);
                            ImageView imageView = (ImageView) view;
                            // After the loader has set the plain bitmap, it is swapped for a
                            // circular drawable. The raw bitmap is then cached on the
                            // application-wide user object.
                            imageView.setImageDrawable(ImageUtils.makeCircleAvatar(avatarBitmap));
                            ApplicationWrapper.user.avatarBitmap = avatarBitmap;
                        }
                    }
            );
            ImageLoader.getInstance().displayImage(user.data.avatarUrl, userBackgroudImage,
                    new DisplayImageOptions.Builder().considerExifParams(true).build(),
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap coverBitmap) {
                            super.onLoadingComplete(imageUri, view, coverBitmap);
                            ImageView imageView = (ImageView) view;
                            imageView.setImageBitmap(coverBitmap);
                            // The background shows the uncropped bitmap, which is also cached on
                            // the application-wide user.
                            ApplicationWrapper.user.coverBitmap = coverBitmap;
                        }
                    });
            // The overlay is shown only when an image is being loaded behind it.
            backgroundOverlay.setVisibility(View.VISIBLE);
        } else {
            userAvatar.setImageResource(R.drawable.ic_default_user_avatar);
            userBackgroudImage.setImageDrawable(null);
            backgroundOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).
                registerReceiver(favoritePersonClickReceiver, new IntentFilter(INTENT_FAVORITE_PERSON_CLICK));
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).
                registerReceiver(favoriteContentClickReceiver, new IntentFilter(INTENT_FAVORITE_CONTENT_CLICK));
    }

    @Override
    public void onDetach() {
        // Unregistering happens before super.onDetach, while getActivity still returns the
        // activity.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favoritePersonClickReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(favoriteContentClickReceiver);
        super.onDetach();
    }

    /**
     * Calls the base class's addFragmentWithBackStack directly and adds nothing of its own.
     */
    public void fixToolbarAndAddFragment(Fragment fragment) {
        super.addFragmentWithBackStack(fragment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only on tablets, and only when the base flag isAddFragmentWasCalledThere is
        // false. The call relies on favoriteContentFragment having been created during an earlier
        // refresh.
        if (ScreenUtils.isTablet() && !isAddFragmentWasCalledThere) {
            favoriteContentFragment.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        doResumeActions();
    }

    @Override
    public void onNetworkEnabledCallback() {
        super.onNetworkEnabledCallback();
        onRefresh();
    }
}
