/*
 * Shows the result screen after a top-up and lets the user finish buying or renting a media item.
 * onCreateView reads the item, its type, the policy and the new balance from the fragment
 * arguments. It then fills the toolbar, texts and poster. The accept click sends a purchase
 * request for the stored item and policy. On success it leaves the billing screens and broadcasts
 * a refresh.
 */
package ru.galbevo.cinema.billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.genericmediaelements.request.BuyMeRequest;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.smart.utils.ScreenUtils;

public class RechargeSuccessFragment extends BaseBillingFragment {
    public final static String TAG = RechargeSuccessFragment.class.getName();

    @Bind(R.id.billingToolbar)
    Toolbar billingToolbar;
    @Bind(R.id.rechargeSuccessBalanceTextView)
    TextView rechargeSuccessBalanceTextView;
    @Bind(R.id.titleTextView)
    TextView titleTextView;
    @Bind(R.id.hintTextView)
    TextView hintTextView;
    @Bind(R.id.itemImage)
    ImageView itemImage;
    @Bind(R.id.itemNameTextview)
    TextView itemNameTextview;
    @Bind(R.id.itemSeasonTextView)
    TextView itemSeasonTextView;
    @Bind(R.id.itemEpisodeTextView)
    TextView itemEpisodeTextView;

    /**
     * Filled from the arguments in onCreateView and read later by the click handler. The purchase
     * therefore depends on onCreateView having run first.
     */
    private MediaElement me;
    private String type;
    private int policyId;
    private String policyType;
    @Bind(R.id.acceptButton)
    TextView acceptButton;
    private int balance;

    public RechargeSuccessFragment() {
    }

    /**
     * The caller's Bundle must carry the keys read in onCreateView: mediaElement, me_type,
     * policy_id, policy_type and balance.
     */
    public static RechargeSuccessFragment newInstance(Bundle args) {
        RechargeSuccessFragment fragment = new RechargeSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.acceptButton)
    public void onAcceptButtonClick(View view) {
        // Uses the item id together with the type string and policy id taken from the arguments.
        BuyMeRequest meRequest = new BuyMeRequest(me.id, type, policyId);
        showLoading();
        getSpiceManager().execute(meRequest,
                new DefaultRequestListener<MediaRightsModel>() {
                    @Override
                    public void onSuccess(MediaRightsModel result) {
                        hideLoading();
                        // Two pops remove this screen and the one beneath it from the back stack.
                        getFragmentManager().popBackStack();
                        getFragmentManager().popBackStack();
                        // Sent through the process-local broadcast manager, so only receivers
                        // registered in this app for that action see it.
                        Intent intent = new Intent("intent_refresh_after_buying");
                        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(ApplicationWrapper.getContext());
                        manager.sendBroadcast(intent);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_success, container, false);
        ButterKnife.bind(this, view);

        // Inside the player, phones retitle the activity toolbar and tablets keep theirs.
        // Elsewhere the fragment's own toolbar gets the title and a close icon that pops it.
        if (getActivity() instanceof PlayerActivity) {
            if (!ScreenUtils.isTablet()) {
                getActivityToolbar().setTitle(R.string.title_recharge_success);
            }
        } else {
            billingToolbar.setTitle(R.string.title_recharge_success);
            billingToolbar.setNavigationIcon(R.drawable.ic_action_navigation_close);
            billingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getFragmentManager().popBackStack();
                }
            });
        }

        // Missing keys fall back to empty strings and zero. An unknown type or policy then leaves
        // the related texts blank.
        Bundle args = getArguments();
        if (args != null) {
            me = (MediaElement) args.getSerializable("mediaElement");
            type = args.getString("me_type", "");
            policyId = args.getInt("policy_id", 0);
            policyType = args.getString("policy_type", "");
            balance = args.getInt("balance", 0);
        }

        // Example: a balance of 150 becomes "150", gets the rouble sign from the formatter, and is
        // inserted into the balance template.
        String balanceText = ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(balance)).toString();
        rechargeSuccessBalanceTextView.setText(String.format(getString(R.string.recharge_success_balance), balanceText));

        String image;
        String title = "";
        String hint = "";
        // Picks the item noun and hint text by type. Seasons also show the season number. Episodes
        // show both the season number, taken from the parent season, and the episode number. The
        // casts assume `me` matches the type string.
        if (type.equals("movies")) {
            title = getString(R.string.recharge_success_film);
            hint = title;
        } else if (type.equals("serial_seasons")) {
            title = getString(R.string.recharge_success_season);
            hint = getString(R.string.recharge_success_season_hint);
            itemSeasonTextView.setText(String.format(
                    getString(R.string.recharge_success_season_number), ((SerialSeason) me).number));
        } else if (type.equals("serial_episodes")) {
            title = getString(R.string.recharge_success_episode);
            hint = title;
            SerialEpisode serialEpisode = (SerialEpisode) me;
            itemSeasonTextView.setText(String.format(
                    getString(R.string.recharge_success_season_number), serialEpisode.season.number));
            itemEpisodeTextView.setText(String.format(
                    getString(R.string.recharge_success_episode_number), serialEpisode.number));
        }
        itemNameTextview.setText(me.title);

        // The width dimension is passed for both arguments, so a square poster size is requested.
        image = me.poster.getImageForSize(
                getResources().getDimensionPixelSize(R.dimen.recharge_success_image_width),
                getResources().getDimensionPixelSize(R.dimen.recharge_success_image_width)
        );
        // Disk caching only: the poster is not held in the memory cache.
        DisplayImageOptions.Builder dispBuilder = new DisplayImageOptions.Builder();
        dispBuilder.cacheOnDisk(true);
        dispBuilder.cacheInMemory(false);
        ImageLoader.getInstance().displayImage(image, itemImage, dispBuilder.build());

        String top = "";
        String hintFormat = "";
        // The purchase verb comes from the policy type. For any other value, top and hintFormat
        // stay empty, so the title template gets an empty insert and the hint becomes empty.
        if (policyType.equals("DtoPolicy")) {
            top = String.format(getString(R.string.recharge_success_buy), title);
            hintFormat = getString(R.string.recharge_success_hint_buy);
        } else if (policyType.equals("RentalPolicy")) {
            top = String.format(getString(R.string.recharge_success_rent), title);
            hintFormat = getString(R.string.recharge_success_hint_rent);
        }

        titleTextView.setText(String.format(getString(R.string.recharge_success_title), top));
        hintTextView.setText(String.format(hintFormat, hint));

        return view;
    }
}
