/*
 * Shows a screen offering up to four in-app top-up products, optionally with a notice of how much
 * money is missing. onCreateView reads the optional shortfall argument, then either takes products
 * and inventory from an already set-up PurchaseManager or starts setup and waits for
 * onSetUpFinished. Both paths end in modifyButtons, which keeps products whose amount covers the
 * shortfall and fills the variant rows in list order. A click picks a product by index, finds its
 * SkuDetails and starts the store purchase. A successful purchase is consumed, checked on the
 * server and handed to PurchaseService, and the server's amount goes to the action passed to
 * newInstance.
 */
package ru.galbevo.cinema.billing;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.inapp.CheckPurchaseRequestListener;
import ru.galbevo.cinema.api.inapp.model.IapPayment;
import ru.galbevo.cinema.api.inapp.model.IapPaymentResponse;
import ru.galbevo.cinema.api.inapp.model.IapProduct;
import ru.galbevo.cinema.api.inapp.request.CheckPurchase;
import ru.galbevo.cinema.billing.service.PurchaseService;
import ru.galbevo.cinema.billing.utils.IabHelper;
import ru.galbevo.cinema.billing.utils.IabResult;
import ru.galbevo.cinema.billing.utils.Inventory;
import ru.galbevo.cinema.billing.utils.Purchase;
import ru.galbevo.cinema.billing.utils.PurchaseManager;
import ru.galbevo.cinema.billing.utils.SkuDetails;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class RechargeBalanceFragment extends BaseBillingFragment implements
        PurchaseManager.OnSetUpFinishListener {
    public static final String TAG = RechargeBalanceFragment.class.getName();
    /**
     * Argument key for the shortfall; a non-zero value shows the no-money notice and also drops
     * products whose amount is below it.
     */
    public static final String ARG_DIFF = "balance_diff";
    /**
     * These fields are assigned by RechargeBalanceFragment$$ViewBinder during ButterKnife.bind,
     * which needs them non-private, and they are null before that call.
     */
    @Bind(R.id.billingToolbar)
    Toolbar billingToolbar;
    @Bind(R.id.rechargeBalancePriceDiff)
    View rechargeBalancePriceDiff;
    @Bind(R.id.noMoneyTextView)
    TextView noMoneyTextView;
    @Bind(R.id.rechargeVariant1Button)
    Button rechargeVariant1Button;
    @Bind(R.id.rechargeVariant2Button)
    Button rechargeVariant2Button;
    @Bind(R.id.rechargeVariant3Button)
    Button rechargeVariant3Button;
    @Bind(R.id.rechargeVariant4Button)
    Button rechargeVariant4Button;
    @Bind(R.id.rechargeVariant1)
    View rechargeVariant1;
    @Bind(R.id.rechargeVariant2)
    View rechargeVariant2;
    @Bind(R.id.rechargeVariant3)
    View rechargeVariant3;
    @Bind(R.id.rechargeVariant4)
    View rechargeVariant4;
    @Bind(R.id.rechargeVariant1Hint)
    TextView rechargeVariant1Hint;
    @Bind(R.id.rechargeVariant2Hint)
    TextView rechargeVariant2Hint;
    @Bind(R.id.rechargeVariant3Hint)
    TextView rechargeVariant3Hint;
    @Bind(R.id.rechargeVariant4Hint)
    TextView rechargeVariant4Hint;
    @Bind(R.id.rechargeBalanceHint)
    TextView rechargeBalanceHint;
    /**
     * Shortfall read from ARG_DIFF; with 0 the filter in modifyButtons keeps every product whose
     * amount is not negative.
     */
    private int priceDiff = 0;
    /**
     * Store inventory that maps a product's external id to SkuDetails; set together with
     * iapProducts.
     */
    private Inventory inventory;
    /**
     * Products in display order; after modifyButtons only those covering priceDiff remain, and
     * index i belongs to variant button i+1.
     */
    private ArrayList<IapProduct> iapProducts;
    /**
     * Receives the server-reported amount after a confirmed purchase; when null, nothing is
     * notified.
     */
    private RunnableWithParam<Float> action;

    /**
     * Keeps products with getAmount() >= priceDiff and shows one row per remaining product.
     * Example: priceDiff 150 and amounts 100, 200, 300, 500 leave three products, so rows 1 to 3
     * get a name and description and row 4 is hidden.
     */
    private void modifyButtons() {
        ArrayList<IapProduct> result = new ArrayList<>();
        for (IapProduct product : iapProducts) {
            if (product.getAmount() >= priceDiff) {
                result.add(product);
            }
        }
        // The field is pointed at a new list, so the list returned by PurchaseManager is not
        // changed here.
        iapProducts = new ArrayList<IapProduct>();
        iapProducts.addAll(result);
        // Row 1 is never hidden here because every filled case has at least one product; rows past
        // the product count are hidden rather than cleared.
        switch (result.size()) {
            case 1:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2.setVisibility(View.GONE);
                rechargeVariant3.setVisibility(View.GONE);
                rechargeVariant4.setVisibility(View.GONE);
                break;
            case 2:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2Button.setText(iapProducts.get(1).getName());
                rechargeVariant2Hint.setText(iapProducts.get(1).getDescription());
                rechargeVariant3.setVisibility(View.GONE);
                rechargeVariant4.setVisibility(View.GONE);
                break;
            case 3:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2Button.setText(iapProducts.get(1).getName());
                rechargeVariant2Hint.setText(iapProducts.get(1).getDescription());
                rechargeVariant3Button.setText(iapProducts.get(2).getName());
                rechargeVariant3Hint.setText(iapProducts.get(2).getDescription());
                rechargeVariant4.setVisibility(View.GONE);
                break;
            case 4:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2Button.setText(iapProducts.get(1).getName());
                rechargeVariant2Hint.setText(iapProducts.get(1).getDescription());
                rechargeVariant3Button.setText(iapProducts.get(2).getName());
                rechargeVariant3Hint.setText(iapProducts.get(2).getDescription());
                rechargeVariant4Button.setText(iapProducts.get(3).getName());
                rechargeVariant4Hint.setText(iapProducts.get(3).getDescription());
                break;
            // With no product left, or more than four, the screen is removed by popping the
            // fragment back stack instead of being filled.
            default:
                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Used when the shortfall is known: diff goes into the arguments bundle under ARG_DIFF, while
     * the action is only set on the instance and is not part of the bundle.
     */
    public static RechargeBalanceFragment newInstance(int diff,
                                                      RunnableWithParam<Float> action) {
        RechargeBalanceFragment fragment = new RechargeBalanceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DIFF, diff);
        fragment.setArguments(args);
        fragment.setOnBalanceRechargedAction(action);
        return fragment;
    }

    /**
     * Used without a shortfall: no arguments are set, so priceDiff stays 0 and the no-money block
     * keeps its layout state.
     */
    public static RechargeBalanceFragment newInstance(RunnableWithParam<Float> action) {
        RechargeBalanceFragment fragment = new RechargeBalanceFragment();
        fragment.setOnBalanceRechargedAction(action);
        return fragment;
    }

    private void setOnBalanceRechargedAction(RunnableWithParam<Float> action) {
        this.action = action;
    }

    public RechargeBalanceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_buy));
        final View view = inflater.inflate(R.layout.fragment_recharge_balance, container, false);
        // Binding must come before the toolbar and other bound fields are touched below, since
        // they are null until then.
        ButterKnife.bind(this, view);
        billingToolbar.setTitle(R.string.title_payment_variants);
        billingToolbar.setNavigationIcon(R.drawable.ic_action_navigation_close);
        billingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On tablets the close icon goes through the activity's back handling; elsewhere
                // it pops the fragment back stack directly.
                if (ScreenUtils.isTablet()) {
                    getActivity().onBackPressed();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });
        // Inside the player the toolbar gets extra top padding of activity_vertical_margin.
        if (getActivity() instanceof PlayerActivity) {
            billingToolbar.setPadding(0, getResources()
                    .getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0);
        }

        final Bundle arguments = getArguments();
        // getArguments() is null for the newInstance overload without diff, so priceDiff keeps its
        // default of 0.
        if (arguments != null && arguments.containsKey(ARG_DIFF)) {
            priceDiff = arguments.getInt(ARG_DIFF, 0);
        }
        // Any non-zero value shows the notice with the amount formatted into
        // recharge_balance_no_money_info, for example diff 150 puts 150 into that text.
        if (priceDiff != 0) {
            rechargeBalancePriceDiff.setVisibility(View.VISIBLE);
            noMoneyTextView.setText(String.format(getString(R.string.recharge_balance_no_money_info),
                    priceDiff));
        }
        // If PurchaseManager already holds its data the rows are filled at once; otherwise a
        // loading indicator is shown and onSetUpFinished continues when setup ends.
        if (PurchaseManager.getInstance().isSetUp()) {
            this.inventory = PurchaseManager.getInstance().getInventory();
            this.iapProducts = PurchaseManager.getInstance().getProductList();
            modifyButtons();
        } else {
            showLoading();
            PurchaseManager.getInstance().setUp(getSpiceManager(), this);
        }
        // Makes links inside the hint text respond to taps.
        rechargeBalanceHint.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    private void sendBuyCategoryAnalytics(IapProduct iapProduct) {
    }

    private void sendBuyCategoryAnalytics(String recommendationId,
                                          String iapProductName, long amount) {
    }

    /**
     * Handler for variant button 2. It hides the toolbar while the store purchase runs, and
     * purchaseFinishedListener shows it again when the store reports back.
     */
    public void onBuyClick(View view) {
        billingToolbar.setVisibility(View.GONE);
        if (this.iapProducts == null || this.iapProducts.isEmpty()) {
            return;
        }
        // Row 2 is visible only when modifyButtons kept at least two products, so index 1 is the
        // product shown on that button.
        final IapProduct iapProduct = this.iapProducts.get(1);
        sendBuyCategoryAnalytics(iapProduct);
        // The product's external id is the inventory key, and the SKU from those details starts
        // the store purchase.
        final SkuDetails details = inventory.getSkuDetails(iapProduct.getExternalProductId());
        PurchaseManager.getInstance().purchase(getActivity(),
                details.getSku(), purchaseFinishedListener);
    }

    /**
     * Handler for variant button 1, buying the first remaining product through the same steps as
     * onBuyClick.
     */
    public void onRentClick(View view) {
        billingToolbar.setVisibility(View.GONE);
        if (this.iapProducts == null || this.iapProducts.isEmpty()) {
            return;
        }
        final IapProduct iapProduct = this.iapProducts.get(0);
        sendBuyCategoryAnalytics(iapProduct);
        final SkuDetails details = inventory.getSkuDetails(iapProduct.getExternalProductId());
        PurchaseManager.getInstance().purchase(getActivity(),
                details.getSku(), purchaseFinishedListener);
    }

    /**
     * Handler for variant button 4; that row is visible only when four products remain, so index 3
     * is the product it shows.
     */
    public void onSeasonBuyClick(View view) {
        billingToolbar.setVisibility(View.GONE);
        if (this.iapProducts == null || this.iapProducts.isEmpty()) {
            return;
        }
        final IapProduct iapProduct = this.iapProducts.get(3);
        sendBuyCategoryAnalytics(iapProduct);
        final SkuDetails details = inventory.getSkuDetails(iapProduct.getExternalProductId());
        PurchaseManager.getInstance().purchase(getActivity(),
                details.getSku(), purchaseFinishedListener);
    }

    /**
     * Handler for variant button 3, buying the third remaining product; that row is visible only
     * when at least three products remain.
     */
    public void onSeasonRentClick(View view) {
        billingToolbar.setVisibility(View.GONE);
        if (this.iapProducts == null || this.iapProducts.isEmpty()) {
            return;
        }
        final IapProduct iapProduct = this.iapProducts.get(2);
        sendBuyCategoryAnalytics(iapProduct);
        final SkuDetails details = inventory.getSkuDetails(iapProduct.getExternalProductId());
        PurchaseManager.getInstance().purchase(getActivity(),
                details.getSku(), purchaseFinishedListener);

    }

    /**
     * Runs when the store purchase flow ends. On success it consumes the purchase and sends its
     * JSON and signature to the server through CheckPurchase. It then starts PurchaseService with
     * the same data. The toolbar becomes visible again whether the purchase succeeded or not.
     */
    private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener =
            new IabHelper.OnIabPurchaseFinishedListener() {
                public void onIabPurchaseFinished(IabResult result, Purchase info) {
                    Log.d(TAG, result.toString());
                    if (result.isSuccess()) {
                        Log.d(TAG, info.getOriginalJson().toString());
                        PurchaseManager.getInstance().consume(info);
                        final String data = info.getOriginalJson();
                        final String signature = info.getSignature();
                        Log.i("Payment", "send request from RechargeBalanceFragment");
                        CheckPurchase checkPurchase = new CheckPurchase(data, signature);
                        // The response can arrive after the fragment has left its activity, so the
                        // fragment manager is checked for null before the screen is popped.
                        getSpiceManager().execute(checkPurchase, new CheckPurchaseRequestListener(data, signature) {
                            @Override
                            public void onSuccess(IapPaymentResponse iapPaymentResponse) {
                                super.onSuccess(iapPaymentResponse);
                                Log.i("Payment", "Request from RechargeBalanceFragment is OK");
                                if (getFragmentManager() != null) {
                                    getFragmentManager().popBackStack();
                                }
                                // The amount passed on comes from the server's IapPayment, not
                                // from the product that was clicked.
                                if (action != null && iapPaymentResponse != null
                                        && iapPaymentResponse.getIapPayment() != null) {
                                    final IapPayment iapPayment = iapPaymentResponse.getIapPayment();
                                    action.run(iapPayment.getAmount());
                                }
                            }
                        });
                        // The service gets the same data and signature under the ARG_DATA and
                        // ARG_SIGNATURE extras and is started right after the request is queued,
                        // without waiting for its result.
                        getActivity().startService(new Intent(getActivity(),
                                PurchaseService.class)
                                .putExtra("ARG_DATA", data)
                                .putExtra("ARG_SIGNATURE", signature));
                    }
                    billingToolbar.setVisibility(View.VISIBLE);
                }
            };

    /**
     * Continues the path started in onCreateView when PurchaseManager was not ready. The loading
     * indicator is hidden in both cases, but products and inventory are read and the rows filled
     * only on success; on failure the rows keep their layout state.
     */
    @Override
    public void onSetUpFinished(boolean success) {
        hideLoading();
        if (success) {
            this.inventory = PurchaseManager.getInstance().getInventory();
            this.iapProducts = PurchaseManager.getInstance().getProductList();
            modifyButtons();
        }
    }
}
