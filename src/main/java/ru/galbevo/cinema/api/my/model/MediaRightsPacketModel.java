/*
 * Map from a type string to item ids, each mapped to that item's MediaRights.
 */
package ru.galbevo.cinema.api.my.model;

import java.util.HashMap;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;

public class MediaRightsPacketModel extends HashMap<String, HashMap<Integer, MediaRights>> {}
