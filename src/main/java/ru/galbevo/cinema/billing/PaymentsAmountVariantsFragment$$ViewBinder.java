/*
 * Connects the eleven view fields of PaymentsAmountVariantsFragment to views in its inflated
 * layout. bind looks each view up by resource id in source and assigns it to the target's field,
 * and unbind sets all eleven back to null. bind must run before the fragment touches any of these
 * fields. The fields must stay at least package-visible so this class, in the same package, can
 * write them.
 */
package ru.galbevo.cinema.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class PaymentsAmountVariantsFragment$$ViewBinder<T extends PaymentsAmountVariantsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with an error that includes the description string if
   * the id is absent, and castView fails the same way if the view is not the field's type. So a
   * layout missing any of these ids stops binding at the first missing one. Fields assigned before
   * it keep their views, and later ones stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_amount_layout, "field 'firstAmountLayout'");
    target.firstAmountLayout = finder.castView(view, R.id.first_amount_layout, "field 'firstAmountLayout'");
    view = finder.findRequiredView(source, R.id.second_amount_layout, "field 'secondAmountLayout'");
    target.secondAmountLayout = finder.castView(view, R.id.second_amount_layout, "field 'secondAmountLayout'");
    view = finder.findRequiredView(source, R.id.third_amount_layout, "field 'thirdAmountLayout'");
    target.thirdAmountLayout = finder.castView(view, R.id.third_amount_layout, "field 'thirdAmountLayout'");
    view = finder.findRequiredView(source, R.id.fourth_amount_layout, "field 'fourthAmountLayout'");
    target.fourthAmountLayout = finder.castView(view, R.id.fourth_amount_layout, "field 'fourthAmountLayout'");
    view = finder.findRequiredView(source, R.id.fifth_amount_layout, "field 'fifthAmountLayout'");
    target.fifthAmountLayout = finder.castView(view, R.id.fifth_amount_layout, "field 'fifthAmountLayout'");
    view = finder.findRequiredView(source, R.id.first_amount_text, "field 'firstAmountTextView'");
    target.firstAmountTextView = finder.castView(view, R.id.first_amount_text, "field 'firstAmountTextView'");
    view = finder.findRequiredView(source, R.id.second_amount_text, "field 'secondAmountTextView'");
    target.secondAmountTextView = finder.castView(view, R.id.second_amount_text, "field 'secondAmountTextView'");
    view = finder.findRequiredView(source, R.id.third_amount_text, "field 'thirdAmountTextView'");
    target.thirdAmountTextView = finder.castView(view, R.id.third_amount_text, "field 'thirdAmountTextView'");
    view = finder.findRequiredView(source, R.id.fourth_amount_text, "field 'fourthAmountTextView'");
    target.fourthAmountTextView = finder.castView(view, R.id.fourth_amount_text, "field 'fourthAmountTextView'");
    view = finder.findRequiredView(source, R.id.fifth_amount_text, "field 'fifthAmountTextView'");
    target.fifthAmountTextView = finder.castView(view, R.id.fifth_amount_text, "field 'fifthAmountTextView'");
    view = finder.findRequiredView(source, R.id.userBalanceTextView, "field 'userBalanceTextView'");
    target.userBalanceTextView = finder.castView(view, R.id.userBalanceTextView, "field 'userBalanceTextView'");
  }

  /**
   * Clears every field assigned in bind so the fragment no longer refers to its old views. Any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.firstAmountLayout = null;
    target.secondAmountLayout = null;
    target.thirdAmountLayout = null;
    target.fourthAmountLayout = null;
    target.fifthAmountLayout = null;
    target.firstAmountTextView = null;
    target.secondAmountTextView = null;
    target.thirdAmountTextView = null;
    target.fourthAmountTextView = null;
    target.fifthAmountTextView = null;
    target.userBalanceTextView = null;
  }
}
