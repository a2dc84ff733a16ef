/*
 * Serializable model holding only a company's numeric id and name.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;

public class Company implements Serializable{

    public int id;

    public String name;
}
