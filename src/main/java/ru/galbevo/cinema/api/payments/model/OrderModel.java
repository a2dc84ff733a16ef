/*
 * Gson model of an order lookup response. The dengionline_order object is unwrapped into the inner
 * DengiOnlineOrder, which holds the order id, the owning user id and a state string.
 */
package ru.galbevo.cinema.api.payments.model;

import com.google.gson.annotations.SerializedName;

public class OrderModel {

    @SerializedName("dengionline_order")
    DengiOnlineOrder mDengiOnlineOrder;

    /**
     * Returns null when the response had no dengionline_order key, since Gson then leaves the
     * field unset.
     */
    public DengiOnlineOrder getDengiOnlineOrder() {
        return mDengiOnlineOrder;
    }

    public class DengiOnlineOrder {

        @SerializedName("id")
        int id;

        @SerializedName("user_id")
        int user_id;

        @SerializedName("state")
        String state;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getState() {
            return state;
        }

        /**
         * The state field is printed under the label status.
         */
        @Override
        public String toString() {
            return "DengiOnlineOrder{" +
                    "id=" + id +
                    ", user_id=" + user_id +
                    ", status='" + state + '\'' +
                    '}';
        }
    }
}
