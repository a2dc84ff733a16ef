/*
 * Base class for dialog fragments that borrows the hosting `BaseActivity`'s `SpiceManager` and
 * shows a transparent, title-less, full-width dialog. It gives subclasses fragment transactions on
 * `R.id.container` that close the soft keyboard first, plus email and phone checks and
 * loading-indicator hooks on the root view. A static helper reports server errors through a local
 * broadcast and can flag an input field.
 */
package ru.galbevo.cinema;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.octo.android.robospice.SpiceManager;

import ru.galbevo.cinema.api.base.LoadingDemonstrator;
import ru.galbevo.cinema.keyboard.Utils;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.views.DongleEditText;
import ru.galbevo.smart.views.ProgressView;
import ru.galbevo.cinema.views.GalbevoProgressDialog;

public class BaseDialogFragment extends DialogFragment
        implements LoadingDemonstrator {

    /**
     * Assigned in `onAttach`, so it is null before the fragment is attached.
     */
    protected SpiceManager localFragmentSpiceManager;
    /**
     * Set to true by `addFragmentWithBackStack` and reset only by
     * `onFragmentShowAfterPopBackStack`, so subclasses can tell whether they pushed a fragment
     * over themselves.
     */
    protected boolean isAddFragmentWasCalledThere = false;

    protected GalbevoProgressDialog progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        progress = GalbevoProgressDialog.newInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a `BaseActivity`; any other activity makes this cast throw
        // `ClassCastException`.
        localFragmentSpiceManager = ((BaseActivity) activity).getSpiceManager();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature is requested here because window features must be set before the
        // dialog gets its content view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the dialog layout draw its own background and
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    protected SpiceManager getSpiceManager() {
        return localFragmentSpiceManager;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void addFragment(Fragment fragment) {
        closeKeyboard();
        // Uses the fragment manager this dialog belongs to, so the new fragment goes into the
        // host's `R.id.container`, not into the dialog's own views.
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    public void replaceFragment(Fragment fragment) {
        closeKeyboard();
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void addFragmentWithBackStack(Fragment fragment) {
        isAddFragmentWasCalledThere = true;
        closeKeyboard();
        FragmentManager fragmentManager = getFragmentManager();
        // Unlike the other transaction helpers, this one checks for a null manager. When detached
        // it does nothing, but the flag above is already set.
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    public void addDialogFragment(BaseDialogFragment dialogFragment) {
        // The class name is the tag, so `findFragmentByTag` with that class name finds the dialog.
        dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getName());
    }

    public void replaceFragmentWithBackStack(Fragment fragment) {
        closeKeyboard();
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(fragment.getClass().getName()).commit();
    }

    public void onFragmentShowAfterPopBackStack() {
        isAddFragmentWasCalledThere = false;
    }

    private static int MIN_MOBILE_PHONE_LENGTH = 12;
    private static int MIN_MOBILE_FORMATTED_PHONE_LENGTH = 16;

    public boolean isEmail(String inputEmail) {
        return Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches();
    }

    /**
     * The input is normalized first, then checked against `Patterns.PHONE`. A stripped
     * 11-character number that starts with '8' gets that digit swapped for "+7". For example, "8
     * (912) 345-67-89" strips to "89123456789" (11 characters), which becomes "+79123456789"
     * before matching. Any other result shorter than 12 characters is rejected without matching.
     */
    public boolean isPhone(String inputPhone) {
        String formattedPhone = formatPhoneNumber(inputPhone);
        if (formattedPhone.length() < MIN_MOBILE_PHONE_LENGTH) {
            if (formattedPhone.length() == MIN_MOBILE_PHONE_LENGTH - 1 && formattedPhone.charAt(0) == '8') {
                String newTemp = "+7".concat(formattedPhone.substring(1, formattedPhone.length()));
                return Patterns.PHONE.matcher(newTemp).matches();
            } else {
                return false;
            }
        } else {
            return Patterns.PHONE.matcher(formattedPhone).matches();
        }
    }

    public String formatPhoneNumber(String inputPhone) {
        // Inputs of exactly 15 characters that start with '8' get the leading digit swapped for
        // "+7" before stripping. For example, "8 912 345 67 89" becomes "+79123456789". Every
        // other input is only stripped of whitespace, parentheses, hyphens and '|' characters, so
        // "8(912)345-6789" (14 characters) becomes "89123456789".
        if (inputPhone.length() < MIN_MOBILE_FORMATTED_PHONE_LENGTH) {
            if (inputPhone.length() == MIN_MOBILE_FORMATTED_PHONE_LENGTH - 1 && inputPhone.charAt(0) == '8') {
                return "+7".concat(inputPhone.substring(1, inputPhone.length())).replaceAll("[\\s|\\(|\\)|\\-]", "");
            } else {
                return inputPhone.replaceAll("[\\s|\\(|\\)|\\-]", "");
            }
        } else {
            return inputPhone.replaceAll("[\\s|\\(|\\)|\\-]", "");
        }
    }


    @Override
    public void showLoading() {
        // The spinner is attached to the fragment's root view through `getLoaderView`.
        ProgressView.showProgress(getLoaderView());
    }

    @Override
    public void hideLoading() {
        ProgressView.hideProgress(getLoaderView());
    }

    public ViewGroup getLoaderView() {
        // Requires the root view to be a `ViewGroup`. The cast throws for any other root, and the
        // method returns null before `onCreateView` or after the view is destroyed.
        return (ViewGroup) getView();
    }

    public void onKeyboardShown(int keyboardHeight) {
    }

    public void onKeyboardHide(int keyboardHeight) {

    }

    @Override
    public void onPause() {
        // Hides the keyboard while the view is still attached, so it does not stay open over the
        // next screen.
        closeKeyboard();
        super.onPause();
    }

    protected void closeKeyboard() {
        // The fragment has no view before `onCreateView` or after it is torn down, so there is
        // nothing to unfocus.
        if (getView() == null) return;
        View focus = getView().findFocus();
        if (focus != null) Utils.closeKeyboard(focus, getActivity());
    }

    protected void doSmallToolbar() {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels;

        int profileToolbarWidth = getResources().getDimensionPixelSize(R.dimen.profile_right_pane_widht) ;

    }

    public boolean isPlayerActivity() {
        // Lets subclasses change behaviour when they are shown over the player screen.
        return getActivity() != null && getActivity() instanceof PlayerActivity;
    }

    public static void error(String error, DongleEditText view) {

        // The message goes out as an `INTENT_SERVER_ERROR` local broadcast with the text under
        // `EXTRA_ERROR_MESSAGE`. Only in-process receivers registered with `LocalBroadcastManager`
        // get it.
        Intent broadcastIntent = new Intent(BaseActivity.INTENT_SERVER_ERROR);
        broadcastIntent.putExtra(BaseActivity.EXTRA_ERROR_MESSAGE, error);
        LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(broadcastIntent);

        // The field shows an empty error text and is switched to its error state, so it is flagged
        // without inline message text. A null view only sends the broadcast.
        if (view != null){
            view.setError("");
            view.setIsInErrorStateWithWar(true);
        }
    }
}
