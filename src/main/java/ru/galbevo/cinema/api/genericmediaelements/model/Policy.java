/*
 * A Gson model for one offer in a MediaRights policy list. Gson fills the private fields by
 * reflection, using the JSON keys "type", "object", "id", "price" and "full_price".
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One way to get an item: its type ("FreePolicy", "DtoPolicy", "RentalPolicy") and the
 * priced object behind it.
 */
public class Policy implements Serializable {

    private String type;
    /**
     * This stays null when the JSON has no "object", so callers of getObject must check for null.
     */
    private PolicyObject object;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PolicyObject getObject() {
        return object;
    }

    /**
     * The offer itself. It holds an id and two prices as whole numbers, both 0 when absent.
     */
    public static class PolicyObject implements Serializable {
        private int id;
        private int price;
        @SerializedName("full_price")
        private int fullPrice;

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        /**
         * The setters let the app change the prices after parsing.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public int getFullPrice() {
            return fullPrice;
        }

        public void setFullPrice(int fullPrice) {
            this.fullPrice = fullPrice;
        }
    }
}
