/*
 * Wraps the tablet media header layout, whose FrameLayout root holds a trailer button, an
 * exclusivity label, three rating views and six text views. inflate builds the tree from
 * R.layout.block_fragment_full_media_header_tablet and passes the root to bind. bind looks up
 * every child by ID, wraps the trailer button in its own CustomButtonTrailerBinding, and only then
 * calls the private constructor. A caller gets either a binding with every field set or an
 * exception.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;

public final class BlockFragmentFullMediaHeaderTabletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than the button view; the button's root is reached through its
   * getRoot().
   */
  @NonNull
  public final CustomButtonTrailerBinding tabletBlockMediaHeaderBtnTrailer;

  @NonNull
  public final TextView tabletBlockMediaHeaderIsSjExclusive;

  /**
   * The declared class must match the view class in the layout. findChildViewById returns an
   * unchecked generic, so a mismatch surfaces as ClassCastException in bind.
   */
  @NonNull
  public final RatingCircleView tabletBlockMediaHeaderRatingImdb;

  @NonNull
  public final RatingCircleView tabletBlockMediaHeaderRatingKp;

  @NonNull
  public final RatingStarsView tabletBlockMediaHeaderRatingSj;

  @NonNull
  public final TextView tabletBlockMediaHeaderTvAgeMark;

  @NonNull
  public final TextView tabletBlockMediaHeaderTvCountry;

  @NonNull
  public final TextView tabletBlockMediaHeaderTvQuality;

  @NonNull
  public final TextView tabletBlockMediaHeaderTvSlogan;

  @NonNull
  public final TextView tabletBlockMediaHeaderTvSubTitle;

  @NonNull
  public final TextView tabletBlockMediaHeaderTvTitle;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been found
   * and checked for null.
   */
  private BlockFragmentFullMediaHeaderTabletBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonTrailerBinding tabletBlockMediaHeaderBtnTrailer,
      @NonNull TextView tabletBlockMediaHeaderIsSjExclusive,
      @NonNull RatingCircleView tabletBlockMediaHeaderRatingImdb,
      @NonNull RatingCircleView tabletBlockMediaHeaderRatingKp,
      @NonNull RatingStarsView tabletBlockMediaHeaderRatingSj,
      @NonNull TextView tabletBlockMediaHeaderTvAgeMark,
      @NonNull TextView tabletBlockMediaHeaderTvCountry,
      @NonNull TextView tabletBlockMediaHeaderTvQuality,
      @NonNull TextView tabletBlockMediaHeaderTvSlogan,
      @NonNull TextView tabletBlockMediaHeaderTvSubTitle,
      @NonNull TextView tabletBlockMediaHeaderTvTitle) {
    this.rootView = rootView;
    this.tabletBlockMediaHeaderBtnTrailer = tabletBlockMediaHeaderBtnTrailer;
    this.tabletBlockMediaHeaderIsSjExclusive = tabletBlockMediaHeaderIsSjExclusive;
    this.tabletBlockMediaHeaderRatingImdb = tabletBlockMediaHeaderRatingImdb;
    this.tabletBlockMediaHeaderRatingKp = tabletBlockMediaHeaderRatingKp;
    this.tabletBlockMediaHeaderRatingSj = tabletBlockMediaHeaderRatingSj;
    this.tabletBlockMediaHeaderTvAgeMark = tabletBlockMediaHeaderTvAgeMark;
    this.tabletBlockMediaHeaderTvCountry = tabletBlockMediaHeaderTvCountry;
    this.tabletBlockMediaHeaderTvQuality = tabletBlockMediaHeaderTvQuality;
    this.tabletBlockMediaHeaderTvSlogan = tabletBlockMediaHeaderTvSlogan;
    this.tabletBlockMediaHeaderTvSubTitle = tabletBlockMediaHeaderTvSubTitle;
    this.tabletBlockMediaHeaderTvTitle = tabletBlockMediaHeaderTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, so the caller must supply
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attach stays false because inflating with attach true returns the parent, not the layout
    // root that bind searches.
    View root = inflater.inflate(R.layout.block_fragment_full_media_header_tablet, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderTabletBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the exception.
    // Only a full run of lookups reaches the return.
    missingId: {
      id = R.id.tabletBlockMediaHeaderBtnTrailer;
      // findChildViewById searches the root's children, not the root itself, and yields null when
      // no descendant has the ID.
      View tabletBlockMediaHeaderBtnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderBtnTrailer == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout, so the included trailer button layout
      // needs a LinearLayout root.
      CustomButtonTrailerBinding binding_tabletBlockMediaHeaderBtnTrailer = CustomButtonTrailerBinding.bind(tabletBlockMediaHeaderBtnTrailer);

      id = R.id.tabletBlockMediaHeaderIsSjExclusive;
      TextView tabletBlockMediaHeaderIsSjExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderIsSjExclusive == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderRatingImdb;
      RatingCircleView tabletBlockMediaHeaderRatingImdb = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderRatingImdb == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderRatingKp;
      RatingCircleView tabletBlockMediaHeaderRatingKp = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderRatingKp == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderRatingSj;
      RatingStarsView tabletBlockMediaHeaderRatingSj = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderRatingSj == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderTvAgeMark;
      TextView tabletBlockMediaHeaderTvAgeMark = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderTvAgeMark == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderTvCountry;
      TextView tabletBlockMediaHeaderTvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderTvCountry == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderTvQuality;
      TextView tabletBlockMediaHeaderTvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderTvQuality == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderTvSlogan;
      TextView tabletBlockMediaHeaderTvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderTvSlogan == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderTvSubTitle;
      TextView tabletBlockMediaHeaderTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderTvSubTitle == null) {
        break missingId;
      }

      id = R.id.tabletBlockMediaHeaderTvTitle;
      TextView tabletBlockMediaHeaderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderTvTitle == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new BlockFragmentFullMediaHeaderTabletBinding((FrameLayout) rootView,
          binding_tabletBlockMediaHeaderBtnTrailer, tabletBlockMediaHeaderIsSjExclusive,
          tabletBlockMediaHeaderRatingImdb, tabletBlockMediaHeaderRatingKp,
          tabletBlockMediaHeaderRatingSj, tabletBlockMediaHeaderTvAgeMark,
          tabletBlockMediaHeaderTvCountry, tabletBlockMediaHeaderTvQuality,
          tabletBlockMediaHeaderTvSlogan, tabletBlockMediaHeaderTvSubTitle,
          tabletBlockMediaHeaderTvTitle);
    }
    // Lookups stop at the first null in field order, so only one ID is reported. If only the title
    // is absent, id holds R.id.tabletBlockMediaHeaderTvTitle, and the message ends with its
    // package:type/entry name, ending id/tabletBlockMediaHeaderTvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
