/*
 * RoboSpice request that loads one page of favorite people from My.getFavoritePeople. The final
 * offset and limit are set once in the constructor and forwarded unchanged.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.FavoritePeople;

public class FavoritePeopleRequest extends RetrofitSpiceRequest<FavoritePeople, My> {

    /*fields*/

    private final int offset;
    private final int limit;

    /*boilerplate*/

    public FavoritePeopleRequest(int offset, int limit) {

        super(FavoritePeople.class, My.class);

        this.offset = offset;
        this.limit = limit;
    }

    /*override*/

    @Override
    public FavoritePeople loadDataFromNetwork() throws Exception {

        return getService().getFavoritePeople(offset, limit);
    }
}
