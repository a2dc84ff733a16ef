/*
 * Shows the devices authorised on the account and lets the user sign them out. onCreateView binds
 * the views and starts loadDeviceList, which maps the API result to Device objects.
 * updateDeviceList then moves the device flagged as current into the header and hands the rest to
 * DevicesRecyclerViewAdapter. Tapping a row calls signOutDevice, which deauthorizes that device
 * and greys its row, while the header button confirms through DeauthorizeDialog and on success
 * switches to a guest user. Every subscription is added to the inherited compositeDisposable, and
 * each error handler only hides loading and logs.
 */
package ru.galbevo.cinema.profile.dongle;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.my.model.Device;
import ru.galbevo.cinema.profile.BaseProfileFragmentFirstLevel;
import ru.galbevo.cinema.profile.dialogs.DeauthorizeDialog;
import ru.galbevo.cinema.utils.DateFormatter;

public class AuthorizedDevicesFragment extends BaseProfileFragmentFirstLevel {
    /**
     * Log tag used by all three error handlers below.
     */
    public static final String TAG = "AuthorizedDevicesFragment";

    @Bind(R.id.container)
    RecyclerView recyclerView;

    @Bind(R.id.currentDeviceSignOut)
    Button currentDeviceSignOut;

    @Bind(R.id.currentDeviceName)
    TextView currentDeviceName;

    private DevicesRecyclerViewAdapter adapter;

    /**
     * Set to the device whose isCurrent flag was set in the last load, which is shown in the
     * header instead of the list. It stays null when no device is flagged, and then the header
     * sign-out does nothing.
     */
    Device currentDevice;
    /**
     * Holds the mapped result of getDevices minus the current device. The adapter is given this
     * same list by reference, not a copy.
     */
    private ArrayList<Device> devices;


    public static AuthorizedDevicesFragment newInstance() {
        return new AuthorizedDevicesFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears every item already in the menu, so no options menu shows while this fragment is
        // visible.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_authorized_devices, container, false);
        ButterKnife.bind(this, rootView);
        // The request starts only after the views are bound, because its callback writes to
        // recyclerView and currentDeviceName.
        loadDeviceList();
        return rootView;
    }

    private void loadDeviceList() {
        // Each API device is converted by MapperKt.toOldDevice into the app's Device model in
        // server order, and a fresh list replaces any earlier one.
        Disposable disposable = ApiSdk.INSTANCE.getDevices().
                subscribe(response -> {
                    devices = new ArrayList<>();
                    for (ru.galbevo.api.models.my.response.Device device : response) {
                        devices.add(MapperKt.toOldDevice(device));
                    }
                    updateDeviceList();
                }, error -> {
                    hideLoading();
                    Log.d(TAG, "loadDeviceList: error: " + error.toString());
                });
        compositeDisposable.add(disposable);
    }

