/*
 * Holds one search hit parsed by Gson: a result type, two price strings and the matched media
 * object, which getTitle reads through.
 */
package ru.galbevo.cinema.api.search.model;

import com.google.gson.annotations.SerializedName;

public class ItemSearchModel {

	@SerializedName("type")
	String type;

	String price;

	String typePrice;

	@SerializedName("object")
	MediaModel object;

	public MediaModel getObject() {
		return object;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * Needs object to be set, so a hit parsed without an object key throws NullPointerException
	 * here.
	 */
	public String getTitle() {
		return object.title;
	}

	public String getType() {
		return type;
	}

	public String getTypePrice() {
		return typePrice;
	}

	public void setObject(MediaModel object) {
		this.object = object;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypePrice(String typePrice) {
		this.typePrice = typePrice;
	}
}
