/*
 * Binds the generic remove-favorite request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class RemoveFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.RemoveFavoriteRequest {
    public RemoveFavoriteRequest(int movieId) {
        super(movieId, Serials.ME_TYPE);
    }
}
