/*
 * Checks whether a person is a favorite through the generic request, using the People type key.
 */
package ru.galbevo.cinema.api.people.request;

import ru.galbevo.cinema.api.people.People;

public class IsFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.IsFavoriteRequest {

    public IsFavoriteRequest(int personId) {
        super(personId, People.TYPE);
    }
}
