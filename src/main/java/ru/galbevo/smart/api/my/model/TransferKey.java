/*
 * Gson target for GenerateTransferKeyRequest. The token string sits nested inside the transfer_key
 * object.
 */
package ru.galbevo.smart.api.my.model;

import com.google.gson.annotations.SerializedName;

public class TransferKey {

    /*fields*/
    @SerializedName("transfer_key")
    public Token transferKey;


    public static class Token {

        public String token;
    }
}
