/*
 * Gson model of one entitlement to a media item. Its fields are package-private and filled through
 * SerializedName, and only the expiry is exposed.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EntitlementItem implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("media_id")
    int mediaId;
    @SerializedName("media_type")
    String mediaType;
    @SerializedName("active")
    boolean active;
    @SerializedName("expires_at")
    String expiresAt;
    @SerializedName("policy_id")
    int policy_id;

    /**
     * Returned as the raw JSON string, unparsed.
     */
    public String getExpiresAt() {
        return expiresAt;
    }
}
