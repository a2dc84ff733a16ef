/*
 * Drives a D-pad favorites screen with two parent tabs, content and persons, plus four child tabs
 * in the content row, and shows the chosen list in favorite_container through a
 * MediaElementListFragment. When a tab gains focus and is not already the recorded one, its focus
 * listener restyles the row and replaces the child fragment with the matching list: favorites,
 * rentals with their expiry dates, or purchases. Key listeners record whether the last D-pad press
 * moved toward a neighbouring tab in the same row. When it did not, requestFocusParentButton and
 * requestFocusChildButton send focus back to the last selected tab instead of switching. getRights
 * sorts rights responses into the rental and purchase lists and counts them against mSize to hide
 * loading, and onChange swaps the background image for the selected subject.
 */
package ru.galbevo.cinema.favorite;

import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.Entitlement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.request.MediaRightsRequest;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class FavoriteFragment extends BaseFragment implements MediaElementListFragment.OnMediaElementChangeListener {

    public static final String TAG = "FavoriteFragment";
    @Bind(R.id.dongle_favorite_content_text)
    Button mContentButton;
    @Bind(R.id.dongle_favorite_person_text)
    Button mPersonButton;
    @Bind(R.id.dongle_favorite_content)
    HorizontalScrollView mContentLayout;
    @Bind(R.id.dongle_favorite_content_favorite)
    Button mContentFavoriteButton;
    @Bind(R.id.dongle_favorite_content_arend)
    Button mContentArendButton;
    @Bind(R.id.dongle_favorite_content_buy)
    Button mContentBuyButton;
    @Bind(R.id.dongle_favorite_content_download)
    Button mContentDownloadButton;
    @Bind(R.id.dongle_image_profile)
    ImageView mBgImage;
    /**
     * Tag of the selected parent tab, either "mContentButton" or "mPersonButton". A focus listener
     * skips its work when its own tag is already stored here, so focusing the current tab again
     * does not rebuild the list.
     */
    private String mFocusedButtonType = "";
    /**
     * Same role as mFocusedButtonType for the child tabs of the content row. It is reset to ""
     * when the person tab is chosen, so that returning to content rebuilds whichever child tab
     * gains focus.
     */
    private String mFocusdeContentButtonType = "";
    private User user;
    private static final String ENTITLEMENT_TYPE_TEMPORARY = "TemporaryEntitlement";
    private static final String ENTITLEMENT_TYPE_PERMAMENT = "PermanentEntitlement";
    /**
     * Number of rights responses expected. Loading hides when mSizeCompleted reaches it; with
     * mSize 3, that happens on the third response.
     */
    private int mSize = 0;
    /**
     * These lists are filled by loadMedia and getRights and handed to
     * MediaElementListFragment.newInstance when a child tab gains focus. The fragment therefore
     * shows whatever they hold at that moment.
     */
    ArrayList<Subject> mBuysList;
    ArrayList<Subject> mFavoriteList;
    ArrayList<Subject> mRentList;
    /**
     * Kept parallel to mRentList: each rental adds one entry to both lists at the same time, so
     * index i here is the expiry of mRentList item i.
     */
    ArrayList<String> mRentDatesList;
    /**
     * Set by the key listeners on ACTION_DOWN. When the flag is false, the matching
     * requestFocus*Button method redirects focus to the last selected tab.
     */
    private boolean focusParentTabs = true;
    private boolean focusChildTabs = true;
    /**
     * 0 is the content tab and 1 the person tab. These are the indexes that
     * requestFocusParentButton compares.
     */
    private int mLastParentTab = 0;
    /**
     * 0 favorites, 1 rentals, 2 purchases, 3 downloads, in the order requestFocusChildButton tests
     * them.
     */
    private int mLastChildTab = 0;
    /**
     * Counts finished rights responses, whether they failed or succeeded. It is compared against
     * mSize after each increment.
     */
    private AtomicInteger mSizeCompleted;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_favorite, container, false);
        // Binding must come before initFocusListeners and initKeyListeners, because both call
        // methods on the bound button fields.
        ButterKnife.bind(this, view);
        user = User.getCurrent();
        // New lists and a zeroed counter on every view creation. A rebuilt view therefore starts
        // with empty tabs and a count that matches no earlier requests.
        mBuysList = new ArrayList<>();
        mRentList = new ArrayList<>();
        mFavoriteList = new ArrayList<>();
        mRentDatesList = new ArrayList<>();
        mSize = 0;
        mSizeCompleted = new AtomicInteger(0);
        initFocusListeners();
        initKeyListeners();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content tab gets initial focus. mFocusedButtonType is set right after, so a later
        // focus event on mContentButton counts as already selected and does not rebuild the list.
        mContentButton.requestFocus();
        loadOwnMedia();
        mFocusedButtonType = "mContentButton";
    }

    /**
     * The body is empty, so the call in onViewCreated starts no loading.
     */
    public void loadOwnMedia() {
    }

    /**
     * Asks the current user to load favorite content and, in the callback, wraps each element of
     * user.content as a Subject appended to mFavoriteList. A null or empty content list adds
     * nothing.
     */
    private void loadMedia() {
        user.loadFavoriteContent(new Runnable() {
            @Override
            public void run() {
                if (user.content != null && !user.content.isEmpty()) {
                    for (MediaElement element : user.content) {
                        mFavoriteList.add(new Subject(element));
                    }
                }
                // Loading is hidden here only when no rights requests have been counted. With
                // pending requests, the last rights response hides it instead.
                if (mSize == 0) {
                    hideLoading();
                }

            }
        }, compositeDisposable);
    }


    /**
     * Requests the rights for one element and files the element as a rental or a purchase
     * according to the first matching entitlement. Every call shows loading and adds one to mSize,
     * so each call needs its own response before loading hides.
     */
    public void getRights(final MediaElement element) {
        showLoading();
        mSize++;
        String type = "";
        final int id = element.id;
        // The path segment depends on the runtime class. For example, a Movie gives "movies". An
        // element of any other class keeps type "" and the request is still sent with it.
        if (element instanceof Movie) {
            type = "movies";
        } else if (element instanceof SerialEpisode) {
            type = "serial_episodes";
        } else if (element instanceof SerialSeason) {
            type = "serial_seasons";
        }
        MediaRightsRequest request = new MediaRightsRequest(id, type);
        getSpiceManager().execute(request, new RequestListener<MediaRightsModel>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e("MEDIALIST", "FAIL");
                // Example: two calls give mSize 2. If the first response fails, the counter
                // becomes 1 and loading stays. If the second succeeds, the counter becomes 2,
                // which equals mSize, so loading hides.
                if (mSize == mSizeCompleted.incrementAndGet()) {
                    hideLoading();
                }
            }

            @Override
            public void onRequestSuccess(MediaRightsModel mediaRights) {
                // The loop stops at the first entitlement that is temporary or permanent, so each
                // response adds the element to at most one list. Entitlements of other types are
                // passed over, and an element with none of the two types is added nowhere.
                for (Entitlement entitlement : mediaRights.getMediaRights().getEntitlements()) {
                    if (entitlement.getType().equals(ENTITLEMENT_TYPE_TEMPORARY)) {
                        Log.e("MEDIALIST", "TemporaryEntitlement " + element.title);
                        // What is stored is the element returned by
                        // MediaElementUtils.findRootMediaElement, not the element that was
                        // queried.
                        mRentList.add(new Subject(MediaElementUtils.findRootMediaElement(element)));
                        mRentDatesList.add(entitlement.getEntitlementItem().getExpiresAt());
                        break;
                    } else if (entitlement.getType().equals(ENTITLEMENT_TYPE_PERMAMENT)) {
                        Log.e("MEDIALIST", "PermanentEntitlement " + element.title);
                        mBuysList.add(new Subject(MediaElementUtils.findRootMediaElement(element)));
                        break;
                    }
                }
                // Every response, successful or failed, advances the counter.
                if (mSize == mSizeCompleted.incrementAndGet()) {
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void onChange(Subject subject) {
        // A null subject restores the default profile background instead of loading a poster.
        if (subject != null) {
            // The real screen size is used to pick an image variant: x is the width and y the
            // height passed to getImageForSize.
            Point size = ScreenUtils.getRealScreenSize(getActivity());
            PosterLoader posterLoader = PosterLoader.getInstance();
            String url;
            // Media subjects use the poster, and every other subject type uses the person's
            // profile image.
            if (subject.type.equals(Subject.SubjectType.MEDIA_ELEMENT)) {
                url = subject.mediaElement.poster.getImageForSize(size.x, size.y);
            } else {
                url = subject.person.profileImage.getImageForSize(size.x, size.y);
            }
            posterLoader.loadPosterWithoutColor(mBgImage, url);
        } else {
            mBgImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_profile));
        }
    }

    /**
     * Installs one focus listener per tab. The parent tab listeners switch between the content and
     * person views, and the first three child tab listeners swap in the favorites, rentals or
     * purchases list.
     */
    private void initFocusListeners() {
        mContentButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!mFocusedButtonType.equals("mContentButton") && v == mContentButton && hasFocus) {
                    // This may move focus back to the last parent tab. The isFocused check that
                    // follows then stops the tab switch if focus was taken away.
                    requestFocusParentButton(0);
                    if (mContentButton.isFocused()) {
                        mLastParentTab = 0;
                        mFocusedButtonType = "mContentButton";
                        // Shows the child tab row again and resets the background. It also loads
                        // an empty list, so no content appears until a child tab gains focus.
                        mContentLayout.setVisibility(View.VISIBLE);
                        mBgImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_profile));
                        mContentButton.setTextColor(getResources().getColor(android.R.color.white));
                        mPersonButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        getChildFragmentManager().beginTransaction().replace(R.id.favorite_container, MediaElementListFragment
                                .newInstance(new ArrayList<Subject>(), "mContentButton")).commit();


                    }

                }
            }
        });
        mPersonButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!mFocusedButtonType.equals("mPersonButton") && v == mPersonButton && hasFocus) {
                    // Same pattern as the content tab, with index 1.
                    requestFocusParentButton(1);
                    if (mPersonButton.isFocused()) {
                        mLastParentTab = 1;
                        mFocusedButtonType = "mPersonButton";
                        mBgImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_profile));
                        // Clearing the child tag makes the next child tab that gains focus rebuild
                        // its list, even if it is the tab chosen before.
                        mFocusdeContentButtonType = "";
                        // INVISIBLE hides the child row but keeps its space in the layout.
                        mContentLayout.setVisibility(View.INVISIBLE);
                        mPersonButton.setTextColor(getResources().getColor(android.R.color.white));
                        mContentButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        getChildFragmentManager().beginTransaction().replace(R.id.favorite_container, MediaElementListFragment
                                .newInstance(new ArrayList<Subject>(), "mPersonButton")).commit();
                    }

                }
            }
        });

        mContentFavoriteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A child tab does its work only when it is not already the recorded child tab and
                // has just gained focus.
                if (!mFocusdeContentButtonType.equals("mContentFavoriteButton") && v == mContentFavoriteButton && hasFocus) {
                    requestFocusChildButton(0);
                    if (mContentFavoriteButton.isFocused()) {
                        mLastChildTab = 0;
                        mFocusdeContentButtonType = "mContentFavoriteButton";
                        mContentFavoriteButton.setTextColor(getResources().getColor(android.R.color.white));
                        mContentArendButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        mContentBuyButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        mContentDownloadButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        getChildFragmentManager().beginTransaction().replace(R.id.favorite_container, MediaElementListFragment
                                .newInstance(mFavoriteList, "mContentFavoriteButton")).commit();
                    }
                }
            }
        });
        mContentArendButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!mFocusdeContentButtonType.equals("mContentArendButton") && v == mContentArendButton && hasFocus) {
                    requestFocusChildButton(1);
                    if (mContentArendButton.isFocused()) {
                        mLastChildTab = 1;
                        mFocusdeContentButtonType = "mContentArendButton";
                        mContentFavoriteButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        mContentArendButton.setTextColor(getResources().getColor(android.R.color.white));
                        mContentBuyButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        mContentDownloadButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        // Rentals are passed together with their expiry dates, which stay
                        // index-aligned with mRentList.
                        getChildFragmentManager().beginTransaction().replace(R.id.favorite_container, MediaElementListFragment
                                .newInstance(mRentList,mRentDatesList, "mContentArendButton")).commit();
                    }
                }
            }
        });
        mContentBuyButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!mFocusdeContentButtonType.equals("mContentBuyButton") && v == mContentBuyButton && hasFocus) {
                    requestFocusChildButton(2);
                    if (mContentBuyButton.isFocused()) {
                        mLastChildTab = 2;
                        mFocusdeContentButtonType = "mContentBuyButton";
                        mContentFavoriteButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        mContentArendButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        mContentBuyButton.setTextColor(getResources().getColor(android.R.color.white));
                        mContentDownloadButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
                        getChildFragmentManager().beginTransaction().replace(R.id.favorite_container, MediaElementListFragment
                                .newInstance(mBuysList, "mContentBuyButton")).commit();
                    }
                }
            }
        });
        mContentDownloadButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // No tag check and no fragment swap here. The listener only allows a focus
                // redirect and records index 3 when focus stays.
                if (hasFocus) {
                    requestFocusChildButton(3);
                    if (mContentDownloadButton.isFocused()) {
                        mLastChildTab = 3;
                    }
                }
            }
        });


    }

    /**
     * Each listener sets the flag from the direction pressed and returns false, so the default
     * focus movement still happens after the flag is set.
     */
    private void initKeyListeners() {
        mContentButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events change the flags. Key-up events leave them as they are.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The content tab is first in its row, so only RIGHT leads to a neighbour.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusParentTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusParentTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusParentTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusParentTabs = false;
                    }
                }
                return false;
            }
        });
        // The person tab is last in its row, so only LEFT keeps focus changes between the parent
        // tabs.
        mPersonButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusParentTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusParentTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusParentTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusParentTabs = false;
                    }
                }
                return false;
            }
        });


        // The favorites tab is first in the child row, so only RIGHT counts as a move between
        // tabs.
        mContentFavoriteButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusChildTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusChildTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusChildTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusChildTabs = false;
                    }
                }
                return false;
            }
        });
        // The rentals and purchases tabs sit in the middle of the row, so both LEFT and RIGHT
        // count as moves between tabs.
        mContentArendButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusChildTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusChildTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusChildTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusChildTabs = false;
                    }
                }
                return false;
            }
        });
        mContentBuyButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusChildTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusChildTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusChildTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusChildTabs = false;
                    }
                }
                return false;
            }
        });
        // The downloads tab is last in the row, so only LEFT counts as a move between tabs.
        mContentDownloadButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        focusChildTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusChildTabs = true;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        focusChildTabs = false;
                    }
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        focusChildTabs = false;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Example: mLastParentTab is 0 and DPAD_UP on mContentButton sets focusParentTabs to false. If
     * focus then reaches mPersonButton, this method gets 1, and because 0 differs from 1 it
     * refocuses mContentButton. The person tab listener then sees that mPersonButton is not
     * focused and switches nothing.
     */
    private void requestFocusParentButton(int currIndex) {
        // No redirect when the last key was a move between tabs, or when focus landed on the tab
        // that is already selected.
        if (!focusParentTabs && mLastParentTab != currIndex) {
            if (mLastParentTab == 0) {
                mContentButton.requestFocus();
            } else if (mLastParentTab == 1) {
                mPersonButton.requestFocus();
            }
        }
    }


    /**
     * The child-row version of requestFocusParentButton, using indexes 0 to 3. An index outside
     * that range leaves focus where it is.
     */
    private void requestFocusChildButton(int currIndex) {
        if (!focusChildTabs && mLastChildTab != currIndex) {
            if (mLastChildTab == 0) {
                mContentFavoriteButton.requestFocus();
            } else if (mLastChildTab == 1) {
                mContentArendButton.requestFocus();
            } else if (mLastChildTab == 2) {
                mContentBuyButton.requestFocus();
            } else if (mLastChildTab == 3) {
                mContentDownloadButton.requestFocus();
            }
        }
    }

}
