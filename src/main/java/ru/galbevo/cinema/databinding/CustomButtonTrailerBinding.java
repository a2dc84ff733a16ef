/*
 * Wraps a layout whose root is a LinearLayout with no id-bound children. Binding only checks and
 * casts the root that inflate produced or the caller supplied.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.cinema.R;

public final class CustomButtonTrailerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomButtonTrailerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomButtonTrailerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomButtonTrailerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches. The addView below
        // does that when asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.custom_button_trailer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomButtonTrailerBinding bind(@NonNull View rootView) {
        // The only validation, since there are no child ids to look up; a null root fails with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new CustomButtonTrailerBinding((LinearLayout) rootView);
    }
}
