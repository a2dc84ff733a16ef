/*
 * Gson target that wraps a single IapPayment under the iap_payment key, with a setter so the
 * payment can also be assigned directly.
 */
package ru.galbevo.cinema.api.inapp.model;

import com.google.gson.annotations.SerializedName;

public class IapPaymentResponse {

    @SerializedName("iap_payment")
    IapPayment iapPayment;

    public IapPayment getIapPayment() {
        return iapPayment;
    }

    public void setIapPayment(IapPayment iapPayment) {
        this.iapPayment = iapPayment;
    }
}
