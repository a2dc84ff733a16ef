/*
 * Binds the dialog_enter_pin layout, whose one required child is an EditText with id pin. bind
 * finds it under the root and returns a holder with both references; if the child is missing, it
 * throws a NullPointerException naming the id. inflate builds the tree and passes its root to
 * bind.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class DialogEnterPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pin;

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
    // No parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin;
      EditText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // Reached only when pin was found; the cast requires a LinearLayout root.
      return new DialogEnterPinBinding((LinearLayout) rootView, pin);
    }
    // With a single lookup, id here is always R.id.pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
