/*
 * Gson target whose field name matches the own_media JSON key directly.
 */
package ru.galbevo.cinema.api.my.model;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class OwnMedia {
    public MediaElement.List own_media;
}
