/*
 * Holds one search hit as Gson reads it: a nested media object, a type string and two price
 * strings, with plain getters and setters.
 */
package ru.galbevo.smart.api.search.model;

import com.google.gson.annotations.SerializedName;

public class ItemSearchModel {
    @SerializedName("object")
    MediaModel object;
    @SerializedName("type")
    String type;
    String typePrice;
    String price;

    public void setType(String type) {
        this.type = type;
    }

    public void setObject(MediaModel object) {
        this.object = object;
    }

    public MediaModel getObject() {
        return object;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads the title from the nested object, so object must be set first; a hit parsed without an
     * "object" key throws NullPointerException here.
     */
    public String getTitle() {
        return object.title;
    }

    public String getTypePrice() {
        return typePrice;
    }

    public void setTypePrice(String typePrice) {
        this.typePrice = typePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
