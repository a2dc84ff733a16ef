/*
 * Tabbed shell that swaps the news feed, search, serials and profile screens into
 * `R.id.base_toolbar_container` as the user picks tabs on `ToolbarTabsLinearLayout`. The news feed
 * loads first, after a short delay, once the view exists. The profile tab needs a signed-in,
 * non-guest user; otherwise it creates a guest user and opens `AuthActivity` with its welcome
 * screen. The toolbar can be animated in or out, with the focused tab saved on hide and restored
 * on show, or shown and hidden instantly.
 */
package ru.galbevo.cinema;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.newsfeed.FeedDongleFragment;
import ru.galbevo.cinema.profile.dongle.ProfileDongleFragment;
import ru.galbevo.cinema.search.SearchDongleFragment;
import ru.galbevo.cinema.serials.SerialsFragment;
import ru.galbevo.cinema.views.ToolbarTabsLinearLayout;

public class BaseToolbarFragment extends BaseFragment implements ToolbarTabsLinearLayout.OnTabSelectListener {

    public static final String TAG = BaseToolbarFragment.class.getSimpleName();

    @Bind(R.id.toolbarFrameLayout)
    FrameLayout toolbarFrameLayout;
    @Bind(R.id.toolbarTabsLinearLayout)
    ToolbarTabsLinearLayout toolbarTabsLinearLayout;

    public static BaseToolbarFragment newInstance() {
        final Bundle args = new Bundle();
        final BaseToolbarFragment fragment = new BaseToolbarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.base_toolbar_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered before the first tab loads, so later taps route back into
        // this class's `on...Select` methods.
        toolbarTabsLinearLayout.setOnTabSelectListener(this);
        onNewsFeedSelect();
    }

    @Override
    public void onNewsFeedSelect() {
        // The replace runs 500 ms later on a handler tied to the calling thread. By then the
        // fragment may have been removed, so `isAdded` guards against using a detached fragment
        // manager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                // Swaps in the feed through the fragment manager that holds this fragment, so the
                // container must be reachable from there.
                getFragmentManager().beginTransaction()
                        .replace(R.id.base_toolbar_container, FeedDongleFragment.getInstance(), FeedDongleFragment.TAG)
                        .commit();
            }
        }, 500);
    }

    @Override
    public void onSearchSelect() {
        getFragmentManager().beginTransaction().replace(R.id.base_toolbar_container,
                SearchDongleFragment.newInstacnce(), SearchDongleFragment.class.getSimpleName()).commit();
    }

    @Override
    public void onSerialsSelect() {
        getFragmentManager().beginTransaction()
                .replace(R.id.base_toolbar_container, SerialsFragment.newInstance(), SerialsFragment.TAG)
                .commit();
    }

    @Override
    public void onProfileSelect() {
        if (!isAdded()) return;
        // A user counts as authorized only when the current user has data and that data is not
        // flagged as guest. Null data sends the flow to guest creation.
        boolean isUserAuthorized = User.getCurrent().data != null && !User.getCurrent().data.isGuest;
        if (isUserAuthorized) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.base_toolbar_container, ProfileDongleFragment.newInstance(),
                            ProfileDongleFragment.TAG).commitAllowingStateLoss();
        } else {
            // The callback runs after the guest user is created, which may be after the fragment
            // was removed, hence the second `isAdded` check.
            User.createGuestUser(user -> {
                if (!isAdded()) return;
                ((MainActivity) getActivity()).startActivityForResult(AuthActivity.getStartIntent(getActivity(), true), 11);
            });
        }
    }

    @Override
    public void showToolbar() {
        final Animation showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_top);
        // `setFillAfter` keeps the view at the animation's end position. Without it the toolbar
        // would snap back once the slide finishes.
        showAnimation.setFillAfter(true);
        toolbarFrameLayout.startAnimation(showAnimation);
        toolbarTabsLinearLayout.updateCurrentFocusedTab();
    }

    @Override
    public void hideToolbar() {
        final Animation hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_top);
        hideAnimation.setFillAfter(true);
        toolbarFrameLayout.startAnimation(hideAnimation);
        // The focused tab is saved as the toolbar slides out, and `showToolbar` restores it.
        toolbarTabsLinearLayout.saveCurrentFocusedTab();
    }

    @Override
    public void setGoneToolbar() {
        // Unlike `hideToolbar`, this removes both views from layout at once with no animation and
        // does not save the focused tab.
        toolbarFrameLayout.setVisibility(View.GONE);
        toolbarTabsLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void setVisibleToolbar() {
        toolbarFrameLayout.setVisibility(View.VISIBLE);
        toolbarTabsLinearLayout.setVisibility(View.VISIBLE);
    }

    public void selectNewsFeed() {
        // The tab highlight moves first, and the feed then loads after the usual 500 ms delay.
        toolbarTabsLinearLayout.setCurrentFocusedNewsFeed();
        onNewsFeedSelect();
    }

    public void setFocusOnSearch() {
        // Only moves tab focus; it does not swap in the search screen.
        toolbarTabsLinearLayout.setCurrentFocusedSearch();
    }

}
