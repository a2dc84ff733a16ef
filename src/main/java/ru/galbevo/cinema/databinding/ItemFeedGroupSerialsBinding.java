/*
 * Keeps typed references to the views of the item_feed_group_serials layout, whose root is a
 * LinearLayout. Callers get an instance from one of the two inflate overloads, which both finish
 * in bind, or by handing an already inflated root to bind directly. bind looks each required child
 * up by id in a fixed order and builds the holder only when all of them are present. The first
 * absent child stops the search and raises an exception naming its resource. itemSearchGroup and
 * getRoot return the same LinearLayout.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemFeedGroupSerialsBinding implements ViewBinding {
    /**
     * The inflated or supplied root, set once by the constructor and read only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout itemGroupCardView;

    @NonNull
    public final LinearLayout itemSearchCard;

    @NonNull
    public final TextView itemSearchDescription;

    /**
     * Not a looked-up child: bind assigns the root view itself here, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout itemSearchGroup;

    @NonNull
    public final ImageView itemSearchImage;

    @NonNull
    public final LinearLayout itemSearchImageLayout;

    @NonNull
    public final TextView itemSearchInfo;

    @NonNull
    public final TextView itemSearchName;

    @NonNull
    public final TextView itemSearchPrice;

    /**
     * Private, so bind is the only way to create an instance, which means every field was found
     * and is non-null.
     */
    private ItemFeedGroupSerialsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout itemGroupCardView, @NonNull LinearLayout itemSearchCard,
            @NonNull TextView itemSearchDescription, @NonNull LinearLayout itemSearchGroup,
            @NonNull ImageView itemSearchImage, @NonNull LinearLayout itemSearchImageLayout,
            @NonNull TextView itemSearchInfo, @NonNull TextView itemSearchName,
            @NonNull TextView itemSearchPrice) {
        this.rootView = rootView;
        this.itemGroupCardView = itemGroupCardView;
        this.itemSearchCard = itemSearchCard;
        this.itemSearchDescription = itemSearchDescription;
        this.itemSearchGroup = itemSearchGroup;
        this.itemSearchImage = itemSearchImage;
        this.itemSearchImageLayout = itemSearchImageLayout;
        this.itemSearchInfo = itemSearchInfo;
        this.itemSearchName = itemSearchName;
        this.itemSearchPrice = itemSearchPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedGroupSerialsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes from XML are dropped and a caller adding the view later must supply
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedGroupSerialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching, because with attach true
        // the inflater returns the parent instead of the new view, and bind needs the layout's own
        // root. Passing the parent still lets the root's layout params be built from the XML.
        View root = inflater.inflate(R.layout.item_feed_group_serials, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedGroupSerialsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it still names the
        // missing view for the message below.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the exception. Later lookups are not tried, so only the first missing view in
        // this order is reported.
        missingId: {
            id = R.id.item_group_cardView;
            FrameLayout itemGroupCardView = ViewBindings.findChildViewById(rootView, id);
            if (itemGroupCardView == null) {
                break missingId;
            }

            id = R.id.item_search_card;
            LinearLayout itemSearchCard = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchCard == null) {
                break missingId;
            }

            id = R.id.itemSearchDescription;
            TextView itemSearchDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchDescription == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            LinearLayout itemSearchGroup = (LinearLayout) rootView;

            id = R.id.item_search_image;
            ImageView itemSearchImage = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchImage == null) {
                break missingId;
            }

            id = R.id.item_search_image_layout;
            LinearLayout itemSearchImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchImageLayout == null) {
                break missingId;
            }

            id = R.id.item_search_info;
            TextView itemSearchInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchInfo == null) {
                break missingId;
            }

            id = R.id.item_search_name;
            TextView itemSearchName = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchName == null) {
                break missingId;
            }

            id = R.id.item_search_price;
            TextView itemSearchPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemSearchPrice == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new ItemFeedGroupSerialsBinding((LinearLayout) rootView, itemGroupCardView,
                    itemSearchCard, itemSearchDescription, itemSearchGroup, itemSearchImage,
                    itemSearchImageLayout, itemSearchInfo, itemSearchName, itemSearchPrice);
        }
        // getResourceName returns a name of the form package:id/entry. For example, if
        // item_search_info is the first absent view, id was left at R.id.item_search_info and the
        // message ends with :id/item_search_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
