/*
 * Holds a TextView and six EditText fields from the fragment_enter_pin layout inside a FrameLayout
 * root. inflate turns the layout into views and passes its root to bind. bind looks up the
 * TextView and then the six EditTexts in numeric order. It builds the object only when all seven
 * exist and throws on the first missing one otherwise. The six EditTexts are separate members
 * rather than an array, so code that walks them must name each one.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;

public final class FragmentEnterPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changePhoneHint;

  /**
   * Numbered 1 to 6 to match the IDs changePhonePin1 to changePhonePin6 looked up in bind.
   */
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

  private FragmentEnterPinBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changePhoneHint, @NonNull EditText changePhonePin1,
      @NonNull EditText changePhonePin2, @NonNull EditText changePhonePin3,
      @NonNull EditText changePhonePin4, @NonNull EditText changePhonePin5,
      @NonNull EditText changePhonePin6) {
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
    // Uses a null parent and no attaching, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the View returned is the FrameLayout root itself, which bind
    // casts. A given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_enter_pin, parent, false);
    // Attaching is manual, so a true attachToParent needs a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run changePhoneHint first, then pins 1 through 6, and each step stores its ID in id
    // before looking. If pins 1 to 3 exist but pin 4 is absent, the break leaves id at
    // R.id.changePhonePin4, and pins 5 and 6 are never searched.
    missingId: {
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

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new FragmentEnterPinBinding((FrameLayout) rootView, changePhoneHint, changePhonePin1,
          changePhonePin2, changePhonePin3, changePhonePin4, changePhonePin5, changePhonePin6);
    }
    // getResourceName maps the stored int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
