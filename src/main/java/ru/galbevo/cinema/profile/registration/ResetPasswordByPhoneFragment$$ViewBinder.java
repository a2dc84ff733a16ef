/*
 * Connects the reset-password-by-phone layout to its fragment. bind looks up each required view by
 * id, casts it to the type of the matching fragment field and stores it there. Taps on the reset
 * button go through a debouncing listener to the fragment's reparePhoneButton handler. unbind
 * clears the same four fields, so the fragment stops holding the old views. bind must run on an
 * inflated layout before the fragment touches any of these fields.
 */
package ru.galbevo.cinema.profile.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.textfield.TextInputLayout;

import ru.galbevo.cinema.R;

public class ResetPasswordByPhoneFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.registration.ResetPasswordByPhoneFragment>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The description string is what ButterKnife reports if the id is missing from the layout,
        // so a missing view fails here instead of later as a null field.
        view = (View) finder.findRequiredView(source, R.id.reparePhoneButton, "field 'repareButtonButton' and method 'reparePhoneButton'");
        target.repareButtonButton = finder.castView(view, R.id.reparePhoneButton, "field 'repareButtonButton'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View p0
            )
            {
                target.reparePhoneButton(p0);
            }
        });

        target.reparePhone = finder.castView((View) finder.findRequiredView(source, R.id.reparePhone, "field 'reparePhone'"), R.id.reparePhone, "field 'reparePhone'");


        target.reparePasswordTextInputLayout = finder.castView((View) finder.findRequiredView(source, R.id.reparePasswordTextInputLayout, "field 'reparePasswordTextInputLayout'"), R.id.reparePasswordTextInputLayout, "field 'reparePasswordTextInputLayout'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target)
    {
        target.repareButtonButton = null;
        target.reparePhone = null;
        target.reparePasswordTextInputLayout = null;
        target.toolbar = null;
    }
}
