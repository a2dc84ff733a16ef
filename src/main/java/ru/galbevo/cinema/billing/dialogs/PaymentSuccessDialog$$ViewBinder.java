/*
 * Looks up the title text, the balance text and the confirm button in the payment success layout
 * and assigns them to a PaymentSuccessDialog. unbind nulls all three, so the dialog keeps no views
 * afterwards.
 */
package ru.galbevo.cinema.billing.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PaymentSuccessDialog$$ViewBinder<T extends PaymentSuccessDialog> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with the quoted field name when an id is absent, so a layout
        // change shows which field broke.
        view=(View)finder.findRequiredView(source, R.id.success_title, "field 'successTitle'");
        target.successTitle=finder.castView(view, R.id.success_title, "field 'successTitle'");
        view=(View)finder.findRequiredView(source, R.id.success_balance, "field 'successBalance'");
        target.successBalance=finder.castView(view, R.id.success_balance, "field 'successBalance'");
        view=(View)finder.findRequiredView(source, R.id.success_button, "field 'successButton'");
        target.successButton=finder.castView(view, R.id.success_button, "field 'successButton'");
    }

    @Override public void unbind(T target)
    {
        target.successTitle=null;
        target.successBalance=null;
        target.successButton=null;
    }
}
