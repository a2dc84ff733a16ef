/*
 * RoboSpice request that runs the DongleUpdate call away from the main thread and delivers the
 * parsed UpdateEntity. The result class given to super tells RoboSpice what type the request
 * yields.
 */
package ru.galbevo.cinema.api.dongle.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.dongle.DongleUpdate;
import ru.galbevo.cinema.api.dongle.model.UpdateEntity;

public class CheckUpdate extends RetrofitSpiceRequest<UpdateEntity, DongleUpdate> {

    public CheckUpdate() {
        super(UpdateEntity.class, DongleUpdate.class);
    }

    @Override
    public UpdateEntity loadDataFromNetwork () throws Exception {
        return getService().checkUpdate();
    }
}
