/*
 * RoboSpice request that fetches the seasons of one serial through the SerialSeasons Retrofit
 * interface and returns the parsed SerialSeasonsModel.
 */
package ru.galbevo.cinema.api.serialseasons.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.serialseasons.SerialSeasons;
import ru.galbevo.cinema.api.serialseasons.model.SerialSeasonsModel;

public class SerialSeasonsRequest extends RetrofitSpiceRequest<SerialSeasonsModel, SerialSeasons> {
    private int id;

    public SerialSeasonsRequest(int id) {
        // The result class and the interface class let RoboSpice build the Retrofit service that
        // getService returns.
        super(SerialSeasonsModel.class, SerialSeasons.class);
        this.id = id;
    }

    @Override
    public SerialSeasonsModel loadDataFromNetwork() throws Exception {
        // The stored serial id fills the path of the seasons endpoint.
        return getService().getSerialSeasons(id);
    }
}
