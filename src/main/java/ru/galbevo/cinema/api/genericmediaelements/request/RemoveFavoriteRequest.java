/*
 * Re-exposes the generic remove-favorite request in this package, forwarding id and type
 * unchanged.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

public class RemoveFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.RemoveFavoriteRequest {
    public RemoveFavoriteRequest(int id, String type) {
        super(id, type);
    }
}
