/*
 * Shows a notice with two actions, wired by the view binder after onCreateView binds the layout.
 * onClose pops the fragment back stack. onContactUs starts an email intent addressed to the
 * contact address string resource.
 */
package ru.galbevo.cinema.profile.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.cinema.utils.Intents;

public class TooManyDevicesFragment extends BaseProfileFragment {

    static public String TAG = TooManyDevicesFragment.class.getSimpleName();


    TextView contactUs;

    Button close;

    public static TooManyDevicesFragment newInstance() {

        return new TooManyDevicesFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_profile_too_many_devices, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    public void onClose(View view)
    {
        getFragmentManager().popBackStack();
    }

    public void onContactUs(View view)
    {
        // getActivity supplies both the address string and the context for the intent, so this
        // handler works only while the fragment is attached.
        Intent intent = Intents.sendEmailIntent(getActivity().getString(R.string.contact_us_mail), getActivity());
        startActivity(intent);
    }
}
