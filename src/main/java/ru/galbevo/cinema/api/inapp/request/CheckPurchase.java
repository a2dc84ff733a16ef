/*
 * RoboSpice request that sends purchase data and its signature to the InApp service and returns
 * the payment response.
 */
package ru.galbevo.cinema.api.inapp.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.inapp.InApp;
import ru.galbevo.cinema.api.inapp.model.IapPaymentResponse;

public class CheckPurchase extends RetrofitSpiceRequest<IapPaymentResponse, InApp> {

    private String data;
    private String signature;

    public CheckPurchase(String data, String signature) {
        super(IapPaymentResponse.class, InApp.class);
        this.data = data;
        this.signature = signature;
    }

    @Override
    public IapPaymentResponse loadDataFromNetwork() {
        // Passes both strings unchanged, data first and then signature. This override declares no
        // checked exception, unlike the other requests here.
        return getService().checkPurchase(this.data, this.signature);
    }
}
