/*
 * Shows a title-less dialog with a power-off button and a block button. Each button highlights and
 * shows its label while focused, and only power-off reacts to clicks. A click runs turnScreenOff
 * on a worker thread, which drops the screen-off timeout to one second. That thread waits on the
 * shared AndroidSynchronize until broadCastListenerCallBack__ScreenOff_onResponse notifies or the
 * delay passes. It then restores the timeout, writes the stay-on setting, unregisters its receiver
 * and dismisses the dialog.
 */
package ru.galbevo.cinema.block;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class BlockFragment extends DialogFragment implements BroadCastListenerCallBackItf {
    @Bind(R.id.dongle_button_power_off)
    ImageButton mButtonOff;
    @Bind(R.id.dongle_button_block)
    ImageButton mButtonBlock;
    @Bind(R.id.dongle_text_power_off)
    TextView mTextViewOff;
    @Bind(R.id.dongle_text_block)
    TextView mTextViewBlock;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before DialogFragment puts the view into the dialog window, which requestFeature
        // requires; by onViewCreated the view is already there.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final View v=inflater.inflate(R.layout.fragment_dongle_block, container, false);
        ButterKnife.bind(this, v);

        // On focus, the button switches to the focused icon on the selected colour and shows its
        // label. Losing focus restores the plain icon on a transparent background and hides the
        // label with GONE, so it takes no space.
        mButtonOff.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               if (hasFocus){
                   mButtonOff.setBackgroundColor(getResources().getColor(R.color.dongle_selected_color));
                   mButtonOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_focus));
                   mTextViewOff.setVisibility(View.VISIBLE);
               }
               else {
                   mButtonOff.setImageDrawable(getResources().getDrawable(R.drawable.ic_power));
                   mButtonOff.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                   mTextViewOff.setVisibility(View.GONE);

               }
            }
        });
        mButtonBlock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mButtonBlock.setBackgroundColor(getResources().getColor(R.color.dongle_selected_color));
                    mButtonBlock.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_focus));
                    mTextViewBlock.setVisibility(View.VISIBLE);
                }
                else {
                    mButtonBlock.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    mButtonBlock.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock));
                    mTextViewBlock.setVisibility(View.GONE);
                }            }
        });
        mSync=new AndroidSynchronize();
        mButtonOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delay is in seconds, so this waits at most 2 seconds for the screen to go
                // off. The wait runs off the main thread, which delivers the screen-off broadcast;
                // until it dismisses the dialog, neither a second click nor back starts or ends it.
                v.setEnabled(false);
                setCancelable(false);
                new Thread(() -> turnScreenOff(2)).start();

            }
        });
        return v;
    }

    /**
     * Created in onCreateView before any click can reach turnScreenOff, and shared by the waiting
     * worker thread and the notifying callback. A notify that arrives before the wait starts is
     * not remembered, so the wait then runs its full delay.
     */
    AndroidSynchronize mSync;
    public void turnScreenOff(int delay){

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiverScreenListener receiver = new BroadcastReceiverScreenListener( this );

        getActivity().registerReceiver( receiver, filter);
        // Clearing stay-on-while-plugged stops a connected charger from keeping the screen lit
        // past the short timeout.
        android.provider.Settings.System.putInt(getActivity().getContentResolver(), android.provider.Settings.System.STAY_ON_WHILE_PLUGGED_IN, 0);
        int defaultScreentOffTimeout = 0;
        try {
            // If the timeout cannot be read, the saved value stays 0, and 0 is what gets written
            // back later.
            defaultScreentOffTimeout = android.provider.Settings.System.getInt( getActivity().getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT );
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // A 1000 ms timeout turns the screen off about a second after the last user activity.
        android.provider.Settings.System.putInt( getActivity().getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 1000);

        // Seconds are converted to milliseconds for wait, and doNotify from the callback ends the
        // wait earlier.
        mSync.doWait(1000 * delay);

        android.provider.Settings.System.putInt( getActivity().getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, defaultScreentOffTimeout);
        // The saved timeout is restored, but stay-on-while-plugged is set to 2 whatever it held
        // before.
        android.provider.Settings.System.putInt(getActivity().getContentResolver(), android.provider.Settings.System.STAY_ON_WHILE_PLUGGED_IN, 2);

        getActivity().unregisterReceiver( receiver );

        dismiss();
    }
    @Override
    public void broadCastListenerCallBack__ScreenOff_onResponse() {
        mSync.doNotify();
    }
}
