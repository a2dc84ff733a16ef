/*
 * Binds the dialog_deauthorize_device layout: a LinearLayout root with two Buttons and two
 * TextViews. bind resolves the buttons, then the two texts, and fills customPaymentGialogLl from
 * the root itself instead of a lookup. Any missing child makes it throw with that child's id name.
 * inflate builds the tree and optionally attaches it before calling bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class DialogDeauthorizeDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button alertCancelDeauthorizeButton;

    @NonNull
    public final Button alertDeauthorizeButton;

    /**
     * Holds the same object as rootView, so changes made through either reference affect the one
     * dialog root.
     */
    @NonNull
    public final LinearLayout customPaymentGialogLl;

    @NonNull
    public final TextView tvSubsubtitle;

    @NonNull
    public final TextView tvSubtitle;

    private DialogDeauthorizeDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull Button alertCancelDeauthorizeButton, @NonNull Button alertDeauthorizeButton,
            @NonNull LinearLayout customPaymentGialogLl, @NonNull TextView tvSubsubtitle,
            @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.alertCancelDeauthorizeButton = alertCancelDeauthorizeButton;
        this.alertDeauthorizeButton = alertDeauthorizeButton;
        this.customPaymentGialogLl = customPaymentGialogLl;
        this.tvSubsubtitle = tvSubsubtitle;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeauthorizeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeauthorizeDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below attaches the view and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_deauthorize_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeauthorizeDeviceBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. The root assignment leaves it unchanged, so it can never
        // name customPaymentGialogLl.
        int id;
        missingId: {
            // Lookups run in declaration order. If the cancel button is missing, the message names
            // alertCancelDeauthorizeButton even when other views are missing too.
            id = R.id.alertCancelDeauthorizeButton;
            Button alertCancelDeauthorizeButton = ViewBindings.findChildViewById(rootView, id);
            if (alertCancelDeauthorizeButton == null) {
                break missingId;
            }

            id = R.id.alertDeauthorizeButton;
            Button alertDeauthorizeButton = ViewBindings.findChildViewById(rootView, id);
            if (alertDeauthorizeButton == null) {
                break missingId;
            }

            // The root view itself is the customPaymentGialogLl layout.
            LinearLayout customPaymentGialogLl = (LinearLayout) rootView;

            // The root cast above happens before this check, so a root that is not a LinearLayout
            // throws ClassCastException before any text lookup.
            id = R.id.tv_subsubtitle;
            TextView tvSubsubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsubtitle == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root is passed twice: once as
            // rootView and once as customPaymentGialogLl.
            return new DialogDeauthorizeDeviceBinding((LinearLayout) rootView,
                    alertCancelDeauthorizeButton, alertDeauthorizeButton, customPaymentGialogLl,
                    tvSubsubtitle, tvSubtitle);
        }
        // Names the failing view in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
