package ru.galbevo.smart.api.genericfavorite.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericfavorite.FavoriteService;
import ru.galbevo.smart.api.genericfavorite.model.Favorite;

/**
 * RoboSpice request that reads the favourite state of the item given by id and type through a
 * FavoriteService GET. The class is abstract, so it is run through a subclass.
 */
public abstract class IsFavoriteRequest extends RetrofitSpiceRequest<Favorite, FavoriteService> {

    private int id;
    private String type;

    public IsFavoriteRequest(int id, String type) {
        super(Favorite.class, FavoriteService.class);
        this.id = id;
        this.type = type;
    }

    @Override
    public Favorite loadDataFromNetwork() {
        return getService().isFavorite(id, type);
    }
}
