/*
 * Shows a screen of up to four balance top-up options, drawn from the purchase manager's product
 * list, and runs an in-app purchase for whichever option is chosen. onCreateView reads the
 * optional price difference and either fills the buttons at once or starts PurchaseManager setup
 * and waits for onSetUpFinished. Both paths end in modifyButtons, which keeps only products whose
 * amount covers the difference and sizes the visible rows to match. A button click starts the
 * store purchase for its product. On success the shared listener consumes the purchase, stores it
 * locally, checks it with the server and, once the server confirms, closes the screen and hands
 * the credited amount to the caller's action.
 */
package ru.galbevo.cinema.billing.androidtvbilling;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.inapp.CheckPurchaseRequestListener;
import ru.galbevo.cinema.api.inapp.model.IapPayment;
import ru.galbevo.cinema.api.inapp.model.IapPaymentResponse;
import ru.galbevo.cinema.api.inapp.model.IapProduct;
import ru.galbevo.cinema.api.inapp.request.CheckPurchase;
import ru.galbevo.cinema.billing.BaseBillingFragment;
import ru.galbevo.cinema.billing.utils.IabHelper;
import ru.galbevo.cinema.billing.utils.IabResult;
import ru.galbevo.cinema.billing.utils.Inventory;
import ru.galbevo.cinema.billing.utils.Purchase;
import ru.galbevo.cinema.billing.utils.PurchaseManager;
import ru.galbevo.cinema.billing.utils.GalbevoPurchaseUtils;
import ru.galbevo.cinema.billing.utils.SkuDetails;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;

