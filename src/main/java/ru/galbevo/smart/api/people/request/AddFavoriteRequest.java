/*
 * Binds the generic add-favorite request to the people type, so callers pass only the object id.
 */
package ru.galbevo.smart.api.people.request;

import ru.galbevo.smart.api.people.People;

public class AddFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.AddFavoriteRequest {
	public AddFavoriteRequest(int objectId) {
		super(objectId, People.TYPE);
	}
}
