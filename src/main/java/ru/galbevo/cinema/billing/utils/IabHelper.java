/*
 * Wraps the Play billing service through its AIDL interface. startSetup binds to the service and
 * checks API 3 support; only after its listener hears success may queryInventoryAsync,
 * launchPurchaseFlow or consumeAsync run. At most one of those operations runs at a time, guarded
 * by asyncInProgress. Inventory and consume work runs on a new thread and reports back through a
 * main-thread Handler. A purchase ends only when the host passes the screen's result to
 * handleActivityResult, and dispose unbinds and clears the shared state.
 */
package ru.galbevo.cinema.billing.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing (API 3) through Google Play's billing service: setup, the inventory of listed
 * products and owned purchases, the purchase flow and consumption. Each purchase the store
 * returns must carry a signature valid under the app's public key (billing_key), or it is
 * refused; an app without a key accepts no purchase.
 */
public class IabHelper {

    private static final String TAG = "IabHelper";

    /**
     * Response codes of the billing service. The negative codes are set by this class for failures
     * it detects itself.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    /**
     * The billing API version sent in every call; setup fails if the service does not support it
     * for in-app products.
     */
    private static final int API_VERSION = 3;
    /**
     * Every query, purchase and support check uses this one product type, so subscriptions are
     * never queried.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Query and consume callbacks are posted to the main thread. Setup and purchase callbacks run
     * on the thread that triggered them.
     */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * The application context, so the service binding does not hold on to an activity.
     */
    private final Context context;
    private final String publicKey;
    /**
     * Carries results from the worker threads back to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the service connects and cleared on disconnect or dispose.
     */
    private IInAppBillingService service;
    private ServiceConnection serviceConnection;
    /**
     * True only once the service has confirmed API 3 support. checkSetupDone tests it, and dispose
     * clears it.
     */
    private boolean setupDone;
    /**
     * Marks the one running operation; flagStartAsync sets it and flagEndAsync clears it.
     */
    private boolean asyncInProgress;
    /**
     * The request code of the running purchase, matched in handleActivityResult to claim its
     * result.
     */
    private int requestCode;
    /**
     * Non-null only while a purchase screen is pending. handleActivityResult takes it once and
     * clears it, so a repeated result is ignored.
     */
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * The key is expected as Base64 of an X.509-encoded RSA public key, which is how
     * verifyPurchase decodes it.
     */
    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    /**
     * Binds to the billing service; the listener hears whether in-app billing can be used.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // A helper sets up at most once; after dispose, setupDone is false again and setup may run
        // again.
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                // Checked before setupDone is set, so a device without v3 in-app support never
                // reaches the operations.
                int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    // Returns with setupDone still false while the service stays bound until
                    // dispose.
                    listener.onIabSetupFinished(new IabResult(response, "Billing v3 is not supported"));
                    return;
                }
                setupDone = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the service reference is dropped; the connection and setupDone are left for
                // dispose to clear.
                service = null;
            }
        };
        // The explicit package makes the intent bind only the Play Store's billing service, and
        // Android rejects implicit intents for binding services.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        boolean bound;
        try {
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            // The connection is dropped so that dispose will not try to unbind it.
            serviceConnection = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device"));
        }
    }

    /**
     * Works after a failed or partial setup: a missing connection is skipped, and unbinding a
     * connection the system does not know only logs. Clearing purchaseListener makes
     * handleActivityResult ignore a late purchase result.
     */
    public void dispose() {
        setupDone = false;
        if (serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Service was not bound", e);
            }
        }
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * Ends the running async operation, so that the next one may start.
     */
    public void flagEndAsync() {
        // Does not cancel any work; it only lets another operation start.
        asyncInProgress = false;
    }