public class RechargeBalanceAndroidTvFragment extends BaseBillingFragment
        implements PurchaseManager.OnSetUpFinishListener {

    public static final String TAG = RechargeBalanceAndroidTvFragment.class.getName();
    /**
     * Key under which the price difference travels in the arguments Bundle. Only the two-argument
     * factory sets it.
     */
    public static final String ARG_DIFF = "balance_diff";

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
     * A value of 0 means no shortage: the shortage banner stays hidden and every product with a
     * non-negative amount qualifies.
     */
    private int priceDiff = 0;

    /**
     * The action is held only in this field, not in the arguments Bundle. A fragment rebuilt from
     * its arguments therefore has no action, and the null check before action.run skips the
     * callback.
     */
    private RunnableWithParam<Float> action;
    private Inventory inventory;
    /**
     * This starts as the manager's full product list and is replaced by the filtered list in
     * modifyButtons. Index k of the filtered list is the product behind button k+1.
     */
    private ArrayList<IapProduct> iapProducts;

    /**
     * Used when the user lacks a known amount. The difference goes into the arguments so that
     * onCreateView can show the banner and filter the products.
     */
    public static RechargeBalanceAndroidTvFragment newInstance(int priceDiff,
                                                               RunnableWithParam<Float> action) {
        RechargeBalanceAndroidTvFragment fragment = new RechargeBalanceAndroidTvFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DIFF, priceDiff);
        fragment.setArguments(args);
        fragment.setOnBalanceRechargedAction(action);
        return fragment;
    }

    /**
     * Sets no difference, so priceDiff stays 0 and all products are offered.
     */
    public static RechargeBalanceAndroidTvFragment newInstance(RunnableWithParam<Float> action) {
        RechargeBalanceAndroidTvFragment fragment = new RechargeBalanceAndroidTvFragment();
        fragment.setOnBalanceRechargedAction(action);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInsanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_buy));

        View view = inflater.inflate(R.layout.fragment_recharge_balance, container, false);
        ButterKnife.bind(this, view);

        billingToolbar.setTitle(R.string.title_payment_variants);
        billingToolbar.setNavigationIcon(R.drawable.ic_action_navigation_close);
        billingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tablets close through the activity's back handling, while other screens remove
                // only this fragment from the back stack.
                if (ScreenUtils.isTablet()) {
                    getActivity().onBackPressed();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        });

        // Inside the player, extra top padding pushes the toolbar below the top edge by the
        // standard vertical margin.
        if (getActivity() instanceof PlayerActivity) {
            final int margin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
            billingToolbar.setPadding(0, margin, 0, 0);
        }

        final Bundle args = this.getArguments();
        if (args != null && args.containsKey(ARG_DIFF)) {
            priceDiff = args.getInt(ARG_DIFF, 0);
        }

        // Example: a difference of 150 makes the banner visible and fills 150 into the no-money
        // format string.
        if (priceDiff != 0) {
            rechargeBalancePriceDiff.setVisibility(View.VISIBLE);
            noMoneyTextView.setText(String.format(getString(R.string.recharge_balance_no_money_info), priceDiff));
        }

        // If the manager is already set up, the buttons are filled right away. Otherwise a loading
        // state is shown and this fragment registers as the set-up callback, so the buttons are
        // filled later in onSetUpFinished.
        if (PurchaseManager.getInstance().isSetUp()) {
            inventory = PurchaseManager.getInstance().getInventory();
            iapProducts = PurchaseManager.getInstance().getProductList();

            modifyButtons();
        }
        else {
            showLoading();
            PurchaseManager.getInstance().setUp(getSpiceManager(), this);
        }

        // Allows links inside the hint text to be clicked.
        rechargeBalanceHint.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    /**
     * On failure, the loading state is cleared, but iapProducts stays null. The click handlers
     * then do nothing because of their null check.
     */
    @Override
    public void onSetUpFinished(boolean success) {
        hideLoading();

        if (success) {
            inventory = PurchaseManager.getInstance().getInventory();
            iapProducts = PurchaseManager.getInstance().getProductList();

            modifyButtons();
        }
    }

    /**
     * Must run only after iapProducts has been set, since the loop does not check for null. Both
     * callers set the field just before calling it.
     */
    private void modifyButtons() {
        final ArrayList<IapProduct> fitProducts = new ArrayList<IapProduct>();

        // Example: with priceDiff 150 and amounts 100, 200, 500 and 1000, three products remain.
        // They keep the manager's order, and the fourth row is hidden.
        for (IapProduct iapProduct : iapProducts) {
            // Add if iapProduct fit price diff
            if (iapProduct.getAmount() >= priceDiff) {
                fitProducts.add(iapProduct);
            }
        }

        // Replaces the field with the filtered list, so that the click handlers index the same
        // products the buttons display.
        iapProducts = new ArrayList<IapProduct>();
        iapProducts.addAll(fitProducts);

        // The count of fitting products decides how many rows stay visible. Rows are hidden from
        // the bottom up, so visible button k always maps to filtered index k-1.
        switch (fitProducts.size()) {
            case 4:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2Button.setText(iapProducts.get(1).getName());
                rechargeVariant2Hint.setText((iapProducts.get(1).getDescription()));
                rechargeVariant3Button.setText(iapProducts.get(2).getName());
                rechargeVariant3Hint.setText((iapProducts.get(2).getDescription()));
                rechargeVariant4Button.setText(iapProducts.get(3).getName());
                rechargeVariant4Hint.setText((iapProducts.get(3).getDescription()));
                break;
            case 3:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2Button.setText(iapProducts.get(1).getName());
                rechargeVariant2Hint.setText((iapProducts.get(1).getDescription()));
                rechargeVariant3Button.setText(iapProducts.get(2).getName());
                rechargeVariant3Hint.setText((iapProducts.get(2).getDescription()));
                rechargeVariant4.setVisibility(View.GONE);
                break;
            case 2:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2Button.setText(iapProducts.get(1).getName());
                rechargeVariant2Hint.setText((iapProducts.get(1).getDescription()));
                rechargeVariant3.setVisibility(View.GONE);
                rechargeVariant4.setVisibility(View.GONE);
                break;
            case 1:
                rechargeVariant1Button.setText(iapProducts.get(0).getName());
                rechargeVariant1Hint.setText(iapProducts.get(0).getDescription());
                rechargeVariant2.setVisibility(View.GONE);
                rechargeVariant3.setVisibility(View.GONE);
                rechargeVariant4.setVisibility(View.GONE);
                break;
            // Zero fitting products, or more than four, end up here. In that case the screen is
            // closed instead of being filled.
            default:
                getFragmentManager().popBackStack();
                break;
        }
    }

    private void setOnBalanceRechargedAction(RunnableWithParam<Float> p) {
        action = p;
    }

    @OnClick(R.id.rechargeVariant1Button)
    public void onRentClick(View view) {
        // The guard covers the case where setup is still loading or has failed. The index read
        // below is only reachable through a visible row, and modifyButtons keeps a row visible
        // only when at least that many products fit.
        if (iapProducts != null && !iapProducts.isEmpty()) {
            final IapProduct iapProduct = iapProducts.get(0);
            sendBuyCategoryAnalytics(iapProduct);
            // The product's external id is looked up in the store inventory, and the store SKU
            // from that entry is what gets purchased. The same listener handles the result for all
            // four buttons.
            final SkuDetails skuDetails = inventory.getSkuDetails(iapProduct.getExternalProductId());
            PurchaseManager.getInstance().purchase(getActivity(), skuDetails.getSku(), purchaseFinishedListener);
        }
    }

    @OnClick(R.id.rechargeVariant2Button)
    public void onBuyClick(View view) {
        if (iapProducts != null && !iapProducts.isEmpty()) {
            final IapProduct iapProduct = iapProducts.get(1);
            sendBuyCategoryAnalytics(iapProduct);
            final SkuDetails skuDetails = inventory.getSkuDetails(iapProduct.getExternalProductId());
            PurchaseManager.getInstance().purchase(getActivity(), skuDetails.getSku(), purchaseFinishedListener);
        }
    }

    @OnClick(R.id.rechargeVariant3Button)
    public void onSeasonRentClick(View view) {
        if (iapProducts != null && !iapProducts.isEmpty()) {
            final IapProduct iapProduct = iapProducts.get(2);
            sendBuyCategoryAnalytics(iapProduct);
            final SkuDetails skuDetails = inventory.getSkuDetails(iapProduct.getExternalProductId());
            PurchaseManager.getInstance().purchase(getActivity(), skuDetails.getSku(), purchaseFinishedListener);
        }
    }

    @OnClick(R.id.rechargeVariant4Button)
    public void onSeasonBuyClick(View view) {
        if (iapProducts != null && !iapProducts.isEmpty()) {
            final IapProduct iapProduct = iapProducts.get(3);
            sendBuyCategoryAnalytics(iapProduct);
            final SkuDetails skuDetails = inventory.getSkuDetails(iapProduct.getExternalProductId());
            PurchaseManager.getInstance().purchase(getActivity(), skuDetails.getSku(), purchaseFinishedListener);
        }
    }

    /**
     * A failed or cancelled purchase is only logged. Only a successful result goes on to be
     * consumed and checked with the server.
     */
    private IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener =
            new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase info) {
                    Log.d(TAG, result.toString());

                    if (result.isSuccess()) {
                        Log.d(TAG, info.getOriginalJson().toString());
                        // The purchase is consumed first, so the same top-up product can be bought
                        // again. Its JSON and signature are then saved locally before the server
                        // check is sent.
                        PurchaseManager.getInstance().consume(info);

                        final String originalJson = info.getOriginalJson();
                        final String signature = info.getSignature();

                        GalbevoPurchaseUtils.saveGalbevoPurchase(originalJson, signature);

                        Log.i("Payment", "send request from RechargeBalanceFragment");
                        final CheckPurchase checkPurchase = new CheckPurchase(originalJson, signature);
                        // The request listener receives the same JSON and signature. Its base
                        // onSuccess runs before this fragment's own handling.
                        getSpiceManager().execute(checkPurchase, new CheckPurchaseRequestListener(originalJson, signature) {
                            @Override
                            public void onSuccess(IapPaymentResponse iapPaymentResponse) {
                                super.onSuccess(iapPaymentResponse);

                                Log.i("Payment", "Request from RechargeBalanceFragment is OK");
                                // The fragment manager is null once the fragment is detached, so
                                // the screen is closed only if the fragment is still attached when
                                // the server answers.
                                if (RechargeBalanceAndroidTvFragment.this.getFragmentManager() != null) {
                                    RechargeBalanceAndroidTvFragment.this.getFragmentManager().popBackStack();
                                }
                                // The action runs only when the caller supplied one and the server
                                // response contains a payment. The credited amount is passed
                                // as-is, but it is cast to long for analytics, so 149.9 is sent as
                                // 149.
                                if (action != null && iapPaymentResponse != null &&
                                        iapPaymentResponse.getIapPayment() != null) {
                                    final IapPayment iapPayment = iapPaymentResponse.getIapPayment();
                                    sendBuyCategoryAnalytics(getString(R.string.analytics_action_buy_success),
                                            getString(R.string.analytics_label_buy_success, "" + iapPayment.getAmount()),
                                            (long) iapPayment.getAmount());
                                    action.run(iapPayment.getAmount());
                                }
                            }
                        });
                    }
                }
            };

    /**
     * Records which option was chosen, before the purchase starts, with the product's name in the
     * label and its amount as the value.
     */
    private void sendBuyCategoryAnalytics(IapProduct iapProduct) {
        sendBuyCategoryAnalytics(getString(R.string.analytics_action_buy_variants),
                getString(R.string.analytics_label_buy_variants, iapProduct.getName()),
                (long) iapProduct.getAmount());
    }

    /**
     * This helper's action parameter is an analytics action string and shadows the recharge
     * callback field inside the method.
     */
    private void sendBuyCategoryAnalytics(String action, String label, long amount) {
        AnalyticsUtil.sendBuyCategory(action, label, amount);
    }
}
