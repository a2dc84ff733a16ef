/*
 * RoboSpice request that performs the session POST.
 */
package ru.galbevo.cinema.api.irdetosessions.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.irdetosessions.IrdetoSessions;
import ru.galbevo.smart.api.irdetosessions.model.IrdetoSessionWrapper;

public class GetIrdetoSession extends RetrofitSpiceRequest<IrdetoSessionWrapper, IrdetoSessions> {

    public GetIrdetoSession() {
        super(IrdetoSessionWrapper.class,
                IrdetoSessions.class);
    }

    @Override
    public IrdetoSessionWrapper loadDataFromNetwork() throws Exception {
        // Each execution issues its own POST, and RoboSpice delivers the parsed
        // IrdetoSessionWrapper to listeners.
        return getService().getSession();
    }
}
