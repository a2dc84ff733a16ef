/*
 * Binds the tablet information-tab layout to typed fields. inflate builds the view tree from
 * R.layout.block_fragment_information_tab_tablet, optionally adds it to a parent, and hands the
 * root to bind. bind looks up thirteen child views by id in a fixed order. Once all are found, it
 * passes them with the root to the private constructor, so every public field is set before any
 * caller sees the object. If any lookup fails, bind throws instead of returning and names the
 * first id that was not found.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * Holds the root FrameLayout, six LinearLayout rows and seven TextViews. Instances come only from
 * bind, because the constructor is private.
 */
public final class BlockFragmentInformationTabTabletBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot as a FrameLayout; bind casts the given root to that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The six LinearLayout fields pair by topic with TextView fields below: awards, budget, genre,
     * places, release and sound. The description TextView has no matching layout field.
     */
    @NonNull
    public final LinearLayout tabletInfoTabLayoutAwards;

    @NonNull
    public final LinearLayout tabletInfoTabLayoutBudget;

    @NonNull
    public final LinearLayout tabletInfoTabLayoutGenre;

    @NonNull
    public final LinearLayout tabletInfoTabLayoutPlaces;

    @NonNull
    public final LinearLayout tabletInfoTabLayoutRelease;

    @NonNull
    public final LinearLayout tabletInfoTabLayoutSound;

    @NonNull
    public final TextView tabletInfoTabTvAwards;

    @NonNull
    public final TextView tabletInfoTabTvBudget;

    @NonNull
    public final TextView tabletInfoTabTvDescription;

    @NonNull
    public final TextView tabletInfoTabTvGenre;

    @NonNull
    public final TextView tabletInfoTabTvPlaces;

    @NonNull
    public final TextView tabletInfoTabTvRelease;

    @NonNull
    public final TextView tabletInfoTabTvSound;

    /**
     * Only stores the references; every null check happens in bind before this runs.
     */
    private BlockFragmentInformationTabTabletBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout tabletInfoTabLayoutAwards,
            @NonNull LinearLayout tabletInfoTabLayoutBudget,
            @NonNull LinearLayout tabletInfoTabLayoutGenre,
            @NonNull LinearLayout tabletInfoTabLayoutPlaces,
            @NonNull LinearLayout tabletInfoTabLayoutRelease,
            @NonNull LinearLayout tabletInfoTabLayoutSound,
            @NonNull TextView tabletInfoTabTvAwards, @NonNull TextView tabletInfoTabTvBudget,
            @NonNull TextView tabletInfoTabTvDescription, @NonNull TextView tabletInfoTabTvGenre,
            @NonNull TextView tabletInfoTabTvPlaces, @NonNull TextView tabletInfoTabTvRelease,
            @NonNull TextView tabletInfoTabTvSound) {
        this.rootView = rootView;
        this.tabletInfoTabLayoutAwards = tabletInfoTabLayoutAwards;
        this.tabletInfoTabLayoutBudget = tabletInfoTabLayoutBudget;
        this.tabletInfoTabLayoutGenre = tabletInfoTabLayoutGenre;
        this.tabletInfoTabLayoutPlaces = tabletInfoTabLayoutPlaces;
        this.tabletInfoTabLayoutRelease = tabletInfoTabLayoutRelease;
        this.tabletInfoTabLayoutSound = tabletInfoTabLayoutSound;
        this.tabletInfoTabTvAwards = tabletInfoTabTvAwards;
        this.tabletInfoTabTvBudget = tabletInfoTabTvBudget;
        this.tabletInfoTabTvDescription = tabletInfoTabTvDescription;
        this.tabletInfoTabTvGenre = tabletInfoTabTvGenre;
        this.tabletInfoTabTvPlaces = tabletInfoTabTvPlaces;
        this.tabletInfoTabTvRelease = tabletInfoTabTvRelease;
        this.tabletInfoTabTvSound = tabletInfoTabTvSound;
    }

    /**
     * Returns the same FrameLayout that bind received, so callers can attach it or hand it to a
     * host.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from one and is not attached; the
     * caller adds it to a container itself.
     */
    @NonNull
    public static BlockFragmentInformationTabTabletBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockFragmentInformationTabTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // done by hand below, so the inflater's attach flag stays false.
        View root = inflater.inflate(R.layout.block_fragment_information_tab_tablet, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the view is already in the parent when bind
        // resolves its children.
        return bind(root);
    }

    /**
     * The root must be a FrameLayout that holds all thirteen ids. A wrong root type ends in
     * ClassCastException at the constructor call, and a missing id ends in NullPointerException.
     */
    @NonNull
    public static BlockFragmentInformationTabTabletBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on a break, it still holds the id that failed.
        int id;
        // Each break leaves this block early and skips the return, so control falls through to the
        // error code after it, and the order of lookups decides which id is reported. For example,
        // if the awards row is found but the budget row is not, id equals
        // R.id.tabletInfoTabLayoutBudget when the break runs.
        missingId: {
            id = R.id.tabletInfoTabLayoutAwards;
            LinearLayout tabletInfoTabLayoutAwards = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabLayoutAwards == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabLayoutBudget;
            LinearLayout tabletInfoTabLayoutBudget = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabLayoutBudget == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabLayoutGenre;
            LinearLayout tabletInfoTabLayoutGenre = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabLayoutGenre == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabLayoutPlaces;
            LinearLayout tabletInfoTabLayoutPlaces = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabLayoutPlaces == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabLayoutRelease;
            LinearLayout tabletInfoTabLayoutRelease = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabLayoutRelease == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabLayoutSound;
            LinearLayout tabletInfoTabLayoutSound = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabLayoutSound == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvAwards;
            TextView tabletInfoTabTvAwards = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvAwards == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvBudget;
            TextView tabletInfoTabTvBudget = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvBudget == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvDescription;
            TextView tabletInfoTabTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvDescription == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvGenre;
            TextView tabletInfoTabTvGenre = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvGenre == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvPlaces;
            TextView tabletInfoTabTvPlaces = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvPlaces == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvRelease;
            TextView tabletInfoTabTvRelease = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvRelease == null) {
                break missingId;
            }

            id = R.id.tabletInfoTabTvSound;
            TextView tabletInfoTabTvSound = ViewBindings.findChildViewById(rootView, id);
            if (tabletInfoTabTvSound == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new BlockFragmentInformationTabTabletBinding((FrameLayout) rootView,
                    tabletInfoTabLayoutAwards, tabletInfoTabLayoutBudget, tabletInfoTabLayoutGenre,
                    tabletInfoTabLayoutPlaces, tabletInfoTabLayoutRelease,
                    tabletInfoTabLayoutSound, tabletInfoTabTvAwards, tabletInfoTabTvBudget,
                    tabletInfoTabTvDescription, tabletInfoTabTvGenre, tabletInfoTabTvPlaces,
                    tabletInfoTabTvRelease, tabletInfoTabTvSound);
        }
        // Turns the int id back into its resource name, so the message names the view rather than
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
