package ru.galbevo.cinema.api.groups.model;

/**
 * One group (collection) of the search screen's tag table; shown and looked up by its name.
 */
public class ItemGroupModel {

    private String name;

    public String getName() {
        return name;
    }
}
