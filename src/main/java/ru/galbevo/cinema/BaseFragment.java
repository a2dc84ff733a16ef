/*
 * Base for the app's fragments, gathering fragment transactions, keyboard control, phone and email
 * checks, loading and network-error display, and helpers that shape feed and credit data. The host
 * is cast to BaseActivity in onAttach, onPause and onResume, so it must be one, and onAttach takes
 * the shared SpiceManager from it. onResume registers a network listener with the host and onPause
 * removes it. The listener's two callbacks show or hide an error view, which exists only once a
 * subclass sets errorViewGroup. onCreate builds the disposable container that onDestroy disposes,
 * and appNavigation exists only after onViewCreated.
 */
package ru.galbevo.cinema;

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
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.DongleEditText;
import ru.galbevo.cinema.views.ErrorView;
import ru.galbevo.smart.views.ProgressView;
import ru.galbevo.cinema.views.GalbevoProgressDialog;

public class BaseFragment extends Fragment implements LoadingDemonstrator {
	/**
	 * Length of a full number as "+7" plus ten digits: "+79123456789" is 12 characters, and
	 * formatPhoneNumber derives its 11- and 10-character cases from it.
	 */
	private static int MIN_MOBILE_PHONE_LENGTH = 12;

	protected ErrorView errorView;
	protected ViewGroup errorViewGroup;

	protected final int ANALYTICS_NEWS_ITEMS_STEP = 10;
	protected final int NEWS_MIN_REMAINING_ITEMS = 3;
	/**
	 * Starts at the first analytics step, 10.
	 */
	protected int analyticsNextItemPositionToSend = ANALYTICS_NEWS_ITEMS_STEP;

	/**
	 * Set by addFragmentWithBackStack and cleared only by onFragmentShowAfterPopBackStack.
	 */
	protected boolean isAddFragmentWasCalledThere = false;

	protected boolean isMainFeedLoadingInProgress = false;
	protected boolean isMainFeedCanLoading = true;

	protected GalbevoProgressDialog progress;
	protected AppNavigation appNavigation;
	protected SpiceManager localFragmentSpiceManager;
	protected PremiereCardHelper premiereCardHelper;

	protected CompositeDisposable compositeDisposable;

