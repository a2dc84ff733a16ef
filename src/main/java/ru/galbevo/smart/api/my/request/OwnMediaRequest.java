/*
 * RoboSpice request that loads one page of the user's own media from My.getOwnMedia. The final
 * offset and limit are fixed in the constructor and passed through unchanged.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.OwnMedia;

public class OwnMediaRequest extends RetrofitSpiceRequest<OwnMedia, My> {

    /*fields*/

    private final int offset;
    private final int limit;

    /*boilerplate*/

    public OwnMediaRequest(int offset, int limit) {

        super(OwnMedia.class, My.class);

        this.offset = offset;
        this.limit = limit;
    }

    /*override*/

    @Override
    public OwnMedia loadDataFromNetwork() throws Exception {

        return getService().getOwnMedia(offset, limit);
    }
}
