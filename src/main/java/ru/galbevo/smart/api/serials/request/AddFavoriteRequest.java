/*
 * Binds the generic add-favorite request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class AddFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.AddFavoriteRequest {
    public AddFavoriteRequest(int movieId) {
        super(movieId, Serials.ME_TYPE);
    }
}
