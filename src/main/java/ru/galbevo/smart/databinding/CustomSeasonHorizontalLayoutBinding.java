/*
 * Holds typed references to the views of the custom_season_horizontal_layout resource, so callers
 * reach them without repeating id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind fetches six required children by id, checks each for null, and only then
 * calls the private constructor. A missing child stops the search at once and becomes an exception
 * naming that resource id, so a holder that is returned has every field filled. getRoot hands back
 * the LinearLayout that was bound.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.CustomDiscountView;

public final class CustomSeasonHorizontalLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; typed as LinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDiscountView customSeasonHorLayoutDiscountPrice;

  @NonNull
  public final TextView customSeasonHorLayoutNumber;

  @NonNull
  public final TextView customSeasonHorLayoutPrice;

  /**
   * Only the view reference is held here; no adapter or layout manager is set, so callers must
   * attach those before the list can show items.
   */
  @NonNull
  public final RecyclerView customSeasonHorLayoutRecyclerView;

  @NonNull
  public final TextView customSeasonHorLayoutYear;

  @NonNull
  public final LinearLayout customSeasonHorTopLayout;

  /**
   * Private, so construction goes through bind, which has already checked every argument for null.
   */
  private CustomSeasonHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDiscountView customSeasonHorLayoutDiscountPrice,
      @NonNull TextView customSeasonHorLayoutNumber, @NonNull TextView customSeasonHorLayoutPrice,
      @NonNull RecyclerView customSeasonHorLayoutRecyclerView,
      @NonNull TextView customSeasonHorLayoutYear,
      @NonNull LinearLayout customSeasonHorTopLayout) {
    this.rootView = rootView;
    this.customSeasonHorLayoutDiscountPrice = customSeasonHorLayoutDiscountPrice;
    this.customSeasonHorLayoutNumber = customSeasonHorLayoutNumber;
    this.customSeasonHorLayoutPrice = customSeasonHorLayoutPrice;
    this.customSeasonHorLayoutRecyclerView = customSeasonHorLayoutRecyclerView;
    this.customSeasonHorLayoutYear = customSeasonHorLayoutYear;
    this.customSeasonHorTopLayout = customSeasonHorTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSeasonHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSeasonHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout itself; with
    // true, LayoutInflater would return the parent, and bind would search the wrong tree. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_season_horizontal_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSeasonHorizontalLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: any break skips the return and falls through to the error path after the
    // block.
    missingId: {
      id = R.id.customSeasonHorLayoutDiscountPrice;
      CustomDiscountView customSeasonHorLayoutDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (customSeasonHorLayoutDiscountPrice == null) {
        break missingId;
      }

      id = R.id.customSeasonHorLayoutNumber;
      TextView customSeasonHorLayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (customSeasonHorLayoutNumber == null) {
        break missingId;
      }

      id = R.id.customSeasonHorLayoutPrice;
      TextView customSeasonHorLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (customSeasonHorLayoutPrice == null) {
        break missingId;
      }

      id = R.id.customSeasonHorLayoutRecyclerView;
      RecyclerView customSeasonHorLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customSeasonHorLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.customSeasonHorLayoutYear;
      TextView customSeasonHorLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (customSeasonHorLayoutYear == null) {
        break missingId;
      }

      id = R.id.customSeasonHorTopLayout;
      LinearLayout customSeasonHorTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSeasonHorTopLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root class throws
      // ClassCastException.
      return new CustomSeasonHorizontalLayoutBinding((LinearLayout) rootView,
          customSeasonHorLayoutDiscountPrice, customSeasonHorLayoutNumber,
          customSeasonHorLayoutPrice, customSeasonHorLayoutRecyclerView,
          customSeasonHorLayoutYear, customSeasonHorTopLayout);
    }
    // Example: if the year text view is absent, id holds R.id.customSeasonHorLayoutYear, and
    // getResourceName yields a name of the form package:id/customSeasonHorLayoutYear for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
