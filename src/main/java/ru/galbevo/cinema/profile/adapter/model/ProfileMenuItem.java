/*
 * Plain holder pairing a drawable resource id with a title for one profile menu entry.
 */
package ru.galbevo.cinema.profile.adapter.model;

public class ProfileMenuItem {

    public int imageDrawableId;
    public String title;

    public ProfileMenuItem(int imageDrawableId, String title) {
        this.imageDrawableId = imageDrawableId;
        this.title = title;
    }
}
