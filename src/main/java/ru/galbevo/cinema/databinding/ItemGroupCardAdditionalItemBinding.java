/*
 * Wraps the item_group_card_additional_item layout, a FrameLayout root with a poster image and two
 * text views. bind first casts the root, which also serves as cardGroupsAdditionalLayout. It then
 * looks up the poster, subtitle and title by id, stopping at the first missing one with an
 * exception naming it. The inflate overloads produce the view tree and delegate to bind.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemGroupCardAdditionalItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Alias of the root view, not a separately found child.
     */
    @NonNull
    public final FrameLayout cardGroupsAdditionalLayout;

    @NonNull
    public final ImageView cardGroupsAdditionalPoster;

    @NonNull
    public final TextView cardGroupsAdditionalSubTitle;

    @NonNull
    public final TextView cardGroupsAdditionalTitle;

    private ItemGroupCardAdditionalItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout cardGroupsAdditionalLayout,
            @NonNull ImageView cardGroupsAdditionalPoster,
            @NonNull TextView cardGroupsAdditionalSubTitle,
            @NonNull TextView cardGroupsAdditionalTitle) {
        this.rootView = rootView;
        this.cardGroupsAdditionalLayout = cardGroupsAdditionalLayout;
        this.cardGroupsAdditionalPoster = cardGroupsAdditionalPoster;
        this.cardGroupsAdditionalSubTitle = cardGroupsAdditionalSubTitle;
        this.cardGroupsAdditionalTitle = cardGroupsAdditionalTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupCardAdditionalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout_ attributes are not converted into layout params;
        // whoever adds the view later provides them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupCardAdditionalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so inflate returns the inflated FrameLayout rather than the
        // parent; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.item_group_card_additional_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupCardAdditionalItemBinding bind(@NonNull View rootView) {
        // Unlike in the other holders, this cast runs before the labelled block, so a root that is
        // not a FrameLayout throws ClassCastException before any child is searched.
        FrameLayout cardGroupsAdditionalLayout = (FrameLayout) rootView;
        // Set before each lookup so the throw after the block can name the missing view.
        int id;
        missingId: {
            id = R.id.cardGroupsAdditionalPoster;
            ImageView cardGroupsAdditionalPoster = ViewBindings.findChildViewById(rootView, id);
            if (cardGroupsAdditionalPoster == null) {
                break missingId;
            }

            id = R.id.cardGroupsAdditionalSubTitle;
            TextView cardGroupsAdditionalSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardGroupsAdditionalSubTitle == null) {
                break missingId;
            }

            id = R.id.cardGroupsAdditionalTitle;
            TextView cardGroupsAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardGroupsAdditionalTitle == null) {
                break missingId;
            }

            return new ItemGroupCardAdditionalItemBinding((FrameLayout) rootView, cardGroupsAdditionalLayout,
                    cardGroupsAdditionalPoster, cardGroupsAdditionalSubTitle, cardGroupsAdditionalTitle);
        }
        // For example, with the subtitle absent, id is R.id.cardGroupsAdditionalSubTitle, the
        // title lookup is skipped and the message ends with :id/cardGroupsAdditionalSubTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
