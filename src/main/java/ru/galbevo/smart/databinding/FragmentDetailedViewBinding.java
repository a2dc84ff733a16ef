/*
 * Wraps the detailed-view layout, whose root is a FullCardScrollView, and exposes its card frame,
 * inner layout, loading spinner and recommended list. Inflation goes through bind, which fails on
 * the first absent child. Otherwise it hands all four views, plus the root, to the private
 * constructor.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;
import ru.galbevo.smart.views.customScrollControls.HorizontalListView;

public final class FragmentDetailedViewBinding implements ViewBinding {
@NonNull
private final FullCardScrollView rootView;

@NonNull
public final FrameLayout card;

@NonNull
public final LinearLayout layout_2;

@NonNull
public final ProgressBar loading;

@NonNull
public final HorizontalListView recommended;

private FragmentDetailedViewBinding(@NonNull FullCardScrollView rootView, @NonNull FrameLayout card, @NonNull LinearLayout layout, @NonNull ProgressBar loading, @NonNull HorizontalListView recommended) {
	this.rootView = rootView;
	this.card = card;
	// The field name layout_2 differs from its view ID: the value is the view bound under
	// R.id.layout.
	this.layout_2 = layout;
	this.loading = loading;
	this.recommended = recommended;
}

@Override
@NonNull
public FullCardScrollView getRoot() {
	return rootView;
}

@NonNull
public static FragmentDetailedViewBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
}

@NonNull
public static FragmentDetailedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// The parent, when given, only shapes the layout params; attaching happens separately, and
	// needs a non-null parent.
	View root = inflater.inflate(R.layout.fragment_detailed_view, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
}

@NonNull
public static FragmentDetailedViewBinding bind(@NonNull View rootView) {
	// Looks up each required view in turn; the first missing one is reported by name.
	int id;
	missingId:
	{
		id = R.id.card;
		FrameLayout card = ViewBindings.findChildViewById(rootView, id);
		if (card == null) {
			break missingId;
		}

		id = R.id.layout;
		LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
		if (layout == null) {
			break missingId;
		}

		id = R.id.loading;
		ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
		if (loading == null) {
			break missingId;
		}

		id = R.id.recommended;
		HorizontalListView recommended = ViewBindings.findChildViewById(rootView, id);
		if (recommended == null) {
			break missingId;
		}

		// The cast requires the root to be a FullCardScrollView, otherwise ClassCastException is
		// thrown.
		return new FragmentDetailedViewBinding((FullCardScrollView) rootView, card, layout,
				loading, recommended);
	}
	// The name comes from the last id assigned, which is the view whose lookup returned null.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
