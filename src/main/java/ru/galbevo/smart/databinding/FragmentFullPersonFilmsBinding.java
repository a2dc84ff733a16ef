/*
 * Binds the person-films layout by looking up its one required child, a RecyclerView, under a
 * LinearLayout root. Both inflate paths end in bind, which either returns the binding or throws
 * naming the missing view.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentFullPersonFilmsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView filmsRecyclerView;

    private FragmentFullPersonFilmsBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView filmsRecyclerView) {
        this.rootView = rootView;
        this.filmsRecyclerView = filmsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullPersonFilmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullPersonFilmsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent by hand so root is the inflated view
        // itself; attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_full_person_films, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullPersonFilmsBinding bind(@NonNull View rootView) {
        // Falls through to the error below when the required child view is absent.
        int id;
        missingId: {
            id = R.id.filmsRecyclerView;
            RecyclerView filmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filmsRecyclerView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentFullPersonFilmsBinding((LinearLayout) rootView, filmsRecyclerView);
        }
        // Turns the numeric id into its resource name so the message reads "Missing required view
        // with ID: " plus that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
