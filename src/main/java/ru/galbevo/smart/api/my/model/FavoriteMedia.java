/*
 * Gson target holding the favorites page of media elements that FavoriteMediaRequest returns.
 */
package ru.galbevo.smart.api.my.model;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

public class FavoriteMedia {

    /*fields*/
    public MediaElement.List favorites;

}
