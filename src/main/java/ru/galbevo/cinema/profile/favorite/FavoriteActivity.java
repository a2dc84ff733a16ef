/*
 * Hosts the favorites screen: two ViewPager tabs for favorite content and favorite people, plus a
 * full-screen container where detail screens are stacked. Clicks inside the tab fragments arrive
 * as local broadcasts, and each receiver opens the matching detail screen via
 * replaceFragmentWithBackStack, which also hides the tabs. Receivers are registered in onCreate
 * and unregistered in onDestroy. Going back from the last detail screen shows the tabs again and
 * reloads both lists.
 */
package ru.galbevo.cinema.profile.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaTabletFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.profile.FavoriteContentFragment;
import ru.galbevo.cinema.profile.FavoritePersonFragment;
import ru.galbevo.smart.utils.ScreenUtils;

public class FavoriteActivity extends BaseActivity{


    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_ID = "id";

    /**
     * Tab positions; they index both the tabs and the favorite_toolbar_titles array, so that array
     * needs at least two entries.
     */
    private static final int SERIAL_ITEM_ID = 0;
    private static final int PERSON_ITEM_ID = 1;

    @Nullable @Bind(R.id.appBarLayout) AppBarLayout appBarLayout;
    @Bind(R.id.toolbar)                Toolbar toolbar;
    @Bind(R.id.toolbarTabLayout)       TabLayout toolbarTabLayout;
    @Bind(R.id.viewPager)              ViewPager viewPager;
    @Bind(R.id.fullScreenContainer)     FrameLayout fullScreenContainer;

    /**
     * Used as the pager's offscreen limit and the adapter's fixed page count, so the adapter list
     * must hold this many fragments.
     */
    private static final int FAVORITE_VIEW_PAGER_COUNT = 2;

    private FavoriteContentFragment favoriteContentFragment;
    private FavoritePersonFragment favoritePersonFragment;


    public static void showFavorite(Context context){
        Intent intent = new Intent(context, FavoriteActivity.class);
        context.startActivity(intent);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);

