/*
 * RoboSpice request that passes one key string to the service's consumeTransferKey call and
 * returns Void; GenerateTransferKeyRequest is the request that obtains a TransferKey.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;

public class ConsumeTransferKeyRequest extends RetrofitSpiceRequest<Void, My> {
	private String key;

	public ConsumeTransferKeyRequest(String key) {
		super(Void.class, My.class);
		this.key = key;
	}

	@Override
	public Void loadDataFromNetwork() {
		return getService().consumeTransferKey(key);
	}
}
