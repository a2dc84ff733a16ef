/*
 * Shows a borderless, full-width dialog after a failed payment, offering back or retry. Its
 * arguments carry an amount under "SUMM" and a type string under "TYPE". Retry passes both to a
 * new PaymentDongleFragment, which replaces the screen's container. Back only closes the dialog.
 */
package ru.galbevo.cinema.billing.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.billing.PaymentDongleFragment;

public class PaymentErrorDialog extends DialogFragment
{

    @Bind(R.id.error_button_retry)
    Button  errorsButtonRetry;
    @Bind(R.id.error_button_back)
    Button  errorButtonBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before content is set. The full-width,
        // wrap-height layout and the transparent background then leave only the inflated layout
        // visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View v=inflater.inflate(R.layout.dialog_payment_error, container, false);
        ButterKnife.bind(this, v);
        errorButtonBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getDialog().dismiss();
            }
        });
        errorsButtonRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getDialog().dismiss();
                // Without arguments this throws. A missing "SUMM" reads as 0 and a missing "TYPE"
                // as null. The back-stack entry, named after the fragment class, lets back return
                // to the screen beneath.
                getFragmentManager().beginTransaction().replace(R.id.container, PaymentDongleFragment.newInstance(PaymentErrorDialog.this.getArguments().getInt("SUMM"), getArguments().getString("TYPE"))).addToBackStack(PaymentDongleFragment.class.getName()).commit();
            }
        });
        return v;
    }
}
