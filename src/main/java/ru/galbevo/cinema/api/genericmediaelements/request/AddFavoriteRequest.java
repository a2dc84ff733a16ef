/*
 * Re-exposes the generic add-favorite request in this package, forwarding id and type unchanged.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

public class AddFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.AddFavoriteRequest {
    public AddFavoriteRequest(int id, String type) {
        super(id, type);
    }
}
