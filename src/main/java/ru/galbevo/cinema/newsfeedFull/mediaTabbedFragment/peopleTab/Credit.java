/*
 * Holds one Amplua and the roles listed under it, both fixed at construction; getRoles returns the
 * stored list itself rather than a copy.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Role;

public class Credit {
    private Amplua mAmplua;
    private ArrayList<Role> mRoles;

    public Credit(Amplua amplua, ArrayList<Role> character) {
        mAmplua = amplua;
        mRoles = character;
    }

    public Amplua getAmplua() {
        return mAmplua;
    }

    public ArrayList<Role> getRoles() {
        return mRoles;
    }


}
