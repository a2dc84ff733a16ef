/*
 * Binds the generic is-favorite request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class IsFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int movieId) {
        super(movieId, Serials.ME_TYPE);
    }
}
