/*
 * Pairs an Amplua with a Role in one holder whose public fields are set by the constructor.
 */
package ru.galbevo.cinema.newsfeedFull.objects;

import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Role;

public class ItemPerson {
    public Amplua mAmplua;
    public Role mRole;
    public ItemPerson(Amplua amplua, Role role) {
        mAmplua = amplua;
        mRole = role;
    }
}
