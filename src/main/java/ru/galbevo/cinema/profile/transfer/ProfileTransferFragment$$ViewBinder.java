/*
 * Binds the seven views of the profile transfer layout to the fragment and adds debouncing click
 * listeners to two of them. codeFromOtherDevice passes the clicked view to
 * onCodeFromOtherDeviceClick. The confirm button calls the fragment's no-argument confirmButton
 * method and drops the view. The other views are only looked up and cast. unbind clears all seven
 * fields, the same set that bind assigns.
 */
package ru.galbevo.cinema.profile.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class ProfileTransferFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.transfer.ProfileTransferFragment>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The pin view needs no listener, so it is found and cast in one step without using the
        // local variable.
        target.pinView = finder.castView((View) finder.findRequiredView(source, R.id.pin, "field 'pinView'"), R.id.pin, "field 'pinView'");

        view = (View) finder.findRequiredView(source, R.id.codeFromOtherDevice, "field 'codeFromOtherDevice' and method 'onCodeFromOtherDeviceClick'");
        target.codeFromOtherDevice = finder.castView(view, R.id.codeFromOtherDevice, "field 'codeFromOtherDevice'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View p0
            )
            {
                target.onCodeFromOtherDeviceClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirmButton'");
        target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View p0
            )
            {
                // The target method has no parameters, so p0 is ignored; the field confirmButton
                // and the method confirmButton share a name, but Java keeps them apart.
                target.confirmButton();
            }
        });

        target.codeEditText = finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'codeEditText'"), R.id.code, "field 'codeEditText'");
        target.pinTextView = finder.castView((View) finder.findRequiredView(source, R.id.pinTextView, "field 'pinTextView'"), R.id.pinTextView, "field 'pinTextView'");
        target.transferTextOr = finder.castView((View) finder.findRequiredView(source, R.id.transferTextOr, "field 'transferTextOr'"), R.id.transferTextOr, "field 'transferTextOr'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, 2131363145, "field 'toolbar'"), 2131363145, "field 'toolbar'");
    }

    @Override
    public void unbind(T target)
    {
        target.pinView = null;
        target.codeFromOtherDevice = null;
        target.confirmButton = null;
        target.codeEditText = null;
        target.pinTextView = null;
        target.transferTextOr = null;
        target.toolbar = null;
    }
}
