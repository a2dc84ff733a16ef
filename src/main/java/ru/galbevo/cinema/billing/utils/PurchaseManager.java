package ru.galbevo.cinema.billing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.inapp.model.IapProduct;
import ru.galbevo.cinema.api.inapp.model.IapProductsList;
import ru.galbevo.cinema.api.inapp.request.GetProductsRequest;

/**
 * Handles billing flow management.
 **/
public class PurchaseManager {

    /**
     * Tag for the debug lines below. The init error on startSetup logs under its own fixed tag
     * instead.
     */
    private static String TAG = PurchaseManager.class.getName();
    private static PurchaseManager instance;

    /**
     * Request code passed to launchPurchaseFlow. The activity's onActivityResult gets it back and
     * must hand the result to handleActivityResult.
     */
    public static int PURCHASE_REQUEST_CODE = 10001;

    private Context appContext;
    private IabHelper iabHelper;
    private Inventory purchaseInventory;
    private SpiceManager spiceManager;

    private boolean setUp = false;

    private IapProductsList iapProducts;

    private OnSetUpFinishListener setupFinishListener;

    public interface OnSetUpFinishListener{
        void onSetUpFinished(boolean isSetUp);
    }

    /**
     * Callback for setup process. This method is called when the setup process is complete.
     */
    IabHelper.OnIabSetupFinishedListener setupListener = new IabHelper.OnIabSetupFinishedListener() {
        @Override
        public void onIabSetupFinished(IabResult result) {
            // spiceManager is assigned only after startSetup returns. A callback that arrives
            // before that sees the previous value, which is null on the first setup.
            if (!result.isSuccess() || spiceManager == null) {
                Log.d(TAG, "Problem setting up In-app Billing: " + result);
                if (setupFinishListener != null) {
                    // This reports false, because setUp() cleared the flag before starting the
                    // helper.
                    setupFinishListener.onSetUpFinished(setUp);
                }
            } else {
                getIapProductsList();
            }
        }
    };

    /**
     * Stores the queried inventory and finishes setup.
     */
    IabHelper.QueryInventoryFinishedListener queryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // On failure the setup listener is never called and setUp stays false.
            if (result.isFailure()) {
                return;
            } else {
                purchaseInventory = inventory;

                // A second inventory query, this time without product details. Its results go to
                // queryGotInventoryListener, which consumes owned items. setUp becomes true
                // without waiting for it.
                if(iabHelper != null && queryGotInventoryListener != null)
                    iabHelper.queryInventoryAsync(queryGotInventoryListener);

                setUp = true;
                if (setupFinishListener != null) {
                    setupFinishListener.onSetUpFinished(setUp);
                }
            }
        }
    };

    /**
     * Consumes purchased inventory items (marks as unusable/delete item, etc)
     */
    IabHelper.QueryInventoryFinishedListener queryGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (result.isFailure()) {
                return;
            } else {
                // Only SKUs listed in iapProducts are consumed. This listener is reached only
                // after a non-empty product list was received.
                for (IapProduct item : iapProducts.getList())
                    if (inventory.hasPurchase(item.getExternalProductId())) {
                        iabHelper.consumeAsync(inventory.getPurchase(item.getExternalProductId()), consumeFinishedListener);
                    }
            }
        }
    };

    /**
     * Requests the in-app products list and queries inventory for their SKUs.
     */
    private void getIapProductsList() {
        GetProductsRequest request = new GetProductsRequest("android");
        spiceManager.execute(request, new DefaultRequestListener<IapProductsList>() {
            @Override
            public void onSuccess(IapProductsList iapProductsList) {
                iapProducts = iapProductsList;
                // A null or empty product list ends setup here, with setUp still false and no
                // inventory query.
                if (iapProducts.getList() == null || iapProducts.getList().size() <= 0){
                    if (setupFinishListener != null) {
                        setupFinishListener.onSetUpFinished(setUp);
                    }
                    return;
                }

                ArrayList<String> skuList = new ArrayList<>();
                for (IapProduct item : iapProducts.getList()) {
                    skuList.add(item.getExternalProductId());
                }

                // true asks for product details for exactly the SKUs returned by the server.
                iabHelper.queryInventoryAsync(true, skuList, queryFinishedListener);
            }
        });
    }

    /**
     * Callback for consume operation.
     */
    IabHelper.OnConsumeFinishedListener consumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, result.toString());
        }
    };

    /**
     * The only instance is created through getInstance(). It uses the application context and the
     * billing key from resources.
     */
    private PurchaseManager() {
        appContext = ApplicationWrapper.getContext();
        String base64 = appContext.getResources().getString(R.string.billing_key);
        iabHelper = new IabHelper(appContext, base64);
        // This keeps iapProducts non-null until the product request succeeds.
        iapProducts = new IapProductsList();
    }

    /**
     * synchronized, so that concurrent first calls create only one instance.
     */
    public static synchronized PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }

        return instance;
    }

    /**
     * Consumes inventory item (deletes it).
     *
     * @param itemInfo inventory item to be deleted
     */
    public void consume(Purchase itemInfo) {
        if (setUp) {
            iabHelper.consumeAsync(itemInfo, consumeFinishedListener);
        } else {
            Log.d(TAG, "Can't launch consume flow (is not set up)");
        }
    }

    /**
     * Disposes instance.
     */
    public void dispose() {
        if (iabHelper != null) {
            iabHelper.dispose();
        }
        // After this call, setUp() and purchase() do nothing, because they check iabHelper. The
        // singleton itself is kept.
        iabHelper = null;
    }

    public Inventory getInventory() {
        return purchaseInventory;
    }

    public ArrayList<IapProduct> getProductList() {
        return iapProducts.getList();
    }

    /**
     * Allows to redirect result to iabHelper from activity.
     *
     * @param requestCode code indicating origin of the result
     * @param resultCode  result code
     * @param data        result data
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that arrives before setup has finished is logged and dropped.
        if (setUp) {
            iabHelper.handleActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "Can't handle activity result (is not set up)");
        }
    }

    /**
     * Checks whether purchase manager is set up.
     *
     * @return true if set up, false otherwise
     */
    public boolean isSetUp() {
        return setUp;
    }

    /**
     * Launches purchase flow for a product.
     *
     * @param act        An activity we calling from
     * @param sku        sku of the purchaseItem to request purchase with
     * @param purchaseItem listener which handles purchase response
     */
    public void purchase(Activity act, String sku,
                         IabHelper.OnIabPurchaseFinishedListener purchaseItem) {
        if (setUp) {
            if (iabHelper != null) {
                // Clears the helper's pending-async flag, so that a launch is not refused while an
                // earlier async operation is still marked as running.
                iabHelper.flagEndAsync();
                iabHelper.launchPurchaseFlow(act, sku, PURCHASE_REQUEST_CODE, purchaseItem);
            }
        } else {
            Log.d(TAG, "Can't launch purchase flow (is not set up)");
        }
    }

    /**
     * Initializes In-app Billing setup process
     *
     * @param spiceManager for iap products list network request
     */
    public void setUp(SpiceManager spiceManager, OnSetUpFinishListener onSetUpFinishListener) {
        if (iabHelper != null) {
            // A repeated setup reports false until the inventory query succeeds again.
            setUp = false;
            setupFinishListener = onSetUpFinishListener;
            try {
                iabHelper.startSetup(setupListener);
            } catch (Exception e) {
                Log.e("GALBEVO_LOG", "IAB HELPER INIT ERROR", e);
            }
        }
        // Assigned even when iabHelper is null, and only after startSetup has been called.
        this.spiceManager = spiceManager;
    }
}
