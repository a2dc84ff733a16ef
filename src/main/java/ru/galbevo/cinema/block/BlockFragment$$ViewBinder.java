/*
 * Fills a BlockFragment's two image buttons and their two labels from the inflated block layout,
 * and nulls all four in unbind.
 */
package ru.galbevo.cinema.block;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.R;

public class BlockFragment$$ViewBinder<T extends BlockFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, if the id is absent. castView then requires
    // the matching widget type: ImageButton for the buttons and TextView for the labels.
    view = (View) finder.findRequiredView(source, R.id.dongle_button_power_off, "field 'mButtonOff'");
    target.mButtonOff = finder.castView(view, R.id.dongle_button_power_off, "field 'mButtonOff'");
    view = (View) finder.findRequiredView(source, R.id.dongle_button_block, "field 'mButtonBlock'");
    target.mButtonBlock = finder.castView(view, R.id.dongle_button_block, "field 'mButtonBlock'");
    view = (View) finder.findRequiredView(source, R.id.dongle_text_power_off, "field 'mTextViewOff'");
    target.mTextViewOff = finder.castView(view, R.id.dongle_text_power_off, "field 'mTextViewOff'");
    view = (View) finder.findRequiredView(source, R.id.dongle_text_block, "field 'mTextViewBlock'");
    target.mTextViewBlock = finder.castView(view, R.id.dongle_text_block, "field 'mTextViewBlock'");
  }

  @Override public void unbind(T target) {
    target.mButtonOff = null;
    target.mButtonBlock = null;
    target.mTextViewOff = null;
    target.mTextViewBlock = null;
  }
}
