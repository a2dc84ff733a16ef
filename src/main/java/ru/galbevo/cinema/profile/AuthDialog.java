/*
 * Shows an untitled dialog whose two buttons both start AuthActivity for a result. A successful
 * result is passed on to the host activity's last fragment, then the dialog closes itself and the
 * success-registration screen is shown. ButterKnife attaches the buttons in onViewCreated, and
 * REQUEST_AUTH links the launched activity to the result check.
 */
package ru.galbevo.cinema.profile;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.AuthActivity;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.authAndRegister.FinishFragment;

public class AuthDialog extends DialogFragment {

    public static final int REQUEST_AUTH = 1;
    private static final String TAG = "AuthDialog";

    public AuthDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the no-title style
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_auth, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.create_account, R.id.enter})
    void enter() {
        // The fragment starts the activity itself, rather than its host activity, so the result
        // comes back to this fragment's onActivityResult.
        startActivityForResult(AuthActivity.getStartIntent(getActivity(), false), REQUEST_AUTH);
    }

    /**
     * Each call creates a new instance and adds it under TAG through the activity's framework
     * fragment manager.
     */
    public static void showDialog(Activity activity) {
        AuthDialog dialog = new AuthDialog();
        dialog.show(activity.getFragmentManager(), TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_AUTH is handled here; a cancelled result or any
        // other request code goes to the default handling.
        if (requestCode == REQUEST_AUTH && resultCode == Activity.RESULT_OK) {
            ((BaseActivity) getActivity()).getLastFragment().onActivityResult(requestCode, resultCode, data);
            dismiss();
            FinishFragment.showSuccessReg(((AppCompatActivity) getActivity()));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
