/*
 * Lists the devices signed in to the account, with the device in use shown in a header that has
 * its own sign-out button and every other device shown in a list. onCreateView binds the views,
 * installs the toolbar and starts loadDeviceList. Its result is mapped into devices, and
 * updateDeviceList then moves the device flagged current into the header and builds a ListAdapter
 * over the rest. Each sign-out goes through a DeauthorizeDialog whose Runnable calls
 * deauthorizeDevice with the progress overlay shown. Signing out another device removes its row,
 * while signing out the current one drops the user and switches to a guest. All subscriptions are
 * added to compositeDisposable.
 */
package ru.galbevo.cinema.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.my.model.Device;
import ru.galbevo.cinema.profile.dialogs.DeauthorizeDialog;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.DateFormatter;

public class AuthorizedDevicesFragment extends BaseProfileFragmentFirstLevel {

    public static final String TAG = "AuthorizedDevicesFragment";
    ListView listView;
    TextView currentDeviceName;
    ImageView currentDeviceIcon;
    FrameLayout progressbarFrameLayout;
    Toolbar toolbar;

    /**
     * Replaced on every successful load; after updateDeviceList it holds only the non-current
     * devices and is the list handed to the adapter.
     */
    private ArrayList<Device> devices;
    /**
     * Set from the first device whose isCurrent flag is true; while it is null, confirming the
     * header's sign-out does nothing.
     */
    private Device currentDevice;

    public AuthorizedDevicesFragment() {
    }

    /**
     * Renders one row per device with its name, type icon, last sign-in time and a sign-out
     * button.
     */
    public class ListAdapter extends ArrayAdapter {

        private Context context;

        public ListAdapter(Context context, List items) {
            super(context, android.R.layout.simple_list_item_1, items);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater viewInflater;
            viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A recycled row is reused and only re-filled; inflation with a null parent happens
            // once per new row.
            if (convertView == null) {
                convertView = viewInflater.inflate(R.layout.fragment_authorized_devices_item, null);
            }
            final Device device = (Device) this.getItem(position);

            TextView deviceName = convertView.findViewById(R.id.deviceName);

            // The name is set before the try block; an exception in the rest of the row setup is
            // logged, and the row is still returned with whatever was filled before it.
            deviceName.setText(device.data.name);

            try {
                ImageView deviceIcon = convertView.findViewById(R.id.deviceIcon);
                deviceIcon.setImageDrawable(getDeviceIconByType(device.data.deviceType));
                TextView infoDate = convertView.findViewById(R.id.deviceInfo);
                // The date is cleared when missing so that a recycled row does not keep the
                // previous device's sign-in time.
                if (device != null && device.lastSignInAt != null) {
                    infoDate.setText(DateFormatter.getReadableString(device.lastSignInAt.toString()));
                } else {
                    infoDate.setText("");
                }

                ImageButton deviceSignOutBtn = convertView.findViewById(R.id.deviceSignOut);

                // The listener is replaced on every bind so that a recycled row signs out the
                // device it shows now, not the one it was created for.
                deviceSignOutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signOutDevice(device);
                    }
                });

