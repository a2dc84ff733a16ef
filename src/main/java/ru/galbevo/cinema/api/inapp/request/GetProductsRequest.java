/*
 * RoboSpice request that loads the product list from the InApp service.
 */
package ru.galbevo.cinema.api.inapp.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.inapp.InApp;
import ru.galbevo.cinema.api.inapp.model.IapProductsList;

public class GetProductsRequest extends RetrofitSpiceRequest<IapProductsList, InApp> {

    public GetProductsRequest(String gateway) {
        super(IapProductsList.class, InApp.class);
    }

    @Override
    public IapProductsList loadDataFromNetwork() {
        // getProducts takes no arguments, so this call sends the same request for every instance.
        return getService().getProducts();
    }
}
