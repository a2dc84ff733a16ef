/*
 * Wraps the contacts bottom-sheet layout so callers get its title, close icon, two link texts and
 * title container as typed fields. The inflate overloads inflate the layout and pass the result to
 * bind, or a caller can run bind on a view it already has. bind checks all five views before
 * building the holder, so every public field is non-null once construction succeeds.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentContactsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView bottomSheetTitle;

@NonNull
public final ImageView closeBottomSheet;

@NonNull
public final TextView contactsInfoLink;

@NonNull
public final TextView contactsSupportLink;

@NonNull
public final ConstraintLayout titleWrap;

private FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomSheetTitle, @NonNull ImageView closeBottomSheet, @NonNull TextView contactsInfoLink, @NonNull TextView contactsSupportLink, @NonNull ConstraintLayout titleWrap) {
	this.rootView = rootView;
	this.bottomSheetTitle = bottomSheetTitle;
	this.closeBottomSheet = closeBottomSheet;
	this.contactsInfoLink = contactsInfoLink;
	this.contactsSupportLink = contactsSupportLink;
	this.titleWrap = titleWrap;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
	return rootView;
}

@NonNull
public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
	// With no parent, the root gets no layout params from a container and is not attached
	// anywhere.
	return inflate(inflater, null, false);
}

@NonNull
public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// attachToRoot is always false here, so the parent only supplies layout params and the view is
	// added by hand below. A true attachToParent needs a non-null parent, or addView throws.
	View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
}

@NonNull
public static FragmentContactsBinding bind(@NonNull View rootView) {
	// Looks up each required view in turn; the first missing one is reported by name.
	int id;
	missingId:
	{
		id = R.id.bottom_sheet_title;
		TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
		if (bottomSheetTitle == null) {
			break missingId;
		}

		id = R.id.close_bottom_sheet;
		ImageView closeBottomSheet = ViewBindings.findChildViewById(rootView, id);
		if (closeBottomSheet == null) {
			break missingId;
		}

		id = R.id.contactsInfoLink;
		TextView contactsInfoLink = ViewBindings.findChildViewById(rootView, id);
		if (contactsInfoLink == null) {
			break missingId;
		}

		id = R.id.contactsSupportLink;
		TextView contactsSupportLink = ViewBindings.findChildViewById(rootView, id);
		if (contactsSupportLink == null) {
			break missingId;
		}

		id = R.id.title_wrap;
		ConstraintLayout titleWrap = ViewBindings.findChildViewById(rootView, id);
		if (titleWrap == null) {
			break missingId;
		}

		// The layout root must be a ConstraintLayout; any other root type makes this cast throw
		// ClassCastException.
		return new FragmentContactsBinding((ConstraintLayout) rootView, bottomSheetTitle,
				closeBottomSheet, contactsInfoLink, contactsSupportLink, titleWrap);
	}
	// id still holds the ID that failed. For example, if contactsInfoLink is absent, id was set to
	// it just before the break, and its resource name goes into the message.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
