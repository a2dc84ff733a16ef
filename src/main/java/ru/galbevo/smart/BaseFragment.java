/*
 * Base class for the app's fragments: it gathers the host BaseActivity's spice manager on attach,
 * creates an Rx disposable container and card helper on create, and resolves a navigation
 * controller once the view exists. Fragment transactions into the normal and full-screen
 * containers all close the soft keyboard first. Between onResume and onPause the fragment is
 * registered for network changes, which show or hide an error view placed inside errorViewGroup.
 * It also offers phone and email checks, favourite-flag filling for feed events, ordered credit
 * lists and a broadcast for server errors.
 */
package ru.galbevo.smart;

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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

import ru.galbevo.smart.api.base.LoadingDemonstrator;
import ru.galbevo.smart.api.feed.model.events.BaseEvent;
import ru.galbevo.smart.api.feed.model.events.PersonEvent;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Credits;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Role;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.utils.OnNetworkStateChangedListener;
import ru.galbevo.smart.navigation.AppNavigation;
import ru.galbevo.smart.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.smart.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.peopleTab.Credit;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.ErrorView;
import ru.galbevo.smart.views.ProgressView;
import ru.galbevo.smart.views.GalbevoProgressDialog;

/**
 * Base fragment for customizing actionbar and other ui elements
 */
public class BaseFragment extends Fragment implements LoadingDemonstrator {
    protected final int ANALYTICS_NEWS_ITEMS_STEP = 10;
    protected final int NEWS_MIN_REMAINING_ITEMS = 3;
    protected SpiceManager localFragmentSpiceManager;
    /**
     * Starts at the first step, 10; nothing in this class advances it, so any later value comes
     * from a subclass.
     */
    protected int analyticsNextItemPositionToSend = ANALYTICS_NEWS_ITEMS_STEP;
    protected GalbevoProgressDialog progress;
    protected PremiereCardHelper premiereCardHelper;
    /**
     * Set to true by addFragmentWithBackStack and back to false only by
     * onFragmentShowAfterPopBackStack; replaceFragmentWithBackStack leaves it unchanged.
     */
    protected boolean isAddFragmentWasCalledThere = false;
    protected boolean isMainFeedLoadingInProgress = false;
    protected boolean isMainFeedCanLoading = true;
    /**
     * Created in onCreate and disposed in onDestroy, so subscriptions added to it end with the
     * fragment; RxJava disposes anything added after disposal right away.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Twelve is the length of a "+7" prefix plus ten digits, e.g. "+79991234567";
     * formatPhoneNumber derives the 11- and 10-character cases from it.
     */
    private static int MIN_MOBILE_PHONE_LENGTH = 12;

    //navigation
    protected AppNavigation appNavigation;

    /**
     * Forwards to the overridable callbacks so a subclass can change the reaction; it is
     * registered in onResume and removed in onPause, so it only fires while resumed.
     */
    OnNetworkStateChangedListener onNetworkStateChangedListener = new OnNetworkStateChangedListener() {
        @Override
        public void onNetworkEnabled() {
            onNetworkEnabledCallback();
        }

        @Override
        public void onNetworkDisabled() {
            onNetworkDisabledCallback();
        }
    };

    //errors
    protected ViewGroup errorViewGroup;
    /**
     * Built lazily by createErrorView, and only when a subclass has assigned errorViewGroup; both
     * are cleared when the view is destroyed.
     */
    protected ErrorView errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment, and the tablet search hiding and home handling would not run.
        setHasOptionsMenu(true);

        //init card helper
        premiereCardHelper = new PremiereCardHelper(getActivity());

