/*
 * Entry screen of the sign-in flow with two buttons: next pushes AuthInFragment onto the back
 * stack, and transfer pushes ProfileTransferFragment. onCreateView inflates the layout and binds
 * views with ButterKnife, which sets authNext and the click handlers. It then focuses the next
 * button and closes the keyboard.
 */
package ru.galbevo.cinema.authAndRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.dongle.transfer.ProfileTransferFragment;

public class AuthFragment extends BaseFragment {
    public static final String TAG = "AuthFragment";

    @Bind(R.id.authNext)
    Button authNext;

    public static AuthFragment newInstance() {
        return new AuthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        // Binding has to come before authNext is used, because until then the field is null.
        ButterKnife.bind(this, view);

        authNext.requestFocus();
        closeKeyboard();

        return view;
    }

    @OnClick(R.id.authNext)
    public void clickNext() {
        // Adding with the back stack lets the back action return to this screen.
        addFragmentWithBackStack(AuthInFragment.newInstance(false));
    }

    @OnClick(R.id.transferButton)
    public void transferButton() {
        addFragmentWithBackStack(
                ProfileTransferFragment.newInstance()
        );
    }
}
