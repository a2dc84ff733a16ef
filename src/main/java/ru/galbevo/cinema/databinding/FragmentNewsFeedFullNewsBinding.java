/*
 * Binds the views of the fragment_news_feed_full_news layout to typed fields, with a
 * FullCardScrollView as root. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds six required children in a fixed order and throws, naming the first one absent.
 * Otherwise it gives them to the private constructor, which stores them in final fields.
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
import ru.galbevo.cinema.views.ImageScaleView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;

public final class FragmentNewsFeedFullNewsBinding implements ViewBinding {
    /**
     * Private root, exposed by getRoot as FullCardScrollView; bind casts to that type, so a layout
     * with a different top element fails with ClassCastException.
     */
    @NonNull
    private final FullCardScrollView rootView;

    /**
     * The field name is the camel-case form of the layout ID error_container, which bind looks up
     * as R.id.error_container.
     */
    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final ImageScaleView fullNewsCardBG;

    @NonNull
    public final TextView fullNewsCardDate;

    @NonNull
    public final TextView fullNewsCardDetailed;

    @NonNull
    public final TextView fullNewsCardTitle;

    @NonNull
    public final LinearLayout subjectContainer;

    private FragmentNewsFeedFullNewsBinding(@NonNull FullCardScrollView rootView,
            @NonNull FrameLayout errorContainer, @NonNull ImageScaleView fullNewsCardBG,
            @NonNull TextView fullNewsCardDate, @NonNull TextView fullNewsCardDetailed,
            @NonNull TextView fullNewsCardTitle, @NonNull LinearLayout subjectContainer) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.fullNewsCardBG = fullNewsCardBG;
        this.fullNewsCardDate = fullNewsCardDate;
        this.fullNewsCardDetailed = fullNewsCardDetailed;
        this.fullNewsCardTitle = fullNewsCardTitle;
        this.subjectContainer = subjectContainer;
    }

    @NonNull
    @Override
    public FullCardScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsFeedFullNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsFeedFullNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root rather than parent, with
        // parent used only for LayoutParams; parent must be non-null when attachToParent is true,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_news_feed_full_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsFeedFullNewsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by ID.
        int id;
        // Lookup order is error_container, background, date, detailed, title, then
        // subjectContainer. With only subjectContainer absent, five views are found before id
        // becomes R.id.subjectContainer and the break reaches the throw.
        missingId: {
            id = R.id.error_container;
            FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.fullNewsCardBG;
            ImageScaleView fullNewsCardBG = ViewBindings.findChildViewById(rootView, id);
            if (fullNewsCardBG == null) {
                break missingId;
            }

            id = R.id.fullNewsCardDate;
            TextView fullNewsCardDate = ViewBindings.findChildViewById(rootView, id);
            if (fullNewsCardDate == null) {
                break missingId;
            }

            id = R.id.fullNewsCardDetailed;
            TextView fullNewsCardDetailed = ViewBindings.findChildViewById(rootView, id);
            if (fullNewsCardDetailed == null) {
                break missingId;
            }

            id = R.id.fullNewsCardTitle;
            TextView fullNewsCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (fullNewsCardTitle == null) {
                break missingId;
            }

            id = R.id.subjectContainer;
            LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
            if (subjectContainer == null) {
                break missingId;
            }

            return new FragmentNewsFeedFullNewsBinding((FullCardScrollView) rootView, errorContainer,
                    fullNewsCardBG, fullNewsCardDate, fullNewsCardDetailed, fullNewsCardTitle,
                    subjectContainer);
        }
        // Reached only through a break, with id holding the first missing child; its full resource
        // name goes into the exception message, and no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
