/*
 * Sets the adult-content warning fragment's background image and two buttons from their ids. Each
 * button's click is routed to on18Click or onNot18Click through a DebouncingOnClickListener. All
 * three lookups are required, and unbind nulls the fields but leaves the click listeners on the
 * views.
 */
package ru.galbevo.cinema.player.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class PlayerAdultContentWarningFragment$$ViewBinder<T extends PlayerAdultContentWarningFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'bgView'");
    target.bgView = finder.castView(view, R.id.background, "field 'bgView'");
    view = finder.findRequiredView(source, R.id.i_am_18, "field 'iAm18' and method 'on18Click'");
    target.iAm18 = finder.castView(view, R.id.i_am_18, "field 'iAm18'");
    // The debouncing listener ignores further clicks until its reset has been posted, so a quick
    // double tap calls on18Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.on18Click();
      }
    });
    // The lookup for the second button repeats the same pattern, with the description naming both
    // the field and its click method.
    view = finder.findRequiredView(source, R.id.i_am_not_18, "field 'iAmNot18' and method 'onNot18Click'");
    target.iAmNot18 = finder.castView(view, R.id.i_am_not_18, "field 'iAmNot18'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNot18Click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bgView = null;
    target.iAm18 = null;
    target.iAmNot18 = null;
  }
}
