/*
 * RoboSpice request that posts one wrapped statistics event through the Stat service. The result
 * type is Void, so a successful post carries no data.
 */
package ru.galbevo.smart.api.analytics.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.analytics.Stat;
import ru.galbevo.smart.api.analytics.model.ValuesStat;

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
