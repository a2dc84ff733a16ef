/*
 * Binds the dialog_buy_me layout: a LinearLayout root with one Button and two TextViews. inflate
 * builds and optionally attaches the view. bind looks up alertButton, tv_subsubtitle and
 * tv_subtitle in that order, then either throws with the first missing id's name or returns a
 * binding with every field set.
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

public final class DialogBuyMeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button alertButton;

    @NonNull
    public final TextView tvSubsubtitle;

    @NonNull
    public final TextView tvSubtitle;

    private DialogBuyMeBinding(@NonNull LinearLayout rootView, @NonNull Button alertButton,
            @NonNull TextView tvSubsubtitle, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.alertButton = alertButton;
        this.tvSubsubtitle = tvSubsubtitle;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_buy_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyMeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error code after the block knows which view was absent.
        int id;
        missingId: {
            // The button is checked first, so if the button and both texts are missing, the
            // message names alertButton.
            id = R.id.alertButton;
            Button alertButton = ViewBindings.findChildViewById(rootView, id);
            if (alertButton == null) {
                break missingId;
            }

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

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogBuyMeBinding((LinearLayout) rootView, alertButton, tvSubsubtitle,
                    tvSubtitle);
        }
        // getResourceName turns the int id into its name, giving a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
