/*
 * RoboSpice request that creates a payment through Payments.getPayment and delivers the parsed
 * PaymentsModel.
 */
package ru.galbevo.cinema.api.payments.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.payments.Payments;
import ru.galbevo.cinema.api.payments.model.PaymentsModel;

public class PaymentsRequest extends RetrofitSpiceRequest<PaymentsModel, Payments> {

    /**
     * Both fields are passed unchanged to getPayment, where they become the amount and
     * payment_method form fields.
     */
    private Integer amount;
    private String payment_method;

    public PaymentsRequest(Integer amount, String payment_method) {
        super(PaymentsModel.class, Payments.class);
        this.amount = amount;
        this.payment_method = payment_method;
    }

    @Override
    public PaymentsModel loadDataFromNetwork() throws Exception {
        return getService().getPayment(amount, payment_method);
    }


}
