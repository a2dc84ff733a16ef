/*
 * Gson target for a flat search response; getModelsList returns the items array, or null if
 * absent.
 */
package ru.galbevo.cinema.api.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchModel {

	@SerializedName("items")
	ArrayList<ItemSearchModel> mModelsList;

	public ArrayList<ItemSearchModel> getModelsList() {
		return mModelsList;
	}
}
