/*
 * Checks in-app purchases in the background. Each intent carries the purchase data and its
 * signature as string extras. onHandleIntent runs on the IntentService worker thread and hands a
 * CheckPurchase request to a SpiceManager shared by all intents. That manager is started in the
 * constructor and told to stop in onDestroy. The listener logs the payment id when the check
 * succeeds.
 */
package ru.galbevo.cinema.billing.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.octo.android.robospice.SpiceManager;

import ru.galbevo.cinema.api.SpiceService;
import ru.galbevo.cinema.api.inapp.CheckPurchaseRequestListener;
import ru.galbevo.cinema.api.inapp.model.IapPaymentResponse;
import ru.galbevo.cinema.api.inapp.request.CheckPurchase;

public class PurchaseService extends IntentService {
	
	/**
	 * Extra keys that callers must use when building the intent for this service.
	 */
	public final static String
		ARG_DATA       = "ARG_DATA",
		ARG_SIGNATURE  = "ARG_SIGNATURE";

    public final static String TAG = PurchaseService.class.getSimpleName();

	private final SpiceManager spiceManager = new SpiceManager(SpiceService.class);


    public PurchaseService() {
		super("PurchaseService");
		
        spiceManager.start(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Lets the request manager stop once the service is destroyed.
        spiceManager.shouldStop();
	}
	
	/**
	 * Метод выполняется в фоновом потоке
	 */
	@Override
	protected void onHandleIntent(Intent service) {
		// Either extra is null if the caller did not set it.
		String data = service.getStringExtra(ARG_DATA);
		String signature = service.getStringExtra(ARG_SIGNATURE);

        Log.i("Payment","send request from PurchaseService");
        CheckPurchase checkPurchase = new CheckPurchase(data, signature);
        // execute hands off the request and returns, so onHandleIntent can finish before the
        // result arrives. The base listener's success handling runs first, then the payment id is
        // logged.
        spiceManager.execute(checkPurchase,
                new CheckPurchaseRequestListener(data, signature) {
                    @Override
                    public void onSuccess(IapPaymentResponse res) {
                        super.onSuccess(res);
                        Log.i("Payment","request from PurchaseService is OK");
                        Log.i(TAG, "IapPaymentResponse id:"+ res.getIapPayment().getId());
                    }
                });
        // Logged right after the request is submitted, not after it completes.
        Log.i(TAG, "Sended CheckPurchase reauest data: "+data+"\nsignature: "+signature);
	}
}
