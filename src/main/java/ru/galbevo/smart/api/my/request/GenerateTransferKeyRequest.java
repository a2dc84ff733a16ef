/*
 * RoboSpice request that asks My.getTransferKey for a new key and returns it wrapped in
 * TransferKey.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.TransferKey;

public class GenerateTransferKeyRequest extends RetrofitSpiceRequest<TransferKey, My> {

    /*boilerplate*/

    public GenerateTransferKeyRequest() {

        super(TransferKey.class, My.class);
    }

    /*override*/

    @Override
    public TransferKey loadDataFromNetwork() {

        return getService().getTransferKey();
    }
}
