/*
 * Wraps the favourite-content layout: a FrameLayout root holding a RecyclerView for items and a
 * LinearLayout empty-state view. Callers inflate or bind, and bind confirms both children before
 * building the holder. The screen using it can then switch between the list and the empty view
 * through these fields.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentFavoriteContentBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final LinearLayout favoriteContentEmptyView;

@NonNull
public final RecyclerView favoriteContentRecyclerView;

private FragmentFavoriteContentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout favoriteContentEmptyView, @NonNull RecyclerView favoriteContentRecyclerView) {
	this.rootView = rootView;
	this.favoriteContentEmptyView = favoriteContentEmptyView;
	this.favoriteContentRecyclerView = favoriteContentRecyclerView;
}

@Override
@NonNull
public FrameLayout getRoot() {
	return rootView;
}

@NonNull
public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
}

@NonNull
public static FragmentFavoriteContentBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
	// The parent only shapes layout params; passing attachToParent true with a null parent makes
	// addView throw.
	View root = inflater.inflate(R.layout.fragment_favorite_content, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
}

@NonNull
public static FragmentFavoriteContentBinding bind(@NonNull View rootView) {
	// Looks up each required view in turn; the first missing one is reported by name.
	int id;
	missingId:
	{
		id = R.id.favoriteContentEmptyView;
		LinearLayout favoriteContentEmptyView = ViewBindings.findChildViewById(rootView, id);
		if (favoriteContentEmptyView == null) {
			break missingId;
		}

		id = R.id.favoriteContentRecyclerView;
		RecyclerView favoriteContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
		if (favoriteContentRecyclerView == null) {
			break missingId;
		}

		// The root must be a FrameLayout, otherwise this cast throws ClassCastException.
		return new FragmentFavoriteContentBinding((FrameLayout) rootView,
				favoriteContentEmptyView, favoriteContentRecyclerView);
	}
	// When both children are absent, the empty view's ID is reported, since it is checked first.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
