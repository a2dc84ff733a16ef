/*
 * Copies the retry and back buttons from an inflated payment error layout into a
 * PaymentErrorDialog's fields; unbind sets both back to null.
 */
package ru.galbevo.cinema.billing.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PaymentErrorDialog$$ViewBinder<T extends PaymentErrorDialog> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // Each lookup fails with a message quoting the field name if the id is absent or names a
        // view of another type.
        view=(View)finder.findRequiredView(source, R.id.error_button_retry, "field 'errorsButtonRetry'");
        target.errorsButtonRetry=finder.castView(view, R.id.error_button_retry, "field 'errorsButtonRetry'");
        view=(View)finder.findRequiredView(source, R.id.error_button_back, "field 'errorButtonBack'");
        target.errorButtonBack=finder.castView(view, R.id.error_button_back, "field 'errorButtonBack'");
    }

    @Override public void unbind(T target)
    {
        target.errorsButtonRetry=null;
        target.errorButtonBack=null;
    }
}
