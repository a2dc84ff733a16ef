/*
 * Holds typed references to the views of a media header block under a LinearLayout root: title and
 * info texts, an age-limit label, a quality label, two circle ratings, a star rating and a spacer.
 * Both inflate overloads funnel into bind, which resolves the eight children in a fixed order. It
 * builds the instance only when all of them are found; otherwise it throws, naming the first id
 * that was missing. The fields are final and public, so callers reach the views directly once
 * binding has succeeded.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;

public final class BlockFragmentFullMediaHeaderSmartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageLimitsTextView;

  @NonNull
  public final TextView filmTvQuality;

  @NonNull
  public final RatingCircleView smartBlockMediaHeaderRatingImdb;

  @NonNull
  public final RatingCircleView smartBlockMediaHeaderRatingKp;

  @NonNull
  public final RatingStarsView smartBlockMediaHeaderRatingSj;

  @NonNull
  public final View smartBlockMediaHeaderSpace;

  @NonNull
  public final TextView smartBlockMediaHeaderTvInfo;

  @NonNull
  public final TextView smartBlockMediaHeaderTvTitle;

  private BlockFragmentFullMediaHeaderSmartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ageLimitsTextView, @NonNull TextView filmTvQuality,
      @NonNull RatingCircleView smartBlockMediaHeaderRatingImdb,
      @NonNull RatingCircleView smartBlockMediaHeaderRatingKp,
      @NonNull RatingStarsView smartBlockMediaHeaderRatingSj,
      @NonNull View smartBlockMediaHeaderSpace, @NonNull TextView smartBlockMediaHeaderTvInfo,
      @NonNull TextView smartBlockMediaHeaderTvTitle) {
    this.rootView = rootView;
    this.ageLimitsTextView = ageLimitsTextView;
    this.filmTvQuality = filmTvQuality;
    this.smartBlockMediaHeaderRatingImdb = smartBlockMediaHeaderRatingImdb;
    this.smartBlockMediaHeaderRatingKp = smartBlockMediaHeaderRatingKp;
    this.smartBlockMediaHeaderRatingSj = smartBlockMediaHeaderRatingSj;
    this.smartBlockMediaHeaderSpace = smartBlockMediaHeaderSpace;
    this.smartBlockMediaHeaderTvInfo = smartBlockMediaHeaderTvInfo;
    this.smartBlockMediaHeaderTvTitle = smartBlockMediaHeaderTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When a parent is given it only resolves
    // layout parameters, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.block_fragment_full_media_header_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFragmentFullMediaHeaderSmartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, with the first five views found and the spacer missing, the message ends in the
    // resource name for smartBlockMediaHeaderSpace, and the info and title lookups never run.
    missingId: {
      id = R.id.ageLimitsTextView;
      TextView ageLimitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageLimitsTextView == null) {
        break missingId;
      }

      id = R.id.filmTvQuality;
      TextView filmTvQuality = ViewBindings.findChildViewById(rootView, id);
      if (filmTvQuality == null) {
        break missingId;
      }

      id = R.id.smartBlockMediaHeaderRatingImdb;
      // The lookup's generic result is cast at this assignment, so a view with this id that is not
      // a RatingCircleView throws ClassCastException instead of breaking out.
      RatingCircleView smartBlockMediaHeaderRatingImdb = ViewBindings.findChildViewById(rootView, id);
      if (smartBlockMediaHeaderRatingImdb == null) {
        break missingId;
      }

      id = R.id.smartBlockMediaHeaderRatingKp;
      RatingCircleView smartBlockMediaHeaderRatingKp = ViewBindings.findChildViewById(rootView, id);
      if (smartBlockMediaHeaderRatingKp == null) {
        break missingId;
      }

      id = R.id.smartBlockMediaHeaderRatingSj;
      RatingStarsView smartBlockMediaHeaderRatingSj = ViewBindings.findChildViewById(rootView, id);
      if (smartBlockMediaHeaderRatingSj == null) {
        break missingId;
      }

      id = R.id.smartBlockMediaHeaderSpace;
      // The spacer is bound as a plain View, so its id may sit on any widget type in the layout.
      View smartBlockMediaHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (smartBlockMediaHeaderSpace == null) {
        break missingId;
      }

      id = R.id.smartBlockMediaHeaderTvInfo;
      TextView smartBlockMediaHeaderTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (smartBlockMediaHeaderTvInfo == null) {
        break missingId;
      }

      id = R.id.smartBlockMediaHeaderTvTitle;
      TextView smartBlockMediaHeaderTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartBlockMediaHeaderTvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new BlockFragmentFullMediaHeaderSmartBinding((LinearLayout) rootView, ageLimitsTextView,
          filmTvQuality, smartBlockMediaHeaderRatingImdb, smartBlockMediaHeaderRatingKp,
          smartBlockMediaHeaderRatingSj, smartBlockMediaHeaderSpace, smartBlockMediaHeaderTvInfo,
          smartBlockMediaHeaderTvTitle);
    }
    // Only reached through a break, so id holds the id of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
