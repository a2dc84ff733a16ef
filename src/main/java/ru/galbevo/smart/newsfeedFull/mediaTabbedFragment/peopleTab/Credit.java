/*
 * Pairs one Amplua with the roles credited under it; the list is kept and returned as passed in,
 * without copying.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.peopleTab;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Role;

public class Credit {
    private Amplua mAmplua;
    private ArrayList<Role> mRoles;

    public Credit(Amplua amplua, ArrayList<Role> roles) {
            mAmplua = amplua;
            mRoles = roles;
    }

    public Amplua getAmplua() {
            return mAmplua;
        }

    public ArrayList<Role> getRoles() {
            return mRoles;
    }
}
