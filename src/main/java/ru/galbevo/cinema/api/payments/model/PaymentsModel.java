/*
 * Gson model of the payment creation response. The payment object carries a url, the chosen
 * payment method and a numeric order id, each read back through plain getters.
 */
package ru.galbevo.cinema.api.payments.model;

import com.google.gson.annotations.SerializedName;

public class PaymentsModel {

    @SerializedName("payment")
    Payment mPayment;

    public Payment getPayment() {
        return mPayment;
    }

    public class Payment{

        @SerializedName("url")
        String url;

        @SerializedName("payment_method")
        String payment_method;

        /**
         * Parsed into a primitive int, so it reads 0 when the key is missing from the response.
         */
        @SerializedName("dengionline_order_id")
        int dengionline_order_id;

        public String getUrl() {
            return url;
        }

        public String getPayment_method() {
            return payment_method;
        }

        public int getDengionline_order_id() {
            return dengionline_order_id;
        }

        /**
         * The text is labelled PaymentsModel even though it describes the inner Payment.
         */
        @Override
        public String toString() {
            return "PaymentsModel{" +
                    "url='" + url + '\'' +
                    ", payment_method='" + payment_method + '\'' +
                    ", dengionline_order_id=" + dengionline_order_id +
                    '}';
        }
    }
}
