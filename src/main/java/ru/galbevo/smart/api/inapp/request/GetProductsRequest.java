/*
 * RoboSpice request that loads the Android in-app product list through the InApp service.
 */
package ru.galbevo.smart.api.inapp.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.inapp.InApp;
import ru.galbevo.smart.api.inapp.model.IapProductsList;

public class GetProductsRequest extends RetrofitSpiceRequest<IapProductsList, InApp> {

    public GetProductsRequest(String gateway) {
        super(IapProductsList.class, InApp.class);
    }

    @Override
    public IapProductsList loadDataFromNetwork() {
        // Takes no parameters, since the product list comes from a fixed endpoint.
        return getService().getProducts();
    }
}
