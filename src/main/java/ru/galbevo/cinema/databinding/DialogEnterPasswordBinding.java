/*
 * Binds the dialog_enter_password layout, a LinearLayout root holding one EditText. With a single
 * child, bind needs no labeled block: it looks up the password field and, if it is absent, throws
 * at once naming the id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class DialogEnterPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText password;

    private DialogEnterPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText password) {
        this.rootView = rootView;
        this.password = password;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnterPasswordBinding bind(@NonNull View rootView) {
        // Only one id is checked, so the message can only name password.
        int id = R.id.password;
        EditText password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new DialogEnterPasswordBinding((LinearLayout) rootView, password);
    }
}
