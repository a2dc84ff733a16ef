/*
 * Confirms a finished top-up in a borderless, full-width dialog. It formats the "SUMM" argument
 * and the current user's balance into two lines, each passed through the app text formatter's
 * rouble replacement. Its single button returns to the previous back-stack state.
 */
package ru.galbevo.cinema.billing.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;

public class PaymentSuccessDialog extends DialogFragment
{

    @Bind(R.id.success_title)
    TextView successTitle;
    @Bind(R.id.success_balance)
    TextView successBalance;
    @Bind(R.id.success_button)
    Button   successButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        // This is the same window setup as the error dialog: the title is dropped before content
        // exists, and the transparent background leaves only the layout visible.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View              v=inflater.inflate(R.layout.dialog_payment_success, container, false);
        ButterKnife.bind(this, v);
        final User user = User.getCurrent();
        Log.e("DIALOG",String.valueOf( PaymentSuccessDialog.this.getArguments().getInt("SUMM") ));
        // The format string needs a placeholder that accepts an int, or String.format throws. A
        // missing "SUMM" reads as 0.
        successTitle.setText(ApplicationWrapper.getTextFormatter().replaceRouble(String.format(getString(R.string.recharge_balance), PaymentSuccessDialog.this.getArguments().getInt("SUMM")) ) );
        successBalance.setText(ApplicationWrapper.getTextFormatter().replaceRouble(String.format(getString(R.string.recharge_dongle_user_balance), user.data.balance)  ) );
        successButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This pops the top back-stack transaction and then closes the dialog. With an
                // empty back stack the pop changes nothing.
                getFragmentManager().popBackStack();
                getDialog().dismiss();

            }
        });
        return v;
    }
}
