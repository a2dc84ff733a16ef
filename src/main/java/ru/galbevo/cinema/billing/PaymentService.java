/*
 * Background service that polls an order's state once a minute until it is settled. onStartCommand
 * reads the order id and builds a fresh Handler, and startCheckingBalance creates a
 * self-rescheduling Runnable and runs it at once. Each run sends an OrderRequest and posts itself
 * again after INTERVAL. A "paid" state reloads the user and broadcasts ACTION_PAID, while
 * "cancelled" or "rejected" broadcasts ACTION_FAIL. In either case the service stops itself. Both
 * broadcasts are limited to this package and carry BasePaymentFragment's token.
 */
package ru.galbevo.cinema.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import io.reactivex.disposables.CompositeDisposable;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import ru.galbevo.cinema.api.SpiceService;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.payments.model.OrderModel;
import ru.galbevo.cinema.api.payments.request.OrderRequest;

public class PaymentService extends Service {

    /**
     * Order id from the start intent, or -1 when the "ID" extra is absent.
     */
    int id;
    private static final int INTERVAL = 60000;   // 60 seconds 1 minute
    private Handler mHandler;
    private Runnable mHandlerTask;
    /**
     * Started in onCreate and told to stop in onDestroy; setSpiceManager replaces it, so a
     * replacement only takes effect for requests made after the call.
     */
    private SpiceManager mSpiceManager = new SpiceManager(SpiceService.class);
    private static String ACTION_PAID = "ACTION_PAID";
    private static String ACTION_FAIL = "ACTION_FAIL";

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        id = intent.getIntExtra("ID", -1);
        mHandler = new Handler();

        startCheckingBalance(id, intent);
        // Returns the default start mode from the base class.
        return super.onStartCommand(intent, flag, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSpiceManager.start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRepeatingTask();
        mSpiceManager.shouldStop();
        // Drops any pending poll that stopRepeatingTask did not already remove.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void setSpiceManager(SpiceManager spiceManager) {
        this.mSpiceManager = spiceManager;
    }

    public void startCheckingBalance(int id, Intent intent) {
        mHandlerTask = new Runnable() {
            // Counts successful poll responses; at one per INTERVAL, 60 responses correspond to
            // about 60 minutes.
            int hour = 0;

            @Override
            public void run() {
                OrderRequest orderRequest = new OrderRequest(id);
                mSpiceManager.execute(orderRequest, new DefaultRequestListener<OrderModel>() {
                    @Override
                    protected boolean onFailure(SpiceException exception) {
                        // Any request failure ends the service without sending a broadcast.
                        stop(intent);
                        return super.onFailure(exception);
                    }

                    @Override
                    protected void onSuccess(OrderModel value) {
                        if (value.getDengiOnlineOrder().getState().equals("paid")) {
                            // stop follows directly, while the ACTION_PAID broadcast and
                            // stopRepeatingTask wait until loadUserData calls back.
                            updateUser();
                            stop(intent);
                        } else if (value.getDengiOnlineOrder().getState().equals("cancelled") || (value.getDengiOnlineOrder().getState().equals("rejected"))) {
                            stopRepeatingTask();
                            Intent intent1 = new Intent();
                            intent1.setAction(ACTION_FAIL);
                            intent1.setPackage(getPackageName());
                            intent1.putExtra(BasePaymentFragment.EXTRA_TOKEN, BasePaymentFragment.PAYMENT_TOKEN);
                            sendBroadcast(intent1);
                            stop(intent);
                        }
                        hour += 1;
                        // After the 60th response the user is reloaded and the service stops,
                        // whatever the order state.
                        if (hour == 60) {
                            updateUser();
                            stop(intent);
                        }
                    }
                });
                // The next poll is scheduled as soon as the request is queued, not when its
                // response arrives, so pending runs must be removed through stopRepeatingTask or
                // onDestroy.
                mHandler.postDelayed(mHandlerTask, INTERVAL);
            }
        };
        startRepeatingTask();
    }

    void updateUser() {
        // The broadcast is sent only after the user data has reloaded, so receivers that react to
        // ACTION_PAID see the updated user.
        User.getCurrent().loadUserData(() -> {
            stopRepeatingTask();
            Intent intent1 = new Intent();
            intent1.setAction(ACTION_PAID);
            intent1.setPackage(getPackageName());
            intent1.putExtra(BasePaymentFragment.EXTRA_TOKEN, BasePaymentFragment.PAYMENT_TOKEN);
            sendBroadcast(intent1);
        }, new CompositeDisposable());
    }

    void stop(Intent intent) {
        // Stops the service using the same intent that started it.
        stopService(intent);
    }

    void startRepeatingTask() {
        // Runs the first poll at once on the calling thread; the later polls come from
        // postDelayed.
        mHandlerTask.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(mHandlerTask);
    }
}