	/**
	 * Creates the error view at most once, and only when a subclass has supplied errorViewGroup;
	 * without it network errors show nothing.
	 */
	private void createErrorView() {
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

	private void showNetError() {
		createErrorView();

		if (errorView != null) {
			errorView.addInfiniteError(getString(R.string.network_error_title),
					getString(R.string.network_error));
		}
	}

	/**
	 * Adds over the page container without a back stack entry, so Back does not remove it; plain
	 * commit() throws if state is already saved, unlike the commitAllowingStateLoss in
	 * addFragmentWithBackStack.
	 */
	public void addFragment(Fragment fragment) {
		closeKeyboard();
		getFragmentManager()
				.beginTransaction()
				.add(R.id.container, fragment)
				.commit();
	}

	public void addFragmentWithBackStack(Fragment fragment) {
		isAddFragmentWasCalledThere = true;
		closeKeyboard();
		FragmentManager fm = getFragmentManager();

		if (fm != null) {
			// The class name is both the tag and the back stack name, so the fragment can be found
			// or popped by class; commitAllowingStateLoss lets this run even after state is saved.
			String fragmentName = fragment.getClass().getName();
			fm.beginTransaction()
					.add(R.id.fullScreenContainer, fragment, fragmentName)
					.addToBackStack(fragmentName)
					.commitAllowingStateLoss();
		}
	}

	protected void closeKeyboard() {
		// Hides the keyboard for whichever view inside this fragment holds focus; it does nothing
		// when there is no view or no focused child.
		if (getView() == null) return;
		View view = getView().findFocus();

		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Gives the field focus and opens the keyboard on it.
	 */
	protected void showKeyboard(View view) {
		view.requestFocus();
		openKeyboard();
	}

	/**
	 * As BaseDialogFragment.error: a local "server_error" broadcast, the field marked as in error.
	 */
	public void error(String error, DongleEditText view) {
		BaseDialogFragment.error(error, view);
	}

	/**
	 * Sets isInFavorite in place. Premiere and announce events copy media.favorite when the media
	 * type is "movies" or "serials" and stay unchanged for other types. PERSON and PERSON_BD
	 * events are always set to false, and other event types are left alone.
	 */
	protected void fillFavoriteInfoForEvents(ArrayList<BaseEvent> events) {
		for (BaseEvent item : events) {
			switch (item.typeId) {
				case PR_AND_AN:
					PremiereAndAnnounceEvent event = (PremiereAndAnnounceEvent) item;
					MediaElement media = event.media;
					switch (MediaElementUtils.getMediaType(media)) {
						case "movies":
							event.isInFavorite = media.favorite;
							break;
						case "serials":
							event.isInFavorite = media.favorite;
							break;
					}
					break;
				case PERSON_BD:
				case PERSON:
					PersonEvent personEvent = (PersonEvent) item;
					personEvent.isInFavorite = false;
					break;
			}
		}
	}

	// Strips separators and normalizes short numbers to the +7 prefix
	public String formatPhoneNumber(String phone) {
		// The character class also strips '|'. Example: "8 (912) 345-67-89" becomes "89123456789",
		// which has 11 characters and starts with 8, so it turns into "+79123456789"; ten digits
		// such as "9123456789" get "+7" prefixed; any other length comes back only stripped.
		phone = phone.replaceAll("[\\s|\\(|\\)|\\-]", "");
		if (phone.length() < MIN_MOBILE_PHONE_LENGTH) {
			if (phone.length() == MIN_MOBILE_PHONE_LENGTH - 1 &&
					(phone.charAt(0) == '8' || phone.charAt(0) == '7')) {
				phone = "+7" + phone.substring(1, phone.length());
			} else if (phone.length() == MIN_MOBILE_PHONE_LENGTH - 2) {
				phone = "+7" + phone;
			}
		}
		return phone;
	}

	public Toolbar getActivityToolbar() {
		// Falls back to a new Toolbar attached to no layout, so callers never get null but their
		// changes show nowhere.
		Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
		if (toolbar != null) {
			return toolbar;
		} else {
			return new Toolbar(getActivity());
		}
	}

	/**
	 * Builds one Credit per role in the fixed order actor, director, writer, producer, operator,
	 * composer, designer, skipping roles that are missing or have an empty list; keys outside
	 * these seven are not included.
	 */
	protected ArrayList<Credit> getCredits(Credits allCredits) {
		ArrayList<Credit> credits = new ArrayList<>();
		HashMap<Amplua, ArrayList<Role>> creditsMap = allCredits.credits;
		if (creditsMap.containsKey(Amplua.ACTOR) && !creditsMap.get(Amplua.ACTOR).isEmpty()) {
			credits.add(new Credit(Amplua.ACTOR, creditsMap.get(Amplua.ACTOR)));
		}
		if (creditsMap.containsKey(Amplua.DIRECTOR) && !creditsMap.get(Amplua.DIRECTOR).isEmpty()) {
			credits.add(new Credit(Amplua.DIRECTOR, creditsMap.get(Amplua.DIRECTOR)));
		}
		if (creditsMap.containsKey(Amplua.WRITER) && !creditsMap.get(Amplua.WRITER).isEmpty()) {
			credits.add(new Credit(Amplua.WRITER, creditsMap.get(Amplua.WRITER)));
		}
		if (creditsMap.containsKey(Amplua.PRODUCER) && !creditsMap.get(Amplua.PRODUCER).isEmpty()) {
			credits.add(new Credit(Amplua.PRODUCER, creditsMap.get(Amplua.PRODUCER)));
		}
		if (creditsMap.containsKey(Amplua.OPERATOR) && !creditsMap.get(Amplua.OPERATOR).isEmpty()) {
			credits.add(new Credit(Amplua.OPERATOR, creditsMap.get(Amplua.OPERATOR)));
		}
		if (creditsMap.containsKey(Amplua.COMPOSER) && !creditsMap.get(Amplua.COMPOSER).isEmpty()) {
			credits.add(new Credit(Amplua.COMPOSER, creditsMap.get(Amplua.COMPOSER)));
		}
		if (creditsMap.containsKey(Amplua.DESIGNER) && !creditsMap.get(Amplua.DESIGNER).isEmpty()) {
			credits.add(new Credit(Amplua.DESIGNER, creditsMap.get(Amplua.DESIGNER)));
		}


		return credits;
	}

	/**
	 * The root view must be a ViewGroup, since showLoading and hideLoading place the ProgressView
	 * inside it.
	 */
	public ViewGroup getLoaderView() {
		return (ViewGroup) getView();
	}

	protected SpiceManager getSpiceManager() {
		return localFragmentSpiceManager;
	}

	@Override
	public void hideLoading() {
		ProgressView.hideProgress(getLoaderView());
	}

	public boolean isEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public boolean isPhone(String phone) {
		// Separators are stripped first; checking length then keeps the substring calls in range,
		// so "8 912 345 67 89" passes as "89123456789".
		phone = phone.replaceAll("[\\s|\\(|\\)|\\-]", "");
		if (phone.length() < 11 || phone.length() > 12) return false;
		// The only shapes that pass are 12 characters starting with "+7", or 11 starting with "7"
		// or "8"; anything else returns false here.
		if (!phone.substring(0, 2).equals("+7") || phone.length() != 12) {
			if (!phone.substring(0, 1).equals("7") || phone.length() != 11) {
				if (!phone.substring(0, 1).equals("8") || phone.length() != 11) {
					return false;
				}
			}
		}
		// Normalized to the "+7" form before the platform PHONE pattern is applied.
		phone = formatPhoneNumber(phone);
		return Patterns.PHONE.matcher(phone).matches();
	}

	public boolean isPlayerActivity() {
		return getActivity() != null &&
				(getActivity() instanceof PlayerActivity);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that is not a BaseActivity throws ClassCastException here; getSpiceManager
		// returns this manager.
		localFragmentSpiceManager = ((BaseActivity) activity).getSpiceManager();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// progress, premiereCardHelper and compositeDisposable are created once per fragment
		// instance, not once per view.
		progress = GalbevoProgressDialog.newInstance();

		setHasOptionsMenu(true);
		premiereCardHelper = new PremiereCardHelper(getActivity());
		compositeDisposable = new CompositeDisposable();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Tablets hide the search action, if the inflated menu has it.
		if (ScreenUtils.isTablet()) {
			MenuItem search = menu.findItem(R.id.search_list_action);
			if (search != null) {
				search.setVisible(false);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposing cancels every subscription added during the fragment's life; the image
		// loader's memory cache is shared, so clearing it affects the whole app.
		compositeDisposable.dispose();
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
		// Asks the host to rebuild its options menu now that this fragment, which called
		// setHasOptionsMenu, is gone.
		getActivity().invalidateOptionsMenu();
	}

	public void onFragmentShowAfterPopBackStack() {
		isAddFragmentWasCalledThere = false;
	}

	public void onNetworkDisabledCallback() {
		showNetError();
	}

	public void onNetworkEnabledCallback() {
		hideNetError();
	}

	/**
	 * Registered in onResume and removed in onPause, so network changes reach this fragment only
	 * while it is resumed; subclasses can override the two callbacks it forwards to.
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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home/up button acts as Back.
		if (item.getItemId() == android.R.id.home) {
			getActivity().onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// The keyboard is hidden before pausing, and the network observer is removed to match its
		// registration in onResume.
		closeKeyboard();
		((BaseActivity) getActivity()).removeOnNetworkStateChangedObserver(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		((BaseActivity) getActivity()).addOnNetworkStateChangedObserver(this, onNetworkStateChangedListener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// findNavController throws unless the view sits under a navigation host;
		// onPromoClickListener relies on appNavigation being set here.
		appNavigation = new AppNavigation(Navigation.findNavController(view));
		if (ScreenUtils.isTablet()) {
			getActivityToolbar().setTitle("");
		}
	}

	/**
	 * SHOW_IMPLICIT lets the system decline to show the keyboard, and nothing happens without a
	 * focused view in the fragment, which is why showKeyboard requests focus first.
	 */
	protected void openKeyboard() {
		if (getView() == null) return;
		View view = getView().findFocus();

		if (view != null) {
			InputMethodManager inputMethodManager =
					(InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * The host's page container, the one addFragment and replaceFragment fill.
	 */
	protected int getCurrentViewPagerContainer() {
		return R.id.container;
	}

	public void replaceFragment(Fragment fragment) {
		closeKeyboard();
		getFragmentManager()
				.beginTransaction()
				.replace(R.id.container, fragment)
				.commit();
	}

	public void replaceFragmentWithBackStack(Fragment replaceFragment) {
		// Inside PlayerActivity the activity performs the replace itself; elsewhere the fragment
		// goes into the full-screen container with its class name as tag and back stack name.
		if (isPlayerActivity()) {
			((PlayerActivity) getActivity()).replaceFragmentWithBackStack(replaceFragment);
		} else {
			closeKeyboard();
			String replaceFragmentName = replaceFragment.getClass().getName();
			getFragmentManager().beginTransaction()
					.replace(R.id.fullScreenContainer, replaceFragment, replaceFragmentName)
					.addToBackStack(replaceFragment.getClass().getName())
					.commit();
		}
	}

	/**
	 * Skipped silently when the host is not a BaseActivity, including when detached and
	 * getActivity returns null.
	 */
	protected void sendMindboxEvent(final Single<Response<Void>> event) {
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).sendMindboxEvent(event);
		}
	}

	public void setToolbarTitleInActivity(String title) {

	}

	protected void showError(String errorMessage) {
		// Sent through the application context, so it works without an attached activity; only
		// receivers registered for INTENT_SERVER_ERROR see it.
		Intent serverError = new Intent(BaseActivity.INTENT_SERVER_ERROR);
		serverError.putExtra(BaseActivity.EXTRA_ERROR_MESSAGE, errorMessage);

		LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(serverError);
	}

	protected void showUserDialog() {

	}

	public BaseFeedAdapter.OnMediaElementClickListener onPromoClickListener = new BaseFeedAdapter.OnMediaElementClickListener() {
		@Override
		public void onMediaClick(MediaElement media) {
			// Null items are ignored; media elements are routed to the serial screen by their id.
			if (media == null) return;
			appNavigation.navigateToSerial(media.id);
		}

		@Override
		public void onPersonClick(Person person) {
			if (person == null) return;
			appNavigation.navigateToPerson(person.id);
		}
	};

	@Override
	public void showLoading() {
		ProgressView.showProgress(getLoaderView());
	}
}
