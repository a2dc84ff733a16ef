/*
 * Binds the views of the fragment_news_feed_full_fact layout to typed fields, so callers read
 * children through one object instead of repeated ID lookups. Either inflate overload builds the
 * view tree from that layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds every one of the forty required children under the root and fails
 * with an exception naming the first absent ID. Otherwise it hands them all to the private
 * constructor, which stores them in final fields. The instance holds only these references and
 * does no work after construction.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class FragmentNewsFeedFullFactBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
     * LinearLayout, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of nine subtitle text views, indexed 1 to 9 by suffix; like every public field here it
     * is final, set once by the constructor and never null after bind returns, so callers need no
     * null checks.
     */
    @NonNull
    public final TextView attachedFilmSubtitle1;

    @NonNull
    public final TextView attachedFilmSubtitle2;

    @NonNull
    public final TextView attachedFilmSubtitle3;

    @NonNull
    public final TextView attachedFilmSubtitle4;

    @NonNull
    public final TextView attachedFilmSubtitle5;

    @NonNull
    public final TextView attachedFilmSubtitle6;

    @NonNull
    public final TextView attachedFilmSubtitle7;

    @NonNull
    public final TextView attachedFilmSubtitle8;

    @NonNull
    public final TextView attachedFilmSubtitle9;

    /**
     * Nine title text views, indexed 1 to 9 like the subtitles; bind looks them up only after all
     * nine subtitles were found.
     */
    @NonNull
    public final TextView attachedFilmTitle1;

    @NonNull
    public final TextView attachedFilmTitle2;

    @NonNull
    public final TextView attachedFilmTitle3;

    @NonNull
    public final TextView attachedFilmTitle4;

    @NonNull
    public final TextView attachedFilmTitle5;

    @NonNull
    public final TextView attachedFilmTitle6;

    @NonNull
    public final TextView attachedFilmTitle7;

    @NonNull
    public final TextView attachedFilmTitle8;

    @NonNull
    public final TextView attachedFilmTitle9;

    /**
     * Nine TopCropImageView background views, indexed 1 to 9; findChildViewById casts the found
     * view to the declared field type, so the layout must declare exactly this view class for each
     * ID.
     */
    @NonNull
    public final TopCropImageView attachedLayoutBg1;

    @NonNull
    public final TopCropImageView attachedLayoutBg2;

    @NonNull
    public final TopCropImageView attachedLayoutBg3;

    @NonNull
    public final TopCropImageView attachedLayoutBg4;

    @NonNull
    public final TopCropImageView attachedLayoutBg5;

    @NonNull
    public final TopCropImageView attachedLayoutBg6;

    @NonNull
    public final TopCropImageView attachedLayoutBg7;

    @NonNull
    public final TopCropImageView attachedLayoutBg8;

    @NonNull
    public final TopCropImageView attachedLayoutBg9;

    /**
     * Nine ClipPathSkewView containers, indexed 1 to 9, looked up after all the background views.
     */
    @NonNull
    public final ClipPathSkewView attachedSkewContainer1;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer2;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer3;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer4;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer5;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer6;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer7;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer8;

    @NonNull
    public final ClipPathSkewView attachedSkewContainer9;

    /**
     * Card background image, the first of four card views that bind checks after the thirty-six
     * indexed views.
     */
    @NonNull
    public final ImageView fullFactCardBG;

    /**
     * Declared as LinearLayout, so the view carrying this ID in the layout must be a LinearLayout
     * or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout fullFactCardContentLayout;

    @NonNull
    public final TextView fullFactCardDetailed;

    /**
     * Card info text; it is the last lookup in bind, so a layout lacking only this view still runs
     * all thirty-nine earlier lookups before failing.
     */
    @NonNull
    public final TextView fullFactCardInfo;

    /**
     * Private, so bind is the only way to create an instance; the parameters arrive in the order
     * bind found them, and every argument was already null-checked there, so the constructor
     * copies references without validating them.
     */
    private FragmentNewsFeedFullFactBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attachedFilmSubtitle1, @NonNull TextView attachedFilmSubtitle2,
            @NonNull TextView attachedFilmSubtitle3, @NonNull TextView attachedFilmSubtitle4,
            @NonNull TextView attachedFilmSubtitle5, @NonNull TextView attachedFilmSubtitle6,
            @NonNull TextView attachedFilmSubtitle7, @NonNull TextView attachedFilmSubtitle8,
            @NonNull TextView attachedFilmSubtitle9, @NonNull TextView attachedFilmTitle1,
            @NonNull TextView attachedFilmTitle2, @NonNull TextView attachedFilmTitle3,
            @NonNull TextView attachedFilmTitle4, @NonNull TextView attachedFilmTitle5,
            @NonNull TextView attachedFilmTitle6, @NonNull TextView attachedFilmTitle7,
            @NonNull TextView attachedFilmTitle8, @NonNull TextView attachedFilmTitle9,
            @NonNull TopCropImageView attachedLayoutBg1,
            @NonNull TopCropImageView attachedLayoutBg2,
            @NonNull TopCropImageView attachedLayoutBg3,
            @NonNull TopCropImageView attachedLayoutBg4,
            @NonNull TopCropImageView attachedLayoutBg5,
            @NonNull TopCropImageView attachedLayoutBg6,
            @NonNull TopCropImageView attachedLayoutBg7,
            @NonNull TopCropImageView attachedLayoutBg8,
            @NonNull TopCropImageView attachedLayoutBg9,
            @NonNull ClipPathSkewView attachedSkewContainer1,
            @NonNull ClipPathSkewView attachedSkewContainer2,
            @NonNull ClipPathSkewView attachedSkewContainer3,
            @NonNull ClipPathSkewView attachedSkewContainer4,
            @NonNull ClipPathSkewView attachedSkewContainer5,
            @NonNull ClipPathSkewView attachedSkewContainer6,
            @NonNull ClipPathSkewView attachedSkewContainer7,
            @NonNull ClipPathSkewView attachedSkewContainer8,
            @NonNull ClipPathSkewView attachedSkewContainer9, @NonNull ImageView fullFactCardBG,
            @NonNull LinearLayout fullFactCardContentLayout,
            @NonNull TextView fullFactCardDetailed, @NonNull TextView fullFactCardInfo) {
        this.rootView = rootView;
        this.attachedFilmSubtitle1 = attachedFilmSubtitle1;
        this.attachedFilmSubtitle2 = attachedFilmSubtitle2;
        this.attachedFilmSubtitle3 = attachedFilmSubtitle3;
        this.attachedFilmSubtitle4 = attachedFilmSubtitle4;
        this.attachedFilmSubtitle5 = attachedFilmSubtitle5;
        this.attachedFilmSubtitle6 = attachedFilmSubtitle6;
        this.attachedFilmSubtitle7 = attachedFilmSubtitle7;
        this.attachedFilmSubtitle8 = attachedFilmSubtitle8;
        this.attachedFilmSubtitle9 = attachedFilmSubtitle9;
        this.attachedFilmTitle1 = attachedFilmTitle1;
        this.attachedFilmTitle2 = attachedFilmTitle2;
        this.attachedFilmTitle3 = attachedFilmTitle3;
        this.attachedFilmTitle4 = attachedFilmTitle4;
        this.attachedFilmTitle5 = attachedFilmTitle5;
        this.attachedFilmTitle6 = attachedFilmTitle6;
        this.attachedFilmTitle7 = attachedFilmTitle7;
        this.attachedFilmTitle8 = attachedFilmTitle8;
        this.attachedFilmTitle9 = attachedFilmTitle9;
        this.attachedLayoutBg1 = attachedLayoutBg1;
        this.attachedLayoutBg2 = attachedLayoutBg2;
        this.attachedLayoutBg3 = attachedLayoutBg3;
        this.attachedLayoutBg4 = attachedLayoutBg4;
        this.attachedLayoutBg5 = attachedLayoutBg5;
        this.attachedLayoutBg6 = attachedLayoutBg6;
        this.attachedLayoutBg7 = attachedLayoutBg7;
        this.attachedLayoutBg8 = attachedLayoutBg8;
        this.attachedLayoutBg9 = attachedLayoutBg9;
        this.attachedSkewContainer1 = attachedSkewContainer1;
        this.attachedSkewContainer2 = attachedSkewContainer2;
        this.attachedSkewContainer3 = attachedSkewContainer3;
        this.attachedSkewContainer4 = attachedSkewContainer4;
        this.attachedSkewContainer5 = attachedSkewContainer5;
        this.attachedSkewContainer6 = attachedSkewContainer6;
        this.attachedSkewContainer7 = attachedSkewContainer7;
        this.attachedSkewContainer8 = attachedSkewContainer8;
        this.attachedSkewContainer9 = attachedSkewContainer9;
        this.fullFactCardBG = fullFactCardBG;
        this.fullFactCardContentLayout = fullFactCardContentLayout;
        this.fullFactCardDetailed = fullFactCardDetailed;
        this.fullFactCardInfo = fullFactCardInfo;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers can
     * use the root's LinearLayout methods without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater builds no LayoutParams for the root and the
     * layout_* attributes on the root element are not applied until a container sets params.
     */
    @NonNull
    public static FragmentNewsFeedFullFactBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the three-argument form's
        // non-null-parent precondition cannot be hit from here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsFeedFullFactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when parent is given: a non-null parent still
        // lets the inflater build the root's LayoutParams from its layout_* attributes, and with
        // true the inflater would return the parent instead of the inflated root, so bind would
        // search the wrong view.
        View root = inflater.inflate(R.layout.fragment_news_feed_full_fact, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise addView
        // throws NullPointerException; with attachToParent false, parent may be null and only
        // affects the LayoutParams.
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through the same lookup path as an externally inflated root, so a layout missing a
        // required child fails here just as it would in a direct bind call.
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated root; rootView must be a LinearLayout with every
     * required child somewhere below it, or the method throws instead of returning a partial
     * binding.
     */
    @NonNull
    public static FragmentNewsFeedFullFactBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by ID.
        int id;
        // The labeled block is the success path. Each failed lookup breaks out of it with id still
        // holding the ID just tried, and only falling through every check reaches the return
        // inside. The code after the block runs solely on failure.
        missingId: {
            // Lookups run in a fixed order (subtitles 1 to 9, titles 1 to 9, backgrounds 1 to 9,
            // skew containers 1 to 9, then the four card views) and stop at the first miss. For
            // example, if attachedFilmTitle3 is absent, the nine subtitles and titles 1 and 2 are
            // found, id becomes R.id.attachedFilmTitle3, the break fires and no later view is
            // searched.
            id = R.id.attachedFilmSubtitle1;
            // findChildViewById looks for the ID among the views below rootView and returns null
            // when none carries it, which is the only case the null check catches.
            TextView attachedFilmSubtitle1 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle1 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle2;
            TextView attachedFilmSubtitle2 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle2 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle3;
            TextView attachedFilmSubtitle3 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle3 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle4;
            TextView attachedFilmSubtitle4 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle4 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle5;
            TextView attachedFilmSubtitle5 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle5 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle6;
            TextView attachedFilmSubtitle6 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle6 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle7;
            TextView attachedFilmSubtitle7 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle7 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle8;
            TextView attachedFilmSubtitle8 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle8 == null) {
                break missingId;
            }

            id = R.id.attachedFilmSubtitle9;
            TextView attachedFilmSubtitle9 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmSubtitle9 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle1;
            TextView attachedFilmTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle1 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle2;
            TextView attachedFilmTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle2 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle3;
            TextView attachedFilmTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle3 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle4;
            TextView attachedFilmTitle4 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle4 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle5;
            TextView attachedFilmTitle5 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle5 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle6;
            TextView attachedFilmTitle6 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle6 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle7;
            TextView attachedFilmTitle7 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle7 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle8;
            TextView attachedFilmTitle8 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle8 == null) {
                break missingId;
            }

            id = R.id.attachedFilmTitle9;
            TextView attachedFilmTitle9 = ViewBindings.findChildViewById(rootView, id);
            if (attachedFilmTitle9 == null) {
                break missingId;
            }

            // A view with this ID whose class is not TopCropImageView makes the assignment throw
            // ClassCastException, bypassing the missing-view message below.
            id = R.id.attachedLayoutBg1;
            TopCropImageView attachedLayoutBg1 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg1 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg2;
            TopCropImageView attachedLayoutBg2 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg2 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg3;
            TopCropImageView attachedLayoutBg3 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg3 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg4;
            TopCropImageView attachedLayoutBg4 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg4 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg5;
            TopCropImageView attachedLayoutBg5 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg5 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg6;
            TopCropImageView attachedLayoutBg6 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg6 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg7;
            TopCropImageView attachedLayoutBg7 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg7 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg8;
            TopCropImageView attachedLayoutBg8 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg8 == null) {
                break missingId;
            }

            id = R.id.attachedLayoutBg9;
            TopCropImageView attachedLayoutBg9 = ViewBindings.findChildViewById(rootView, id);
            if (attachedLayoutBg9 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer1;
            ClipPathSkewView attachedSkewContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer1 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer2;
            ClipPathSkewView attachedSkewContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer2 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer3;
            ClipPathSkewView attachedSkewContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer3 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer4;
            ClipPathSkewView attachedSkewContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer4 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer5;
            ClipPathSkewView attachedSkewContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer5 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer6;
            ClipPathSkewView attachedSkewContainer6 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer6 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer7;
            ClipPathSkewView attachedSkewContainer7 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer7 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer8;
            ClipPathSkewView attachedSkewContainer8 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer8 == null) {
                break missingId;
            }

            id = R.id.attachedSkewContainer9;
            ClipPathSkewView attachedSkewContainer9 = ViewBindings.findChildViewById(rootView, id);
            if (attachedSkewContainer9 == null) {
                break missingId;
            }

            // Reaching the card views means all thirty-six indexed views were found.
            id = R.id.fullFactCardBG;
            ImageView fullFactCardBG = ViewBindings.findChildViewById(rootView, id);
            if (fullFactCardBG == null) {
                break missingId;
            }

            id = R.id.fullFactCardContentLayout;
            LinearLayout fullFactCardContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fullFactCardContentLayout == null) {
                break missingId;
            }

            id = R.id.fullFactCardDetailed;
            TextView fullFactCardDetailed = ViewBindings.findChildViewById(rootView, id);
            if (fullFactCardDetailed == null) {
                break missingId;
            }

            id = R.id.fullFactCardInfo;
            TextView fullFactCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (fullFactCardInfo == null) {
                break missingId;
            }

            // All forty children were found, so the cast of rootView is the last check; a root
            // that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new FragmentNewsFeedFullFactBinding((LinearLayout) rootView,
                    attachedFilmSubtitle1, attachedFilmSubtitle2, attachedFilmSubtitle3,
                    attachedFilmSubtitle4, attachedFilmSubtitle5, attachedFilmSubtitle6,
                    attachedFilmSubtitle7, attachedFilmSubtitle8, attachedFilmSubtitle9,
                    attachedFilmTitle1, attachedFilmTitle2, attachedFilmTitle3, attachedFilmTitle4,
                    attachedFilmTitle5, attachedFilmTitle6, attachedFilmTitle7, attachedFilmTitle8,
                    attachedFilmTitle9, attachedLayoutBg1, attachedLayoutBg2, attachedLayoutBg3,
                    attachedLayoutBg4, attachedLayoutBg5, attachedLayoutBg6, attachedLayoutBg7,
                    attachedLayoutBg8, attachedLayoutBg9, attachedSkewContainer1,
                    attachedSkewContainer2, attachedSkewContainer3, attachedSkewContainer4,
                    attachedSkewContainer5, attachedSkewContainer6, attachedSkewContainer7,
                    attachedSkewContainer8, attachedSkewContainer9, fullFactCardBG,
                    fullFactCardContentLayout, fullFactCardDetailed, fullFactCardInfo);
        }
        // Reached only via a break, so id names the first missing child; getResourceName turns it
        // into the full package:type/entry form, so a missing fullFactCardInfo yields a name
        // ending in id/fullFactCardInfo.
        String missingId = rootView.getResources().getResourceName(id);
        // Because every field is required, a binding with a missing view is never produced; if
        // inflate already attached the root to a parent before calling bind, the root stays
        // attached after this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
