/*
 * Listener for a purchase check result, built with the purchase data and signature strings, which
 * it keeps in fields.
 */
package ru.galbevo.cinema.api.inapp;

import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.inapp.model.IapPaymentResponse;

public class CheckPurchaseRequestListener extends DefaultRequestListener<IapPaymentResponse> {

    private String data;
    private String signature;

    public CheckPurchaseRequestListener(String data, String signature) {
        this.data = data;
        this.signature = signature;
    }

    /**
     * Overrides the success hook with no action, so the other callbacks come from
     * DefaultRequestListener.
     */
    @Override
    protected void onSuccess(IapPaymentResponse result) {
    }

}
