package ru.galbevo.smart.api.people.request;

import ru.galbevo.smart.api.people.People;

/**
 * Removes a person from favorites, using the people object type.
 */
public class RemoveFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.RemoveFavoriteRequest {
    public RemoveFavoriteRequest(int objectId) {
        super(objectId, People.TYPE);
    }
}
