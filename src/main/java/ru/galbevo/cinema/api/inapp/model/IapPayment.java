package ru.galbevo.cinema.api.inapp.model;

/**
 * The server's record of a checked Play purchase: the roubles it added to the balance.
 */
public class IapPayment {

    private int id;
    private float amount;

    public int getId() {
        return id;
    }

    public float getAmount() {
        return amount;
    }
}