                // Signed-in devices get separate title and info colours, while other devices use
                // the not-signed colour for both.
                if (device.signedIn) {
                    deviceName.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_signed_title));
                    infoDate.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_signed));
                } else {
                    deviceName.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_not_signed));
                    infoDate.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_not_signed));
                }
            } catch (Exception e) {
                Log.e(TAG, "getView: exception" + e.toString());
            }

            // The row is tagged with its Device so code holding the view can recover the item.
            convertView.setTag(device);
            return convertView;
        }
    }

    private void fillMyDevice(Device device) {
        currentDeviceName.setText(device.data.name);
        Drawable deviceIcon = getDeviceIconByType(device.data.deviceType);
        currentDeviceIcon.setImageDrawable(deviceIcon);
    }

    /**
     * Maps the server's device type to an icon and returns null for a null or empty type or when
     * the drawable can't be loaded. The prefix test runs first, so "browser_x" gets the browser
     * icon, while "mobile_browser" doesn't start with "browser" and reaches its own phone branch.
     * Every branch overwrites the tablet default; for example "dune_app" gives the TV icon, and an
     * unknown type gives the Android phone icon.
     */
    private Drawable getDeviceIconByType(String type) {
        Drawable res = null;
        if (type == null || type.isEmpty())
            return res;
        int iconId = R.drawable.ic_device_tablet;
        if (type.startsWith("browser")) {
            iconId = R.drawable.ic_device_browser;
        } else if (type.equals("mobile_browser")) {
            iconId = R.drawable.ic_device_android_phone;
        } else if (type.equals("iphone_app")) {
            iconId = R.drawable.ic_device_ios_phone;
        } else if (type.equals("ipad_app") || type.equals("android_tab")) {
            iconId = R.drawable.ic_device_tablet;
        } else if (type.equals("android_app")) {
            iconId = R.drawable.ic_device_android_phone;
        } else if (type.equals("dune_app")) {
            iconId = R.drawable.ic_device_tv;
        } else {
            // "windows_phone_app" and any unknown type
            iconId = R.drawable.ic_device_android_phone;
        }
        try {
            res = getResources().getDrawable(iconId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * On success it hides the overlay, maps each API device with toOldDevice into a fresh list and
     * rebuilds the screen. On error it only hides the overlay and logs, leaving the previous list
     * in place.
     */
    private void loadDeviceList() {
        Disposable disposable = ApiSdk.INSTANCE.getDevices().subscribe(
                deviceList -> {
                    hideLoading();
                    devices = new ArrayList<>();
                    for (ru.galbevo.api.models.my.response.Device d : deviceList) {
                        devices.add(MapperKt.toOldDevice(d));
                    }
                    updateDeviceList();
                }, error -> {
                    hideLoading();
                    Log.d(TAG, "loadDeviceList: error: " + error.toString());
                }

        );
        compositeDisposable.add(disposable);
    }

    public static AuthorizedDevicesFragment newInstance() {
        return new AuthorizedDevicesFragment();
    }

    /**
     * The request runs only from the Runnable handed to the dialog. The id is parsed with
     * Integer.valueOf, so a non-numeric id throws there. On success the row is removed from the
     * adapter, which redraws the list without reloading it.
     */
    private void signOutDevice(final Device device) {
        DeauthorizeDialog dialog = new DeauthorizeDialog(getActivity(), new Runnable() {
            @Override
            public void run() {
                showLoading();
                Disposable disposable = ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(device.data.id)).subscribe(
                        res -> {
                            hideLoading();
                            ((ListAdapter) listView.getAdapter()).remove(device);
                            ((ListAdapter) listView.getAdapter()).notifyDataSetChanged();
                        }, error -> {
                            hideLoading();
                            Log.d(TAG, "loadDeviceList: error: " + error.toString());
                        }
                );
                compositeDisposable.add(disposable);
            }
        });
        // Touches outside the dialog don't dismiss it, and a transparent window background lets
        // the dialog's own layout define its shape.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // If show throws, the exception is printed and the screen stays as it was without a
        // dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: for devices [A, B(current), C], B fills the header and is removed, so the list
     * shows A and C. If no device is flagged current, the header is left untouched and all devices
     * are listed.
     */
    private void updateDeviceList() {
        for (Device device : this.devices) {
            if (device.isCurrent) {
                currentDevice = device;
                break;
            }
        }
        if (currentDevice != null) {
            fillMyDevice(currentDevice);
            devices.remove(currentDevice);
        }

        // The adapter is built with the application context, which getView uses to inflate rows
        // and read colours.
        listView.setAdapter(new ListAdapter(ApplicationWrapper.getContext(), devices));
    }

    @Override
    public void hideLoading() {
        progressbarFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu after the parent inflates it leaves this screen with no option items.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_auth_devices));
        View view = inflater.inflate(R.layout.fragment_authorized_devices, container, false);
        // Binding must come before the toolbar and list are used, since those fields are null
        // until then.
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.title_authorized_devices);

        // The load starts only after binding because its callbacks write to the list, header and
        // overlay.
        loadDeviceList();

        return view;
    }

    /**
     * Handles the header's sign-out button. After the server confirms, the stored user is cleared
     * and a guest user is created. Its callback returns early if the fragment is no longer
     * attached; otherwise it clears the activity's back stack and calls the overview hook.
     */
    public void onCurrentDeviceSingnOutClick(View view) {
        DeauthorizeDialog dialog = new DeauthorizeDialog(getActivity(), new Runnable() {
            @Override
            public void run() {
                if (currentDevice == null) {
                    return;
                }
                showLoading();
                Disposable disposable = ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(currentDevice.data.id)).subscribe(
                        res -> {
                            hideLoading();
                            ApplicationWrapper.user = null;
                            User.createGuestUser(user -> {
                                if (!isAdded()) return;
                                ((MainActivity) getActivity()).clearBackStack();
                                callOnResumeOverviewFragment();
                            });
                        }, error -> {
                            hideLoading();
                            Log.d(TAG, "loadDeviceList: error: " + error.toString());
                        }
                );
                compositeDisposable.add(disposable);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity toolbar's title is set back to the profile title when this screen's view is
        // destroyed.
        getActivityToolbar().setTitle(getString(R.string.title_profile));
    }

    @Override
    public void showLoading() {
        progressbarFrameLayout.setVisibility(View.VISIBLE);
    }
}
