/*
 * Binds the generic is-favorite request to the people type, so callers pass only the object id.
 */
package ru.galbevo.smart.api.people.request;

import ru.galbevo.smart.api.people.People;

public class IsFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int objectId) {
        super(objectId, People.TYPE);
    }
}
