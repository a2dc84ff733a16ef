/*
 * Gson model of credits in which each amplua arrives as its own JSON array, keyed by the same
 * lowercase names Amplua serializes to; the getters expose each list.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreditsMedia {

    /**
     * There is no field for the editor key, so editor entries in the JSON are not read into this
     * object.
     */
    @SerializedName("actor")
    ArrayList<Role> actors;

    @SerializedName("director")
    ArrayList<Role> director;

    @SerializedName("writer")
    ArrayList<Role> writer;

    @SerializedName("composer")
    ArrayList<Role> composer;

    @SerializedName("producer")
    ArrayList<Role> producer;

    @SerializedName("operator")
    ArrayList<Role> operator;

    @SerializedName("designer")
    ArrayList<Role> designer;

    public CreditsMedia() {
    }

    /**
     * Each getter returns its list as Gson left it, which is null when the key was absent from the
     * response.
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

    public ArrayList<Role> getComposer() {
        return composer;
    }

    public ArrayList<Role> getProducer() {
        return producer;
    }

    public ArrayList<Role> getOperator() {
        return operator;
    }

    public ArrayList<Role> getDesigner() {
        return designer;
    }
}
