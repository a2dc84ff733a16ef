/*
 * Wraps the PIN entry layout: one hint text and six EditText fields, one per PIN digit box, inside
 * a FrameLayout root. Callers use inflate, which defers to bind, or call bind on an existing view.
 * bind checks the hint first and then the boxes in order 1 to 6. Only when all seven are present
 * does it build the holder, so code using it can index the boxes without null checks.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentEnterPinBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView changePhoneHint;

@NonNull
public final EditText changePhonePin1;

@NonNull
public final EditText changePhonePin2;

@NonNull
public final EditText changePhonePin3;

@NonNull
public final EditText changePhonePin4;

@NonNull
public final EditText changePhonePin5;

@NonNull
public final EditText changePhonePin6;

/**
 * Private so that instances come only from bind, after all seven views are confirmed present.
 */
private FragmentEnterPinBinding(@NonNull FrameLayout rootView, @NonNull TextView changePhoneHint, @NonNull EditText changePhonePin1, @NonNull EditText changePhonePin2, @NonNull EditText changePhonePin3, @NonNull EditText changePhonePin4, @NonNull EditText changePhonePin5, @NonNull EditText changePhonePin6) {
	this.rootView = rootView;
	this.changePhoneHint = changePhoneHint;
	this.changePhonePin1 = changePhonePin1;
	this.changePhonePin2 = changePhonePin2;
	this.changePhonePin3 = changePhonePin3;
	this.changePhonePin4 = changePhonePin4;
	this.changePhonePin5 = changePhonePin5;
	this.changePhonePin6 = changePhonePin6;
}

@Override
@NonNull
public FrameLayout getRoot() {
	return rootView;
}

@NonNull
public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
}

@NonNull
public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
	// attachToRoot is false so the parent contributes only layout params; when attachToParent is
	// true the parent must not be null, or addView throws.
	View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
}

@NonNull
public static FragmentEnterPinBinding bind(@NonNull View rootView) {
	// Looks up each required view in turn; the first missing one is reported by name.
	int id;
	missingId:
	{
		// The lookup order decides which ID is reported. If both changePhonePin3 and
		// changePhonePin5 are absent, the error names changePhonePin3, since the block exits
		// there.
		id = R.id.changePhoneHint;
		TextView changePhoneHint = ViewBindings.findChildViewById(rootView, id);
		if (changePhoneHint == null) {
			break missingId;
		}

		id = R.id.changePhonePin1;
		EditText changePhonePin1 = ViewBindings.findChildViewById(rootView, id);
		if (changePhonePin1 == null) {
			break missingId;
		}

		id = R.id.changePhonePin2;
		EditText changePhonePin2 = ViewBindings.findChildViewById(rootView, id);
		if (changePhonePin2 == null) {
			break missingId;
		}

		id = R.id.changePhonePin3;
		EditText changePhonePin3 = ViewBindings.findChildViewById(rootView, id);
		if (changePhonePin3 == null) {
			break missingId;
		}

		id = R.id.changePhonePin4;
		EditText changePhonePin4 = ViewBindings.findChildViewById(rootView, id);
		if (changePhonePin4 == null) {
			break missingId;
		}

		id = R.id.changePhonePin5;
		EditText changePhonePin5 = ViewBindings.findChildViewById(rootView, id);
		if (changePhonePin5 == null) {
			break missingId;
		}

		id = R.id.changePhonePin6;
		EditText changePhonePin6 = ViewBindings.findChildViewById(rootView, id);
		if (changePhonePin6 == null) {
			break missingId;
		}

		// The root must be a FrameLayout, otherwise this cast throws ClassCastException.
		return new FragmentEnterPinBinding((FrameLayout) rootView, changePhoneHint,
                changePhonePin1, changePhonePin2, changePhonePin3, changePhonePin4, changePhonePin5,
                changePhonePin6);
	}
	// getResourceName turns the failing numeric ID back into its resource name for the message.
	String missingId = rootView.getResources().getResourceName(id);
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
