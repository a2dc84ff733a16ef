/*
 * Wraps the tablet information tab layout, a FrameLayout root with six LinearLayout rows and seven
 * TextViews. The six rows are awards, budget, genre, places, release and sound; each has a row
 * container field and a matching text field, and the description TextView has no container.
 * inflate builds the tree from R.layout.block_fragment_information_tab_tablet and passes it to
 * bind. bind resolves all thirteen views by ID, so a layout lacking any of them fails there
 * instead of producing a binding with gaps.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class BlockFragmentInformationTabTabletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Row containers are held apart from their TextViews, so a whole row and its text can be handled
   * separately.
   */
  @NonNull
  public final LinearLayout tabletInfoTabLayoutAwards;

  @NonNull
  public final LinearLayout tabletInfoTabLayoutBudget;

  @NonNull
  public final LinearLayout tabletInfoTabLayoutGenre;

  @NonNull
  public final LinearLayout tabletInfoTabLayoutPlaces;

  @NonNull
  public final LinearLayout tabletInfoTabLayoutRelease;

  @NonNull
  public final LinearLayout tabletInfoTabLayoutSound;

  @NonNull
  public final TextView tabletInfoTabTvAwards;

  @NonNull
  public final TextView tabletInfoTabTvBudget;

  /**
   * The only text field in this binding without a matching row container.
   */
  @NonNull
  public final TextView tabletInfoTabTvDescription;

  @NonNull
  public final TextView tabletInfoTabTvGenre;

  @NonNull
  public final TextView tabletInfoTabTvPlaces;

  @NonNull
  public final TextView tabletInfoTabTvRelease;

  @NonNull
  public final TextView tabletInfoTabTvSound;

  /**
   * Private; bind is the only caller, and only after all thirteen lookups have succeeded.
   */
  private BlockFragmentInformationTabTabletBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tabletInfoTabLayoutAwards,
      @NonNull LinearLayout tabletInfoTabLayoutBudget,
      @NonNull LinearLayout tabletInfoTabLayoutGenre,
      @NonNull LinearLayout tabletInfoTabLayoutPlaces,
      @NonNull LinearLayout tabletInfoTabLayoutRelease,
      @NonNull LinearLayout tabletInfoTabLayoutSound, @NonNull TextView tabletInfoTabTvAwards,
      @NonNull TextView tabletInfoTabTvBudget, @NonNull TextView tabletInfoTabTvDescription,
      @NonNull TextView tabletInfoTabTvGenre, @NonNull TextView tabletInfoTabTvPlaces,
      @NonNull TextView tabletInfoTabTvRelease, @NonNull TextView tabletInfoTabTvSound) {
    this.rootView = rootView;
    this.tabletInfoTabLayoutAwards = tabletInfoTabLayoutAwards;
    this.tabletInfoTabLayoutBudget = tabletInfoTabLayoutBudget;
    this.tabletInfoTabLayoutGenre = tabletInfoTabLayoutGenre;
    this.tabletInfoTabLayoutPlaces = tabletInfoTabLayoutPlaces;
    this.tabletInfoTabLayoutRelease = tabletInfoTabLayoutRelease;
    this.tabletInfoTabLayoutSound = tabletInfoTabLayoutSound;
    this.tabletInfoTabTvAwards = tabletInfoTabTvAwards;
    this.tabletInfoTabTvBudget = tabletInfoTabTvBudget;
    this.tabletInfoTabTvDescription = tabletInfoTabTvDescription;
    this.tabletInfoTabTvGenre = tabletInfoTabTvGenre;
    this.tabletInfoTabTvPlaces = tabletInfoTabTvPlaces;
    this.tabletInfoTabTvRelease = tabletInfoTabTvRelease;
    this.tabletInfoTabTvSound = tabletInfoTabTvSound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFragmentInformationTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from a container, so the caller must supply them when
    // adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentInformationTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself. With attach true it would
    // return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.block_fragment_information_tab_tablet, parent, false);
    // With attachToParent true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFragmentInformationTabTabletBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the value left at a break identifies the missing view.
    int id;
    // Lookups run in field order and stop at the first null, so all rows are checked before any
    // text. If both tabletInfoTabLayoutSound and tabletInfoTabTvSound were absent, only the row's
    // ID would be reported.
    missingId: {
      id = R.id.tabletInfoTabLayoutAwards;
      LinearLayout tabletInfoTabLayoutAwards = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabLayoutAwards == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabLayoutBudget;
      LinearLayout tabletInfoTabLayoutBudget = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabLayoutBudget == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabLayoutGenre;
      LinearLayout tabletInfoTabLayoutGenre = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabLayoutGenre == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabLayoutPlaces;
      LinearLayout tabletInfoTabLayoutPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabLayoutPlaces == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabLayoutRelease;
      LinearLayout tabletInfoTabLayoutRelease = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabLayoutRelease == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabLayoutSound;
      LinearLayout tabletInfoTabLayoutSound = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabLayoutSound == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabTvAwards;
      TextView tabletInfoTabTvAwards = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvAwards == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabTvBudget;
      TextView tabletInfoTabTvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvBudget == null) {
        break missingId;
      }

      // Required like the others even though it belongs to no row.
      id = R.id.tabletInfoTabTvDescription;
      TextView tabletInfoTabTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvDescription == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabTvGenre;
      TextView tabletInfoTabTvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvGenre == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabTvPlaces;
      TextView tabletInfoTabTvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvPlaces == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabTvRelease;
      TextView tabletInfoTabTvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvRelease == null) {
        break missingId;
      }

      id = R.id.tabletInfoTabTvSound;
      TextView tabletInfoTabTvSound = ViewBindings.findChildViewById(rootView, id);
      if (tabletInfoTabTvSound == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The FrameLayout cast throws
      // ClassCastException if the root is another type.
      return new BlockFragmentInformationTabTabletBinding((FrameLayout) rootView,
          tabletInfoTabLayoutAwards, tabletInfoTabLayoutBudget, tabletInfoTabLayoutGenre,
          tabletInfoTabLayoutPlaces, tabletInfoTabLayoutRelease, tabletInfoTabLayoutSound,
          tabletInfoTabTvAwards, tabletInfoTabTvBudget, tabletInfoTabTvDescription,
          tabletInfoTabTvGenre, tabletInfoTabTvPlaces, tabletInfoTabTvRelease,
          tabletInfoTabTvSound);
    }
    // getResourceName turns the failed ID into its package:type/entry name. A missing genre text,
    // for example, gives a message ending id/tabletInfoTabTvGenre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
