/*
 * Request listener typed to IapPaymentResponse that stores the receipt data and signature strings
 * passed to its constructor, building on DefaultRequestListener.
 */
package ru.galbevo.smart.api.inapp;

import ru.galbevo.smart.api.base.DefaultRequestListener;
import ru.galbevo.smart.api.inapp.model.IapPaymentResponse;

public class CheckPurchaseRequestListener extends DefaultRequestListener<IapPaymentResponse> {

	private String data, signature;

	public CheckPurchaseRequestListener(String data, String signature) {
		this.data = data;
		this.signature = signature;
	}

	@Override
	protected void onSuccess(IapPaymentResponse iapPaymentResponse) {
	}
}
