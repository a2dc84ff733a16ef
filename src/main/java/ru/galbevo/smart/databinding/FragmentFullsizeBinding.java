/*
 * Binds the full-size layout by looking up its single ImageView under a FrameLayout root. Each
 * path to a binding goes through bind, which either returns the binding or throws a
 * NullPointerException naming the absent view.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentFullsizeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView fragmentFullsizeImage;

    private FragmentFullsizeBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView fragmentFullsizeImage) {
        this.rootView = rootView;
        this.fragmentFullsizeImage = fragmentFullsizeImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullsizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullsizeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps root as the inflated
        // layout; passing attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fullsize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullsizeBinding bind(@NonNull View rootView) {
        // Falls through to the error below when the required child view is absent.
        int id;
        missingId: {
            id = R.id.fragment_fullsize_image;
            ImageView fragmentFullsizeImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentFullsizeImage == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout, or it throws
            // ClassCastException.
            return new FragmentFullsizeBinding((FrameLayout) rootView, fragmentFullsizeImage);
        }
        // Looks up the resource name for the id that failed, so the message shows a readable view
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
