package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the user may do with one item: the policies on offer and the entitlements already held.
 */
public class MediaRights implements Serializable {

    private boolean bought;
    private boolean buyable;
    private int price;
    @SerializedName("full_price")
    private int fullPrice;

    @SerializedName("available_policies")
    public ArrayList<Policy> availablePolicies = new ArrayList<>();

    private ArrayList<Entitlement> entitlements = new ArrayList<>();

    public boolean isBought() {
        return bought;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public void setBuyable(boolean buyable) {
        this.buyable = buyable;
    }

    public int getPrice() {
        return price;
    }

    public int getFullPrice() {
        return fullPrice;
    }

    public ArrayList<Policy> getAvailablePolicies() {
        return availablePolicies;
    }

    public ArrayList<Entitlement> getEntitlements() {
        return entitlements;
    }

    /**
     * The expiry of the first entitlement that has one, or null when the item is not rented.
     */
    public String getRentExpiresAt() {
        if (entitlements == null) return null;
        for (Entitlement entitlement : entitlements) {
            if (entitlement.getEntitlementItem() != null && entitlement.getEntitlementItem().getExpiresAt() != null) {
                return entitlement.getEntitlementItem().getExpiresAt();
            }
        }
        return null;
    }
}
