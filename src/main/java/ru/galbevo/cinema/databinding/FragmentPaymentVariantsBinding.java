/*
 * Gives typed, non-null access to the views of the fragment_payment_variants layout. Both inflate
 * overloads build the view tree with a LayoutInflater and pass its root to bind. bind looks up
 * nineteen child views by ID in a fixed order and calls the private constructor only when every
 * lookup succeeded. The first missing view ends bind with a NullPointerException that names its
 * resource, so any binding that exists holds all nineteen references. Fields are final and set
 * once, and no other state is kept.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * Instances come only from bind, because the constructor is private; implementing ViewBinding lets
 * code that handles bindings generically fetch the root through getRoot.
 */
public final class FragmentPaymentVariantsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that class; it stays
   * private and is read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar billingToolbar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView paymentSerialTitleTextView;

  @NonNull
  public final TextView paymentVariantsBought;

  @NonNull
  public final Button paymentVariantsBuyButton;

  @NonNull
  public final RelativeLayout paymentVariantsBuyRelativeLayout;

  @NonNull
  public final TextView paymentVariantsBuyTitle;

  /**
   * Declared as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View paymentVariantsDivider;

  @NonNull
  public final Button paymentVariantsRentButton;

  @NonNull
  public final RelativeLayout paymentVariantsRentRelativeLayout;

  @NonNull
  public final TextView paymentVariantsRentTitle;

  @NonNull
  public final FrameLayout paymentVariantsSaleFrameLayout;

  @NonNull
  public final TextView paymentVariantsSaleStarText;

  @NonNull
  public final Button seasonCheaperBuyButton;

  @NonNull
  public final LinearLayout seasonCheaperBuyLinearLayout;

  @NonNull
  public final TextView seasonCheaperBuyOldPrice;

  @NonNull
  public final Button seasonCheaperRentButton;

  @NonNull
  public final LinearLayout seasonCheaperRentLinearLayout;

  @NonNull
  public final TextView seasonCheaperRentOldPrice;

  private FragmentPaymentVariantsBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar billingToolbar, @NonNull LinearLayout mainLayout,
      @NonNull TextView paymentSerialTitleTextView, @NonNull TextView paymentVariantsBought,
      @NonNull Button paymentVariantsBuyButton,
      @NonNull RelativeLayout paymentVariantsBuyRelativeLayout,
      @NonNull TextView paymentVariantsBuyTitle, @NonNull View paymentVariantsDivider,
      @NonNull Button paymentVariantsRentButton,
      @NonNull RelativeLayout paymentVariantsRentRelativeLayout,
      @NonNull TextView paymentVariantsRentTitle,
      @NonNull FrameLayout paymentVariantsSaleFrameLayout,
      @NonNull TextView paymentVariantsSaleStarText, @NonNull Button seasonCheaperBuyButton,
      @NonNull LinearLayout seasonCheaperBuyLinearLayout,
      @NonNull TextView seasonCheaperBuyOldPrice, @NonNull Button seasonCheaperRentButton,
      @NonNull LinearLayout seasonCheaperRentLinearLayout,
      @NonNull TextView seasonCheaperRentOldPrice) {
    this.rootView = rootView;
    this.billingToolbar = billingToolbar;
    this.mainLayout = mainLayout;
    this.paymentSerialTitleTextView = paymentSerialTitleTextView;
    this.paymentVariantsBought = paymentVariantsBought;
    this.paymentVariantsBuyButton = paymentVariantsBuyButton;
    this.paymentVariantsBuyRelativeLayout = paymentVariantsBuyRelativeLayout;
    this.paymentVariantsBuyTitle = paymentVariantsBuyTitle;
    this.paymentVariantsDivider = paymentVariantsDivider;
    this.paymentVariantsRentButton = paymentVariantsRentButton;
    this.paymentVariantsRentRelativeLayout = paymentVariantsRentRelativeLayout;
    this.paymentVariantsRentTitle = paymentVariantsRentTitle;
    this.paymentVariantsSaleFrameLayout = paymentVariantsSaleFrameLayout;
    this.paymentVariantsSaleStarText = paymentVariantsSaleStarText;
    this.seasonCheaperBuyButton = seasonCheaperBuyButton;
    this.seasonCheaperBuyLinearLayout = seasonCheaperBuyLinearLayout;
    this.seasonCheaperBuyOldPrice = seasonCheaperBuyOldPrice;
    this.seasonCheaperRentButton = seasonCheaperRentButton;
    this.seasonCheaperRentLinearLayout = seasonCheaperRentLinearLayout;
    this.seasonCheaperRentOldPrice = seasonCheaperRentOldPrice;
  }

  /**
   * Returns the same view that was passed to bind; the RelativeLayout return type narrows the
   * interface's View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for, so the root's
   * own layout sizing attributes are not applied; the caller attaches getRoot itself.
   */
  @NonNull
  public static FragmentPaymentVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout parameters; attaching is
    // held back with false so this call returns the layout's own root, which bind needs, and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_variants, parent, false);
    // Attaching requires a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view not found, so when several are absent only the earliest in this order
   * is reported. The final cast also requires rootView to be a RelativeLayout; any other class
   * fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentPaymentVariantsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Control leaves this block either through the return at its end or through a break, and a
    // break always leaves id holding the ID that was not found.
    missingId: {
      id = R.id.billingToolbar;
      // The lookup's result type is inferred from the variable, so a view found under this ID but
      // of another class fails with ClassCastException instead of reaching the null check.
      Toolbar billingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billingToolbar == null) {
        break missingId;
      }

      // IDs keep the layout's spelling, so main_layout here feeds the mainLayout field; renaming
      // the ID in the layout means changing this reference too.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.paymentSerialTitleTextView;
      TextView paymentSerialTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSerialTitleTextView == null) {
        break missingId;
      }

      id = R.id.paymentVariantsBought;
      TextView paymentVariantsBought = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsBought == null) {
        break missingId;
      }

      id = R.id.paymentVariantsBuyButton;
      Button paymentVariantsBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsBuyButton == null) {
        break missingId;
      }

      id = R.id.paymentVariantsBuyRelativeLayout;
      RelativeLayout paymentVariantsBuyRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsBuyRelativeLayout == null) {
        break missingId;
      }

      id = R.id.paymentVariantsBuyTitle;
      TextView paymentVariantsBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsBuyTitle == null) {
        break missingId;
      }

      id = R.id.paymentVariantsDivider;
      View paymentVariantsDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsDivider == null) {
        break missingId;
      }

      id = R.id.paymentVariantsRentButton;
      Button paymentVariantsRentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsRentButton == null) {
        break missingId;
      }

      id = R.id.paymentVariantsRentRelativeLayout;
      RelativeLayout paymentVariantsRentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsRentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.paymentVariantsRentTitle;
      TextView paymentVariantsRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsRentTitle == null) {
        break missingId;
      }

      id = R.id.paymentVariantsSaleFrameLayout;
      FrameLayout paymentVariantsSaleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsSaleFrameLayout == null) {
        break missingId;
      }

      id = R.id.paymentVariantsSaleStarText;
      TextView paymentVariantsSaleStarText = ViewBindings.findChildViewById(rootView, id);
      if (paymentVariantsSaleStarText == null) {
        break missingId;
      }

      id = R.id.seasonCheaperBuyButton;
      Button seasonCheaperBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheaperBuyButton == null) {
        break missingId;
      }

      id = R.id.seasonCheaperBuyLinearLayout;
      LinearLayout seasonCheaperBuyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheaperBuyLinearLayout == null) {
        break missingId;
      }

      id = R.id.seasonCheaperBuyOldPrice;
      TextView seasonCheaperBuyOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheaperBuyOldPrice == null) {
        break missingId;
      }

      id = R.id.seasonCheaperRentButton;
      Button seasonCheaperRentButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheaperRentButton == null) {
        break missingId;
      }

      id = R.id.seasonCheaperRentLinearLayout;
      LinearLayout seasonCheaperRentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheaperRentLinearLayout == null) {
        break missingId;
      }

      id = R.id.seasonCheaperRentOldPrice;
      TextView seasonCheaperRentOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (seasonCheaperRentOldPrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, so each argument is non-null here.
      return new FragmentPaymentVariantsBinding((RelativeLayout) rootView, billingToolbar,
          mainLayout, paymentSerialTitleTextView, paymentVariantsBought, paymentVariantsBuyButton,
          paymentVariantsBuyRelativeLayout, paymentVariantsBuyTitle, paymentVariantsDivider,
          paymentVariantsRentButton, paymentVariantsRentRelativeLayout, paymentVariantsRentTitle,
          paymentVariantsSaleFrameLayout, paymentVariantsSaleStarText, seasonCheaperBuyButton,
          seasonCheaperBuyLinearLayout, seasonCheaperBuyOldPrice, seasonCheaperRentButton,
          seasonCheaperRentLinearLayout, seasonCheaperRentOldPrice);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this local
    // and the block label share the name missingId without clashing, since Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads either return a
    // complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
