/*
 * Binds the promo card layout: a ClipPathSkewView root containing a ViewPager and a LinearLayout
 * for dots. bind checks the two children by id and throws NullPointerException naming the first
 * missing one. The root is taken as is and serves both as getRoot and as cardPromoLayout.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

/**
 * A view binding class for the {@code item_promo_card.xml} layout file.
 */
public final class ItemPromoCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  /**
   * Refers to the same object as rootView, offered as a named field alongside getRoot.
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
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any id is set, because the root is not looked up; every later break happens
      // after id is assigned, so the failure path never reads id unassigned. A root that is not a
      // ClipPathSkewView throws ClassCastException here, before any child is checked.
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

      // rootView is cast a second time for the constructor; it is the same object as
      // cardPromoLayout.
      return new ItemPromoCardBinding((ClipPathSkewView) rootView, cardPromoLayout, cardPromoViewPager,
          dotsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
