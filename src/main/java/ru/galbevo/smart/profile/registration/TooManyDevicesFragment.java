/*
 * An informational screen with two actions. Close pops the top entry off the fragment back stack.
 * The contact link starts an email intent addressed to the contact_us_mail string resource, built
 * by Intents.sendEmailIntent. Neither action sends any data to the server.
 */
package ru.galbevo.smart.profile.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.smart.R;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.Intents;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TooManyDevicesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TooManyDevicesFragment extends BaseProfileFragment {

    public static String TAG = TooManyDevicesFragment.class.getSimpleName();

    Button close;
    TextView contactUs;

    public static TooManyDevicesFragment newInstance() {
        return new TooManyDevicesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_too_many_devices, container, false);
        close = (Button) view.findViewById(R.id.close);
        contactUs = (TextView) view.findViewById(R.id.contactUs);
        close.setOnClickListener(this::onClose);
        contactUs.setOnClickListener(this::onContactUs);
        return view;
    }

    private void onClose(View v) {
        // popBackStack is asynchronous, so the fragment is removed after the click handler has
        // returned.
        getFragmentManager().popBackStack();
    }

    private void onContactUs(View v) {
        // The address comes from resources through the activity, so the activity must still be
        // attached when the link is tapped.
        startActivity(Intents.sendEmailIntent(getActivity().getString(R.string.contact_us_mail), getActivity()));
    }
}