    /**
     * Throws rather than queueing, so callers must wait for the previous listener before starting
     * another operation.
     */
    private void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another one is in progress.");
        }
        asyncInProgress = true;
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Loads owned purchases only, without product details.
        queryInventoryAsync(false, null, listener);
    }

    /**
     * Reads the owned purchases and, when asked, the store's listing of the given products, on a
     * background thread; the listener is called on the main thread.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
                                    final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        // The service calls block, so they run off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result;
                try {
                    // Product details are fetched only when owned purchases loaded and the caller
                    // asked for them. For example, querySkuDetails true with moreSkus null still
                    // succeeds, with no details added.
                    result = queryPurchases(inventory);
                    if (result.isSuccess() && querySkuDetails) {
                        result = querySkuDetails(inventory, moreSkus);
                    }
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                final IabResult finalResult = result;
                // Cleared before posting, so the listener may start the next operation at once.
                flagEndAsync();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the listener gets null instead of a partly filled inventory.
                        if (listener != null) listener.onQueryInventoryFinished(finalResult, finalResult.isSuccess() ? inventory : null);
                    }
                });
            }
        }).start();
    }

    private IabResult queryPurchases(Inventory inventory) throws JSONException {
        // Null for the first page. The loop keeps fetching while the service returns a token and
        // stops when the token is empty or missing.
        String continuationToken = null;
        do {
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
            // A missing code is read as success.
            int response = owned.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
            if (response != BILLING_RESPONSE_RESULT_OK) return new IabResult(response, "Error refreshing inventory (querying owned items).");
            ArrayList<String> purchaseData = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (purchaseData == null || signatures == null) return new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() doesn't contain required fields.");
            // The two lists run in parallel: the i-th signature belongs to the i-th receipt.
            for (int i = 0; i < purchaseData.size(); i++) {
                // A purchase whose signature does not check out is left out of the inventory.
                if (verifyPurchase(purchaseData.get(i), signatures.get(i))) {
                    // Inventory keys purchases by product id, so a later receipt for the same
                    // product replaces an earlier one.
                    inventory.addPurchase(new Purchase(purchaseData.get(i), signatures.get(i)));
                } else {
                    Log.w(TAG, "Purchase signature verification FAILED");
                }
            }
            continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuationToken));
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    private IabResult querySkuDetails(Inventory inventory, List<String> skus) throws JSONException {
        // Having nothing to look up counts as success and leaves the inventory without details.
        if (skus == null || skus.isEmpty()) return new IabResult(BILLING_RESPONSE_RESULT_OK, "No products to query.");
        Bundle query = new Bundle();
        // Copied into an ArrayList because putStringArrayList takes only that type.
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
        Bundle details = service.getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, query);
        int response = details.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (response != BILLING_RESPONSE_RESULT_OK) return new IabResult(response, "Error querying product details.");
        ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
        if (list == null) return new IabResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getSkuDetails() doesn't contain a details list.");
        for (String json : list) {
            inventory.addSkuDetails(new SkuDetails(json));
        }
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Product details refreshed.");
    }

    /**
     * Starts the store's purchase screen for the product; its result comes back through the
     * activity's onActivityResult, which must pass it to handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        // The empty string is the developer payload sent with the purchase.
        Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
        int response = buyIntentBundle.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            // Every failure path clears the async flag, so a failed launch does not block later
            // operations.
            flagEndAsync();
            if (listener != null) listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
            return;
        }
        // If the intent is missing, getIntentSender throws a NullPointerException, which the catch
        // below reports as a send failure.
        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
        // Stored before the screen starts, so handleActivityResult can match the result when it
        // arrives.
        this.requestCode = requestCode;
        purchaseListener = listener;
        try {
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | NullPointerException e) {
            flagEndAsync();
            purchaseListener = null;
            if (listener != null) listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * Takes the purchase screen's result; false when the result is not for this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and a pending listener must match. A result with another code, or
        // one arriving after the purchase was settled or dispose ran, returns false and is left to
        // the caller.
        if (requestCode != this.requestCode || purchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        // The flag is cleared before any listener call, so the listener may start consumeAsync
        // straight away.
        flagEndAsync();
        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing RESPONSE_CODE is read as success, leaving the result code and the receipt
        // checks to decide.
        int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // The checks run in order: activity result, then the store's code, then the presence of
        // receipt and signature, then the signature itself. The first failing check picks the
        // response; for example, RESULT_CANCELED reports USER_CANCELED whatever the store's code
        // says.
        if (resultCode != Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else if (purchaseData == null || signature == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "IAB returned null purchaseData or dataSignature"), null);
        } else if (!verifyPurchase(purchaseData, signature)) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
        } else {
            try {
                // The Purchase constructor parses the receipt before the listener runs, so a
                // receipt that is not valid JSON is reported through the catch instead.
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(purchaseData, signature));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        }
        return true;
    }

    /**
     * Uses up an owned purchase, so the product can be bought again; on a background thread, the
     * listener called on the main thread.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        flagStartAsync("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A purchase without a token is never sent to the service and fails as a bad
                // response.
                int response = TextUtils.isEmpty(purchase.getToken())
                        ? IABHELPER_BAD_RESPONSE
                        : service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
                // Any non-zero code, whether from the store or the token check, is a failure whose
                // message names the product id.
                final IabResult result = new IabResult(response,
                        response == BILLING_RESPONSE_RESULT_OK ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
                flagEndAsync();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onConsumeFinished(purchase, result);
                    }
                });
            }
        }).start();
    }

    /**
     * True when the signature is the store's RSA/SHA1 signature of the data under the app's key.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        // Any empty input returns false at once, before anything is decoded.
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // Uses Android's default charset, UTF-8, so the receipt must be checked exactly as
            // received, without reformatting.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w(TAG, "Signature verification failed", e);
            return false;
        }
    }
}