    private void updateDeviceList() {
        //find current device
        for (Device device : devices) {
            // The first flagged device wins, and any later device with isCurrent set stays in the
            // list.
            if (device.isCurrent) {
                currentDevice = device;
                break;
            }
        }
        if (currentDevice != null) {
            fillMyDevice(currentDevice);
            // Removed from the list so the adapter shows only the other devices.
            devices.remove(currentDevice);
        }

        // A new vertical layout manager and a new adapter are built on each call, replacing any
        // previous ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DevicesRecyclerViewAdapter(devices, new OnItemClickListener() {
            @Override
            public void onItemClick(Device device) {
                signOutDevice(device);
            }
        });
        // Stable ids come from getItemId, which returns the position, so ids follow list order.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.requestFocus();
    }

    private void fillMyDevice(Device device) {
        // Only the name is shown for the current device; its type and sign-in date are not.
        currentDeviceName.setText(device.data.name);
    }

    /**
     * Maps a device type string to a drawable. A null or empty string gives null, a known type
     * picks its own icon, and any other string keeps the default. For example, dune_app gives the
     * TV icon, while an unrecognised type gives the phone icon.
     */
    private Drawable getDeviceIconByType(String deviceType) {
        if (deviceType != null && !deviceType.isEmpty()) {
            // Default for unrecognised types; mobile_browser, android_app and windows_phone_app
            // also set this same icon explicitly.
            int iconId = R.drawable.ic_device_android_phone;
            if (deviceType.equals("browser")) {
                iconId = R.drawable.ic_device_browser;
            } else if (deviceType.equals("mobile_browser")) {
                iconId = R.drawable.ic_device_android_phone;
            } else if (deviceType.equals("iphone_app")) {
                iconId = R.drawable.ic_device_ios_phone;
            } else if (deviceType.equals("ipad_app")) {
                iconId = R.drawable.ic_device_tablet;
            } else if (deviceType.equals("android_app")) {
                iconId = R.drawable.ic_device_android_phone;
            } else if (deviceType.equals("dune_app")) {
                iconId = R.drawable.ic_device_tv;
            } else if (deviceType.equals("windows_phone_app")) {
                iconId = R.drawable.ic_device_android_phone;
            }
            Drawable result = null;
            // Any exception while loading the resource is printed and yields a null drawable,
            // which leaves the row's ImageView without an image.
            try {
                result = getResources().getDrawable(iconId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } else return null;
    }

    /**
     * Binds the non-current devices to rows and holds the fragment's list by reference. Clicks are
     * reported through onItemClickListener, and as an inner class the adapter uses the fragment's
     * getResources and getDeviceIconByType.
     */
    public class DevicesRecyclerViewAdapter extends RecyclerView.Adapter<DevicesRecyclerViewAdapter.ViewHolder> {

        private ArrayList<Device> devices;
        private OnItemClickListener onItemClickListener;

        public DevicesRecyclerViewAdapter(ArrayList<Device> deviceArrayList, OnItemClickListener onItemClickListener) {
            devices = deviceArrayList;
            this.onItemClickListener = onItemClickListener;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public DevicesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_authorized_devices_item, parent, false);
            return new DevicesRecyclerViewAdapter.ViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(DevicesRecyclerViewAdapter.ViewHolder holder, int position) {

            // Each bind captures its own device, so a recycled holder's listeners are replaced
            // with ones for the device now at this position.
            Device device = devices.get(position);
            // The whole row is the click target and signs the device out at once, with no dialog.
            // The signoutButton does the same.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(device);
                }
            });
            holder.signoutButton.setOnClickListener(v -> onItemClickListener.onItemClick(device));

            holder.deviceName.setText(device.data.name);
            // lastSignInAt is rendered through its toString and DateFormatter, and a null date
            // leaves the info line empty.
            holder.deviceInfo.setText(device.lastSignInAt != null ? DateFormatter.getReadableString(device.lastSignInAt.toString()) : "");
            holder.icon.setImageDrawable(getDeviceIconByType(device.data.deviceType));
            // Signed-out devices keep their row but lose the sign-out button and use the
            // black_alpha_30 colour. Both branches set every property, so recycled rows carry
            // nothing over.
            if (device.signedIn) {
                holder.signoutButton.setVisibility(View.VISIBLE);
                holder.deviceName.setTextColor(getResources().getColor(android.R.color.black));
                holder.deviceInfo.setTextColor(getResources().getColor(android.R.color.black));
            } else {
                holder.signoutButton.setVisibility(View.GONE);
                holder.deviceName.setTextColor(getResources().getColor(R.color.black_alpha_30));
                holder.deviceInfo.setTextColor(getResources().getColor(R.color.black_alpha_30));
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // The count follows the shared list, so changes to it show only after
            // notifyDataSetChanged.
            return devices.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ButterKnife binds the row views in the constructor, so the fields are set before
         * onBindViewHolder runs.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.deviceName)
            TextView deviceName;
            @Bind(R.id.deviceInfo)
            TextView deviceInfo;
            @Bind(R.id.deviceIcon)
            ImageView icon;
            @Bind(R.id.deviceSignOut)
            ImageButton signoutButton;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Deauthorizes one listed device by its data.id passed through Integer.valueOf. On success the
     * device is marked as not signed in and the whole list is redrawn, which hides its sign-out
     * button while the row itself stays.
     */
    private void signOutDevice(Device device) {
        Disposable disposable = ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(device.data.id)).subscribe(response -> {
            device.signedIn = false;
            adapter.notifyDataSetChanged();
        }, error -> {
            hideLoading();
            Log.d(TAG, "loadDeviceList: error: " + error.toString());
        });
        compositeDisposable.add(disposable);
    }

    @OnClick(R.id.currentDeviceSignOut)
    public void onCurrentDeviceSingnOutClick(View view) {
        DeauthorizeDialog errorDeviceDialog = new DeauthorizeDialog(getActivity(), new Runnable() {
            @Override
            public void run() {
                // There is nothing to deauthorize when no device was flagged as current, or before
                // the list has loaded.
                if (currentDevice == null) {
                    return;
                }
                Disposable disposable = ApiSdk.INSTANCE.deauthorizeDevice(Integer.valueOf(currentDevice.data.id)).subscribe(response -> {
                    // Once this device is deauthorized, the stored user is cleared and a guest
                    // user is created. The callback returns early if the fragment was detached in
                    // the meantime, because the following steps need its fragment manager and
                    // activity.
                    ApplicationWrapper.user = null;
                    User.createGuestUser(user -> {
                        if (!isAdded()) return;
                        // then pop all back stack and return to fragment
                        getFragmentManager().popBackStack();
                        //send resume to overview fragment
                        callOnResumeOverviewFragment();
                    });
                }, error -> {
                    hideLoading();
                    Log.d(TAG, "loadDeviceList: error: " + error.toString());
                });
                compositeDisposable.add(disposable);
            }
        });

        Bundle bundle = new Bundle();

        errorDeviceDialog.setCanceledOnTouchOutside(false);

        Window window = errorDeviceDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        try {
            errorDeviceDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback the adapter uses to report which device a row, or its sign-out button, was tapped
     * for.
     */
    public interface OnItemClickListener {
        void onItemClick(Device item);
    }

}
