/*
 * Binds the views of RechargeSuccessFragment from an inflated layout and wires its accept button,
 * then releases them on unbind. bind looks up each required view by resource id, casts it to the
 * declared field type and stores it on the target. unbind clears the same nine fields so the
 * fragment holds no views after its layout is gone.
 */
package ru.galbevo.cinema.billing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class RechargeSuccessFragment$$ViewBinder<T extends RechargeSuccessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and for the accept button also the method, so that a
   * missing view or a failed cast can be reported against the fragment member that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source. Every view below is mandatory, so
    // the layout must contain all nine ids.
    view = finder.findRequiredView(source, R.id.billingToolbar, "field 'billingToolbar'");
    target.billingToolbar = finder.castView(view, R.id.billingToolbar, "field 'billingToolbar'");
    view = finder.findRequiredView(source, R.id.rechargeSuccessBalanceTextView, "field 'rechargeSuccessBalanceTextView'");
    target.rechargeSuccessBalanceTextView = finder.castView(view, R.id.rechargeSuccessBalanceTextView, "field 'rechargeSuccessBalanceTextView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.hintTextView, "field 'hintTextView'");
    target.hintTextView = finder.castView(view, R.id.hintTextView, "field 'hintTextView'");
    // The same lookup serves both the field and the click handler, so `view` must keep referring
    // to the accept button until the listener is attached.
    view = finder.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'onAcceptButtonClick'");
    target.acceptButton = finder.castView(view, R.id.acceptButton, "field 'acceptButton'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks. A double tap therefore
    // does not start two purchase requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAcceptButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.itemImage, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.itemImage, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.itemNameTextview, "field 'itemNameTextview'");
    target.itemNameTextview = finder.castView(view, R.id.itemNameTextview, "field 'itemNameTextview'");
    view = finder.findRequiredView(source, R.id.itemSeasonTextView, "field 'itemSeasonTextView'");
    target.itemSeasonTextView = finder.castView(view, R.id.itemSeasonTextView, "field 'itemSeasonTextView'");
    view = finder.findRequiredView(source, R.id.itemEpisodeTextView, "field 'itemEpisodeTextView'");
    target.itemEpisodeTextView = finder.castView(view, R.id.itemEpisodeTextView, "field 'itemEpisodeTextView'");
  }

  /**
   * Nulls only the view fields. The click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.billingToolbar = null;
    target.rechargeSuccessBalanceTextView = null;
    target.titleTextView = null;
    target.hintTextView = null;
    target.acceptButton = null;
    target.itemImage = null;
    target.itemNameTextview = null;
    target.itemSeasonTextView = null;
    target.itemEpisodeTextView = null;
  }
}
