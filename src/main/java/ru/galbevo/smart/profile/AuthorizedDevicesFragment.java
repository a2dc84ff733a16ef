/*
 * Shows the account's authorized devices: the device this app runs on sits in a fixed header, and
 * every other device is in a list with its own sign-out button. onCreateView binds the views,
 * makes the layout's toolbar the action bar and starts loadDeviceList. The loaded result is mapped
 * to Device objects and passed to updateDeviceList, which splits off the current device and fills
 * the adapter. Both sign-out paths ask for confirmation in a DeauthorizeDialog before calling
 * deauthorizeDevice. Each request is added to compositeDisposable, and the progress overlay is
 * toggled around it.
 */
package ru.galbevo.smart.profile;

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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.smart.api.my.model.Device;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.profile.dialogs.DeauthorizeDialog;
import ru.galbevo.smart.utils.DateFormatter;

public class AuthorizedDevicesFragment extends BaseProfileFragmentFirstLevel {
    public static final String TAG = "AuthorizedDevicesFragment";
    /**
     * Holds the mapped result of the last load. After updateDeviceList it holds only the
     * non-current devices, and that same list is handed to ListAdapter.
     */
    private ArrayList<Device> devices;
    /**
     * The entry flagged isCurrent, kept after it leaves devices so the header's sign-out button
     * can still deauthorize it. It stays null until a load finishes, or if no entry is flagged.
     */
    private Device currentDevice;

    ListView listView;
    TextView currentDeviceName;
    ImageView currentDeviceIcon;
    FrameLayout progressbarFrameLayout;
    Toolbar toolbar;

    public static AuthorizedDevicesFragment newInstance() {
        return new AuthorizedDevicesFragment();
    }

