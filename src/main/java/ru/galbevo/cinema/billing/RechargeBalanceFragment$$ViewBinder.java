/*
 * Connects a RechargeBalanceFragment to its inflated layout. bind looks up each view by resource
 * id under the given source and stores it in the matching fragment field, casting where the field
 * is a Toolbar, Button or TextView. It also hooks the four variant buttons to the fragment's click
 * handlers. unbind sets every one of those fields back to null, so bind must run before any field
 * is read.
 */
package ru.galbevo.cinema.billing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class RechargeBalanceFragment$$ViewBinder<T extends RechargeBalanceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's finder fails with an error quoting the description
   * string when the id is absent, so a layout that drops any of these ids breaks binding for the
   * whole screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.billingToolbar, "field 'billingToolbar'");
    target.billingToolbar = finder.castView(view, R.id.billingToolbar, "field 'billingToolbar'");
    view = finder.findRequiredView(source, R.id.rechargeBalancePriceDiff, "field 'rechargeBalancePriceDiff'");
    // rechargeBalancePriceDiff and the four rechargeVariantN containers are plain View fields, so
    // no cast is needed; the fragment only changes their visibility.
    target.rechargeBalancePriceDiff = view;
    view = finder.findRequiredView(source, R.id.noMoneyTextView, "field 'noMoneyTextView'");
    target.noMoneyTextView = finder.castView(view, R.id.noMoneyTextView, "field 'noMoneyTextView'");
    // Button position matches list position in the fragment: variant 1 calls onRentClick (product
    // index 0), variant 2 onBuyClick (index 1), variant 3 onSeasonRentClick (index 2) and variant
    // 4 onSeasonBuyClick (index 3).
    view = finder.findRequiredView(source, R.id.rechargeVariant1Button, "field 'rechargeVariant1Button' and method 'onRentClick'");
    target.rechargeVariant1Button = finder.castView(view, R.id.rechargeVariant1Button, "field 'rechargeVariant1Button'");
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeVariant2Button, "field 'rechargeVariant2Button' and method 'onBuyClick'");
    target.rechargeVariant2Button = finder.castView(view, R.id.rechargeVariant2Button, "field 'rechargeVariant2Button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeVariant3Button, "field 'rechargeVariant3Button' and method 'onSeasonRentClick'");
    target.rechargeVariant3Button = finder.castView(view, R.id.rechargeVariant3Button, "field 'rechargeVariant3Button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeasonRentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rechargeVariant4Button, "field 'rechargeVariant4Button' and method 'onSeasonBuyClick'");
    target.rechargeVariant4Button = finder.castView(view, R.id.rechargeVariant4Button, "field 'rechargeVariant4Button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeasonBuyClick(p0);
      }
    });
    // These containers wrap each button with its hint; modifyButtons hides the unused ones with
    // View.GONE.
    view = finder.findRequiredView(source, R.id.rechargeVariant1, "field 'rechargeVariant1'");
    target.rechargeVariant1 = view;
    view = finder.findRequiredView(source, R.id.rechargeVariant2, "field 'rechargeVariant2'");
    target.rechargeVariant2 = view;
    view = finder.findRequiredView(source, R.id.rechargeVariant3, "field 'rechargeVariant3'");
    target.rechargeVariant3 = view;
    view = finder.findRequiredView(source, R.id.rechargeVariant4, "field 'rechargeVariant4'");
    target.rechargeVariant4 = view;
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
   * Clears every field assigned in bind, while the click listeners stay on the views themselves;
   * after this call any use of these fields sees null.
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
