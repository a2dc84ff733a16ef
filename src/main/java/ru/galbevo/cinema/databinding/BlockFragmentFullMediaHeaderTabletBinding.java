/*
 * Gives typed access to the tablet variant of the media header. It covers title, subtitle, slogan,
 * country, quality and age-mark texts, an exclusivity label, two circle ratings, a star rating,
 * and a trailer button. Inflation always goes through bind, which looks up eleven children under
 * the FrameLayout root in a fixed order and throws on the first one that is absent. Unlike the
 * other children, the trailer button is exposed not as a view but as a CustomButtonTrailerBinding,
 * so callers reach its parts through that nested object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;

public final class BlockFragmentFullMediaHeaderTabletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built in bind from the view found under the tabletBlockMediaHeaderBtnTrailer id; that view
   * itself is not kept as a field.
   */
  @NonNull
  public final CustomButtonTrailerBinding tabletBlockMediaHeaderBtnTrailer;

  @NonNull
  public final TextView tabletBlockMediaHeaderIsSjExclusive;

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

  private BlockFragmentFullMediaHeaderTabletBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonTrailerBinding tabletBlockMediaHeaderBtnTrailer,
      @NonNull TextView tabletBlockMediaHeaderIsSjExclusive,
      @NonNull RatingCircleView tabletBlockMediaHeaderRatingImdb,
      @NonNull RatingCircleView tabletBlockMediaHeaderRatingKp,
      @NonNull RatingStarsView tabletBlockMediaHeaderRatingSj,
      @NonNull TextView tabletBlockMediaHeaderTvAgeMark,
      @NonNull TextView tabletBlockMediaHeaderTvCountry,
      @NonNull TextView tabletBlockMediaHeaderTvQuality,
      @NonNull TextView tabletBlockMediaHeaderTvSlogan, @NonNull TextView tabletBlockMediaHeaderTvSubTitle,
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
    // Parentless inflation: no layout parameters come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the view is added below,
    // which needs parent to be non-null; when it is false, the parent only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.block_fragment_full_media_header_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderTabletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the first absent view. For
    // instance, if everything up to the country text is found but tabletBlockMediaHeaderTvQuality
    // is not, the exception names that id. The later slogan, subtitle and title lookups then never
    // run.
    missingId: {
      id = R.id.tabletBlockMediaHeaderBtnTrailer;
      // Looked up as a plain View because it is only handed to the nested binding's bind rather
      // than stored directly.
      View tabletBlockMediaHeaderBtnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tabletBlockMediaHeaderBtnTrailer == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any failure raised by the nested bind surfaces
      // ahead of a missing view later in the list.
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

      // The star rating uses a different view class from the two circle ratings above. Its id must
      // be on a RatingStarsView, or the implicit cast at this assignment throws
      // ClassCastException.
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

      // Reached only when all eleven lookups succeeded. The FrameLayout cast throws
      // ClassCastException if the layout root has another type.
      return new BlockFragmentFullMediaHeaderTabletBinding((FrameLayout) rootView,
          binding_tabletBlockMediaHeaderBtnTrailer, tabletBlockMediaHeaderIsSjExclusive,
          tabletBlockMediaHeaderRatingImdb, tabletBlockMediaHeaderRatingKp,
          tabletBlockMediaHeaderRatingSj, tabletBlockMediaHeaderTvAgeMark,
          tabletBlockMediaHeaderTvCountry, tabletBlockMediaHeaderTvQuality,
          tabletBlockMediaHeaderTvSlogan, tabletBlockMediaHeaderTvSubTitle, tabletBlockMediaHeaderTvTitle);
    }
    // Only reached after a break, so id is the failing lookup's id and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
