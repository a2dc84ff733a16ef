/*
 * Holds the shared payment-result plumbing for fragments: a broadcast receiver is registered while
 * the fragment's view exists, and a background PaymentService is started for an order id. Incoming
 * broadcasts are accepted only when they carry this process's random PAYMENT_TOKEN, and an
 * ACTION_PAID broadcast is handed to the changeAfterPayment hook, which subclasses may override.
 */
package ru.galbevo.cinema.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.math.BigInteger;
import java.security.SecureRandom;

import ru.galbevo.cinema.BaseFragment;

public class BasePaymentFragment extends BaseFragment {

    private static String ACTION_PAID = "ACTION_PAID";
    private static String ACTION_FAIL = "ACTION_FAIL";

    /**
     * Extra key under which both this receiver and PaymentService put the token.
     */
    static final String EXTRA_TOKEN = "TOKEN";
    /**
     * A random 130-bit number written in base 32, so it has at most 26 digits; because the field
     * is static, every fragment instance and the service in the same process share one value.
     */
    static final String PAYMENT_TOKEN = new BigInteger(130, new SecureRandom()).toString(32);

    /**
     * Kept so subclasses can reach the intent last used to start the service.
     */
    protected Intent mPaymentIntent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registration here must stay paired with the unregistration in onDestroyView, because
        // unregisterReceiver throws if the receiver is not currently registered.
        subscribeInPayment();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        unsubscribeInPayment();
        super.onDestroyView();
    }

    protected BroadcastReceiver broadCastNewMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the matching token are dropped; this also covers a missing extra,
            // since equals returns false for null.
            if (!PAYMENT_TOKEN.equals(intent.getStringExtra(EXTRA_TOKEN))) {
                return;
            }
            if (intent.getAction().equals(ACTION_PAID)) {
                Log.e("PAYMENT_SERVICE", "RECEIVE");
                changeAfterPayment();
            } else if (intent.getAction().equals(ACTION_FAIL)) {
            }
        }
    };

    /**
     * The order id is passed as the "ID" extra, which PaymentService reads with -1 as its default.
     */
    protected void startPaymentService(int id){
        mPaymentIntent = new Intent(getActivity(), PaymentService.class);
        mPaymentIntent.putExtra("ID", id);
        getActivity().startService(mPaymentIntent);
    }

    protected void subscribeInPayment() {
        // The filter matches only ACTION_PAID.
        getActivity().registerReceiver(broadCastNewMessage, new IntentFilter(ACTION_PAID));
    }

    protected void unsubscribeInPayment() {
        getActivity().unregisterReceiver(broadCastNewMessage);
    }

    /**
     * Empty hook that a subclass overrides to refresh its screen once the payment is confirmed.
     */
    protected void changeAfterPayment() {
    }

}
