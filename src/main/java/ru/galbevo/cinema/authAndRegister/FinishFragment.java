/*
 * Shows a frameless dialog that confirms sign-up finished, with the current user's name, the email
 * if one is known, and a Next button that closes it. onCreateView binds the views and then fills
 * both text views from User.getCurrent(), so a user must already be stored before the dialog is
 * shown. showSuccessReg opens the dialog through the activity's support fragment manager.
 */
package ru.galbevo.cinema.authAndRegister;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.BaseDialogFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;

public class FinishFragment extends BaseDialogFragment {

    private static final String TAG = "FinishFragment";

    @Bind(R.id.finishEmail)
    TextView finishEmail;
    @Bind(R.id.finishName)
    TextView finishName;

    /**
     * Puts name, email and the send flag into the arguments bundle under the keys "name", "email"
     * and "send".
     */
    public static FinishFragment newInstance(String name, String email, boolean isSend) {
        FinishFragment fragment = new FinishFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("email", email);
        args.putBoolean("send", isSend);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish, container, false);
        ButterKnife.bind(this, view);
        User u = User.getCurrent();

        String email = u.data.email;
        String name = u.data.name;
        // A null or empty email hides the email line, but the line's text is still set from the
        // format string below.
        if (TextUtils.isEmpty(email)) {
            finishEmail.setVisibility(View.GONE);
        }

        finishName.setText(String.format(getString(R.string.finish_name), name));
        finishEmail.setText(String.format(getString(R.string.finish_email), email));
        return view;
    }

    @OnClick(R.id.finishNext)
    public void finishNext() {
        dismiss();
    }

    public static void showSuccessReg(AppCompatActivity activity) {
        FinishFragment fragment = new FinishFragment();
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }
}
