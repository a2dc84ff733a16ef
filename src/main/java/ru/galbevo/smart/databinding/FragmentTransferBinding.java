/*
 * Binds the fragment_transfer layout and gives direct fields for its thirteen views: images, text
 * views, the transfer key edit field, two buttons and two ConstraintLayout wrappers. Both inflate
 * overloads create the tree from R.layout.fragment_transfer and pass it to bind. bind checks each
 * id in a fixed order, casts the root to ConstraintLayout and calls the private constructor. The
 * first id not found ends bind with a NullPointerException naming it, so no partly filled holder
 * is returned.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentTransferBinding implements ViewBinding {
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

  @NonNull
  public final EditText transferKey;

  @NonNull
  public final Button transferKeyButton;

  /**
   * wrapTransferIn and wrapTransferOut are looked up by id beneath the root, unlike rootView,
   * which is the root itself, even though all three share the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout wrapTransferIn;

  @NonNull
  public final ConstraintLayout wrapTransferOut;

  /**
   * The parameter order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as the two Buttons, would still compile but would bind the wrong views.
   */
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
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent only supplies layout params. Attachment is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each step sets id before searching, so at the throw id names the first absent view. For
    // example, if background through pin are present but repeat_request_pin is not, the message
    // ends in :id/repeat_request_pin, and transfer_key and the later ids are never searched.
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

      // Reached only after all thirteen lookups return non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentTransferBinding((ConstraintLayout) rootView, background, closeTransfer,
          description, enterCodeText, errorKeyText, loadFailText, logo, pin, repeatRequestPin,
          transferKey, transferKeyButton, wrapTransferIn, wrapTransferOut);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
