package ru.galbevo.cinema.api.genericfavorite.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericfavorite.FavoriteService;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;

public abstract class AddFavoriteRequest extends RetrofitSpiceRequest<Favorite, FavoriteService> {
    private int id;
    private String type;

    public AddFavoriteRequest(int id, String type) {
        super(Favorite.class, FavoriteService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * Sends a POST on the path the remove and check calls use; the reply is parsed as a Favorite.
     */
    @Override
    public Favorite loadDataFromNetwork() {
        return getService().addFavorite(id, type);
    }
}
