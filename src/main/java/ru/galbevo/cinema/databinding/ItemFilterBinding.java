/*
 * Binds the item_filter layout, a LinearLayout root with two required children, filterLayoutView
 * and filterText, which bind resolves in that order. Both inflate overloads inflate the layout and
 * hand the root to bind, and bind throws naming the first id it cannot find.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout filterLayoutView;

    @NonNull
    public final TextView filterText;

    private ItemFilterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout filterLayoutView, @NonNull TextView filterText) {
        this.rootView = rootView;
        this.filterLayoutView = filterLayoutView;
        this.filterText = filterText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the new LinearLayout, not the parent.
        // Attaching happens on the next lines instead and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error after the block can name it.
        int id;
        missingId: {
            id = R.id.filter_layout_view;
            LinearLayout filterLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (filterLayoutView == null) {
                break missingId;
            }

            id = R.id.filter_text;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a different root type throws
            // ClassCastException even when both children exist.
            return new ItemFilterBinding((LinearLayout) rootView, filterLayoutView, filterText);
        }
        // For example, without filter_text the message ends with :id/filter_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
