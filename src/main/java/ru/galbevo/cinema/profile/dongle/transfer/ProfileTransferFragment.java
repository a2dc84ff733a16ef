/*
 * Shows the transfer screen. For a non-guest it hides the code-entry button, fetches this
 * account's transfer key through ApiSdk and shows it split after its third character. For a guest
 * it hides the title and PIN and focuses the button that opens the code-entry screen. The fetch is
 * tracked in compositeDisposable; on error it only hides the loader and logs.
 */
package ru.galbevo.cinema.profile.dongle.transfer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.profile.BaseProfileFragmentFirstLevel;

public class ProfileTransferFragment extends BaseProfileFragmentFirstLevel {

    public static final String TAG = "ProfileTransferFragment";
    @Bind(R.id.pinTitleTextView)
    TextView pinTitleTextView;
    @Bind(R.id.pin)
    TextView pinView;
    @Bind(R.id.codeFromOtherDevice)
    Button codeFromOtherDevice;

    public ProfileTransferFragment() {
    }

    public static ProfileTransferFragment newInstance() {
        return new ProfileTransferFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every menu item added so far, so this screen shows no options menu.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_transfer, container, false);
        ButterKnife.bind(this, view);
        User user = User.getCurrent();
        // Which set of views is shown depends only on the guest flag of the current user's data.
        if (user.data.isGuest) {
            pinTitleTextView.setVisibility(View.GONE);
            pinView.setVisibility(View.GONE);
            codeFromOtherDevice.requestFocus();
        } else {
            codeFromOtherDevice.setVisibility(View.GONE);
            // Only non-guests request a transfer key.
            getUserPin();
        }
        return view;
    }

    public void getUserPin() {
        showLoading();
        Disposable disposable = ApiSdk.INSTANCE.getTransferKey()
                .subscribe(
                        transferKey -> {
                            hideLoading();
                            // The API model is converted to the older TransferKey type that
                            // showTransferPin expects.
                            showTransferPin(MapperKt.toOldTransferKey(transferKey));
                        },
                        e -> {
                            // On error the PIN view keeps its layout text and nothing is retried.
                            hideLoading();
                            Log.d(TAG, "getUserPin: error: " + e.toString());
                        }
                );
        compositeDisposable.add(disposable);
    }

    public void showTransferPin(ru.galbevo.cinema.api.my.model.TransferKey transferKey) {
        String transferKeyString = transferKey.transferKey.token;
        // The response can arrive after the view is gone; in that case the key is not shown.
        if (getView() != null) {
            // Example: a token of 123456 is shown as "123 456". A token shorter than three
            // characters makes substring(0, 3) throw.
            pinView.setText(transferKeyString.substring(0, 3) + " " + transferKeyString.substring
                    (3));
        }
    }

    @OnClick(R.id.codeFromOtherDevice)
    public void onCodeFromOtherDeviceClick(View view) {
        replaceFragmentWithBackStack(ProfileTransferEnterCodeFragment.newInstance());
    }
}
