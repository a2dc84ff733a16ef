/*
 * Gson target holding the page of media elements that OwnMediaRequest returns under own_media.
 */
package ru.galbevo.smart.api.my.model;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

public class OwnMedia {

    /*fields*/
    public MediaElement.List own_media;


}
