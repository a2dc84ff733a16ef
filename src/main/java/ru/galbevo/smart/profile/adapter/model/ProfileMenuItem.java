/*
 * Holds one profile menu row: a drawable resource id and its title text.
 */
package ru.galbevo.smart.profile.adapter.model;

public class ProfileMenuItem {
    public int     imageDrawableId;
    public String  title;

    public ProfileMenuItem(int imageDrawableId, String title) {
        this.imageDrawableId = imageDrawableId;
        this.title           = title;
    }
}
