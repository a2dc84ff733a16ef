/*
 * Wraps the inflated fragment_transfer layout and holds typed references to its ConstraintLayout
 * root and thirteen child views, so callers reach them as fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which looks up each required id under the root and either
 * builds the instance or throws. Because the constructor is private, bind is the only way to
 * obtain an instance. All fields are final, so a binding keeps the same view references for its
 * whole life.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView closeTransfer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView enterCodeText;

  @NonNull
  public final TextView errorKeyText;

  @NonNull
  public final TextView loadFailText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView pin;

  @NonNull
  public final Button repeatRequestPin;

  /**
   * The one EditText here; bind types the view found under R.id.transfer_key as EditText, so a
   * different widget under that id fails with ClassCastException.
   */
  @NonNull
  public final EditText transferKey;

  @NonNull
  public final Button transferKeyButton;

  @NonNull
  public final ConstraintLayout wrapTransferIn;

  @NonNull
  public final ConstraintLayout wrapTransferOut;

  private FragmentTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView closeTransfer,
      @NonNull TextView description, @NonNull TextView enterCodeText,
      @NonNull TextView errorKeyText, @NonNull TextView loadFailText, @NonNull ImageView logo,
      @NonNull TextView pin, @NonNull Button repeatRequestPin, @NonNull EditText transferKey,
      @NonNull Button transferKeyButton, @NonNull ConstraintLayout wrapTransferIn,
      @NonNull ConstraintLayout wrapTransferOut) {
    this.rootView = rootView;
    this.background = background;
    this.closeTransfer = closeTransfer;
    this.description = description;
    this.enterCodeText = enterCodeText;
    this.errorKeyText = errorKeyText;
    this.loadFailText = loadFailText;
    this.logo = logo;
    this.pin = pin;
    this.repeatRequestPin = repeatRequestPin;
    this.transferKey = transferKey;
    this.transferKeyButton = transferKeyButton;
    this.wrapTransferIn = wrapTransferIn;
    this.wrapTransferOut = wrapTransferOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params, while
    // attachment is left to the explicit addView below. Because of this, the View returned here is
    // always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so when a view is missing the block is left with id
    // naming that view. The lookups run in field order, and the first missing one decides the
    // message. For example, if background is found but close_transfer is not, the second break
    // leaves with id equal to R.id.close_transfer, and the later lookups never run.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_transfer;
      ImageView closeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (closeTransfer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter_code_text;
      TextView enterCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeText == null) {
        break missingId;
      }

      id = R.id.error_key_text;
      TextView errorKeyText = ViewBindings.findChildViewById(rootView, id);
      if (errorKeyText == null) {
        break missingId;
      }

      id = R.id.load_fail_text;
      TextView loadFailText = ViewBindings.findChildViewById(rootView, id);
      if (loadFailText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pin;
      TextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.repeat_request_pin;
      Button repeatRequestPin = ViewBindings.findChildViewById(rootView, id);
      if (repeatRequestPin == null) {
        break missingId;
      }

      id = R.id.transfer_key;
      EditText transferKey = ViewBindings.findChildViewById(rootView, id);
      if (transferKey == null) {
        break missingId;
      }

      id = R.id.transfer_key_button;
      Button transferKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (transferKeyButton == null) {
        break missingId;
      }

      id = R.id.wrap_transfer_in;
      ConstraintLayout wrapTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (wrapTransferIn == null) {
        break missingId;
      }

      id = R.id.wrap_transfer_out;
      ConstraintLayout wrapTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (wrapTransferOut == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new FragmentTransferBinding((ConstraintLayout) rootView, background, closeTransfer,
          description, enterCodeText, errorKeyText, loadFailText, logo, pin, repeatRequestPin,
          transferKey, transferKeyButton, wrapTransferIn, wrapTransferOut);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
