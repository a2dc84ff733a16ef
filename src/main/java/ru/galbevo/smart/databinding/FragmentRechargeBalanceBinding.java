/*
 * Binds the fragment_recharge_balance layout to typed fields: a toolbar, a title, a hint, a
 * price-difference row, a no-money text and four recharge variants, each made of a row, a button
 * and a hint. Both inflate overloads end in bind. bind looks up every required child in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Callers reach the views through the public final fields and reach
 * the top of the hierarchy through getRoot().
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

/**
 * Fields are assigned once, in the private constructor, and bind() is the only code that calls
 * that constructor. Any instance that exists therefore has every field non-null.
 */
public final class FragmentRechargeBalanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which returns it typed as RelativeLayout rather
   * than plain View.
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
   * The four variant groups share one shape: a LinearLayout, a Button and a hint TextView. Each
   * view is found by its own id, not through its container.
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
   * Receives views that bind() has already resolved. It performs no lookup or null check itself,
   * so it relies on bind() having rejected any missing view.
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

  /**
   * Inflates with no parent and no attach, so the root's layout_* attributes have no parent to
   * generate layout params from.
   */
  @NonNull
  public static FragmentRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params, but with attach false.
    // Attaching, when requested, happens afterwards through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recharge_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a layout missing a required id is already inside
    // parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBalanceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below and skips the constructor,
    // while the normal path returns from inside the block.
    missingId: {
      id = R.id.billingToolbar;
      // findChildViewById searches under rootView and returns null when no view has this id. The
      // result is cast to the declared widget type, so a view of another class with this id fails
      // with ClassCastException rather than the missing-id error.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new FragmentRechargeBalanceBinding((RelativeLayout) rootView, billingToolbar,
          noMoneyTextView, rechargeBalanceHint, rechargeBalancePriceDiff, rechargeBalanceTitle,
          rechargeVariant1, rechargeVariant1Button, rechargeVariant1Hint, rechargeVariant2,
          rechargeVariant2Button, rechargeVariant2Hint, rechargeVariant3, rechargeVariant3Button,
          rechargeVariant3Hint, rechargeVariant4, rechargeVariant4Button, rechargeVariant4Hint);
    }
    // Example: if rechargeVariant2Button is absent, the ten lookups before it succeed and the
    // eleventh breaks with id = R.id.rechargeVariant2Button. getResourceName turns that id into
    // its package:type/name form for the message, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several required views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
