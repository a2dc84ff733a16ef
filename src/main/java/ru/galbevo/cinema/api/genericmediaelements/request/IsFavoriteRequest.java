/*
 * Re-exposes the generic is-favorite request in this package, forwarding id and type unchanged.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

public class IsFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int id, String type) {
        super(id, type);
    }
}
