package ru.galbevo.cinema.api.genericmediaelements.model;

import java.io.Serializable;

/**
 * The rights MediaRightsModel carries for an element (video or bundle rights).
 */
public class MediaRights implements Serializable {
}
