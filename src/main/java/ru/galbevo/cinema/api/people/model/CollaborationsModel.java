/*
 * Response body of the collaborations endpoint, mapping the JSON "collaborations" array to
 * CollaborationsPersons wrappers.
 */
package ru.galbevo.cinema.api.people.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollaborationsModel {

    @SerializedName("collaborations")
    ArrayList<CollaborationsPersons> collaborations;

    public ArrayList<CollaborationsPersons> getCollaborations() {
        return collaborations;
    }
}
