/*
 * Checks an order's state once when the screen opens and replaces itself with the outcome. A
 * "paid" order reloads the user data, then closes the screen and shows a success dialog. A
 * "cancelled" or "rejected" order closes it and shows an error dialog, and a "pending" order
 * closes it and starts PaymentService to keep polling in the background. Both dialogs get the
 * payment type and amount from this fragment's arguments. Any other state leaves the screen open.
 */
package ru.galbevo.cinema.billing;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.payments.model.OrderModel;
import ru.galbevo.cinema.api.payments.request.OrderRequest;
import ru.galbevo.cinema.billing.dialogs.PaymentErrorDialog;
import ru.galbevo.cinema.billing.dialogs.PaymentSuccessDialog;

public class PaymentWaitingFragment extends BasePaymentFragment {

    public static String ARG_TYPE = "type";
    public static String ARG_ID = "id";
    public static String ARG_AMOUNT = "amount";
    private int id;
    private User user;

    public PaymentWaitingFragment() {
    }

    /**
     * The type and amount are stored only so they can be passed on to the result dialogs.
     */
    public static PaymentWaitingFragment newInstance(int id, String type, int amount) {
        PaymentWaitingFragment fragment = new PaymentWaitingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_TYPE, type);
        args.putInt(ARG_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_payment_waiting, container, false);
        id = getArguments().getInt(ARG_ID);
        user = User.getCurrent();
        Log.e("DIALOG", "PaymentWaitingFragment");
        // The order is checked once per view creation, with no retry from this fragment.
        getOrder(id);
        return content;
    }

    public void getOrder(int id) {
        OrderRequest orderRequest = new OrderRequest(id);
        getSpiceManager().execute(orderRequest, new DefaultRequestListener<OrderModel>() {
            @Override
            protected void onSuccess(OrderModel value) {
                if (value.getDengiOnlineOrder().getState().equals("paid")) {
                    updateUserData();
                } else if (value.getDengiOnlineOrder().getState().equals("cancelled") || (value.getDengiOnlineOrder().getState().equals("rejected"))) {
                    getFragmentManager().popBackStack();
                    PaymentErrorDialog dialog = new PaymentErrorDialog();
                    dialog.setArguments(setBundle(getArguments().getString(ARG_TYPE), getArguments().getInt(ARG_AMOUNT)));
                    dialog.show(getFragmentManager(), PaymentErrorDialog.class.getName());
                } else if (value.getDengiOnlineOrder().getState().equals("pending")) {
                    // The pop is queued, so the fragment is still attached when
                    // startPaymentService calls getActivity just after it.
                    getFragmentManager().popBackStack();
                    startPaymentService(id);
                }

            }
        });


    }

    /**
     * The pop and the success dialog happen only after loadUserData calls back, and
     * compositeDisposable is passed along with the callback.
     */
    public void updateUserData() {
        user.loadUserData(() -> {
            getFragmentManager().popBackStack();
            PaymentSuccessDialog dialog = new PaymentSuccessDialog();
            dialog.setArguments(setBundle(getArguments().getString(ARG_TYPE), getArguments().getInt(ARG_AMOUNT)));
            dialog.show(getFragmentManager(), PaymentSuccessDialog.class.getName());
        }, compositeDisposable);
    }

    /**
     * Builds dialog arguments under the keys "SUMM" and "TYPE".
     */
    private Bundle setBundle(String type, int summ) {
        Bundle bundle = new Bundle();
        bundle.putInt("SUMM", summ);
        bundle.putString("TYPE", type);
        return bundle;
    }
}
