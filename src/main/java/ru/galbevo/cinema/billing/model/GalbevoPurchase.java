package ru.galbevo.cinema.billing.model;

import io.realm.RealmObject;

/**
 * A Play purchase kept until the server has checked it: the receipt's JSON and its signature.
 */
public class GalbevoPurchase extends RealmObject {
    private String data;
    private String signature;

    public String getData() {
        return data;
    }

    public String getSignature() {
        return signature;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
