/*
 * Holds one type's group of search hits parsed by Gson; getItems returns the objects list, or null
 * if that key is missing.
 */
package ru.galbevo.cinema.api.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchGroupModel {

	@SerializedName("type")
	String type;

	@SerializedName("objects")
	ArrayList<ItemSearchModel> objects;

	public ArrayList<ItemSearchModel> getItems() {
		return objects;
	}

	public String getType() {
		return type;
	}

}
