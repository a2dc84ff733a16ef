/*
 * Wraps the dialog_enter_pin layout, whose LinearLayout root holds one EditText. Both inflate
 * overloads lead into bind. bind looks up the pin child and then either builds the wrapper or
 * throws, naming the missing id. getRoot hands back the same root that bind received.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/** Generated layout wrapper for {@code R.layout.dialog_enter_pin}. */
public final class DialogEnterPinBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** Backing widget with id {@code pin}. */
  @NonNull public final EditText pin;

  private DialogEnterPinBinding(@NonNull LinearLayout rootView, @NonNull EditText pin) {
    this.rootView = rootView;
    this.pin = pin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so the call returns the inflated root and not the
    // parent. The parent still supplies layout params. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the layout children by the given inflated hierarchy, injects them and instantiates a binding object. */
  @NonNull
  public static DialogEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early when the view is missing, leaving id set to the one not found
    // for the message below.
    missingId: {
      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      return new DialogEnterPinBinding((LinearLayout) rootView, pin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
