/*
 * Gson target for the collaborations response, mapping its "collaborations" array to person
 * wrappers; the list stays null if the key is absent.
 */
package ru.galbevo.smart.api.people.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CollaborationsModel {

    @SerializedName("collaborations")
    ArrayList<CollaborationsPersons> collaborations;

    public ArrayList<CollaborationsPersons> getCollaborations() {
        return collaborations;
    }


    public CollaborationsModel() {
    }
}