    public AuthorizedDevicesFragment() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already put into the menu, so no options show while this screen is
        // open.
        menu.clear();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState) {
        // The analytics screen event is sent each time the view is created, so returning to this
        // screen sends it again.
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_profile_auth_devices));
        View view = inflater.inflate(R.layout.fragment_authorized_devices, parent, false);
        listView = view.findViewById(R.id.container);
        currentDeviceName = view.findViewById(R.id.currentDeviceName);
        currentDeviceIcon = view.findViewById(R.id.currentDeviceIcon);
        progressbarFrameLayout = view.findViewById(R.id.progressbarFrameLayout);
        toolbar = view.findViewById(R.id.toolbar);

        // The header button always targets currentDevice. If it is tapped before the list has
        // loaded, the dialog still opens, but confirming does nothing.
        view.findViewById(R.id.currentDeviceSignOut).setOnClickListener(this::onCurrentDeviceSingnOutClick);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The activity toolbar's title is restored to the profile title in onDestroyView.
        toolbar.setTitle(R.string.title_authorized_devices);

        loadDeviceList();

        return view;
    }

    private void loadDeviceList() {
        // On success, each API device is converted with MapperKt.toOldDevice into a fresh list,
        // which is then passed to updateDeviceList. On error, loading is hidden and the error
        // logged, leaving the list and header unfilled.
        Disposable disposable = ApiSdk.INSTANCE.getDevices()
                .subscribe(deviceList -> {
                    hideLoading();
                    devices = new ArrayList<>();
                    for (ru.galbevo.api.models.my.response.Device item : deviceList) {
                        devices.add(MapperKt.toOldDevice(item));
                    }
                    updateDeviceList();
                }, error -> {
                    hideLoading();
                    Log.d(TAG, "loadDeviceList: error: " + error.toString());
                });
        // Tracked with the fragment's other subscriptions so it can be disposed together with
        // them.
        compositeDisposable.add(disposable);
    }

    private void updateDeviceList() {
        // The first device flagged isCurrent wins. For example, [A, B(current), C] puts B in the
        // header and A, C in the list.
        for (Device device : devices) {
            if (device.isCurrent) {
                currentDevice = device;
                break;
            }
        }
        if (currentDevice != null) {
            fillMyDevice(currentDevice);
            // Taken out of the list so the current device is not shown twice.
            devices.remove(currentDevice);
        }
        // The application context from AppWrapper is what getView later uses to inflate rows and
        // read colors.
        ListAdapter adapter = new ListAdapter(AppWrapper.INSTANCE.getContext(), devices);
        listView.setAdapter(adapter);
    }

    private void fillMyDevice(Device device) {
        currentDeviceName.setText(device.data.name);
        currentDeviceIcon.setImageDrawable(getDeviceIconByType(device.data.deviceType));
    }

    /**
     * Returns null for a null or empty type. The "browser" prefix is checked before the exact
     * names, so "browser_chrome" gets the browser icon. Any unlisted type, e.g. "smart_tv", keeps
     * the Android phone default. If loading the drawable throws, the stack trace is printed and
     * null is returned.
     */
    private Drawable getDeviceIconByType(String textType) {
        Drawable drawable = null;
        if (textType == null || textType.isEmpty())
            return drawable;

        int deviceIconRes = R.drawable.ic_device_android_phone;

        if (textType.startsWith("browser")) {
            deviceIconRes = R.drawable.ic_device_browser;
        } else if (textType.equals("mobile_browser")) {
            deviceIconRes = R.drawable.ic_device_android_phone;
        } else if (textType.equals("iphone_app")) {
            deviceIconRes = R.drawable.ic_device_ios_phone;
        } else if (textType.equals("ipad_app")) {
            deviceIconRes = R.drawable.ic_device_tablet;
        } else if (textType.equals("android_tab")) {
            deviceIconRes = R.drawable.ic_device_tablet;
        } else if (textType.equals("android_app")) {
            deviceIconRes = R.drawable.ic_device_android_phone;
        } else if (textType.equals("dune_app")) {
            deviceIconRes = R.drawable.ic_device_tv;
        } else if (textType.equals("windows_phone_app")) {
            deviceIconRes = R.drawable.ic_device_android_phone;
        }

        try {
            drawable = getResources().getDrawable(deviceIconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }

    /**
     * Rows come from fragment_authorized_devices_item. The simple_list_item_1 layout given to
     * super only matters to the default getView, which is replaced here.
     */
    public class ListAdapter extends ArrayAdapter {
        private Context context;

        public ListAdapter(Context context, List arrayList) {
            super(context, android.R.layout.simple_list_item_1, arrayList);
            this.context = context;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A recycled row is reused as is. Every field below is set again so it shows this
            // position's device.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_authorized_devices_item, null);
            }

            final Device device = (Device) getItem(position);

            TextView deviceNameTV = convertView.findViewById(R.id.deviceName);
            deviceNameTV.setText(device.data.name);


            // If setting the icon, info, button or colors fails, the error is logged. The row is
            // still returned with its name already set.
            try {
                ImageView deviceIconIV = convertView.findViewById(R.id.deviceIcon);
                deviceIconIV.setImageDrawable(getDeviceIconByType(device.data.deviceType));

                TextView deviceInfoTV = convertView.findViewById(R.id.deviceInfo);

                // Without lastSignInAt the info text is cleared.
                if (device != null && device.lastSignInAt != null)
                    deviceInfoTV.setText(DateFormatter.getReadableString(device.lastSignInAt.toString()));
                else
                    deviceInfoTV.setText("");

                ImageButton imageButton = convertView.findViewById(R.id.deviceSignOut);
                // The listener captures this position's device and is replaced on every bind, so a
                // recycled row never signs out its previous device.
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signOutDevice(device);
                    }
                });

                // Signed-in devices use the signed title and info colors. Others use the
                // not_signed color for both texts.
                if (device.signedIn) {
                    deviceNameTV.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_signed_title));
                    deviceInfoTV.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_signed));
                } else {
                    deviceNameTV.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_not_signed));
                    deviceInfoTV.setTextColor(context.getResources().getColor(R.color.profile_authorized_devices_not_signed));
                }
            } catch (Exception e) {
                Log.e(TAG, "getView: exception" + e.toString());
            }

            // The row's tag is the device it currently shows.
            convertView.setTag(device);
            return convertView;
        }
    }

    private void signOutDevice(Device device) {
        // The confirm callback shows loading, then deauthorizes by device.data.id. On success,
        // only this row is removed from the adapter and the list redrawn. On error, the row stays.
        DeauthorizeDialog deauthorizeDialog = new DeauthorizeDialog(getActivity(), () -> {
            showLoading();
            Disposable disposable = ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(device.data.id))
                    .subscribe(identifyResult -> {
                        hideLoading();
                        ((ListAdapter) listView.getAdapter()).remove(device);
                        ((ListAdapter) listView.getAdapter()).notifyDataSetChanged();
                    }, error -> {
                        hideLoading();
                        Log.d(TAG, "loadDeviceList: error: " + error.toString());
                    });
            compositeDisposable.add(disposable);
        });
        // Touching outside cannot dismiss the dialog. The transparent window background leaves
        // only the dialog's own layout visible.
        deauthorizeDialog.setCanceledOnTouchOutside(false);
        deauthorizeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // If show throws, the stack trace is printed and no confirmation appears.
        try {
            deauthorizeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCurrentDeviceSingnOutClick(View view) {
        // Deauthorizing this device signs the app out. On success the app user is set to null, and
        // a guest user is created.
        DeauthorizeDialog deauthorizeDialog = new DeauthorizeDialog(getActivity(), () -> {
            if (currentDevice == null) {
                return;
            }
            showLoading();
            Disposable disposable = ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(currentDevice.data.id))
                    .subscribe(identifyResult -> {
                        hideLoading();

                        AppWrapper.INSTANCE.setUser(null);
                        User.Companion.createGuestUser(user -> {
                            // The guest user arrives asynchronously, so the fragment may no longer
                            // be attached. The back stack is cleared only while it still is.
                            if (!isAdded()) return;
                            ((MainActivity) getActivity()).clearBackStack();
                            callOnResumeOverviewFragment();
                        });
                    }, error -> {
                        hideLoading();
                        Log.d(TAG, "loadDeviceList: error: " + error.toString());
                    });
            compositeDisposable.add(disposable);
        });
        deauthorizeDialog.setCanceledOnTouchOutside(false);
        deauthorizeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            deauthorizeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivityToolbar().setTitle(getString(R.string.title_profile));
    }

    @Override
    public void showLoading() {
        // The overlay covers the screen while a request runs.
        progressbarFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressbarFrameLayout.setVisibility(View.GONE);
    }
}
