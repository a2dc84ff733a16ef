/*
 * Adds a person to favorites, reusing the generic request with the People type key.
 */
package ru.galbevo.cinema.api.people.request;

import ru.galbevo.cinema.api.people.People;

public class AddFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.AddFavoriteRequest {

    public AddFavoriteRequest(int personId) {
        super(personId, People.TYPE);
    }
}
