/*
 * Binds the two views of the too-many-devices layout to the fragment and makes each one clickable.
 * contactUs forwards to onContactUs and close forwards to onClose. Both go through debouncing
 * listeners, so a quick repeat tap is not delivered twice. unbind sets both fields back to null.
 */
package ru.galbevo.cinema.profile.registration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class TooManyDevicesFragment$$ViewBinder<T extends ru.galbevo.cinema.profile.registration.TooManyDevicesFragment>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.contactUs, "field 'contactUs' and method 'onContactUs'");
        target.contactUs = finder.castView(view, R.id.contactUs, "field 'contactUs'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View p0
            )
            {
                target.onContactUs(p0);
            }
        });

        // The local view variable is reused for the second lookup; the first listener is already
        // attached, so reassigning the variable leaves the contact view's listener in place.
        view = (View) finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClose'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(
                View p0
            )
            {
                target.onClose(p0);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        target.contactUs = null;
        target.close = null;
    }
}
