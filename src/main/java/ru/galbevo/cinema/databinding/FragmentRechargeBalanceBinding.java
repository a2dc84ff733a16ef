/*
 * Java view binding for the recharge-balance screen inflates that layout and resolves sixteen
 * child views by id into public final fields, with a RelativeLayout as the root. Callers either
 * inflate through the static inflate overloads, which then call bind, or call bind directly on a
 * view tree that already exists. bind looks each view up in a fixed order and throws as soon as
 * one is missing, so a returned instance always holds every view. The views are a toolbar, a
 * title, hint and price-difference area, a no-money message, and four recharge variants that each
 * have a container, a button and a hint.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Immutable holder: every field is final and set once by the private constructor, so references
 * stay valid for as long as the inflated tree is kept.
 */
public final class FragmentRechargeBalanceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type relies on the cast in
   * bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar billingToolbar;

  @NonNull
  public final TextView noMoneyTextView;

  @NonNull
  public final TextView rechargeBalanceHint;

  @NonNull
  public final LinearLayout rechargeBalancePriceDiff;

  @NonNull
  public final TextView rechargeBalanceTitle;

  /**
   * Variants 1 to 4 repeat the same trio of a LinearLayout container, its Button and its hint
   * TextView, and are bound in that order.
   */
  @NonNull
  public final LinearLayout rechargeVariant1;

  @NonNull
  public final Button rechargeVariant1Button;

  @NonNull
  public final TextView rechargeVariant1Hint;

  @NonNull
  public final LinearLayout rechargeVariant2;

  @NonNull
  public final Button rechargeVariant2Button;

  @NonNull
  public final TextView rechargeVariant2Hint;

  @NonNull
  public final LinearLayout rechargeVariant3;

  @NonNull
  public final Button rechargeVariant3Button;

  @NonNull
  public final TextView rechargeVariant3Hint;

  @NonNull
  public final LinearLayout rechargeVariant4;

  @NonNull
  public final Button rechargeVariant4Button;

  @NonNull
  public final TextView rechargeVariant4Hint;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views found
   * under the root.
   */
  private FragmentRechargeBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar billingToolbar, @NonNull TextView noMoneyTextView,
      @NonNull TextView rechargeBalanceHint, @NonNull LinearLayout rechargeBalancePriceDiff,
      @NonNull TextView rechargeBalanceTitle, @NonNull LinearLayout rechargeVariant1,
      @NonNull Button rechargeVariant1Button, @NonNull TextView rechargeVariant1Hint,
      @NonNull LinearLayout rechargeVariant2, @NonNull Button rechargeVariant2Button,
      @NonNull TextView rechargeVariant2Hint, @NonNull LinearLayout rechargeVariant3,
      @NonNull Button rechargeVariant3Button, @NonNull TextView rechargeVariant3Hint,
      @NonNull LinearLayout rechargeVariant4, @NonNull Button rechargeVariant4Button,
      @NonNull TextView rechargeVariant4Hint) {
    this.rootView = rootView;
    this.billingToolbar = billingToolbar;
    this.noMoneyTextView = noMoneyTextView;
    this.rechargeBalanceHint = rechargeBalanceHint;
    this.rechargeBalancePriceDiff = rechargeBalancePriceDiff;
    this.rechargeBalanceTitle = rechargeBalanceTitle;
    this.rechargeVariant1 = rechargeVariant1;
    this.rechargeVariant1Button = rechargeVariant1Button;
    this.rechargeVariant1Hint = rechargeVariant1Hint;
    this.rechargeVariant2 = rechargeVariant2;
    this.rechargeVariant2Button = rechargeVariant2Button;
    this.rechargeVariant2Hint = rechargeVariant2Hint;
    this.rechargeVariant3 = rechargeVariant3;
    this.rechargeVariant3Button = rechargeVariant3Button;
    this.rechargeVariant3Hint = rechargeVariant3Hint;
    this.rechargeVariant4 = rechargeVariant4;
    this.rechargeVariant4Button = rechargeVariant4Button;
    this.rechargeVariant4Hint = rechargeVariant4Hint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachment is always false here, and the root is
    // added by hand below so bind still gets the inflated root rather than the parent. If
    // attachToParent is true with a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recharge_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    // The labelled block is left either by returning a complete binding or by breaking out, which
    // falls through to the error path below with id holding the failed lookup.
    missingId: {
      // Order matters only for reporting: when several views are missing, the first one checked
      // here is the one named.
      id = R.id.billingToolbar;
      Toolbar billingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billingToolbar == null) {
        break missingId;
      }

      id = R.id.noMoneyTextView;
      TextView noMoneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (noMoneyTextView == null) {
        break missingId;
      }

      id = R.id.rechargeBalanceHint;
      TextView rechargeBalanceHint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalanceHint == null) {
        break missingId;
      }

      id = R.id.rechargeBalancePriceDiff;
      LinearLayout rechargeBalancePriceDiff = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalancePriceDiff == null) {
        break missingId;
      }

      id = R.id.rechargeBalanceTitle;
      TextView rechargeBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBalanceTitle == null) {
        break missingId;
      }

      id = R.id.rechargeVariant1;
      LinearLayout rechargeVariant1 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant1 == null) {
        break missingId;
      }

      id = R.id.rechargeVariant1Button;
      Button rechargeVariant1Button = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant1Button == null) {
        break missingId;
      }

      id = R.id.rechargeVariant1Hint;
      TextView rechargeVariant1Hint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant1Hint == null) {
        break missingId;
      }

      id = R.id.rechargeVariant2;
      LinearLayout rechargeVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant2 == null) {
        break missingId;
      }

      id = R.id.rechargeVariant2Button;
      Button rechargeVariant2Button = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant2Button == null) {
        break missingId;
      }

      id = R.id.rechargeVariant2Hint;
      TextView rechargeVariant2Hint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant2Hint == null) {
        break missingId;
      }

      id = R.id.rechargeVariant3;
      LinearLayout rechargeVariant3 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant3 == null) {
        break missingId;
      }

      id = R.id.rechargeVariant3Button;
      Button rechargeVariant3Button = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant3Button == null) {
        break missingId;
      }

      id = R.id.rechargeVariant3Hint;
      TextView rechargeVariant3Hint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant3Hint == null) {
        break missingId;
      }

      id = R.id.rechargeVariant4;
      LinearLayout rechargeVariant4 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant4 == null) {
        break missingId;
      }

      id = R.id.rechargeVariant4Button;
      Button rechargeVariant4Button = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant4Button == null) {
        break missingId;
      }

      id = R.id.rechargeVariant4Hint;
      TextView rechargeVariant4Hint = ViewBindings.findChildViewById(rootView, id);
      if (rechargeVariant4Hint == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException even though every child view was found.
      return new FragmentRechargeBalanceBinding((RelativeLayout) rootView, billingToolbar,
          noMoneyTextView, rechargeBalanceHint, rechargeBalancePriceDiff, rechargeBalanceTitle,
          rechargeVariant1, rechargeVariant1Button, rechargeVariant1Hint, rechargeVariant2,
          rechargeVariant2Button, rechargeVariant2Hint, rechargeVariant3, rechargeVariant3Button,
          rechargeVariant3Hint, rechargeVariant4, rechargeVariant4Button, rechargeVariant4Hint);
    }
    // Turns the numeric id into its full resource name so the message names the view. For a
    // missing rechargeVariant2Hint, the message ends in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
