/*
 * Gson target holding the favorites key as a list of media elements.
 */
package ru.galbevo.cinema.api.my.model;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class FavoriteMedia {
    public MediaElement.List favorites;
}
