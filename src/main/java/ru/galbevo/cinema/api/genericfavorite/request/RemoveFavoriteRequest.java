/*
 * RoboSpice request that removes the item with this id and type from favorites through
 * FavoriteService; it is abstract, so it is used through subclasses.
 */
package ru.galbevo.cinema.api.genericfavorite.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericfavorite.FavoriteService;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;

public abstract class RemoveFavoriteRequest extends RetrofitSpiceRequest<Favorite, FavoriteService> {
    private int id;
    private String type;

    public RemoveFavoriteRequest(int id, String type) {
        super(Favorite.class, FavoriteService.class);
        this.id = id;
        this.type = type;
    }

    @Override
    public Favorite loadDataFromNetwork() {
        return getService().removeFavorite(id, type);
    }

}
