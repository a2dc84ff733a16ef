/*
 * Reuses the generic remove-favorite request here, forwarding id and type unchanged.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

public class RemoveFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.RemoveFavoriteRequest {
	public RemoveFavoriteRequest(int id, String type) {
		super(id, type);
	}
}
