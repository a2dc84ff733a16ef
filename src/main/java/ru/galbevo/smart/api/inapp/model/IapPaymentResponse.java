/*
 * Gson wrapper that maps the "iap_payment" JSON key of a payment response to an IapPayment, with a
 * getter and a setter.
 */
package ru.galbevo.smart.api.inapp.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.cinema.api.inapp.model.IapPayment;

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