        // The receivers are field initializers, so they already exist here; LocalBroadcastManager
        // delivers only broadcasts sent within this app.
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(
                favoritePersonClickReceiver, new IntentFilter("event_favorite_person_click")
        );

        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).registerReceiver(
                favoriteContentClickReceiver, new IntentFilter("event_favorite_\u0441ontent_click")
        );

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitle(getString(R.string.favorite));
        getSupportActionBar().setTitle(getString(R.string.favorite));

        // Both tab fragments must exist before setupViewPager adds them to the adapter, and they
        // are kept so onBackPressed can reload them.
        favoriteContentFragment = FavoriteContentFragment.newInstance();
        favoritePersonFragment = FavoritePersonFragment.newInstance();

        setupViewPager(viewPager);
    }

    private BroadcastReceiver favoritePersonClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields person id 0.
            int personId = intent.getIntExtra(FavoriteActivity.EXTRA_ID, 0);
            replaceFragmentWithBackStack(FullPersonFragment.newInstance(personId));
        }
    };

    private BroadcastReceiver favoriteContentClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra must hold a MediaElement or the cast fails; tablets and phones get
            // different detail fragments for the same element.
            MediaElement mediaElement = (MediaElement) intent.getSerializableExtra(FavoriteActivity.EXTRA_CONTENT);
            if (ScreenUtils.isTablet()) {
                FavoriteActivity.this.replaceFragmentWithBackStack(NewsfeedFullMediaTabletFragment.getInstance(mediaElement));
            } else {
                FavoriteActivity.this.replaceFragmentWithBackStack(NewsfeedFullMediaFragment.getInstance(mediaElement));
            }
        }
    };

    @Override
    public void onBackPressed() {
        final FragmentManager fm = getSupportFragmentManager();
        final int count = fm.getBackStackEntryCount();
        // count is read before popping, and popBackStack runs asynchronously. With count 2 the pop
        // leaves another detail screen showing, so nothing else changes; with count 1 the pop
        // uncovers the tabs, so tabs and title are shown and both lists reload.
        if (count > 0){
            fm.popBackStack();
            if (count == 1) {
                showTabLayout();
                showToolbarTitle();
                favoriteContentFragment.loadFavoriteContent();
                favoritePersonFragment.loadFavoritePeople();
            }
        } else{
            // With an empty back stack, back leaves the activity as usual.
            super.onBackPressed();
        }

    }

    private void showToolbarTitle() {
        // The title view is looked up on each call; when the layout lacks it, nothing happens.
        TextView titleView = (TextView) findViewById(R.id.titleToolbarTextView);
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void hideToolbarTitle() {
        TextView titleView = (TextView) findViewById(R.id.titleToolbarTextView);
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The receivers are unregistered before super.onDestroy, ending their deliveries to this
        // activity.
        showTabLayout();
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(favoriteContentClickReceiver);
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).unregisterReceiver(favoritePersonClickReceiver);
        super.onDestroy();
    }

    @Override
    protected ViewGroup getErrorViewContainer() {
        return (ViewGroup) findViewById(R.id.error_container);
    }

    @Override
    protected void onGuestUserCreated() {

    }

    /**
     * add keeps whatever already sits in the container beneath the new fragment, while
     * replaceFragmentWithBackStack removes it; both record the entry under the fragment's class
     * name and hide the tabs.
     */
    public void addFragmentWithBackStack(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().add(R.id.fullScreenContainer, fragment).addToBackStack(fragment.getClass().getName()).commit();
            hideTabLayout();
        }
    }


    public void replaceFragmentWithBackStack(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fullScreenContainer, fragment).addToBackStack(fragment.getClass().getName()).commit();
        hideTabLayout();
    }

    public void showTabLayout() {
        toolbarTabLayout.setVisibility(View.VISIBLE);
    }

    public void hideTabLayout() {
        toolbarTabLayout.setVisibility(View.GONE);
        hideToolbarTitle();
        expandedAppBarLayout();
    }

    public void expandedAppBarLayout() {
        if (!ScreenUtils.isTablet()) {
            // appBarLayout is bound optionally and may be null, and it is touched only on phones.
            appBarLayout.setExpanded(true);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // With two pages, a limit of 2 keeps both tab fragments alive while switching.
        viewPager.setOffscreenPageLimit(FAVORITE_VIEW_PAGER_COUNT);
        FavoriteActivity.ViewPagerAdapter adapter = new FavoriteActivity.ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(favoriteContentFragment);
        adapter.addFragment(favoritePersonFragment);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //do nothing
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles, which are null here,
        // so the tab texts are set afterwards from the string array.
        toolbarTabLayout.setupWithViewPager(viewPager);
        toolbarTabLayout.getTabAt(SERIAL_ITEM_ID).setText(getResources().getStringArray(R.array.favorite_toolbar_titles)[SERIAL_ITEM_ID]);
        toolbarTabLayout.getTabAt(PERSON_ITEM_ID).setText(getResources().getStringArray(R.array.favorite_toolbar_titles)[PERSON_ITEM_ID]);

        // Must run after the tabs exist, since it walks their views.
        setupTypefaceTabLayout();
    }

    private void setupTypefaceTabLayout() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Stem.ttf");
        // TabLayout's first child holds one view per tab; each TextView directly inside a tab view
        // gets the font loaded from assets.
        ViewGroup vg = (ViewGroup) toolbarTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    TextView textView = (TextView) tabViewChild;
                    textView.setTypeface(typeface);
                }
            }
        }
    }

    /**
     * Pages come from fragmentList in insertion order, while getCount reports
     * FAVORITE_VIEW_PAGER_COUNT; at least that many fragments must be added before the adapter is
     * attached.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
        }

        public void removeFragments() {
            fragmentList.clear();
        }

        @Override
        public int getCount() {
            return FAVORITE_VIEW_PAGER_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
