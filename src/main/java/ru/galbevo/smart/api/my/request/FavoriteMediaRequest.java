/*
 * RoboSpice request that loads one page of favorite media from My.getFavoriteMedia. Offset and
 * limit are final and fixed at construction, so each page needs its own request. CACHE_KEY offers
 * callers a fixed string key for caching this listing.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.FavoriteMedia;

public class FavoriteMediaRequest extends RetrofitSpiceRequest<FavoriteMedia, My> {

    /*fields*/

    private final int offset;
    private final int limit;

    /*named constants*/

    public static final String CACHE_KEY = "/my/favorites/media.json";

    /*boilerplate*/

    public FavoriteMediaRequest(int offset, int limit) {

        super(FavoriteMedia.class, My.class);

        this.offset = offset;
        this.limit = limit;
    }

    /*override*/

    @Override
    public FavoriteMedia loadDataFromNetwork() throws Exception {

        return getService().getFavoriteMedia(offset, limit);
    }
}
