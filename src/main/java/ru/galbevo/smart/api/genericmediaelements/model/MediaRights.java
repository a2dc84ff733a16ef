package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the user may do with an element: whether it is bought, whether it can be bought, and the
 * policies (free, rental, purchase) it is offered under.
 */
public class MediaRights implements Serializable {

    @SerializedName("bought")
    public boolean bought;
    @SerializedName("buyable")
    public boolean buyable;
    @SerializedName("available_policies")
    public ArrayList<Policy> availablePolicies;

    public boolean isBought() {
        return bought;
    }

    public void setBuyable(boolean buyable) {
        this.buyable = buyable;
    }

    public ArrayList<Policy> getAvailablePolicies() {
        return availablePolicies;
    }
}
