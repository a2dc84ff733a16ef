/*
 * RoboSpice request for one page of favorite media: the offset and limit fixed at construction are
 * forwarded to getFavoriteMedia, and its FavoriteMedia result is returned.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.FavoriteMedia;

public class FavoriteMediaRequest extends RetrofitSpiceRequest<FavoriteMedia,My>{
    private final int offset, limit;

    public FavoriteMediaRequest(int offset, int limit) {
        super(FavoriteMedia.class, My.class);
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public FavoriteMedia loadDataFromNetwork() throws Exception {
        return getService().getFavoriteMedia(offset, limit);
    }

    /**
     * Path-style constant key exposed for callers to cache results under; nothing in this class
     * reads it.
     */
    public static final String CACHE_KEY = "/my/favorites/media.json";
}
