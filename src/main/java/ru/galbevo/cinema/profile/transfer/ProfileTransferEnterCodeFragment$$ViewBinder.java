/*
 * Binds the confirm button and the code field of the enter-transfer-code layout to the fragment. A
 * tap on confirm goes through a debouncing listener to onConfirmButtonClick, so a quick double tap
 * is not delivered twice. unbind sets both fields to null, so later callbacks must check codeView
 * before using it.
 */
package ru.galbevo.cinema.profile.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class ProfileTransferEnterCodeFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.transfer.ProfileTransferEnterCodeFragment>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view = (View) finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View p0
            )
            {
                target.onConfirmButtonClick(p0);
            }
        });

        // The code field gets no listener; its text is read only when confirm is tapped.
        target.codeView = finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'codeView'"), R.id.code, "field 'codeView'");
    }

    @Override
    public void unbind(T target)
    {
        target.confirmButton = null;
        target.codeView = null;
    }
}