        //rxjava
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        errorView = null;
        errorViewGroup = null;
        // Dropping view references here keeps them from outliving the view. The network listener
        // holds no view, so it stays for the next onResume.
    }

    @Override
    public void onDestroy() {
        // ImageLoader is a process-wide singleton, so clearing its memory cache here drops cached
        // bitmaps for every screen, not just this one.
        super.onDestroy();

        //rxjava
        compositeDisposable.dispose();

        //image loader
        ImageLoader.getInstance().clearMemoryCache();
        errorView = null;
        errorViewGroup = null;
    }

    @Override
    public void onDetach() {
        // invalidateOptionsMenu makes the host rebuild its menu without this fragment's
        // contribution.
        super.onDetach();
        //hack for backstack etc. when clicked back button and up button
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a BaseActivity leaves the spice manager null.
        if (activity instanceof BaseActivity) {
            localFragmentSpiceManager = ((BaseActivity) activity).getSpiceManager();
        }
    }

    protected SpiceManager getSpiceManager() {
        // Null before onAttach or when the host is not a BaseActivity.
        return localFragmentSpiceManager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
         /*  Home option: onBackPressed called here */
            case android.R.id.home:
                // Up/home is turned into a plain back press on the activity; every other item goes
                // to the default handling.
                getActivity().onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Get the activity toolbar to set title etc.
     *
     * @return the activity toolbar, or a new detached toolbar if the activity has none
     */
    public Toolbar getActivityToolbar() {
        Toolbar toolbar = ((Toolbar) getActivity().findViewById(R.id.toolbar));
        // The fallback toolbar belongs to no layout, so titles set on it are never seen, but
        // callers need no null check.
        if (toolbar != null) {
            return toolbar;
        } else {
            return new Toolbar(getActivity());
        }
    }

    /**
     * add fragment to container by default
     */
    public void addFragment(Fragment fragment) {
        // Added to R.id.container without a back stack entry, so Back does not undo it; commit()
        // throws if called after the activity saved its state.
        closeKeyboard();
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    /**
     * replace fragment to container by default
     */
    public void replaceFragment(Fragment fragment) {
        closeKeyboard();
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * add fragment to full screen container with back stack
     */
    public void addFragmentWithBackStack(Fragment fragment) {
        // The flag is set before the manager check, so it becomes true even when no transaction is
        // made.
        isAddFragmentWasCalledThere = true;
        closeKeyboard();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // The class name serves as both the fragment tag and the back stack entry name, so
            // findFragmentByTag and popBackStack can address it by class.
            String fragmentTag = fragment.getClass().getName();
            // commitAllowingStateLoss lets this run after state is saved, at the cost of the
            // transaction being lost if the activity is later recreated.
            fragmentManager.beginTransaction().add(R.id.fullScreenContainer, fragment, fragmentTag).addToBackStack(fragmentTag).commitAllowingStateLoss();
        }
    }

    /**
     * replace fragment in full screen container with back stack,
     * delegated to the activity when in PlayerActivity
     */
    public void replaceFragmentWithBackStack(Fragment fragment) {
        // Inside PlayerActivity the activity does the replacement itself; elsewhere the
        // full-screen container is replaced here with a back stack entry and a plain commit.
        if (isPlayerActivity()) {
            ((PlayerActivity) getActivity()).replaceFragmentWithBackStack(fragment);
        } else {
            closeKeyboard();
            String fragmentTag = fragment.getClass().getName();
            getFragmentManager().beginTransaction().replace(R.id.fullScreenContainer, fragment, fragmentTag).addToBackStack(fragment.getClass().getName()).commit();
        }
    }

    //сброс флага, выставленного в addFragmentWithBackStack
    public void onFragmentShowAfterPopBackStack() {
        isAddFragmentWasCalledThere = false;
    }

    @Override
    public void showLoading() {
        // Progress is drawn over the view from getLoaderView, so a subclass can redirect it by
        // overriding that method.
        ProgressView.showProgress(getLoaderView());
    }

    @Override
    public void hideLoading() {
        ProgressView.hideProgress(getLoaderView());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // findNavController(view) walks up the view tree and throws when the fragment is not
            // inside a NavHost, e.g. one put into R.id.container by addFragment; the catch then
            // asks the activity's nav_host_fragment, which throws in turn if that host is missing.
            appNavigation = new AppNavigation(Navigation.findNavController(view));
        } catch (Exception e) {
            appNavigation = new AppNavigation(Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
        }
        //clear toolbar title on tablets
        if (ScreenUtils.isTablet())
            getActivityToolbar().setTitle("");
    }

    public ViewGroup getLoaderView() {
        // Returns null before the view exists or after it is destroyed, and the cast fails if the
        // root view is not a ViewGroup.
        return (ViewGroup) getView();
    }

    public boolean isEmail(String email) {
        // Pattern.matcher throws on a null string, so callers must pass non-null input.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isPhone(String phone) {
        // Separators are stripped before the length is checked, so only input with 11 or 12
        // remaining characters can pass.
        phone = phone.replaceAll("[\\s|\\(|\\)|\\-]", "");
        // This bound also makes the substring calls below safe. Example: "+7 (999) 123-45-67"
        // strips to "+79991234567", 12 characters, passing the "+7" check; "8 999 123 45 67"
        // strips to "89991234567", 11 characters, passing the 7/8 check.
        if (phone.length() < 11 || phone.length() > 12)
            return false;
        //условие для телефонов из +7
        boolean plusSevenPhone = phone.substring(0, 2).equals("+7") && phone.length() == 12;

        //условие для телефонов из 8 или 7 и длиной 11
        boolean sevenOrEightPhone = (phone.substring(0, 1).equals("7") || phone.substring(0, 1).equals("8")) && phone.length() == 11;

        // Both accepted shapes are first normalised to the "+7" form, e.g. "89991234567" becomes
        // "+79991234567", and only then checked with Patterns.PHONE.
        if (plusSevenPhone || sevenOrEightPhone)
            return Patterns.PHONE.matcher(formatPhoneNumber(phone)).matches();

        return false;
    }

    public String formatPhoneNumber(String phone) {
        String res = phone;
        res = phone.replaceAll("[\\s|\\(|\\)|\\-]", "");
        // Traces: "9991234567" (10) becomes "+79991234567"; "79991234567" (11) has its leading
        // digit swapped for "+7"; 11 characters with another first digit, 12 characters, and any
        // other length come back stripped but otherwise unchanged.
        if (res.length() < MIN_MOBILE_PHONE_LENGTH) {
            if (res.length() == MIN_MOBILE_PHONE_LENGTH - 1 && (res.charAt(0) == '8' || res.charAt(0) == '7')) {
                res = new StringBuilder(res).replace(0, 1, "+7").toString();
            } else if (res.length() == MIN_MOBILE_PHONE_LENGTH - 2) {
                res = new StringBuilder(res).insert(0, "+7").toString();
            }
        }
        return res;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //hide search action on tablets
        if (ScreenUtils.isTablet()) {
            // The item may be absent from the current menu, hence the null check.
            MenuItem searchItem = menu.findItem(R.id.search_list_action);
            if (searchItem != null) {
                searchItem.setVisible(false);
            }
        }
    }

    @Override
    public void onPause() {
        //close keyboard
        closeKeyboard();
        ((BaseActivity) getActivity()).removeOnNetworkStateChangedObserver(this);
        // Removal happens before super.onPause so no network callback reaches a paused fragment;
        // the host must be a BaseActivity here, since the cast is unchecked.
        super.onPause();
    }

    @Override
    public void onResume() {
        // This fragment is the key, matching the removal in onPause, so each resume registers
        // once.
        super.onResume();
        ((BaseActivity) getActivity()).addOnNetworkStateChangedObserver(this, onNetworkStateChangedListener);
    }

    protected void closeKeyboard() {
        // A no-op without a view or without a focused view; the focused view's window token is
        // what lets the input method close.
        if (getView() == null) {
            return;
        }

        View view = getView().findFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void openKeyboard() {
        // Only a view that already holds focus can receive the keyboard, so callers must request
        // focus first.
        if (getView() == null) {
            return;
        }

        View view = getView().findFocus();
        if (view != null) {
            // open the virtual keyboard for the focused view
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 1);
        }
    }

    /**
     * Does nothing in this class; any title handling comes from an override.
     */
    public void setToolbarTitleInActivity(String title) {
    }

    public boolean isPlayerActivity() {
        return getActivity() != null && getActivity() instanceof PlayerActivity;
    }

    protected void showUserDialog() {
    }

    public void onNetworkDisabledCallback() {
        // Default reaction to losing the network; an override replaces it entirely.
        showNetError();
    }

    /**
     * вызывается при появлении интернета
     */
    public void onNetworkEnabledCallback() {
        hideNetError();
    }

    private void createErrorView() {
        // Repeated offline events reuse one view; if errorViewGroup was never assigned, no view is
        // made and showNetError does nothing.
        if (errorViewGroup != null && errorView == null) {
            errorView = new ErrorView(getContext());
            errorViewGroup.addView(errorView);
        }
    }


    private void showNetError() {
        createErrorView();

        if (errorView != null)
            errorView.addInfiniteError(getString(R.string.network_error_title),
                    getString(R.string.network_error));
    }

    private void hideNetError() {
        // Nothing happens when no error view was ever created.
        if (errorView != null)
            errorView.removeInfiniteError();
    }

    protected void fillFavoriteInfoForEvents(ArrayList<BaseEvent> events) {
        for (BaseEvent event : events) {
            // Events of any other type keep their flag. Premiere events copy the media's favourite
            // flag only for "movies" or "serials"; other media types keep their current value, and
            // a null media type would throw in the string switch. Person events are always reset
            // to false.
            switch (event.typeId) {
                case PR_AND_AN:
                    final PremiereAndAnnounceEvent premiereEvent = (PremiereAndAnnounceEvent) event;
                    final MediaElement prMediaElement = premiereEvent.media;
                    final String mediaType = MediaElementUtils.getMediaType(prMediaElement);
                    switch (mediaType) {
                        case "movies":
                            premiereEvent.isInFavorite = prMediaElement.favorite;
                            break;
                        case "serials":
                            premiereEvent.isInFavorite = prMediaElement.favorite;
                            break;
                    }
                    break;
                case PERSON_BD:
                case PERSON:
                    final PersonEvent personEvent = (PersonEvent) event;
                    personEvent.isInFavorite = false;
                    break;
            }
        }
    }

    protected ArrayList<Credit> getCredits(Credits credits) {
        ArrayList<Credit> creditsList = new ArrayList<>();
        // A null map, or a key mapped to a null list, throws at the checks below.
        HashMap<Amplua, ArrayList<Role>> rolesMap = credits.credits;

        // Roles are added in a fixed order (actor, director, writer, producer, operator, composer,
        // designer), and a missing or empty role is skipped. Example: {WRITER: [], DIRECTOR: [a],
        // ACTOR: [b, c]} yields [ACTOR, DIRECTOR]. Amplua values outside these seven are never
        // listed.
        if (rolesMap.containsKey(Amplua.ACTOR) && !rolesMap.get(Amplua.ACTOR).isEmpty())
            creditsList.add(new Credit(Amplua.ACTOR, rolesMap.get(Amplua.ACTOR)));

        if (rolesMap.containsKey(Amplua.DIRECTOR) && !rolesMap.get(Amplua.DIRECTOR).isEmpty())
            creditsList.add(new Credit(Amplua.DIRECTOR, rolesMap.get(Amplua.DIRECTOR)));

        if (rolesMap.containsKey(Amplua.WRITER) && !rolesMap.get(Amplua.WRITER).isEmpty())
            creditsList.add(new Credit(Amplua.WRITER, rolesMap.get(Amplua.WRITER)));

        if (rolesMap.containsKey(Amplua.PRODUCER) && !rolesMap.get(Amplua.PRODUCER).isEmpty())
            creditsList.add(new Credit(Amplua.PRODUCER, rolesMap.get(Amplua.PRODUCER)));

        if (rolesMap.containsKey(Amplua.OPERATOR) && !rolesMap.get(Amplua.OPERATOR).isEmpty())
            creditsList.add(new Credit(Amplua.OPERATOR, rolesMap.get(Amplua.OPERATOR)));

        if (rolesMap.containsKey(Amplua.COMPOSER) && !rolesMap.get(Amplua.COMPOSER).isEmpty())
            creditsList.add(new Credit(Amplua.COMPOSER, rolesMap.get(Amplua.COMPOSER)));

        if (rolesMap.containsKey(Amplua.DESIGNER) && !rolesMap.get(Amplua.DESIGNER).isEmpty())
            creditsList.add(new Credit(Amplua.DESIGNER, rolesMap.get(Amplua.DESIGNER)));
        return creditsList;
    }


    /**
     * Клик по промо медиа элементов
     */
    public BaseFeedAdapter.OnMediaElementClickListener onPromoClickListener = new BaseFeedAdapter.OnMediaElementClickListener() {
        @Override
        public void onMediaClick(MediaElement mediaElement) {
            if (mediaElement != null) {
                // Every media element opens the serial screen whatever its type; appNavigation is
                // assigned in onViewCreated, so it must exist before clicks arrive.
                appNavigation.navigateToSerial(mediaElement.id);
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
     * Покажет ошибку с сообщением, которое придет в параметре
     */
    protected void showError(String message) {
        Intent intent = new Intent("server_error");
        intent.putExtra("message", message);
        // Uses the application context, so the broadcast can go out even when this fragment is
        // detached; only receivers registered in this process for the "server_error" action get
        // it.
        LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).sendBroadcast(intent);
    }


    protected void sendMindboxEvent(Single<Response<Void>> event) {
        // With any other host the Single is never passed on, and since a Single does nothing until
        // subscribed, the event is simply not sent.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).sendMindboxEvent(event);
        }
    }
}
