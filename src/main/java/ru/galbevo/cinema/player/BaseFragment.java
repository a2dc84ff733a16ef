/*
 * Base fragment that the app's screens extend, handling setup, teardown, loading and error
 * display, and fragment navigation. On attach it takes the host's SpiceManager, and in onCreate it
 * builds the progress dialog, premiere-card helper and CompositeDisposable that onDestroy later
 * disposes. Loading is shown with ProgressView on getLoaderView(), and network loss with an
 * ErrorView added lazily to errorViewGroup when the network listener reports it. Fragment
 * transactions into the activity's containers close the keyboard first. Further helpers set
 * favourite flags on feed events, order credits by role and validate email and phone input.
 */
package ru.galbevo.cinema.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import retrofit2.Response;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.LoadingDemonstrator;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Credits;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Role;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.utils.OnNetworkStateChangedListener;
import ru.galbevo.cinema.navigation.AppNavigation;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.Credit;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.ErrorView;
import ru.galbevo.smart.views.ProgressView;
import ru.galbevo.cinema.views.GalbevoProgressDialog;

public class BaseFragment extends Fragment implements LoadingDemonstrator {
    protected final int ANALYTICS_NEWS_ITEMS_STEP = 10;
    protected final int NEWS_MIN_REMAINING_ITEMS = 3;
    /**
     * Length of a full number with the +7 prefix, +7 followed by ten digits, which is 12
     * characters; formatPhoneNumber derives its 11- and 10-character cases from it.
     */
    private static int MIN_MOBILE_PHONE_LENGTH = 12;
    protected CompositeDisposable compositeDisposable;
    protected PremiereCardHelper premiereCardHelper;
    protected GalbevoProgressDialog progress;
    protected ErrorView errorView;
    protected ViewGroup errorViewGroup;
    protected boolean isMainFeedLoadingInProgress;
    protected boolean isMainFeedCanLoading = true;
    protected int analyticsNextItemPositionToSend = ANALYTICS_NEWS_ITEMS_STEP;
    protected AppNavigation appNavigation;
    protected SpiceManager localFragmentSpiceManager;
    /**
     * Set by addFragmentWithBackStack and cleared by onFragmentShowAfterPopBackStack, so it
     * records that a fragment was pushed over this one and no pop has been reported yet.
     */
    protected boolean isAddFragmentWasCalledThere = false;

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast is unconditional, so the host must be a BaseActivity; any other activity throws
        // ClassCastException here.
        localFragmentSpiceManager = ((BaseActivity) activity).getSpiceManager();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so the activity from getActivity() is already available
        // for PremiereCardHelper below.
        progress = GalbevoProgressDialog.newInstance();
        // Without this the framework never calls onCreateOptionsMenu for this fragment, and the
        // tablet search hiding below would not run.
        setHasOptionsMenu(true);
        premiereCardHelper = new PremiereCardHelper(getActivity());
        // Created once per fragment and disposed in onDestroy; a disposed CompositeDisposable
        // disposes anything added to it later, so subscriptions added after onDestroy are
        // cancelled immediately.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Makes the activity rebuild its options menu, so items this fragment hid, such as the
        // tablet search action, are recomputed without it.
        getActivity().invalidateOptionsMenu();
    }

    protected void showUserDialog() {
    }

    /**
     * Shows nothing itself: it sends a local "server_error" broadcast carrying the message extra
     * on the application context, for whichever receiver is registered there to display.
     */
    protected void showError(String message) {
        Intent intent = new Intent("server_error");
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(intent);
    }

    public void setToolbarTitleInActivity(String title) {
    }

    protected SpiceManager getSpiceManager() {
        return localFragmentSpiceManager;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard while the view still exists, so it does not stay open over the
        // next screen.
        closeKeyboard();
        super.onPause();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // On tablets the search action is hidden; the null check covers menus inflated without
        // that item.
        if (ScreenUtils.isTablet()) {
            MenuItem searchItems = menu.findItem(R.id.search_list_action);
            if (searchItems != null) {
                searchItems.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        // The image loader cache is shared, so this frees cached bitmaps for every screen, not
        // only this one.
        ImageLoader.getInstance().clearMemoryCache();
        // Dropping these references means the next view hierarchy gets a fresh ErrorView from
        // createErrorView instead of reusing one attached to the old views.
        errorView = null;
        errorViewGroup = null;
    }

    protected void openKeyboard() {
        if (getView() == null) return;
        // Needs a focused view inside this fragment; with no focus, no keyboard is requested.
        View view = getView().findFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void closeKeyboard() {
        if (getView() == null) return;
        View view = getView().findFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token tells the input method which window's keyboard to
            // hide.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public Toolbar getActivityToolbar() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // With no toolbar in the activity a new detached Toolbar is returned, so callers need no
        // null check, but changes to it do not appear on screen unless it is added to a layout.
        return toolbar != null ? toolbar : new Toolbar(getActivity());
    }

    /**
     * Updates the events in place: premiere/announce events copy the media's favorite flag when
     * its type is "serials" or "movies", other media types keep their current flag, and person and
     * birthday events are set to not favourite. The casts rely on typeId matching the event's
     * class; a mismatch throws ClassCastException.
     */
    protected void fillFavoriteInfoForEvents(ArrayList<BaseEvent> events) {
        Iterator<BaseEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            BaseEvent buff = iterator.next();
            switch (buff.typeId) {
                case PR_AND_AN:
                    PremiereAndAnnounceEvent element = (PremiereAndAnnounceEvent) buff;
                    MediaElement media = element.media;
                    String mediaType = MediaElementUtils.getMediaType(media);
                    switch (mediaType) {
                        case "serials":
                            element.isInFavorite = media.favorite;
                            break;
                        case "movies":
                            element.isInFavorite = media.favorite;
                            break;
                        default:
                            break;
                    }
                    break;
                case PERSON_BD:
                case PERSON:
                    PersonEvent buffPersonEvent = (PersonEvent) buff;
                    buffPersonEvent.isInFavorite = false;
                    break;
                default:
                    break;
            }
        }
    }

    private void showNetError() {
        // If the subclass has not set errorViewGroup, no ErrorView is created and the error is not
        // shown.
        createErrorView();
        if (errorView != null) {
            errorView.addInfiniteError(getString(R.string.network_error_title),
                    getString(R.string.network_error));
        }
    }

    private void createErrorView() {
        // Only one ErrorView is added per view group; later calls reuse it rather than stacking
        // another.
        if (errorViewGroup != null && errorView == null) {
            errorView = new ErrorView(getContext());
            errorViewGroup.addView(errorView);
        }
    }

    private void hideNetError() {
        if (errorView != null) {
            errorView.removeInfiniteError();
        }
    }

    /**
     * Every non-null media click goes to navigateToSerial with the media id and person clicks to
     * navigateToPerson; null arguments are ignored. appNavigation is not assigned in this class,
     * so a subclass must set it before clicks arrive.
     */
    public BaseFeedAdapter.OnMediaElementClickListener onPromoClickListener = new BaseFeedAdapter.OnMediaElementClickListener() {
        @Override
        public void onMediaClick(MediaElement media) {
            if (media != null) {
                appNavigation.navigateToSerial(media.id);
            }
        }

        @Override
        public void onPersonClick(Person person) {
            if (person != null) {
                appNavigation.navigateToPerson(person.id);
            }
        }
    };

    /**
     * Routes network changes to the public callbacks below, so subclasses change the reaction by
     * overriding those; by default a lost network shows the infinite error and a restored one
     * removes it.
     */
    OnNetworkStateChangedListener onNetworkStateChangedListener = new OnNetworkStateChangedListener() {
        @Override
        public void onNetworkDisabled() {
            onNetworkDisabledCallback();
        }

        @Override
        public void onNetworkEnabled() {
            onNetworkEnabledCallback();
        }
    };

    public void onNetworkDisabledCallback() {
        showNetError();
    }

    public void onNetworkEnabledCallback() {
        hideNetError();
    }

    /**
     * Builds credits in a fixed role order, actor, director, writer, producer, operator, composer,
     * designer, skipping roles that are absent or map to an empty list; keys outside these seven
     * are left out. Example: a map with ACTOR mapped to an empty list and DIRECTOR to one role
     * yields a single DIRECTOR Credit. A null credits argument throws NullPointerException.
     */
    protected ArrayList<Credit> getCredits(Credits credits) {
        ArrayList<Credit> result = new ArrayList<>();
        HashMap<Amplua, ArrayList<Role>> creditMap = credits.credits;

        if (creditMap.containsKey(Amplua.ACTOR) && !creditMap.get(Amplua.ACTOR).isEmpty()) {
            result.add(new Credit(Amplua.ACTOR, creditMap.get(Amplua.ACTOR)));
        }
        if (creditMap.containsKey(Amplua.DIRECTOR) && !creditMap.get(Amplua.DIRECTOR).isEmpty()) {
            result.add(new Credit(Amplua.DIRECTOR, creditMap.get(Amplua.DIRECTOR)));
        }
        if (creditMap.containsKey(Amplua.WRITER) && !creditMap.get(Amplua.WRITER).isEmpty()) {
            result.add(new Credit(Amplua.WRITER, creditMap.get(Amplua.WRITER)));
        }
        if (creditMap.containsKey(Amplua.PRODUCER) && !creditMap.get(Amplua.PRODUCER).isEmpty()) {
            result.add(new Credit(Amplua.PRODUCER, creditMap.get(Amplua.PRODUCER)));
        }
        if (creditMap.containsKey(Amplua.OPERATOR) && !creditMap.get(Amplua.OPERATOR).isEmpty()) {
            result.add(new Credit(Amplua.OPERATOR, creditMap.get(Amplua.OPERATOR)));
        }
        if (creditMap.containsKey(Amplua.COMPOSER) && !creditMap.get(Amplua.COMPOSER).isEmpty()) {
            result.add(new Credit(Amplua.COMPOSER, creditMap.get(Amplua.COMPOSER)));
        }
        if (creditMap.containsKey(Amplua.DESIGNER) && !creditMap.get(Amplua.DESIGNER).isEmpty()) {
            result.add(new Credit(Amplua.DESIGNER, creditMap.get(Amplua.DESIGNER)));
        }

        return result;
    }

    /**
     * showLoading and hideLoading both target this view, so overriding it changes where the
     * progress indicator appears; the root view must be a ViewGroup or the cast fails.
     */
    public ViewGroup getLoaderView() {
        return (ViewGroup) getView();
    }

    @Override
    public void showLoading() {
        ProgressView.showProgress(getLoaderView());
    }

    @Override
    public void hideLoading() {
        ProgressView.hideProgress(getLoaderView());
    }

    public boolean isEmail(String email) {
        // The platform EMAIL_ADDRESS pattern must match the whole string; a null argument throws
        // NullPointerException.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isPhone(String phone) {
        // Length is checked on the raw input before separators are stripped, so "8 (123)
        // 456-78-90" at 17 characters is rejected; the empty if branches mean continue and the
        // else rejects.
        if ((phone.length() >= 11 && phone.length() <= 12));
        else return false;
        // Only three raw shapes pass: "+7" with 12 characters, or a leading 7 or 8 with 11
        // characters.
        if (phone.substring(0, 2).equals("+7") && phone.length() == 12);
        else if (phone.substring(0, 1).equals("7") && phone.length() == 11);
        else if (phone.substring(0, 1).equals("8") && phone.length() == 11);
        else return false;
        // Example: "81234567890" passes the checks above, becomes "+71234567890" here, and that
        // string is matched against the platform PHONE pattern.
        phone = formatPhoneNumber(phone);
        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    // Strips separators and normalizes short numbers to the +7 prefix
    public String formatPhoneNumber(String phone) {
        // The character class removes whitespace, parentheses, hyphens and also '|' characters,
        // since '|' is literal inside brackets.
        phone = phone.replaceAll("[\\s|\\(|\\)|\\-]", "");
        // Example: "8 (123) 456-78-90" strips to "81234567890", 11 characters starting with 8, and
        // becomes "+71234567890"; a 10-character "1234567890" gets "+7" prepended; any other
        // length is returned unchanged, and charAt(0) is only reached when the length is 11, so an
        // empty string is safe.
        if (phone.length() < MIN_MOBILE_PHONE_LENGTH) {
            if (phone.length() == MIN_MOBILE_PHONE_LENGTH - 1 && (phone.charAt(0) == '8' || phone.charAt(0) == '7')) {
                phone = "+7" + phone.substring(1, phone.length());
            } else if (phone.length() == MIN_MOBILE_PHONE_LENGTH - 2) {
                phone = "+7" + phone;
            }
        }
        return phone;
    }

    public boolean isPlayerActivity() {
        return getActivity() != null && getActivity() instanceof PlayerActivity;
    }

    /**
     * Adds to R.id.container without a back stack entry, so back does not remove it; unlike
     * addFragmentWithBackStack, a null fragment manager is not checked here, and commit() throws
     * IllegalStateException after the activity has saved its state.
     */
    public void addFragment(Fragment fragment) {
        closeKeyboard();
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
    /**
     * Keeps this fragment underneath and puts the new one in fullScreenContainer, using its class
     * name as both tag and back stack name so it can be found or popped by name;
     * commitAllowingStateLoss lets this run after state is saved, though the transaction is then
     * lost if the activity is restored.
     */
    public void addFragmentWithBackStack(Fragment fragment) {
        isAddFragmentWasCalledThere = true;
        closeKeyboard();
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        String backStateName = fragment.getClass().getName();
        fm.beginTransaction()
                .add(R.id.fullScreenContainer, fragment, backStateName)
                .addToBackStack(backStateName)
                .commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment) {
        closeKeyboard();
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void replaceFragmentWithBackStack(Fragment fragment) {
        // Inside PlayerActivity the activity performs the replacement itself; elsewhere
        // fullScreenContainer is replaced and the step is pushed under the new fragment's class
        // name, so back restores the replaced content.
        if (isPlayerActivity()) {
            ((PlayerActivity) getActivity()).replaceFragmentWithBackStack(fragment);
        } else {
            closeKeyboard();
            String backStateName = fragment.getClass().getName();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fullScreenContainer, fragment, backStateName)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void onFragmentShowAfterPopBackStack() {
        // Clears the flag set by addFragmentWithBackStack once this fragment is shown again.
        isAddFragmentWasCalledThere = false;
    }

    protected void sendMindboxEvent(Single<Response<Void>> call) {
        // The call is passed on only when the host is a BaseActivity; otherwise it is dropped and
        // nothing here subscribes to the Single.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).sendMindboxEvent(call);
        }
    }
}
