/*
 * RoboSpice request that posts one ValuesStat through the Stat Retrofit service; the endpoint
 * returns no data, so the result type is Void.
 */
package ru.galbevo.cinema.api.analytics.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.analytics.Stat;
import ru.galbevo.cinema.api.analytics.model.ValuesStat;

public class SendStatRequest extends RetrofitSpiceRequest<Void, Stat> {

    private ValuesStat valuesStat;

    public SendStatRequest(ValuesStat valuesStat) {
        super(Void.class, Stat.class);
        this.valuesStat = valuesStat;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().stat(valuesStat);
    }
}
