/*
 * Gson target for the transfer_key object, whose token string is read through transferKey.token.
 */
package ru.galbevo.cinema.api.my.model;

import com.google.gson.annotations.SerializedName;

public class TransferKey {

    @SerializedName("transfer_key")
    public Token transferKey;

    public static class Token {
        public String token;
    }

}
