/*
 * Response of GetMediaRightsPacketRequest, mapping a category key to a map from element id to its
 * MediaRights.
 */
package ru.galbevo.smart.api.my.model;

import java.util.HashMap;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;

public class MediaRightsPacketModel extends HashMap<String, HashMap<Integer, MediaRights>> {}
