package ru.galbevo.cinema.billing;

import android.content.Intent;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.billing.utils.PurchaseManager;

/**
 * Base of the screens that sell content or top up the balance. The store's purchase screen
 * answers through onActivityResult, which is handed on to PurchaseManager; startPayment opens the
 * payment variants of an item over the calling screen.
 */
public class BaseBillingFragment extends BaseFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PurchaseManager.PURCHASE_REQUEST_CODE) {
            PurchaseManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void startPayment(BaseFragment from, SerialSeason season, String meType) {
        from.addFragmentWithBackStack(PaymentVariantsFragment.newInstance(season, meType, serialTitle(season)));
    }

    /**
     * The episode is sold as part of the given season, which it is linked to when it has none.
     */
    public static void startPayment(BaseFragment from, SerialEpisode episode, SerialSeason season, String meType) {
        if (episode.season == null) episode.season = season;
        from.addFragmentWithBackStack(PaymentVariantsFragment.newInstance(episode, meType, serialTitle(season)));
    }

    public static void startPayment(BaseFragment from, SerialEpisode episode, String meType) {
        from.addFragmentWithBackStack(PaymentVariantsFragment.newInstance(episode, meType, serialTitle(episode.season)));
    }

    private static String serialTitle(SerialSeason season) {
        return season != null && season.serial != null ? season.serial.title : null;
    }
}
