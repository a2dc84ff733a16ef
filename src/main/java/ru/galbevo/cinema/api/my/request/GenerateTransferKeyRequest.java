/*
 * RoboSpice request that takes no arguments, asks the service for a TransferKey through
 * getTransferKey, and returns that object.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.TransferKey;

public class GenerateTransferKeyRequest extends RetrofitSpiceRequest<TransferKey, My> {

	public GenerateTransferKeyRequest() {
		super(TransferKey.class, My.class);
	}

	@Override
	public TransferKey loadDataFromNetwork() {
		return getService().getTransferKey();
	}
}
