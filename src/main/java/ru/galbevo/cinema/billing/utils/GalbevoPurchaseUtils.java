/*
 * Stores and looks up purchase records in the default Realm, each record being a data string
 * paired with a signature. Each method opens its own Realm instance and closes it before
 * returning, so no instance is shared between calls.
 */
package ru.galbevo.cinema.billing.utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import ru.galbevo.cinema.billing.model.GalbevoPurchase;

public class GalbevoPurchaseUtils {

    /**
     * Both fields must match, and an empty list means that no stored pair matches.
     */
    public static ArrayList<GalbevoPurchase> getGalbevoPurchase(String data, String signature) {
        ArrayList<GalbevoPurchase> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<GalbevoPurchase> results = realm.where(GalbevoPurchase.class)
                .equalTo("data", data)
                .equalTo("signature", signature)
                .findAll();
        for (GalbevoPurchase object : results) {
            list.add(object);
        }
        realm.close();
        return list;
    }

    /**
     * Uses the same loop as the lookup above but applies no filter, so every stored purchase is
     * added.
     */
    public static ArrayList<GalbevoPurchase> getGalbevoPurchases() {
        ArrayList<GalbevoPurchase> list = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<GalbevoPurchase> results = realm.where(GalbevoPurchase.class)
                .findAll();
        for (GalbevoPurchase object : results) {
            list.add(object);
        }
        realm.close();
        return list;
    }

    public static void removeGalbevoPurchase(String data, String signature) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<GalbevoPurchase> results = realm.where(GalbevoPurchase.class)
                .equalTo("data", data)
                .equalTo("signature", signature)
                .findAll();
        for (GalbevoPurchase object : results) {
            results.remove(object);
        }
        realm.close();
    }

    /**
     * No existing record is checked, so saving the same pair twice leaves two records, and the
     * lookup then returns both of them.
     */
    public static void saveGalbevoPurchase(String data, String signature) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        GalbevoPurchase object = realm.createObject(GalbevoPurchase.class);
        object.setData(data);
        object.setSignature(signature);
        realm.commitTransaction();
        realm.close();
    }
}
