/*
 * Connects the recharge-balance screen's layout to its fragment: bind looks up each view by id,
 * stores it in the matching fragment field and wires the four purchase buttons to the fragment's
 * click methods, and unbind clears those same fields. The fragment's own field types decide what
 * each view is cast to, so changing a field's type in the fragment also changes the cast done
 * here. unbind must release exactly the fields that bind filled.
 */
package ru.galbevo.cinema.billing.androidtvbilling;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class RechargeBalanceAndroidTvFragment$$ViewBinder<T extends ru.galbevo.cinema.billing.androidtvbilling.RechargeBalanceAndroidTvFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view. Every lookup is a required one, so a layout that lacks any of
   * these ids fails here with a message that names the missing field, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is found first and then cast to the field's declared type, here Toolbar. The
    // description string reappears in the error if the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.billingToolbar, "field 'billingToolbar'");
    target.billingToolbar = finder.castView(view, R.id.billingToolbar, "field 'billingToolbar'");
    // This field and the four row containers below are declared as plain View, so they are
    // assigned directly with no cast step.
    target.rechargeBalancePriceDiff = finder.findRequiredView(source, R.id.rechargeBalancePriceDiff, "field 'rechargeBalancePriceDiff'");
    view = finder.findRequiredView(source, R.id.noMoneyTextView, "field 'noMoneyTextView'");
    target.noMoneyTextView = finder.castView(view, R.id.noMoneyTextView, "field 'noMoneyTextView'");
    // The description names both the field and the click method, because a missing view would
    // break both bindings at once.
    view = finder.findRequiredView(source, R.id.rechargeVariant1Button, "field 'rechargeVariant1Button' and method 'onRentClick'");
    target.rechargeVariant1Button = finder.castView(view, R.id.rechargeVariant1Button, "field 'rechargeVariant1Button'");
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished being handled. A quick double press on a purchase button therefore starts only one
    // purchase flow.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through, but the fragment's handlers ignore it and choose
          // the product by which button was pressed.
          target.onRentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeVariant2Button, "field 'rechargeVariant2Button' and method 'onBuyClick'");
    target.rechargeVariant2Button = finder.castView(view, R.id.rechargeVariant2Button, "field 'rechargeVariant2Button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBuyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeVariant3Button, "field 'rechargeVariant3Button' and method 'onSeasonRentClick'");
    target.rechargeVariant3Button = finder.castView(view, R.id.rechargeVariant3Button, "field 'rechargeVariant3Button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSeasonRentClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rechargeVariant4Button, "field 'rechargeVariant4Button' and method 'onSeasonBuyClick'");
    target.rechargeVariant4Button = finder.castView(view, R.id.rechargeVariant4Button, "field 'rechargeVariant4Button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSeasonBuyClick(p0);
        }
      });
    // These row containers are what the fragment hides with GONE when fewer products are
    // available. Hiding a row also takes its button out of reach.
    target.rechargeVariant1 = finder.findRequiredView(source, R.id.rechargeVariant1, "field 'rechargeVariant1'");
    target.rechargeVariant2 = finder.findRequiredView(source, R.id.rechargeVariant2, "field 'rechargeVariant2'");
    target.rechargeVariant3 = finder.findRequiredView(source, R.id.rechargeVariant3, "field 'rechargeVariant3'");
    target.rechargeVariant4 = finder.findRequiredView(source, R.id.rechargeVariant4, "field 'rechargeVariant4'");
    // The hint TextViews receive each product's description, while the button above them gets the
    // product name.
    view = finder.findRequiredView(source, R.id.rechargeVariant1Hint, "field 'rechargeVariant1Hint'");
    target.rechargeVariant1Hint = finder.castView(view, R.id.rechargeVariant1Hint, "field 'rechargeVariant1Hint'");
    view = finder.findRequiredView(source, R.id.rechargeVariant2Hint, "field 'rechargeVariant2Hint'");
    target.rechargeVariant2Hint = finder.castView(view, R.id.rechargeVariant2Hint, "field 'rechargeVariant2Hint'");
    view = finder.findRequiredView(source, R.id.rechargeVariant3Hint, "field 'rechargeVariant3Hint'");
    target.rechargeVariant3Hint = finder.castView(view, R.id.rechargeVariant3Hint, "field 'rechargeVariant3Hint'");
    view = finder.findRequiredView(source, R.id.rechargeVariant4Hint, "field 'rechargeVariant4Hint'");
    target.rechargeVariant4Hint = finder.castView(view, R.id.rechargeVariant4Hint, "field 'rechargeVariant4Hint'");
    view = finder.findRequiredView(source, R.id.rechargeBalanceHint, "field 'rechargeBalanceHint'");
    target.rechargeBalanceHint = finder.castView(view, R.id.rechargeBalanceHint, "field 'rechargeBalanceHint'");
  }

  /**
   * Nulls every field bound above so that the fragment no longer keeps its views after the view
   * hierarchy is released. A field added to bind also needs a line here.
   */
  @Override public void unbind(T target) {
    target.billingToolbar = null;
    target.rechargeBalancePriceDiff = null;
    target.noMoneyTextView = null;
    target.rechargeVariant1Button = null;
    target.rechargeVariant2Button = null;
    target.rechargeVariant3Button = null;
    target.rechargeVariant4Button = null;
    target.rechargeVariant1 = null;
    target.rechargeVariant2 = null;
    target.rechargeVariant3 = null;
    target.rechargeVariant4 = null;
    target.rechargeVariant1Hint = null;
    target.rechargeVariant2Hint = null;
    target.rechargeVariant3Hint = null;
    target.rechargeVariant4Hint = null;
    target.rechargeBalanceHint = null;
  }
}
