/*
 * Gson target for one group's items. With no annotation, the JSON key must be items.
 */
package ru.galbevo.cinema.api.groups.model;

import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class GroupMediaItemModel {

    ArrayList<MediaElement> items;

    public ArrayList<MediaElement> getItems() {
        return items;
    }
}
