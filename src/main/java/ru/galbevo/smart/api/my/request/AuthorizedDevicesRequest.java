/*
 * RoboSpice request that fetches the user's authorized devices through the My Retrofit service and
 * returns them as a Device.List.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.Device;

public class AuthorizedDevicesRequest extends RetrofitSpiceRequest<Device.List, My> {

    /*boilerplate*/

    public AuthorizedDevicesRequest() {

        // Registers the result class and the service interface, which RoboSpice uses to supply
        // getService().
        super(Device.List.class, My.class);
    }

    /*override*/

    @Override
    public Device.List loadDataFromNetwork() {

        return getService().getAuthorizedDevices();
    }
}
