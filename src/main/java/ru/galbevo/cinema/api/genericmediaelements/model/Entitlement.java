package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A right the user holds ("TemporaryEntitlement" for a rent, "PermanentEntitlement" for a buy).
 */
public class Entitlement implements Serializable {

    private String type;
    @SerializedName("object")
    private EntitlementItem entitlementItem;

    public String getType() {
        return type;
    }

    public EntitlementItem getEntitlementItem() {
        return entitlementItem;
    }
}
