/*
 * RoboSpice request that posts a purchase receipt's data and signature through the InApp service
 * and returns the server's IapPaymentResponse.
 */
package ru.galbevo.smart.api.inapp.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.inapp.InApp;
import ru.galbevo.smart.api.inapp.model.IapPaymentResponse;

public class CheckPurchase extends RetrofitSpiceRequest<IapPaymentResponse, InApp> {

    /**
     * Sent unchanged as the two receipt form fields when the request executes.
     */
    private String data, signature;

    public CheckPurchase(String data, String signature) {
        super(IapPaymentResponse.class, InApp.class);
        this.data = data;
        this.signature = signature;
    }

    @Override
    public IapPaymentResponse loadDataFromNetwork() {
        return getService().checkPurchase(data, signature);
    }
}
