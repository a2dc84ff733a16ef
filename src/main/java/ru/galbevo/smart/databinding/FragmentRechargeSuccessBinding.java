/*
 * Binds the fragment_recharge_success layout, whose root is a LinearLayout, to typed fields. These
 * cover an accept button, a toolbar, title and hint texts, a balance text, and an item block with
 * image, name, season and episode views. Both inflate overloads funnel into bind. bind resolves
 * the nine child views in field order and either returns a fully populated instance or throws,
 * naming the first missing id.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Toolbar billingToolbar;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final TextView itemEpisodeTextView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNameTextview;

  @NonNull
  public final TextView itemSeasonTextView;

  @NonNull
  public final TextView rechargeSuccessBalanceTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind() is the only way to obtain an instance, and all nine fields are non-null in
   * any instance it returns.
   */
  private FragmentRechargeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButton, @NonNull Toolbar billingToolbar,
      @NonNull TextView hintTextView, @NonNull TextView itemEpisodeTextView,
      @NonNull ImageView itemImage, @NonNull TextView itemNameTextview,
      @NonNull TextView itemSeasonTextView, @NonNull TextView rechargeSuccessBalanceTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.billingToolbar = billingToolbar;
    this.hintTextView = hintTextView;
    this.itemEpisodeTextView = itemEpisodeTextView;
    this.itemImage = itemImage;
    this.itemNameTextview = itemNameTextview;
    this.itemSeasonTextView = itemSeasonTextView;
    this.rechargeSuccessBalanceTextView = rechargeSuccessBalanceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no parent to generate params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds root to parent only when asked. parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.fragment_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.billingToolbar;
      Toolbar billingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billingToolbar == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.itemEpisodeTextView;
      TextView itemEpisodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemEpisodeTextView == null) {
        break missingId;
      }

      id = R.id.itemImage;
      // A view with this id that is not an ImageView fails at this assignment with
      // ClassCastException, not with the missing-id error.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemNameTextview;
      TextView itemNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextview == null) {
        break missingId;
      }

      id = R.id.itemSeasonTextView;
      TextView itemSeasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSeasonTextView == null) {
        break missingId;
      }

      id = R.id.rechargeSuccessBalanceTextView;
      TextView rechargeSuccessBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSuccessBalanceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise
      // ClassCastException is thrown after all lookups have succeeded.
      return new FragmentRechargeSuccessBinding((LinearLayout) rootView, acceptButton,
          billingToolbar, hintTextView, itemEpisodeTextView, itemImage, itemNameTextview,
          itemSeasonTextView, rechargeSuccessBalanceTextView, titleTextView);
    }
    // Example: with titleTextView absent, the eight earlier lookups succeed, the ninth breaks out,
    // and the message carries titleTextView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
