/*
 * The movie media element. Each of its favourite calls builds a request from the movies package
 * with the item's id.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.octo.android.robospice.request.SpiceRequest;

import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.movies.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.movies.request.IsFavoriteRequest;
import ru.galbevo.cinema.api.movies.request.RemoveFavoriteRequest;

public class Movie extends RootMediaElement {

    @Override
    public SpiceRequest<Favorite> getAddFavoriteRequest() {
        // A new request is built on each call from the id the item holds at that moment.
        return new AddFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getRemoveFavoriteRequest() {
        return new RemoveFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getIsFavoriteRequest() {
        return new IsFavoriteRequest(id);
    }
}
