/*
 * Groups Role entries under Amplua keys in one serializable map.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Credits implements Serializable {

    public HashMap<Amplua,ArrayList<Role>> credits;
}
