/*
 * Reuses the generic add-favorite request here, forwarding id and type unchanged.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

public class AddFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.AddFavoriteRequest {
	public AddFavoriteRequest(int id, String type) {
		super(id, type);
	}
}
