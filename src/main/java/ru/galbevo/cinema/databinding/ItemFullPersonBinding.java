/*
 * Holds the views of the item_full_person layout: a CircleImageView, two TextViews and the
 * LinearLayout root, which also backs itemFullPersonLayout. bind finds the image, name and state
 * views by id in that order, casting the root between the first and second lookup. The inflate
 * overloads inflate the layout and then call bind. A missing child ends binding with an exception
 * that names the first absent id.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFullPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView itemFullPersonImage;

    /**
     * Same object as the root returned by getRoot; bind fills it with a cast, not a lookup.
     */
    @NonNull
    public final LinearLayout itemFullPersonLayout;

    @NonNull
    public final TextView itemFullPersonName;

    @NonNull
    public final TextView itemFullPersonState;

    /**
     * Only bind calls this, after all lookups succeeded.
     */
    private ItemFullPersonBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView itemFullPersonImage,
            @NonNull LinearLayout itemFullPersonLayout, @NonNull TextView itemFullPersonName,
            @NonNull TextView itemFullPersonState) {
        this.rootView = rootView;
        this.itemFullPersonImage = itemFullPersonImage;
        this.itemFullPersonLayout = itemFullPersonLayout;
        this.itemFullPersonName = itemFullPersonName;
        this.itemFullPersonState = itemFullPersonState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFullPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFullPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout's root, which bind
        // requires. When attachToParent is true, the parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.item_full_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFullPersonBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id still set to
        // the lookup that failed.
        missingId: {
            id = R.id.item_full_person_image;
            CircleImageView itemFullPersonImage = ViewBindings.findChildViewById(rootView, id);
            if (itemFullPersonImage == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, but only after the
            // image lookup succeeded.
            LinearLayout itemFullPersonLayout = (LinearLayout) rootView;

            id = R.id.item_full_person_name;
            TextView itemFullPersonName = ViewBindings.findChildViewById(rootView, id);
            if (itemFullPersonName == null) {
                break missingId;
            }

            id = R.id.item_full_person_state;
            TextView itemFullPersonState = ViewBindings.findChildViewById(rootView, id);
            if (itemFullPersonState == null) {
                break missingId;
            }

            return new ItemFullPersonBinding((LinearLayout) rootView, itemFullPersonImage,
                    itemFullPersonLayout, itemFullPersonName, itemFullPersonState);
        }
        // If item_full_person_name is missing, id stays at that value and the message ends with
        // :id/item_full_person_name; the state lookup is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
