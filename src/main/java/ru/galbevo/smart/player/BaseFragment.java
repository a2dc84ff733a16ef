/*
 * Shared fragment behaviour for lifecycle chores, fragment transactions, loading and network-error
 * display, and a few data helpers. Its resources follow a fixed order. The host activity must be a
 * BaseActivity, whose SpiceManager is taken in onAttach. onCreate then builds the progress dialog,
 * premiere helper and disposable container, and onDestroy disposes them and clears the image
 * memory cache. Transaction helpers close the soft keyboard before committing into R.id.container
 * or R.id.fullScreenContainer. Network changes reach onNetworkStateChangedListener, whose
 * overridable callbacks show or hide a lazily created ErrorView inside errorViewGroup.
 */
package ru.galbevo.smart.player;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.octo.android.robospice.SpiceManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.BaseActivity;
import ru.galbevo.smart.R;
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
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.ErrorView;
import ru.galbevo.smart.views.ProgressView;
import ru.galbevo.smart.views.GalbevoProgressDialog;

public class BaseFragment extends Fragment implements LoadingDemonstrator {

  /**
   * Twelve is the length of a number written as "+7" and ten digits, and the forms starting with 7
   * or 8 are one character shorter; isPhone also uses this value as its upper length bound.
   */
  private static int MIN_MOBILE_PHONE_LENGTH = 12;
  protected AppNavigation appNavigation;
  protected ErrorView errorView;
  protected ViewGroup errorViewGroup;
  protected final int ANALYTICS_NEWS_ITEMS_STEP = 10;
  protected final int NEWS_MIN_REMAINING_ITEMS = 3;
  protected int analyticsNextItemPositionToSend = ANALYTICS_NEWS_ITEMS_STEP;
  protected CompositeDisposable compositeDisposable;
  protected SpiceManager localFragmentSpiceManager;
  /**
   * Set by addFragmentWithBackStack and cleared only by onFragmentShowAfterPopBackStack.
   */
  protected boolean isAddFragmentWasCalledThere = false;
  protected boolean isMainFeedLoadingInProgress = false;
  protected boolean isMainFeedCanLoading = true;
  protected GalbevoProgressDialog progress;
  protected PremiereCardHelper premiereCardHelper;
  /**
   * Click handler for promo items: any media element opens the serial screen by its id, and a
   * person opens the person screen. Null items are ignored. It relies on appNavigation, which this
   * class itself never assigns.
   */
  public BaseFeedAdapter.OnMediaElementClickListener onPromoClickListener = new BaseFeedAdapter.OnMediaElementClickListener() {

    @Override
    public void onMediaClick(MediaElement mediaElement) {
      if (mediaElement != null) {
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // compositeDisposable lives from here to onDestroy; once it is disposed there, RxJava disposes
    // anything added to it at once instead of keeping it.
    progress = GalbevoProgressDialog.newInstance();
    // Without this the fragment never receives onCreateOptionsMenu or onOptionsItemSelected below.
    setHasOptionsMenu(true);
    premiereCardHelper = new PremiereCardHelper(getActivity());
    compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    compositeDisposable.dispose();
    // ImageLoader is a process-wide singleton, so destroying any fragment drops the cached bitmaps
    // for every screen, not only this one.
    ImageLoader.getInstance().clearMemoryCache();
    errorView = null;
    errorViewGroup = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view hierarchy is gone; the error view is rebuilt for the next one.
    errorView = null;
    errorViewGroup = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Makes the host rebuild its options menu, so the items this fragment contributed disappear.
    getActivity().invalidateOptionsMenu();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if the host is not a BaseActivity, so every hosting
    // activity must extend it.
    localFragmentSpiceManager = ((BaseActivity)activity).getSpiceManager();
  }

  protected SpiceManager getSpiceManager() {
      return localFragmentSpiceManager;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves exactly like the back button.
      case android.R.id.home:
        getActivity().onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public Toolbar getActivityToolbar() {
    // When the activity layout has no R.id.toolbar, a new detached Toolbar is returned so callers
    // need no null check; changes made to it are never displayed.
    Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
    if (toolbar == null) {
      return new Toolbar(getActivity());
    } else {
      return toolbar;
    }
  }

  /**
   * Adds into R.id.container without a back-stack entry, so back does not undo it; replaceFragment
   * below differs only in first removing the fragments already there.
   */
  public void addFragment(Fragment fragment) {
    closeKeyboard();
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    ft.add(R.id.container, fragment);
    ft.commit();
  }

  public void replaceFragment(Fragment fragment) {
    closeKeyboard();
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.replace(R.id.container, fragment);
    transaction.commit();
  }

  public void addFragmentWithBackStack(Fragment fragment) {
    isAddFragmentWasCalledThere = true;
    closeKeyboard();
    FragmentManager manager = getFragmentManager();
    // When the fragment is not attached there is no manager and nothing is added, although the
    // flag above is already set.
    if (null!=manager) {
      String fragmentTag = fragment.getClass().getName();
      FragmentTransaction transaction = manager.beginTransaction();
      // The class name serves as both tag and back-stack name, so two instances of one class share
      // a tag. commitAllowingStateLoss does not throw after state is saved, but the transaction
      // may then be lost if the activity is restored.
      transaction.add(R.id.fullScreenContainer, fragment, fragmentTag).addToBackStack(fragmentTag).commitAllowingStateLoss();
    }
  }

  public void replaceFragmentWithBackStack(Fragment fragment) {
    // Inside PlayerActivity the activity performs the replacement itself. Elsewhere, commit()
    // throws IllegalStateException if called after the activity saved its state.
    if (isPlayerActivity()) {
      ((PlayerActivity)getActivity()).replaceFragmentWithBackStack(fragment);
    }
    else {
      closeKeyboard();
      String fragmentTag = fragment.getClass().getName();
      getFragmentManager().beginTransaction().replace(R.id.fullScreenContainer, fragment, fragmentTag).addToBackStack(fragment.getClass().getName()).commit();
    }
  }

  public void onFragmentShowAfterPopBackStack () {
    isAddFragmentWasCalledThere = false;
  }

  public void setToolbarTitleInActivity(String title) {

  }

  @Override
  public void showLoading() {
    // Both loading methods target getLoaderView, so overriding that one method moves the indicator
    // for both.
    ProgressView.showProgress(getLoaderView());
  }

  @Override
  public void hideLoading() {
    ProgressView.hideProgress(getLoaderView());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Defaults to the root view. It returns null before onCreateView and throws ClassCastException
   * if the root is not a ViewGroup.
   */
  public ViewGroup getLoaderView(){
    return (ViewGroup) getView();
  }

  public boolean isEmail(String str) {
    // matches() requires the whole string to be an address, so surrounding spaces make it fail.
    return Patterns.EMAIL_ADDRESS.matcher(str).matches();
  }

  public boolean isPhone(String str) {
    // Length and prefix are checked on the raw string before any stripping: "+7" with 12
    // characters, or a leading 7 or 8 with 11. So "89161234567" passes and is checked by
    // Patterns.PHONE as "+79161234567". "8 916 123-45-67" is 15 characters and is rejected, even
    // though formatPhoneNumber could clean it.
    if (str.length() >= 11 && str.length() <= MIN_MOBILE_PHONE_LENGTH &&
            ( (str.substring(0,2).equals("+7") && str.length() == MIN_MOBILE_PHONE_LENGTH) ||
              (str.substring(0,1).equals("7") && str.length() == MIN_MOBILE_PHONE_LENGTH - 1) ||
              (str.substring(0,1).equals("8") && str.length() == MIN_MOBILE_PHONE_LENGTH - 1))) {
      String phone = formatPhoneNumber(str);
      return Patterns.PHONE.matcher(phone).matches();
    }
    return false;
  }

  public String formatPhoneNumber(String str) {
    // Removes whitespace, brackets and hyphens; the pipes inside the character class are literal,
    // so '|' is removed too.
    String phone = str.replaceAll("[\\s|\\(|\\)|\\-]","");
    // Only results shorter than 12 are rewritten, and strings of any other length come back merely
    // stripped. An 11-character number starting with 8 or 7 has that digit replaced: "89161234567"
    // becomes "+79161234567". A 10-character one is only prefixed: "(916) 123-45-67" strips to
    // "9161234567" and becomes "+79161234567".
    if (phone.length() < MIN_MOBILE_PHONE_LENGTH) {
      if (phone.length() == MIN_MOBILE_PHONE_LENGTH - 1 &&
              (phone.charAt(0) == '8' || phone.charAt(0) == '7')) {
        phone = "+7".concat(phone.substring(1,phone.length()));
      } else if (phone.length() == MIN_MOBILE_PHONE_LENGTH - 2) {
        phone = "+7".concat(phone);
      }
    }
    return phone;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // On tablets the search action is hidden, if the menu has an item with that id.
    if (ScreenUtils.isTablet()) {
      MenuItem searchElementInMenu = menu.findItem(R.id.search_list_action);
      if (searchElementInMenu != null) {
        searchElementInMenu.setVisible(false);
      }
    }
  }

  @Override
  public void onPause() {
    // Closes the keyboard while the view and its focused child still exist.
    closeKeyboard();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  protected void closeKeyboard() {
    // Does nothing without a view or a focused child; the focused view's window token tells the
    // input method which window to hide from.
    if (getView() == null) { return; }
    View keyBoardFocus = getView().findFocus();
    if (keyBoardFocus != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(keyBoardFocus.getWindowToken(), 0);
    }
  }

  protected void openKeyboard() {
    if (getView() == null) { return; }
    View keyBoardFocus = getView().findFocus();
    if (keyBoardFocus != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
      // decline to show the keyboard.
      imm.showSoftInput(keyBoardFocus, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  protected void showUserDialog() {
  }

  public boolean isPlayerActivity () {
    // Returns false when detached, because getActivity() is null then.
    return (null!=getActivity() && getActivity() instanceof PlayerActivity);
  }

  /**
   * Forwards network changes to the two overridable callbacks below, so subclasses change the
   * reaction without replacing the listener.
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

  /**
   * By default the error stays until onNetworkEnabledCallback hides it when the network returns.
   */
  public void onNetworkDisabledCallback () {
    showNetError();
  }

  public void onNetworkEnabledCallback () {
    hideNetError();
  }

  private void createErrorView() {
    // Creates the ErrorView once and adds it to errorViewGroup. While errorViewGroup is null
    // nothing is created and showNetError does nothing. Both fields are cleared in onDestroyView,
    // so a new ErrorView is built for the next view hierarchy.
    if (null != errorViewGroup){
      if (null == errorView) {
        errorView = new ErrorView(getContext());
        errorViewGroup.addView(errorView);
      }
    }
  }

  private void showNetError () {
    createErrorView();
    if (null != errorView){
      errorView.addInfiniteError(getString(R.string.network_error_title),getString(R.string.network_error));
    }
  }

  private void hideNetError () {
    if (null != errorView){
      errorView.removeInfiniteError();
    }
  }

  protected void fillFavoriteInfoForEvents (ArrayList<BaseEvent> listEvents) {
    // For premiere and announce events the favorite flag is copied from the media element only
    // when its type is "movies" or "serials"; other types keep their current flag. PERSON and
    // PERSON_BD events are always marked not favorite, and any other event type is left unchanged.
    for (BaseEvent event:listEvents) {
      switch (event.typeId) {
        case PR_AND_AN:
          PremiereAndAnnounceEvent premiereAndAnnounceEvent = (PremiereAndAnnounceEvent)event;
          MediaElement mediaElement = premiereAndAnnounceEvent.media;
          String mediaType = MediaElementUtils.getMediaType(mediaElement);
          switch (mediaType) {
            case "movies":
              premiereAndAnnounceEvent.isInFavorite = mediaElement.favorite;
              break;
            case "serials":
              premiereAndAnnounceEvent.isInFavorite = mediaElement.favorite;
              break;
          }
          break;
        case PERSON:
        case PERSON_BD:
          PersonEvent personEvent = (PersonEvent) event;
          personEvent.isInFavorite = false;
          break;
      }
    }
  }

  protected ArrayList<Credit> getCredits(Credits inputCredits) {
    // Builds credits in a fixed order: actor, director, writer, producer, operator, composer,
    // designer. Roles that are absent or hold an empty list are skipped, and other Amplua keys
    // never appear. For example, a map with DIRECTOR holding one role and ACTOR holding none gives
    // a single director Credit.
    ArrayList<Credit> credits = new ArrayList<>();
    HashMap<Amplua, ArrayList<Role>> creditsHashMap = inputCredits.credits;
    if (creditsHashMap.containsKey(Amplua.ACTOR) && !creditsHashMap.get(Amplua.ACTOR).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.ACTOR, creditsHashMap.get(Amplua.ACTOR));
      credits.add(actorCredit);
    }
    if (creditsHashMap.containsKey(Amplua.DIRECTOR) && !creditsHashMap.get(Amplua.DIRECTOR).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.DIRECTOR, creditsHashMap.get(Amplua.DIRECTOR));
      credits.add(actorCredit);
    }
    if (creditsHashMap.containsKey(Amplua.WRITER) && !creditsHashMap.get(Amplua.WRITER).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.WRITER, creditsHashMap.get(Amplua.WRITER));
      credits.add(actorCredit);
    }

    if (creditsHashMap.containsKey(Amplua.PRODUCER) && !creditsHashMap.get(Amplua.PRODUCER).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.PRODUCER, creditsHashMap.get(Amplua.PRODUCER));
      credits.add(actorCredit);
    }

    if (creditsHashMap.containsKey(Amplua.OPERATOR) && !creditsHashMap.get(Amplua.OPERATOR).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.OPERATOR, creditsHashMap.get(Amplua.OPERATOR));
      credits.add(actorCredit);
    }

    if (creditsHashMap.containsKey(Amplua.COMPOSER) && !creditsHashMap.get(Amplua.COMPOSER).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.COMPOSER, creditsHashMap.get(Amplua.COMPOSER));
      credits.add(actorCredit);
    }

    if (creditsHashMap.containsKey(Amplua.DESIGNER) && !creditsHashMap.get(Amplua.DESIGNER).isEmpty()) {
      Credit actorCredit = new Credit(Amplua.DESIGNER, creditsHashMap.get(Amplua.DESIGNER));
      credits.add(actorCredit);
    }
    return credits;
  }

  protected void showError (String errorMessage) {
    // Sent through LocalBroadcastManager on the application context, so it reaches receivers
    // registered in-process for "server_error" even when this fragment is not attached. The text
    // travels in the "message" extra.
    Intent serverErrorIntent = new Intent("server_error");
    serverErrorIntent.putExtra("message",errorMessage);
    LocalBroadcastManager.getInstance(AppWrapper.INSTANCE.getContext()).sendBroadcast(serverErrorIntent);
  }

  protected void sendMindboxEvent (Single<Response<Void>> mindboxEvent) {
    // When detached, getActivity() is null and instanceof is false, so the event is dropped
    // silently.
    if(getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).sendMindboxEvent(mindboxEvent);
    }
  }
}
