/*
 * Shows the current user's balance and five fixed recharge amounts, each one a tappable layout
 * with a label passed through replaceRouble. onCreateView inflates the layout, binds the view
 * fields, keeps the current User and renders the balance. It then gives each layout a click
 * listener that pushes a PaymentDongleFragment for its amount, with the string "recharge", onto
 * the back stack. changeAfterPayment redraws the balance from the same cached user, so it depends
 * on onCreateView having run first.
 */
package ru.galbevo.cinema.billing;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;

/**
 * Offers five fixed recharge amounts and shows the current user's balance. Tapping an amount opens
 * the payment page for it (PaymentDongleFragment) on the back stack.
 */
public class PaymentsAmountVariantsFragment extends BasePaymentFragment {

    public static final String TAG = "PaymentsAmountVariantsFragment";

    @Bind(R.id.first_amount_layout)
    LinearLayout firstAmountLayout;
    @Bind(R.id.second_amount_layout)
    LinearLayout secondAmountLayout;
    @Bind(R.id.third_amount_layout)
    LinearLayout thirdAmountLayout;
    @Bind(R.id.fourth_amount_layout)
    LinearLayout fourthAmountLayout;
    @Bind(R.id.fifth_amount_layout)
    LinearLayout fifthAmountLayout;

    @Bind(R.id.first_amount_text)
    TextView firstAmountTextView;
    @Bind(R.id.second_amount_text)
    TextView secondAmountTextView;
    @Bind(R.id.third_amount_text)
    TextView thirdAmountTextView;
    @Bind(R.id.fourth_amount_text)
    TextView fourthAmountTextView;
    @Bind(R.id.fifth_amount_text)
    TextView fifthAmountTextView;

    @Bind(R.id.userBalanceTextView)
    TextView userBalanceTextView;

    /**
     * Set once in onCreateView and read again by changeAfterPayment. It is not fetched again in
     * between, so each redraw shows whatever user.data.balance holds at that moment.
     */
    private User user;

    public static PaymentsAmountVariantsFragment newInstance() {
        return new PaymentsAmountVariantsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dongle_amount_variants, container, false);
        ButterKnife.bind(this, view);
        user = User.getCurrent();
        // recharge_user_balance is used as a format string that receives the balance.
        // replaceRouble is applied to the finished string, after the balance has been substituted
        // in.
        userBalanceTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(String.format(getString(R.string.recharge_user_balance), user.data.balance)));

        setRoubleToTextViews();

        firstAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label on this layout comes from recharge_amount_first, not from the 50
                // passed here. Changing any amount in these listeners means updating the matching
                // string resource by hand.
                replaceFragmentWithBackStack(PaymentDongleFragment.newInstance(50, "recharge"));
            }
        });
        // Gives the first and smallest option, 50, the initial focus, so focus-based navigation
        // starts there.
        firstAmountLayout.requestFocus();

        secondAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragmentWithBackStack(PaymentDongleFragment.newInstance(100, "recharge"));
            }
        });

        thirdAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragmentWithBackStack(PaymentDongleFragment.newInstance(400, "recharge"));
            }
        });

        fourthAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragmentWithBackStack(PaymentDongleFragment.newInstance(700, "recharge"));
            }
        });

        fifthAmountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragmentWithBackStack(PaymentDongleFragment.newInstance(1000, "recharge"));
            }
        });
        return view;
    }

    @Override
    protected void changeAfterPayment() {
        userBalanceTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(String.format(getString(R.string.recharge_user_balance), user.data.balance)));
    }

    /**
     * Fills the five amount labels from fixed string resources, each passed through replaceRouble.
     * It reads no amounts from code, so it stays independent of the values the click listeners
     * send. It must be called after ButterKnife.bind.
     */
    private void setRoubleToTextViews() {
        firstAmountTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(getResources().getString(R.string.recharge_amount_first)));
        secondAmountTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(getResources().getString(R.string.recharge_amount_second)));
        thirdAmountTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(getResources().getString(R.string.recharge_amount_third)));
        fourthAmountTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(getResources().getString(R.string.recharge_amount_fourth)));
        fifthAmountTextView.setText(ApplicationWrapper.getTextFormatter().replaceRouble(getResources().getString(R.string.recharge_amount_fifth)));
    }

}
