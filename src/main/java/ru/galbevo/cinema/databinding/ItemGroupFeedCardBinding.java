/*
 * Binds the item_group_feed_card layout, a ConstraintLayout root holding a poster ImageView and
 * subtitle and title TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds the three children by id in that order and throws on the first one that is
 * absent. No field aliases the root; it is reachable only through getRoot.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemGroupFeedCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView posterImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private ItemGroupFeedCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView posterImageView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.posterImageView = posterImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupFeedCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate hands back the ConstraintLayout itself. The parent is still
        // passed so the root's layout params come from its XML attributes.
        View root = inflater.inflate(R.layout.item_group_feed_card, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupFeedCardBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id so a failure can be reported after leaving the block.
        int id;
        missingId: {
            id = R.id.posterImageView;
            ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
            if (posterImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException even with all three children present.
            return new ItemGroupFeedCardBinding((ConstraintLayout) rootView, posterImageView,
                    subtitleTextView, titleTextView);
        }
        // For a missing titleTextView, the message ends with :id/titleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
