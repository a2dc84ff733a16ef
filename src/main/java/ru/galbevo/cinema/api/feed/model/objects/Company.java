/*
 * Gson model of a company, holding only its numeric id and name.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;

public class Company implements Serializable {
    public int id;
    public String name;
}
