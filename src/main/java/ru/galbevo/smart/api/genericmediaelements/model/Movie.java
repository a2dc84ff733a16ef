/*
 * Movie entry that adds no fields to RootMediaElement and only supplies the three favourite
 * requests, each built from the inherited id with request classes from the movies package.
 */
package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import ru.galbevo.smart.api.genericfavorite.model.Favorite;
import ru.galbevo.smart.api.movies.request.AddFavoriteRequest;
import ru.galbevo.smart.api.movies.request.IsFavoriteRequest;
import ru.galbevo.smart.api.movies.request.RemoveFavoriteRequest;

public class Movie extends RootMediaElement {

    @Override
    public SpiceRequest<Favorite> getAddFavoriteRequest() {
        // Every call returns a new request object, so none is shared between callers.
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
