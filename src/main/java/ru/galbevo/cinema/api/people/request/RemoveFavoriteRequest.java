/*
 * Removes a person from favorites through the generic request, using the People type key.
 */
package ru.galbevo.cinema.api.people.request;

import ru.galbevo.cinema.api.people.People;

public class RemoveFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.RemoveFavoriteRequest {

    public RemoveFavoriteRequest(int personId) {
        super(personId, People.TYPE);
    }
}
