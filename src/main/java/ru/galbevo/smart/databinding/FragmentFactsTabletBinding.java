/*
 * Wraps the tablet facts layout, a LinearLayout holding a NoScrollRecycler list and a title text.
 * inflate passes the inflated view to bind, which fails on the first missing child and otherwise
 * builds the holder.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.customScrollControls.NoScrollRecycler;

public final class FragmentFactsTabletBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final NoScrollRecycler factsRecyclerView;

@NonNull
public final TextView factsTitle;

private FragmentFactsTabletBinding(@NonNull LinearLayout rootView, @NonNull NoScrollRecycler factsRecyclerView, @NonNull TextView factsTitle) {
	this.rootView = rootView;
	this.factsRecyclerView = factsRecyclerView;
	this.factsTitle = factsTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
	return rootView;
}

@NonNull
public static FragmentFactsTabletBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
}

@NonNull
public static FragmentFactsTabletBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
	// The inflated view is added to the parent by hand only on request, and only a non-null parent
	// works there.
	View root = inflater.inflate(R.layout.fragment_facts_tablet, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
}

@NonNull
public static FragmentFactsTabletBinding bind(@NonNull View rootView) {
	// Looks up each required view in turn; the first missing one is reported by name.
	int id;
	missingId:
	{
		id = R.id.facts_recycler_view;
		NoScrollRecycler factsRecyclerView = ViewBindings.findChildViewById(rootView, id);
		if (factsRecyclerView == null) {
			break missingId;
		}

		id = R.id.facts_title;
		TextView factsTitle = ViewBindings.findChildViewById(rootView, id);
		if (factsTitle == null) {
			break missingId;
		}

		// The root must be a LinearLayout; a different root type throws ClassCastException here.
		return new FragmentFactsTabletBinding((LinearLayout) rootView, factsRecyclerView,
				factsTitle);
	}
	// id names whichever of the two lookups failed, the list first and then the title.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
