/*
 * Holds credited roles grouped by Amplua, each key mapping to its list of Role entries.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Credits implements Serializable {
    public HashMap<Amplua, ArrayList<Role>> credits;
}
