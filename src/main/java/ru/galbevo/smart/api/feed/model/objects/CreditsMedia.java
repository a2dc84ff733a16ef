/*
 * Gson model of a credits object whose JSON keys name roles. Each key fills its own list of Role
 * entries, which plain getters expose.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreditsMedia {

    /**
     * A key missing from the JSON leaves its list null, not empty. There is no field for editor,
     * so Gson skips that key.
     */
    @SerializedName("actor")
    ArrayList<Role> actors;

    @SerializedName("director")
    ArrayList<Role> director;

    @SerializedName("writer")
    ArrayList<Role> writer;

    @SerializedName("producer")
    ArrayList<Role> producer;

    @SerializedName("operator")
    ArrayList<Role> operator;

    @SerializedName("composer")
    ArrayList<Role> composer;

    @SerializedName("designer")
    ArrayList<Role> designer;

    public CreditsMedia() {
    }

    /**
     * Each getter returns the stored list itself, so a caller's changes affect this object.
     */
    public ArrayList<Role> getActors() {
        return actors;
    }

    public ArrayList<Role> getDirector() {
        return director;
    }

    public ArrayList<Role> getWriter() {
        return writer;
    }

    public ArrayList<Role> getProducer() {
        return producer;
    }

    public ArrayList<Role> getOperator() {
        return operator;
    }

    public ArrayList<Role> getComposer() {
        return composer;
    }

    public ArrayList<Role> getDesigner() {
        return designer;
    }
}
