/*
 * Wraps the inflated payment-variants layout, whose root is a RelativeLayout, and holds a typed
 * reference to each of its nineteen required child views so callers can reach them without their
 * own lookups. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated view straight to bind. bind looks up every child
 * id in a fixed order and throws an exception naming the first one that is absent, so an instance
 * exists only when every view was found.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class FragmentPaymentVariantsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that bind received,
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind supplies each one
   * from a lookup already checked for null, so none of them is null on a built instance.
   */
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
   * Typed as plain View because bind asks for View at this id, so widget-specific methods need a
   * cast by the caller.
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

  /**
   * Private, so bind is the only way to build an instance; it stores the references and does no
   * checking of its own.
   */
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
   * Overrides the ViewBinding method with the narrower RelativeLayout return type, so callers get
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so parent only lends layout parameters; the root
   * is then added with addView when attachToParent is true, which requires parent to be non-null
   * in that case.
   */
  @NonNull
  public static FragmentPaymentVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one produced by inflate; rootView
   * itself must be a RelativeLayout or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentPaymentVariantsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path after it;
    // the block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.billingToolbar;
      // findChildViewById looks the id up below rootView and its result is cast to the type of the
      // receiving variable, so a view with this id but another class throws ClassCastException
      // here rather than yielding null.
      Toolbar billingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billingToolbar == null) {
        break missingId;
      }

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

      // Reached only when all nineteen lookups succeeded; arguments must follow the constructor's
      // parameter order, since many neighbours share a type and a swapped pair would still
      // compile.
      return new FragmentPaymentVariantsBinding((RelativeLayout) rootView, billingToolbar,
          mainLayout, paymentSerialTitleTextView, paymentVariantsBought, paymentVariantsBuyButton,
          paymentVariantsBuyRelativeLayout, paymentVariantsBuyTitle, paymentVariantsDivider,
          paymentVariantsRentButton, paymentVariantsRentRelativeLayout, paymentVariantsRentTitle,
          paymentVariantsSaleFrameLayout, paymentVariantsSaleStarText, seasonCheaperBuyButton,
          seasonCheaperBuyLinearLayout, seasonCheaperBuyOldPrice, seasonCheaperRentButton,
          seasonCheaperRentLinearLayout, seasonCheaperRentOldPrice);
    }
    // getResourceName returns the full name in package:type/entry form; for example, if the
    // toolbar is found but main_layout is absent, id still holds R.id.main_layout and the message
    // ends with id/main_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so several absent views surface one
    // at a time as each is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
