/*
 * Binds the horizontal season layout: a LinearLayout root holding a top LinearLayout, three
 * TextViews, a CustomDiscountView and a RecyclerView. inflate builds the tree from
 * R.layout.custom_season_horizontal_layout and optionally adds it to a parent. bind then finds the
 * six children in a fixed order. When all exist it builds the object through the private
 * constructor; otherwise it throws and names the first id not found.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.CustomDiscountView;

/**
 * Instances come only from bind, so each field is non-null once a caller holds one.
 */
public final class CustomSeasonHorizontalLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomDiscountView customSeasonHorLayoutDiscountPrice;

    @NonNull
    public final TextView customSeasonHorLayoutNumber;

    @NonNull
    public final TextView customSeasonHorLayoutPrice;

    /**
     * Exposed as-is; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView customSeasonHorLayoutRecyclerView;

    @NonNull
    public final TextView customSeasonHorLayoutYear;

    @NonNull
    public final LinearLayout customSeasonHorTopLayout;

    /**
     * Stores the references only; the null checks happen in bind.
     */
    private CustomSeasonHorizontalLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CustomDiscountView customSeasonHorLayoutDiscountPrice,
            @NonNull TextView customSeasonHorLayoutNumber,
            @NonNull TextView customSeasonHorLayoutPrice,
            @NonNull RecyclerView customSeasonHorLayoutRecyclerView,
            @NonNull TextView customSeasonHorLayoutYear,
            @NonNull LinearLayout customSeasonHorTopLayout) {
        this.rootView = rootView;
        this.customSeasonHorLayoutDiscountPrice = customSeasonHorLayoutDiscountPrice;
        this.customSeasonHorLayoutNumber = customSeasonHorLayoutNumber;
        this.customSeasonHorLayoutPrice = customSeasonHorLayoutPrice;
        this.customSeasonHorLayoutRecyclerView = customSeasonHorLayoutRecyclerView;
        this.customSeasonHorLayoutYear = customSeasonHorLayoutYear;
        this.customSeasonHorTopLayout = customSeasonHorTopLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSeasonHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSeasonHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attachment is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_season_horizontal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSeasonHorizontalLayoutBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it names the failing view.
        int id;
        // Any break skips the return and jumps to the error code below. For example, if the
        // discount view, number and price are found but the RecyclerView is not, id equals
        // R.id.customSeasonHorLayoutRecyclerView when control leaves the block.
        missingId: {
            id = R.id.customSeasonHorLayoutDiscountPrice;
            // findChildViewById is generic, so the variable's declared type sets the result type;
            // a view with this id but of another class would fail that cast.
            CustomDiscountView customSeasonHorLayoutDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonHorLayoutDiscountPrice == null) {
                break missingId;
            }

            id = R.id.customSeasonHorLayoutNumber;
            TextView customSeasonHorLayoutNumber = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonHorLayoutNumber == null) {
                break missingId;
            }

            id = R.id.customSeasonHorLayoutPrice;
            TextView customSeasonHorLayoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonHorLayoutPrice == null) {
                break missingId;
            }

            id = R.id.customSeasonHorLayoutRecyclerView;
            RecyclerView customSeasonHorLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonHorLayoutRecyclerView == null) {
                break missingId;
            }

            id = R.id.customSeasonHorLayoutYear;
            TextView customSeasonHorLayoutYear = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonHorLayoutYear == null) {
                break missingId;
            }

            id = R.id.customSeasonHorTopLayout;
            LinearLayout customSeasonHorTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonHorTopLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root must be a LinearLayout or this
            // cast throws.
            return new CustomSeasonHorizontalLayoutBinding((LinearLayout) rootView,
                    customSeasonHorLayoutDiscountPrice, customSeasonHorLayoutNumber,
                    customSeasonHorLayoutPrice, customSeasonHorLayoutRecyclerView,
                    customSeasonHorLayoutYear, customSeasonHorTopLayout);
        }
        // Converts the numeric id to its resource name for the message; only the first missing
        // view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
