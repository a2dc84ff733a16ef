/*
 * Wraps the favourite-person layout: a LinearLayout root holding an empty-state LinearLayout and a
 * RecyclerView. inflate hands the view to bind, which throws on the first absent child and
 * otherwise stores both views with the root.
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

public final class FragmentFavoritePersonBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout favoritePersonEmptyView;

@NonNull
public final RecyclerView favoritePersonRecyclerView;

private FragmentFavoritePersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout favoritePersonEmptyView, @NonNull RecyclerView favoritePersonRecyclerView) {
	this.rootView = rootView;
	this.favoritePersonEmptyView = favoritePersonEmptyView;
	this.favoritePersonRecyclerView = favoritePersonRecyclerView;
}

@Override
@NonNull
public LinearLayout getRoot() {
	return rootView;
}

@NonNull
public static FragmentFavoritePersonBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
}

@NonNull
public static FragmentFavoritePersonBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
	// attachToRoot stays false, so the view is added to the parent below only when asked, and that
	// requires a non-null parent.
	View root = inflater.inflate(R.layout.fragment_favorite_person, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
}

@NonNull
public static FragmentFavoritePersonBinding bind(@NonNull View rootView) {
	// Looks up each required view in turn; the first missing one is reported by name.
	int id;
	missingId:
	{
		id = R.id.favoritePersonEmptyView;
		LinearLayout favoritePersonEmptyView = ViewBindings.findChildViewById(rootView, id);
		if (favoritePersonEmptyView == null) {
			break missingId;
		}

		id = R.id.favoritePersonRecyclerView;
		RecyclerView favoritePersonRecyclerView = ViewBindings.findChildViewById(rootView, id);
		if (favoritePersonRecyclerView == null) {
			break missingId;
		}

		// The root must itself be a LinearLayout, the same type as the empty view, or the cast
		// throws ClassCastException.
		return new FragmentFavoritePersonBinding((LinearLayout) rootView, favoritePersonEmptyView,
				favoritePersonRecyclerView);
	}
	// id identifies the lookup that returned null, empty view first and then the list.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
