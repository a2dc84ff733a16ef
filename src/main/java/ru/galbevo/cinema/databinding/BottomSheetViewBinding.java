/*
 * Binds the bottom-sheet layout: a CoordinatorLayout root with a LinearLayout sheet and a
 * FrameLayout content area. inflate optionally attaches the view, then bind resolves the two
 * children in order and throws with the name of the first missing id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class BottomSheetViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final FrameLayout bottomSheetContent;

    private BottomSheetViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomSheet, @NonNull FrameLayout bottomSheetContent) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.bottomSheetContent = bottomSheetContent;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only supplies layout params; attachment is left to the addView
        // below. With attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error code after the block can name it.
        int id;
        missingId: {
            // Looked up before the content area, so if both are absent the message names
            // bottom_sheet.
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_content;
            FrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContent == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root must itself be a CoordinatorLayout
            // or this cast throws ClassCastException.
            return new BottomSheetViewBinding((CoordinatorLayout) rootView, bottomSheet,
                    bottomSheetContent);
        }
        // Converts the numeric id into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
