/*
 * Binds the item_promo_card layout, whose root is a ClipPathSkewView, to a ViewPager and a
 * LinearLayout found by ID. inflate creates the tree and forwards it to bind. bind returns a
 * binding only when both children exist. getRoot and cardPromoLayout expose the same root object.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class ItemPromoCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  /**
   * Same object as the private root, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final ClipPathSkewView cardPromoLayout;

  @NonNull
  public final ViewPager cardPromoViewPager;

  @NonNull
  public final LinearLayout dotsLayout;

  private ItemPromoCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ClipPathSkewView cardPromoLayout, @NonNull ViewPager cardPromoViewPager,
      @NonNull LinearLayout dotsLayout) {
    this.rootView = rootView;
    this.cardPromoLayout = cardPromoLayout;
    this.cardPromoViewPager = cardPromoViewPager;
    this.dotsLayout = dotsLayout;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoCardBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one fails with its resource name.
    int id;
    missingId: {
      // The cast runs before id is first assigned and cannot take the break, so the error path
      // always sees id set by one of the lookups below. A root of another type throws
      // ClassCastException here, before any lookup.
      ClipPathSkewView cardPromoLayout = (ClipPathSkewView) rootView;

      id = R.id.cardPromoViewPager;
      ViewPager cardPromoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardPromoViewPager == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      return new ItemPromoCardBinding((ClipPathSkewView) rootView, cardPromoLayout,
          cardPromoViewPager, dotsLayout);
    }
    // id is R.id.cardPromoViewPager or R.id.dotsLayout, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
