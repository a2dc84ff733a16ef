/*
 * Binds the views of the transfer-code entry layout. `inflate` builds the view tree from the
 * layout, and `bind` finds the code field and the confirm button under the root. It then wraps
 * them, together with the root, in one immutable holder. If either view is absent, `bind` throws
 * instead of returning a partial binding.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentProfileTransferEnterCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button confirmButton;

  private FragmentProfileTransferEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText code, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.code = code;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTransferEnterCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTransferEnterCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so its layout params apply, and
    // attaching is done by hand just below when asked.
    View root = inflater.inflate(R.layout.fragment_profile_transfer_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTransferEnterCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on the first missing view, leaving id at that view's
    // id; success returns from inside the block.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentProfileTransferEnterCodeBinding((LinearLayout) rootView, code,
          confirmButton);
    }
    // For example, if the code field is found but the button is not, id holds R.id.confirm_button,
    // so the message names the button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
