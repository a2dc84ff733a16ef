/*
 * Finds each required view of the payment variants layout in the source and assigns it to the
 * fragment's field of the same purpose, casting when the field is narrower than View. Four buttons
 * also get debounced click listeners that call the fragment's rent, buy, season rent and season
 * buy handlers. unbind sets the same sixteen fields back to null. bind has to run before the
 * fragment reads any of these fields, which is why the fragment calls ButterKnife.bind right after
 * inflating its layout.
 */
package ru.galbevo.cinema.billing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class PaymentVariantsFragment$$ViewBinder<T extends PaymentVariantsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from the layout. The
   * description string goes into that error, so a layout missing any of these ids fails at bind
   * time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.billingToolbar, "field 'billingToolbar'");
    target.billingToolbar = finder.castView(view, R.id.billingToolbar, "field 'billingToolbar'");
    view = finder.findRequiredView(source, R.id.paymentVariantsSaleFrameLayout, "field 'paymentVariantsSaleFrameLayout'");
    // Fields declared as plain View take the found view directly, so no castView step is needed.
    target.paymentVariantsSaleFrameLayout = view;
    view = finder.findRequiredView(source, R.id.paymentVariantsSaleStarText, "field 'paymentVariantsSaleStarText'");
    target.paymentVariantsSaleStarText = finder.castView(view, R.id.paymentVariantsSaleStarText, "field 'paymentVariantsSaleStarText'");
    view = finder.findRequiredView(source, R.id.paymentVariantsDivider, "field 'paymentVariantsDivider'");
    target.paymentVariantsDivider = view;
    view = finder.findRequiredView(source, R.id.paymentVariantsRentRelativeLayout, "field 'paymentVariantsRentRelativeLayout'");
    target.paymentVariantsRentRelativeLayout = view;
    view = finder.findRequiredView(source, R.id.paymentVariantsBuyRelativeLayout, "field 'paymentVariantsBuyRelativeLayout'");
    target.paymentVariantsBuyRelativeLayout = view;
    view = finder.findRequiredView(source, R.id.seasonCheaperRentLinearLayout, "field 'seasonCheaperRentLinearLayout'");
    target.seasonCheaperRentLinearLayout = view;
    view = finder.findRequiredView(source, R.id.seasonCheaperBuyLinearLayout, "field 'seasonCheaperBuyLinearLayout'");
    target.seasonCheaperBuyLinearLayout = view;
    // The description names both the field and the click method, so a missing view points to both
    // places that depend on it.
    view = finder.findRequiredView(source, R.id.paymentVariantsRentButton, "field 'paymentVariantsRentButton' and method 'onRentClick'");
    target.paymentVariantsRentButton = finder.castView(view, R.id.paymentVariantsRentButton, "field 'paymentVariantsRentButton'");
    // The debouncing listener drops clicks that follow each other too quickly, so a fast double
    // tap starts the rent flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is ignored because the fragment's handlers take no arguments and work
      // from the fragment's own fields.
      @Override public void doClick(View p0) {
        target.onRentClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.paymentVariantsBuyButton, "field 'paymentVariantsBuyButton' and method 'onBuyClick'");
    target.paymentVariantsBuyButton = finder.castView(view, R.id.paymentVariantsBuyButton, "field 'paymentVariantsBuyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.seasonCheaperRentButton, "field 'seasonCheaperRentButton' and method 'onSeasonRentClick'");
    target.seasonCheaperRentButton = finder.castView(view, R.id.seasonCheaperRentButton, "field 'seasonCheaperRentButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeasonRentClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.seasonCheaperBuyButton, "field 'seasonCheaperBuyButton' and method 'onSeasonBuyClick'");
    target.seasonCheaperBuyButton = finder.castView(view, R.id.seasonCheaperBuyButton, "field 'seasonCheaperBuyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeasonBuyClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.seasonCheaperRentOldPrice, "field 'seasonCheaperRentOldPrice'");
    target.seasonCheaperRentOldPrice = finder.castView(view, R.id.seasonCheaperRentOldPrice, "field 'seasonCheaperRentOldPrice'");
    // The field is named mainLayout while the layout id is main_layout, so a rename must change
    // both the id reference and the description.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.paymentVariantsBought, "field 'paymentVariantsBought'");
    target.paymentVariantsBought = finder.castView(view, R.id.paymentVariantsBought, "field 'paymentVariantsBought'");
    view = finder.findRequiredView(source, R.id.paymentSerialTitleTextView, "field 'paymentSerialTitleTextView'");
    target.paymentSerialTitleTextView = finder.castView(view, R.id.paymentSerialTitleTextView, "field 'paymentSerialTitleTextView'");
  }

  /**
   * Clears every field assigned in bind, so the fragment keeps no references to the views of a
   * layout that has been destroyed.
   */
  @Override public void unbind(T target) {
    target.billingToolbar = null;
    target.paymentVariantsSaleFrameLayout = null;
    target.paymentVariantsSaleStarText = null;
    target.paymentVariantsDivider = null;
    target.paymentVariantsRentRelativeLayout = null;
    target.paymentVariantsBuyRelativeLayout = null;
    target.seasonCheaperRentLinearLayout = null;
    target.seasonCheaperBuyLinearLayout = null;
    target.paymentVariantsRentButton = null;
    target.paymentVariantsBuyButton = null;
    target.seasonCheaperRentButton = null;
    target.seasonCheaperBuyButton = null;
    target.seasonCheaperRentOldPrice = null;
    target.mainLayout = null;
    target.paymentVariantsBought = null;
    target.paymentSerialTitleTextView = null;
  }
}
