package ru.galbevo.smart.api.genericmediaelements.model;

import java.io.Serializable;

/**
 * The user's rating of an element, as the rate endpoints answer it.
 */
public class Rate implements Serializable {

    public int value;
}
