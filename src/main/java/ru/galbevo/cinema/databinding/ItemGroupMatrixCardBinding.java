/*
 * Holds the views of the item_group_matrix_card layout, whose root is a ClipPathSkewView that
 * doubles as cardMatrixLayout. bind finds a TopCropImageView background and the subtitle and title
 * TextViews by id in that order, casting the root after the first lookup. It throws naming the
 * first id it cannot find. The inflate overloads only create the view tree and hand its root to
 * bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class ItemGroupMatrixCardBinding implements ViewBinding {
    @NonNull
    private final ClipPathSkewView rootView;

    @NonNull
    public final TopCropImageView cardMatrixBg;

    /**
     * Assigned from the root by a cast in bind, so it is the same view getRoot returns.
     */
    @NonNull
    public final ClipPathSkewView cardMatrixLayout;

    @NonNull
    public final TextView cardMatrixSubtitle;

    @NonNull
    public final TextView cardMatrixTitle;

    /**
     * Private and reachable only from bind, once every view is found.
     */
    private ItemGroupMatrixCardBinding(@NonNull ClipPathSkewView rootView,
            @NonNull TopCropImageView cardMatrixBg, @NonNull ClipPathSkewView cardMatrixLayout,
            @NonNull TextView cardMatrixSubtitle, @NonNull TextView cardMatrixTitle) {
        this.rootView = rootView;
        this.cardMatrixBg = cardMatrixBg;
        this.cardMatrixLayout = cardMatrixLayout;
        this.cardMatrixSubtitle = cardMatrixSubtitle;
        this.cardMatrixTitle = cardMatrixTitle;
    }

    @Override
    @NonNull
    public ClipPathSkewView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMatrixCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no layout params from its XML layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMatrixCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the ClipPathSkewView root that bind casts, not
        // the parent. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_group_matrix_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMatrixCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardMatrixBg;
            // The generic result is cast to TopCropImageView on assignment, so a view of a
            // different class under this id throws ClassCastException instead of the missing-view
            // exception.
            TopCropImageView cardMatrixBg = ViewBindings.findChildViewById(rootView, id);
            if (cardMatrixBg == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here, but only after cardMatrixBg
            // was found.
            ClipPathSkewView cardMatrixLayout = (ClipPathSkewView) rootView;

            id = R.id.cardMatrixSubtitle;
            TextView cardMatrixSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMatrixSubtitle == null) {
                break missingId;
            }

            id = R.id.cardMatrixTitle;
            TextView cardMatrixTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardMatrixTitle == null) {
                break missingId;
            }

            return new ItemGroupMatrixCardBinding((ClipPathSkewView) rootView, cardMatrixBg,
                    cardMatrixLayout, cardMatrixSubtitle, cardMatrixTitle);
        }
        // With both texts absent, only cardMatrixSubtitle is reported, in a message ending
        // :id/cardMatrixSubtitle, because the title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
