/*
 * Gson model for a group's media items; without a SerializedName, the field name items is the JSON
 * key.
 */
package ru.galbevo.smart.api.groups.model;

import java.util.ArrayList;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

public class GroupMediaItemModel {

	ArrayList<MediaElement> items;

	public ArrayList<MediaElement> getItems() {
		return items;
	}
}
