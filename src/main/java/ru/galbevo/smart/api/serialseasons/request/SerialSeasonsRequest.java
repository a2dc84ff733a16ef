/*
 * RoboSpice request that loads a serial's season list, sending the id given at construction as the
 * id path segment of the seasons endpoint.
 */
package ru.galbevo.smart.api.serialseasons.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.serialseasons.SerialSeasons;
import ru.galbevo.smart.api.serialseasons.model.SerialSeasonsModel;

public class SerialSeasonsRequest extends RetrofitSpiceRequest<SerialSeasonsModel,SerialSeasons > {
    private int id;
    public SerialSeasonsRequest(int id) {
        super(SerialSeasonsModel.class, SerialSeasons.class);
        this.id = id;
    }

    @Override
    public SerialSeasonsModel loadDataFromNetwork() throws Exception {
        // Blocking Retrofit call that RoboSpice runs off the main thread.
        return getService().getSerialSeasons(id);
    }

}
