/*
 * Shows the ways to pay for a media element passed in the fragment's arguments. It requests the
 * element's media rights and shows buy and rent rows with their prices. For a season, or an
 * episode that has a season, it also requests the season bundle's rights to offer a discounted
 * season rent. Clicks go through buyOrRent, which either confirms and sends the purchase or, when
 * the balance is too low, goes through the accounts permission and account check to a balance
 * recharge screen that later resumes the purchase. Server responses fill the policy fields that
 * the click handlers read afterward.
 */
package ru.galbevo.cinema.billing;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.RunnableWithParam;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.request.BuyMeRequest;
import ru.galbevo.cinema.api.genericmediaelements.request.MediaRightsRequest;
import ru.galbevo.cinema.billing.dialogs.BuyMeDialog;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class PaymentVariantsFragment extends BaseBillingFragment {
    /**
     * Argument keys shared with the recharge flow: proceedBuyingAfterBalanceRecharge packs the
     * pending purchase under these keys for RechargeSuccessFragment.
     */
    public static final String ARG_BALANCE = "balance";
    public static final String ARG_ME = "mediaElement";
    public static final String ARG_POLICY_ID = "policy_id";
    public static final String ARG_POLICY_TYPE = "policy_type";

    /**
     * The type string also decides the flow: "serial_seasons" and "serial_episodes" are matched in
     * newInstance, getPrices and setSerialTitle.
     */
    public static final String ARG_TYPE = "me_type";
    private static final String KEY_MEDIA_SEASON_NUMBER = "KEY_MEDIA_SEASON_NUMBER";
    private static final String KEY_MEDIA_EPISODE_NUMBER = "KEY_MEDIA_EPISODE_NUMBER";
    private static final String KEY_MEDIA_EPISODE_TITLE = "KEY_MEDIA_EPISODE_TITLE";
    private static final String KEY_MEDIA_SERIAL_TITLE = "KEY_MEDIA_SERIAL_TITLE";

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two places must use the same value.
     */
    public static final int MY_PERMISSIONS_REQUEST_GET_ACCOUNTS = 12345;
    /**
     * Values compared against Policy.getType() to tell purchase policies from rental policies.
     */
    public static final String POLICY_TYPE_BUY = "DtoPolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    public static final String TAG = "PaymentVariantsFragment";

    Toolbar billingToolbar;
    View paymentVariantsSaleFrameLayout;
    TextView paymentVariantsSaleStarText;
    View paymentVariantsDivider;
    View paymentVariantsRentRelativeLayout;
    View paymentVariantsBuyRelativeLayout;
    View seasonCheaperRentLinearLayout;
    View seasonCheaperBuyLinearLayout;
    Button paymentVariantsRentButton;
    Button paymentVariantsBuyButton;
    Button seasonCheaperRentButton;
    Button seasonCheaperBuyButton;
    TextView seasonCheaperRentOldPrice;
    LinearLayout mainLayout;
    TextView paymentVariantsBought;
    TextView paymentSerialTitleTextView;
    /**
     * The season whose bundle rights are requested. It is set in the getPrices response and used
     * by the season click handlers.
     */
    private SerialSeason season;
    /**
     * Purchase saved while the balance is too low. buyOrRent sets me, meType and policy, and
     * proceedBuyingAfterBalanceRecharge reads them after the recharge.
     */
    private Policy policy;
    /**
     * Amount the balance is short. For example, a price of 300 with a balance of 120 gives 180,
     * which is passed to RechargeBalanceFragment as the amount to add.
     */
    private int diff;
    /**
     * -1 marks a number that the arguments did not supply; newInstance only stores these for
     * season and episode types.
     */
    private int seasonNumber = -1;
    private int episodeNumber = -1;
    private String episodeTitle;
    private MediaRights seasonBundleRights;
    private String serialTitle;
    private MediaElement me;
    private String meType;

    /**
     * Current user, assigned in onCreateView before any request starts, because response callbacks
     * and buyOrRent read its balance.
     */
    private User user;
    /**
     * Policies picked from the rights responses. itemBuyPolicy and itemRentPolicy come from
     * prepareViews, and seasonRentPolicy from prepareSaleViews. The click handlers pass them to
     * buyOrRent.
     */
    private Policy seasonBuyPolicy;
    private Policy seasonRentPolicy;
    private Policy itemBuyPolicy;
    private Policy itemRentPolicy;
    private MediaElement mediaElement;

    // Continues the purchase once the balance has been recharged by the given amount
    private RunnableWithParam<Float> proceedBuyingAfterBalanceRecharge = new RunnableWithParam<Float>() {
        // The new balance is computed locally as the old balance plus the recharged amount; with a
        // balance of 120 and a recharge of 180 the bundle carries 300.
        @Override
        public void run(Float amount) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_ME, me);
            bundle.putString(ARG_TYPE, meType);
            bundle.putInt(ARG_POLICY_ID, policy.getObject().getId());
            bundle.putString(ARG_POLICY_TYPE, policy.getType());
            bundle.putInt(ARG_BALANCE, user.data.balance + amount.intValue());
            RechargeSuccessFragment fragment = RechargeSuccessFragment.newInstance(bundle);
            addFragmentWithBackStack(fragment);
        }
    };

    public PaymentVariantsFragment() {
        // Required empty public constructor
    }

    /**
     * Compares the policy price with the user's cached balance. Insufficient funds start the
     * recharge path and keep the purchase in fields; otherwise a confirmation dialog is shown and
     * the purchase request is sent only from its callback.
     */
    private void buyOrRent(final MediaElement mediaElement, String type, Policy policy) {
        int price = policy.getObject().getPrice();
        // An equal price and balance counts as affordable; only a strictly higher price starts the
        // recharge path.
        if (price > user.data.balance) {
            this.me = mediaElement;
            this.meType = type;
            this.policy = policy;
            diff = price - user.data.balance;
            checkGetContactsPermission();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARG_ME, mediaElement);
            bundle.putString(ARG_TYPE, type);
            bundle.putInt(ARG_POLICY_ID, policy.getObject().getId());
            // The dialog returns the bundle it received, so the callback reads the element, type
            // and policy id from the bundle rather than from this method's parameters.
            BuyMeDialog dialog = new BuyMeDialog(getActivity(), bundle, new RunnableWithParam<Bundle>() {
                @Override
                public void run(Bundle bundle) {
                    showLoading();
                    MediaElement element = (MediaElement) bundle.getSerializable(ARG_ME);
                    String type = bundle.getString(ARG_TYPE);
                    int policyId = bundle.getInt(ARG_POLICY_ID);
                    BuyMeRequest buyMeRequest = new BuyMeRequest(element.id,
                            type, policyId);
                    getSpiceManager().execute(buyMeRequest, new DefaultRequestListener<MediaRightsModel>() {
                        @Override
                        public void onSuccess(MediaRightsModel mediaRightsModel) {
                            hideLoading();
                            // After a successful purchase the screen closes: tablets go back
                            // through the activity, while phones pop the fragment back stack if
                            // the fragment still has a manager.
                            if (ScreenUtils.isTablet()) {
                                getActivity().onBackPressed();
                            } else
                                if (getFragmentManager() != null)
                                    getFragmentManager().popBackStack();
                            // A local broadcast reaches only receivers registered in this app's
                            // process that listen for this action.
                            Intent intent = new Intent("intent_refresh_after_buying");
                            LocalBroadcastManager.getInstance(ApplicationWrapper.getContext())
                                    .sendBroadcast(intent);
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    /**
     * With the permission already granted, it goes straight to the account check. Otherwise it
     * requests the permission and resumes in onRequestPermissionsResult. When the system asks for
     * a rationale, no request is made in this call.
     */
    private void checkGetContactsPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.GET_ACCOUNTS)) {
                // The result is delivered to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.GET_ACCOUNTS}, MY_PERMISSIONS_REQUEST_GET_ACCOUNTS);
            }
        } else {
            checkGoogleAccountExistsAndShowRechargeBalanceFragment();
        }

    }

    private void checkGoogleAccountExistsAndShowRechargeBalanceFragment() {
        AccountManager am = AccountManager.get(ApplicationWrapper.getContext());
        // Checked again because this method is also reached from the permission callback, and
        // reading accounts needs the permission. Without it the method returns quietly.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Account[] accounts = am.getAccountsByType("com.google");
        boolean isThereGoogleAccount = accounts != null && accounts.length > 0;

        // With no account of that type, the system add-account flow is started and the recharge
        // screen is not opened in this call. Otherwise the recharge screen opens with the
        // shortfall and the callback that resumes the purchase.
        if (!isThereGoogleAccount) {
            am.addAccount("com.google", "ah", null, new Bundle(), getActivity(), null, null);
        } else {
            addFragmentWithBackStack(RechargeBalanceFragment.newInstance(diff, proceedBuyingAfterBalanceRecharge));
        }
    }

    /**
     * Guests get no request, so the buy and rent rows keep their layout visibility. For other
     * users the element's rights decide whether to show the bought notice or the price rows, and
     * for seasons and episodes a second request loads the season bundle.
     */
    private void getPrices() {
        User user = User.getCurrent();
        if (!user.data.isGuest) {
            MediaRightsRequest mediaRightsRequest = new MediaRightsRequest(mediaElement.id, meType);
            showLoading();
            getSpiceManager().execute(mediaRightsRequest, new DefaultRequestListener<MediaRightsModel>() {
                @Override
                public void onSuccess(MediaRightsModel mediaRightsModel) {
                    Log.d(TAG, mediaRightsModel.toString());
                    // An element counts as bought only when the rights say so and list at least
                    // one entitlement; bought rights with a null or empty entitlement list still
                    // show the prices.
                    if (mediaRightsModel.getMediaRights().isBought() && mediaRightsModel.getMediaRights().getEntitlements() != null
                            && !mediaRightsModel.getMediaRights().getEntitlements().isEmpty()) {
                        mainLayout.setVisibility(View.GONE);
                        paymentVariantsBought.setVisibility(View.VISIBLE);
                    } else {
                        // A season takes its rent price from the rights themselves through
                        // prepareViews(MediaRights). Other types choose buy and rent among all
                        // available policies.
                        if (meType.equals("serial_seasons")) {
                            prepareViews(mediaRightsModel.getMediaRights());
                            getUser();
                            // The arguments of a "serial_seasons" fragment hold a SerialSeason, as
                            // newInstance also assumes, so this cast matches how the fragment is
                            // created.
                            season = (SerialSeason) mediaElement;
                            getPrices(season.id, "serial_seasons");
                        } else {
                            prepareViews(mediaRightsModel.getMediaRights().getAvailablePolicies());

                            getUser();

                            // Only episodes that carry their season lead to the season bundle
                            // request; other elements show just their own prices.
                            if (mediaElement instanceof SerialEpisode) {
                                SerialEpisode serialEpisode = (SerialEpisode) mediaElement;
                                if (serialEpisode.season != null) {
                                    season = serialEpisode.season;
                                    getPrices(season.id, "serial_seasons");
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests rights for the given id and type and stores them as the season bundle rights. The
     * sale views are filled only when that bundle is not yet bought.
     */
    private void getPrices(int id, String type) {
        User user = User.getCurrent();
        if (!user.data.isGuest) {
            MediaRightsRequest mediaRightsRequest = new MediaRightsRequest(id, type);
            showLoading();
            getSpiceManager().execute(mediaRightsRequest, new DefaultRequestListener<MediaRightsModel>() {
                @Override
                public void onSuccess(MediaRightsModel mediaRightsModel) {
                    Log.d(TAG, mediaRightsModel.toString());
                    seasonBundleRights = mediaRightsModel.getMediaRights();
                    if (!seasonBundleRights.isBought()) {
                        prepareSaleViews(seasonBundleRights);
                    }

                }

                // Replaces the listener's default failure handling with a method that only returns
                // true.
                @Override
                public boolean onFailure(SpiceException e) {

                    return true;
                }
            });
        }
    }

    /**
     * Reloads the user's data so the balance used by buyOrRent is current. The loading indicator
     * shown here is hidden by the callback passed to loadUserData.
     */
    private void getUser() {
        showLoading();
        user.loadUserData(this::hideLoading, compositeDisposable);
    }

    /**
     * True when any policy has the purchase type; an empty list gives false.
     */
    private boolean isBuyAvaliable(ArrayList<Policy> policies) {
        for (Policy policy : policies) {
            if (policy.getType().equals(POLICY_TYPE_BUY)) {
                return true;
            }
        }
        return false;
    }

    private boolean isRentAvaliable(ArrayList<Policy> policies) {
        for (Policy policy : policies) {
            if (policy.getType().equals(POLICY_TYPE_RENT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks at a single policy only, the one the caller picked as first in the list.
     */
    private boolean isSeasonRentAvaliable(Policy policy) {
        boolean isRentAvaliable = false;

        if (policy.getType().equals(POLICY_TYPE_RENT)) {
            isRentAvaliable = true;
        }

        return isRentAvaliable;
    }

    /**
     * Builds the arguments read in onCreateView. Seasons store their number, and episodes store
     * their season's number, their own number and title; other types store neither, so both
     * numbers stay -1. The serial title is always stored and may be null.
     */
    public static PaymentVariantsFragment newInstance(MediaElement mediaElement, String meType, String serialTitle) {
        PaymentVariantsFragment fragment = new PaymentVariantsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ME, mediaElement);
        args.putString(ARG_TYPE, meType);
        switch(meType) {
            case "serial_seasons":
                args.putInt(KEY_MEDIA_SEASON_NUMBER, ((SerialSeason) mediaElement).number);
                break;
            case "serial_episodes":
                SerialEpisode episode = (SerialEpisode) mediaElement;
                // This call reads episode.season.number, so an episode must come with its season
                // set.
                args.putInt(KEY_MEDIA_SEASON_NUMBER, episode.season.number);
                args.putInt(KEY_MEDIA_EPISODE_NUMBER, episode.number);
                args.putString(KEY_MEDIA_EPISODE_TITLE, episode.title);
                break;
        }
        args.putString(KEY_MEDIA_SERIAL_TITLE, serialTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses only the first available policy and acts only when it is a rental policy of a bundle
     * that is not bought. The sale panel is revealed only while the bought notice is hidden, but
     * the prices are copied and the texts are set in either case.
     */
    private void prepareSaleViews(MediaRights mediaRights) {
        Policy currentPolicy;
        currentPolicy = mediaRights.getAvailablePolicies().get(0);

        if (!mediaRights.isBought() && currentPolicy != null
                && currentPolicy.getType() != null && !currentPolicy.getType().isEmpty()) {
            if (currentPolicy.getType().equals(POLICY_TYPE_RENT)) {
                if(paymentVariantsBought.getVisibility() == View.GONE) {
                    paymentVariantsSaleFrameLayout.setVisibility(View.VISIBLE);
                    paymentVariantsSaleStarText.setVisibility(View.VISIBLE);
                    seasonCheaperRentLinearLayout.setVisibility(View.VISIBLE);
                }
                seasonRentPolicy = currentPolicy;
                // The policy object is changed in place to carry the bundle price and full price
                // from the rights, so a later season rent click pays the bundle price.
                seasonRentPolicy.getObject().setPrice(mediaRights.getPrice());
                seasonRentPolicy.getObject().setFullPrice(mediaRights.getFullPrice());
                seasonCheaperRentButton.setText(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(seasonRentPolicy.getObject().getPrice())));
                seasonCheaperRentOldPrice.setText(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(seasonRentPolicy.getObject().getFullPrice())));
                // setPaintFlags replaces all paint flags with strike-through, so the old price is
                // drawn crossed out.
                seasonCheaperRentOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // Integer discount from the two prices. A price of 150 with a full price of 300
                // gives 100 - 15000 / 300 = 50, shown as "-50%". A price of 199 gives 100 - 66 =
                // 34, since the division truncates.
                int percentSale = 100 - seasonRentPolicy.getObject().getPrice() * 100 / seasonRentPolicy.getObject().getFullPrice();
                paymentVariantsSaleStarText.setText("-" + percentSale + "%");
            }

        }
    }

    /**
     * Shows a row for each policy type present and points the item policy fields at the matching
     * policy. The divider appears only when both rows are shown.
     */
    private void prepareViews(ArrayList<Policy> policies) {
        boolean isBuyAvaliable = isBuyAvaliable(policies);
        if (isBuyAvaliable) {
            paymentVariantsBuyRelativeLayout.setVisibility(View.VISIBLE);
            // The loop does not stop at the first match, so with several purchase policies the
            // last one sets both itemBuyPolicy and the button text.
            for (Policy policy : policies) {
                if (policy.getType().equals(POLICY_TYPE_BUY)) {
                    itemBuyPolicy = policy;
                    paymentVariantsBuyButton.setText(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(itemBuyPolicy.getObject().getPrice())));
                }
            }
        }
        boolean isRentAvaliable = isRentAvaliable(policies);
        if (isRentAvaliable) {
            paymentVariantsRentRelativeLayout.setVisibility(View.VISIBLE);
            for (Policy policy : policies) {
                if (policy.getType().equals(POLICY_TYPE_RENT)) {
                    itemRentPolicy = policy;
                    paymentVariantsRentButton.setText(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(itemRentPolicy.getObject().getPrice())));
                }
            }
        }

        if (isBuyAvaliable && isRentAvaliable) {
            paymentVariantsDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For seasons the rent row uses the first policy only. Its price and full price are
     * overwritten with the values from the rights, so the button shows the season price from the
     * rights rather than the policy's own.
     */
    private void prepareViews(MediaRights mediaRights) {
        ArrayList<Policy> policies = mediaRights.getAvailablePolicies();
        Policy currentPolicy;
        currentPolicy = policies.get(0);
        boolean isRentAvaliable = isSeasonRentAvaliable(currentPolicy);
        if (isRentAvaliable) {
            paymentVariantsRentRelativeLayout.setVisibility(View.VISIBLE);
            if (currentPolicy.getType().equals(POLICY_TYPE_RENT)) {
                itemRentPolicy = currentPolicy;
                itemRentPolicy.getObject().setPrice(mediaRights.getPrice());
                itemRentPolicy.getObject().setFullPrice(mediaRights.getFullPrice());
                paymentVariantsRentButton.setText(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(itemRentPolicy.getObject().getPrice())));
            }
        }

    }

    /**
     * Episodes show the serial title with season and episode numbers and the episode title;
     * seasons show the serial title with the season number. Any other type gets an empty title. A
     * null serial title is shown as an empty string.
     */
    private void setSerialTitle(Serial serial) {
        String serialTitleStr = "";
        if (meType.equals("serial_episodes")) {
            serialTitleStr = String.format(ApplicationWrapper.getContext().getResources().getString(R.string.payment_serial_title),
                    serialTitle == null ? "" : serialTitle, seasonNumber + "", episodeNumber + "", episodeTitle);
        }
        if (meType.equals("serial_seasons")) {
            serialTitleStr = String.format(ApplicationWrapper.getContext().getResources().getString(R.string.payment_serial_title_for_season),
                    serialTitle == null ? "" : serialTitle, seasonNumber + "");
            // Viewing a season already means the season offer, so the separate season rent button
            // is hidden.
            seasonCheaperRentButton.setVisibility(View.GONE);
        }
        paymentSerialTitleTextView.setText(serialTitleStr);
    }

    /**
     * itemBuyPolicy is set only after the rights response includes a purchase policy, and the buy
     * row is only revealed then.
     */
    public void onBuyClick() {
        buyOrRent(mediaElement, meType, itemBuyPolicy);
    }

    @SuppressWarnings({"RedundantCast", "SimplifiableIfStatement"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_payment_variants, container, false);
        // Binding must come before any field use below, since every view field is assigned here.
        ButterKnife.bind(this, view);

        billingToolbar.setTitle(R.string.title_payment_variants);
        billingToolbar.setNavigationIcon(R.drawable.ic_action_navigation_close);

        billingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ScreenUtils.isTablet()) {
                    getActivity().onBackPressed();
                } else
                    getFragmentManager().popBackStack();
            }
        });
        // Inside the player the toolbar gets top padding equal to the vertical activity margin.
        if (getActivity() instanceof PlayerActivity) {
            billingToolbar.setPadding(0, getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0);
        }

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(ARG_ME)) {
            mediaElement = (MediaElement) bundle.get(ARG_ME);
        }
        if (bundle != null && bundle.containsKey(ARG_TYPE)) {
            meType = bundle.getString(ARG_TYPE);
        }
        // The episode number is read only together with a season number, matching newInstance,
        // which stores both for episodes.
        if (bundle != null && bundle.containsKey(KEY_MEDIA_SEASON_NUMBER)) {
            this.seasonNumber = bundle.getInt(KEY_MEDIA_SEASON_NUMBER);
            if (bundle.containsKey(KEY_MEDIA_EPISODE_NUMBER)) {
                this.episodeNumber = bundle.getInt(KEY_MEDIA_EPISODE_NUMBER);
            }
        }
        if (bundle != null && bundle.containsKey(KEY_MEDIA_SERIAL_TITLE)) {
            this.serialTitle = bundle.getString(KEY_MEDIA_SERIAL_TITLE);
        }
        if (bundle != null && bundle.containsKey(KEY_MEDIA_EPISODE_TITLE)) {
            this.episodeTitle = bundle.getString(KEY_MEDIA_EPISODE_TITLE);
        }

        // Set before getPrices because the response callbacks call getUser, which loads data into
        // this field.
        user = User.getCurrent();
        getPrices();

        setSerialTitle((Serial) me);

        return view;
    }

    /**
     * Starts the rent flow first and then reports it with the same policy.
     */
    public void onRentClick() {
        buyOrRent(mediaElement, meType, itemRentPolicy);
        sendAnalyticsRent(itemRentPolicy);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_GET_ACCOUNTS:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGoogleAccountExistsAndShowRechargeBalanceFragment();
                }
        }
    }

    /**
     * Uses the season found during getPrices and always sends the "serial_seasons" type, whatever
     * this fragment's own type is.
     */
    public void onSeasonBuyClick() {
        buyOrRent(season, "serial_seasons", seasonBuyPolicy);
    }

    /**
     * seasonRentPolicy carries the bundle price copied in by prepareSaleViews, so the rental is
     * charged at the bundle price.
     */
    public void onSeasonRentClick() {
        buyOrRent(season, "serial_seasons", seasonRentPolicy);
        sendAnalyticsRent(seasonRentPolicy);
    }

    public void sendAnalyticsRent(Policy policy) {
        SerialEpisode episode = null;
        SerialSeason season = null;
        Serial serial = null;
        if(mediaElement instanceof Serial) {
            serial = (Serial)mediaElement;
            season = ((Serial) mediaElement).getSeason(this.season.number);
            if(season != null) {
                if(mediaElement instanceof SerialEpisode) {
                    episode = season.serialEpisodes.get(((SerialEpisode) mediaElement).number);
                    String serialName = MediaElementUtils.getSerialName(serial, season, episode);
                    long videoId = episode.getVideo().getId();
                }
            }
        }
        if(this.mediaElement instanceof SerialEpisode) {
            episode = (SerialEpisode)this.mediaElement;
            if(episode != null) {
                long videoId =episode.getVideo().getId();
                // The format arguments follow the order of the string resource: season number,
                // episode number, a "videoId=" label with the id, then the episode title.
                String title = String.format(ApplicationWrapper.getContext().getResources()
                                .getString(R.string.serial_episode_title),
                        episode.season.number + "",
                        episode.number + "",
                        "videoId=" + videoId,
                        episode.title);
            }
        }

    }

}
