/*
 * Shows a non-cancelable welcome dialog whose single button either opens the Wi-Fi setup flow or
 * starts the main screen. newInstance stores the completed flag in the arguments. initState and
 * the click handler both read it back through isCompleted, so the text and the action always
 * match. Butter Knife injects the button and text views in onViewCreated, before initState uses
 * them.
 */
package ru.galbevo.cinema.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.galbevo.cinema.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.StartActivity;
import ru.galbevo.cinema.wifi.AvailableNetworksFragment;

public class WelcomeDialog extends DialogFragment {

    public static final String TAG = WelcomeDialog.class.getSimpleName();
    private static final String ARG_COMPLETED = "arg_completed";

    @Bind(R.id.welcomeText) TextView welcomeText;
    @Bind(R.id.setup) Button setup;

    /**
     * Use this factory rather than the constructor, because isCompleted reads the flag from the
     * arguments set here.
     */
    public static WelcomeDialog newInstance(boolean completed) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_COMPLETED, completed);
        WelcomeDialog welcomeDialog = new WelcomeDialog();
        welcomeDialog.setArguments(bundle);
        return welcomeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Welcome);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches are both disabled, so the button is the only way out of
        // the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        initState();

        // Focus is requested in a posted Runnable so that it runs after onViewCreated returns.
        // Making the button focusable in touch mode lets it take focus even after touch input.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setup.setFocusable(true);
                setup.setFocusableInTouchMode(true);
                setup.requestFocus();
            }
        });
    }

    private void initState() {
        // When the flag is false, the layout's own text and button label stay in place.
        if (isCompleted()){
            welcomeText.setText(R.string.shwojet_welcome_text_completed);
            setup.setText(R.string.launch);
        }
    }

    private boolean isCompleted() {
        return getArguments().getBoolean(ARG_COMPLETED, false);
    }

    @OnClick(R.id.setup)
    void setup() {
        if (isCompleted()){
            // Calling finish() after starting MainActivity removes the start screen from the back
            // stack.
            StartActivity.setCompleted(getActivity());
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi is switched on before AvailableNetworksFragment replaces the container
            // content. commitAllowingStateLoss lets the replace go through even if the activity
            // state was already saved, though the change may then be lost on restore.
            wifiManager.setWifiEnabled(true);
            AvailableNetworksFragment fragment = AvailableNetworksFragment.getInstance(true);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            dismiss();
        }
    }
}
