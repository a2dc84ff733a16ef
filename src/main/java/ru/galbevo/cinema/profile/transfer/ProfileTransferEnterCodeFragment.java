/*
 * Takes a transfer code from another device and signs in with it. onCreateView binds the views,
 * sets the activity toolbar title only on non-tablets and focuses the code field. Tapping confirm
 * reads the field and calls sendTransferCode. On success the returned token is stored on the
 * current user and user data is reloaded; the screen goes back only after that reload finishes. On
 * failure the field shows an incorrect-key error.
 */
package ru.galbevo.cinema.profile.transfer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.ScreenUtils;

public class ProfileTransferEnterCodeFragment extends BaseProfileFragment {

    public final static String TAG = ProfileTransferEnterCodeFragment.class.getSimpleName();

    Button confirmButton;

    EditText codeView;

    private User user;


    public static ProfileTransferEnterCodeFragment newInstance() {

        return new ProfileTransferEnterCodeFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_profile_transfer_enter_code, container, false);
        ButterKnife.bind(this, view);
        if(!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_profile_transfer);
        }
        user = User.getCurrent();

        codeView.requestFocus();

        return view;
    }


    public void onConfirmButtonClick(View v)
    {
        String code = codeView.getText().toString();
        sendTransferCode(code);
    }

    /**
     * The code is sent exactly as typed, with no length or emptiness check, so an empty field
     * still makes a request.
     */
    public void sendTransferCode(String code) {
        Disposable signInDisposable = ApiSdk.INSTANCE.signInByTransferKey(code, true)

                .subscribe(
                        token -> {
                            hideLoading();
                            User user = User.getCurrent();
                            user.token = token.getToken();
                            // Going back waits for loadUserData's callback, so the previous screen
                            // resumes after the new user's data has loaded; the fragment's own
                            // compositeDisposable is passed in for that load.
                            user.loadUserData(() ->
                            {
                                hideLoading();
                                getActivity().onBackPressed();
                            }, compositeDisposable);
                        },
                        throwable -> {
                            hideLoading();
                            // The error can arrive after unbind has cleared codeView, so the field
                            // is checked before the error is set.
                            if(codeView != null) {
                                codeView.setError(ApplicationWrapper.getContext().getString(R.string.incorrect_transfer_key));
                            }

                            Log.d(TAG, "sendTransferCode: error: " + throwable.toString());
                        }
                );
        compositeDisposable.add(signInDisposable);
    }

}
