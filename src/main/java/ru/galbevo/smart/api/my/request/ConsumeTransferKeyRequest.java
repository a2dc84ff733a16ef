/*
 * RoboSpice request that hands a key string to My.consumeTransferKey and yields no result. The key
 * is the same type as the token string carried in TransferKey.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;

public class ConsumeTransferKeyRequest extends RetrofitSpiceRequest<Void, My> {

    /*fields*/

    private String key;

    /*boilerplate*/

    public ConsumeTransferKeyRequest(String key) {

        super(Void.class, My.class);
        this.key = key;
    }

    /*override*/

    @Override
    public Void loadDataFromNetwork() {

        return getService().consumeTransferKey(key);
    }
}
