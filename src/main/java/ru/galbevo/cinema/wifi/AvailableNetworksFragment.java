/*
 * Reads the Wi-Fi manager's latest scan results once, when the view is made, and lists the network
 * names in a plain ListView; it starts no scan of its own. Tapping any row opens the system Wi-Fi
 * settings without passing on the chosen name. The fromStart flag, which getInstance stores in the
 * arguments, makes onResume check connectivity, so coming back online from the settings moves on
 * to MainActivity and finishes the current activity.
 */
package ru.galbevo.cinema.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.MainActivity;
import ru.galbevo.smart.utils.NetworkUtils;

/**
 * The Wi-Fi networks in reach, by name. Picking one opens the system Wi-Fi settings to join it;
 * opened from the start (WelcomeDialog), the app goes on to MainActivity once the device is online.
 */
public class AvailableNetworksFragment extends Fragment {

    /**
     * onResume reads getArguments() directly, so the fragment must be created through getInstance.
     */
    private static final String ARG_FROM_START = "arg_from_start";

    public static AvailableNetworksFragment getInstance(boolean fromStart) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_START, fromStart);
        AvailableNetworksFragment fragment = new AvailableNetworksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<String> names = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Networks with an empty name are skipped, and a name seen on several access points is
            // listed once.
            if (!TextUtils.isEmpty(result.SSID) && !names.contains(result.SSID)) names.add(result.SSID);
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments().getBoolean(ARG_FROM_START) && NetworkUtils.isOnline(getActivity())) {
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }
    }
}
