/*
 * Realm-persisted holder for a single referrer string, read and written through one plain getter
 * and setter.
 */
package ru.galbevo.cinema.utils.receiver;

import io.realm.RealmObject;

public class Referrer extends RealmObject {

    private String referrer;

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
