/*
 * RoboSpice request that issues the session POST through the IrdetoSessions service and returns
 * the parsed IrdetoSessionWrapper.
 */
package ru.galbevo.smart.api.irdetosessions.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.irdetosessions.IrdetoSessions;
import ru.galbevo.smart.api.irdetosessions.model.IrdetoSessionWrapper;

public class GetIrdetoSession extends RetrofitSpiceRequest<IrdetoSessionWrapper, IrdetoSessions> {

    public GetIrdetoSession() {
        super(IrdetoSessionWrapper.class, IrdetoSessions.class);
    }

    @Override
    public IrdetoSessionWrapper loadDataFromNetwork() throws Exception {
        // Each call to this method sends the POST with no body or parameters.
        return getService().getSession();
    }
}
