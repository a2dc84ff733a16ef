/*
 * Reuses the generic is-favorite request here, forwarding id and type unchanged.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

public class IsFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.IsFavoriteRequest {
	public IsFavoriteRequest(int id, String type) {
		super(id, type);
	}
}
