/*
 * Holds typed references to the views of the fragment_news_feed_full_fact layout: a LinearLayout
 * root, nine numbered sets of title and subtitle TextViews, TopCropImageViews and
 * ClipPathSkewViews, and four views named for the full fact card. Callers can use inflate, which
 * builds the view tree from the layout and passes it to bind, or they can call bind directly on a
 * tree they already have. bind looks up every required view by id and hands all of them to the
 * private constructor. An instance therefore exists only when all forty child views were found;
 * otherwise bind throws NullPointerException naming the first id it could not find. The fields are
 * final, and the class keeps no other state.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Every field is
 * assigned once in the constructor, and only bind calls that constructor.
 */
public final class FragmentNewsFeedFullFactBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. It is private and exposed through getRoot()
   * with its narrower return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks up subtitles 1 to 9 first, in numeric order, so a missing one among them is
   * reported before any title, background or skew view.
   */
  @NonNull
  public final TextView attachedFilmSubtitle1;

  @NonNull
  public final TextView attachedFilmSubtitle2;

  @NonNull
  public final TextView attachedFilmSubtitle3;

  @NonNull
  public final TextView attachedFilmSubtitle4;

  @NonNull
  public final TextView attachedFilmSubtitle5;

  @NonNull
  public final TextView attachedFilmSubtitle6;

  @NonNull
  public final TextView attachedFilmSubtitle7;

  @NonNull
  public final TextView attachedFilmSubtitle8;

  @NonNull
  public final TextView attachedFilmSubtitle9;

  /**
   * In bind's lookup order, titles 1 to 9 come right after the subtitles.
   */
  @NonNull
  public final TextView attachedFilmTitle1;

  @NonNull
  public final TextView attachedFilmTitle2;

  @NonNull
  public final TextView attachedFilmTitle3;

  @NonNull
  public final TextView attachedFilmTitle4;

  @NonNull
  public final TextView attachedFilmTitle5;

  @NonNull
  public final TextView attachedFilmTitle6;

  @NonNull
  public final TextView attachedFilmTitle7;

  @NonNull
  public final TextView attachedFilmTitle8;

  @NonNull
  public final TextView attachedFilmTitle9;

  /**
   * Backgrounds 1 to 9 are typed TopCropImageView. A view that carries one of these ids but has
   * another class fails in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final TopCropImageView attachedLayoutBg1;

  @NonNull
  public final TopCropImageView attachedLayoutBg2;

  @NonNull
  public final TopCropImageView attachedLayoutBg3;

  @NonNull
  public final TopCropImageView attachedLayoutBg4;

  @NonNull
  public final TopCropImageView attachedLayoutBg5;

  @NonNull
  public final TopCropImageView attachedLayoutBg6;

  @NonNull
  public final TopCropImageView attachedLayoutBg7;

  @NonNull
  public final TopCropImageView attachedLayoutBg8;

  @NonNull
  public final TopCropImageView attachedLayoutBg9;

  /**
   * Skew containers 1 to 9 are the last numbered views that bind checks.
   */
  @NonNull
  public final ClipPathSkewView attachedSkewContainer1;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer2;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer3;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer4;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer5;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer6;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer7;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer8;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer9;

  /**
   * bind checks the four card views last, in this field order: fullFactCardBG,
   * fullFactCardContentLayout, fullFactCardDetailed, fullFactCardInfo.
   */
  @NonNull
  public final ImageView fullFactCardBG;

  @NonNull
  public final LinearLayout fullFactCardContentLayout;

  @NonNull
  public final TextView fullFactCardDetailed;

  @NonNull
  public final TextView fullFactCardInfo;

  /**
   * Private, so bind is the only way to build an instance. It takes the root first and then every
   * child in field order, and it relies on bind having already rejected any null view.
   */
  private FragmentNewsFeedFullFactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachedFilmSubtitle1, @NonNull TextView attachedFilmSubtitle2,
      @NonNull TextView attachedFilmSubtitle3, @NonNull TextView attachedFilmSubtitle4,
      @NonNull TextView attachedFilmSubtitle5, @NonNull TextView attachedFilmSubtitle6,
      @NonNull TextView attachedFilmSubtitle7, @NonNull TextView attachedFilmSubtitle8,
      @NonNull TextView attachedFilmSubtitle9, @NonNull TextView attachedFilmTitle1,
      @NonNull TextView attachedFilmTitle2, @NonNull TextView attachedFilmTitle3,
      @NonNull TextView attachedFilmTitle4, @NonNull TextView attachedFilmTitle5,
      @NonNull TextView attachedFilmTitle6, @NonNull TextView attachedFilmTitle7,
      @NonNull TextView attachedFilmTitle8, @NonNull TextView attachedFilmTitle9,
      @NonNull TopCropImageView attachedLayoutBg1, @NonNull TopCropImageView attachedLayoutBg2,
      @NonNull TopCropImageView attachedLayoutBg3, @NonNull TopCropImageView attachedLayoutBg4,
      @NonNull TopCropImageView attachedLayoutBg5, @NonNull TopCropImageView attachedLayoutBg6,
      @NonNull TopCropImageView attachedLayoutBg7, @NonNull TopCropImageView attachedLayoutBg8,
      @NonNull TopCropImageView attachedLayoutBg9,
      @NonNull ClipPathSkewView attachedSkewContainer1,
      @NonNull ClipPathSkewView attachedSkewContainer2,
      @NonNull ClipPathSkewView attachedSkewContainer3,
      @NonNull ClipPathSkewView attachedSkewContainer4,
      @NonNull ClipPathSkewView attachedSkewContainer5,
      @NonNull ClipPathSkewView attachedSkewContainer6,
      @NonNull ClipPathSkewView attachedSkewContainer7,
      @NonNull ClipPathSkewView attachedSkewContainer8,
      @NonNull ClipPathSkewView attachedSkewContainer9, @NonNull ImageView fullFactCardBG,
      @NonNull LinearLayout fullFactCardContentLayout, @NonNull TextView fullFactCardDetailed,
      @NonNull TextView fullFactCardInfo) {
    // No checks here: the @NonNull marks hold only because bind breaks out before construction
    // when any lookup returns null.
    this.rootView = rootView;
    this.attachedFilmSubtitle1 = attachedFilmSubtitle1;
    this.attachedFilmSubtitle2 = attachedFilmSubtitle2;
    this.attachedFilmSubtitle3 = attachedFilmSubtitle3;
    this.attachedFilmSubtitle4 = attachedFilmSubtitle4;
    this.attachedFilmSubtitle5 = attachedFilmSubtitle5;
    this.attachedFilmSubtitle6 = attachedFilmSubtitle6;
    this.attachedFilmSubtitle7 = attachedFilmSubtitle7;
    this.attachedFilmSubtitle8 = attachedFilmSubtitle8;
    this.attachedFilmSubtitle9 = attachedFilmSubtitle9;
    this.attachedFilmTitle1 = attachedFilmTitle1;
    this.attachedFilmTitle2 = attachedFilmTitle2;
    this.attachedFilmTitle3 = attachedFilmTitle3;
    this.attachedFilmTitle4 = attachedFilmTitle4;
    this.attachedFilmTitle5 = attachedFilmTitle5;
    this.attachedFilmTitle6 = attachedFilmTitle6;
    this.attachedFilmTitle7 = attachedFilmTitle7;
    this.attachedFilmTitle8 = attachedFilmTitle8;
    this.attachedFilmTitle9 = attachedFilmTitle9;
    this.attachedLayoutBg1 = attachedLayoutBg1;
    this.attachedLayoutBg2 = attachedLayoutBg2;
    this.attachedLayoutBg3 = attachedLayoutBg3;
    this.attachedLayoutBg4 = attachedLayoutBg4;
    this.attachedLayoutBg5 = attachedLayoutBg5;
    this.attachedLayoutBg6 = attachedLayoutBg6;
    this.attachedLayoutBg7 = attachedLayoutBg7;
    this.attachedLayoutBg8 = attachedLayoutBg8;
    this.attachedLayoutBg9 = attachedLayoutBg9;
    this.attachedSkewContainer1 = attachedSkewContainer1;
    this.attachedSkewContainer2 = attachedSkewContainer2;
    this.attachedSkewContainer3 = attachedSkewContainer3;
    this.attachedSkewContainer4 = attachedSkewContainer4;
    this.attachedSkewContainer5 = attachedSkewContainer5;
    this.attachedSkewContainer6 = attachedSkewContainer6;
    this.attachedSkewContainer7 = attachedSkewContainer7;
    this.attachedSkewContainer8 = attachedSkewContainer8;
    this.attachedSkewContainer9 = attachedSkewContainer9;
    this.fullFactCardBG = fullFactCardBG;
    this.fullFactCardContentLayout = fullFactCardContentLayout;
    this.fullFactCardDetailed = fullFactCardDetailed;
    this.fullFactCardInfo = fullFactCardInfo;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent, so nothing is
   * attached and the root gets no LayoutParams generated from a container.
   */
  @NonNull
  public static FragmentNewsFeedFullFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout and binds it. parent must be non-null whenever attachToParent is true,
   * because it is then used directly in addView.
   */
  @NonNull
  public static FragmentNewsFeedFullFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent still supplies LayoutParams for
    // the root, but inflate returns the layout's own root rather than the parent, and bind needs
    // that root because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_news_feed_full_fact, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout root whichever way the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, including one inflated elsewhere. rootView must
   * itself be a LinearLayout, or the final cast throws ClassCastException after all forty lookups
   * succeed.
   */
  @NonNull
  public static FragmentNewsFeedFullFactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // If every lookup succeeds, control falls through to the return at the end of this block. Any
    // break skips that return and lands on the error code after the block.
    missingId: {
      id = R.id.attachedFilmSubtitle1;
      // findChildViewById searches rootView's descendants for the id and returns null when nothing
      // matches. Its generic result is cast to the declared type at this assignment.
      TextView attachedFilmSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle1 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle2;
      TextView attachedFilmSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle2 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle3;
      TextView attachedFilmSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle3 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle4;
      TextView attachedFilmSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle4 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle5;
      TextView attachedFilmSubtitle5 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle5 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle6;
      TextView attachedFilmSubtitle6 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle6 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle7;
      TextView attachedFilmSubtitle7 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle7 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle8;
      TextView attachedFilmSubtitle8 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle8 == null) {
        break missingId;
      }

      id = R.id.attachedFilmSubtitle9;
      TextView attachedFilmSubtitle9 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle9 == null) {
        break missingId;
      }

      // Titles are checked only after all nine subtitles were found.
      id = R.id.attachedFilmTitle1;
      TextView attachedFilmTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle1 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle2;
      TextView attachedFilmTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle2 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle3;
      TextView attachedFilmTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle3 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle4;
      TextView attachedFilmTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle4 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle5;
      TextView attachedFilmTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle5 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle6;
      TextView attachedFilmTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle6 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle7;
      TextView attachedFilmTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle7 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle8;
      TextView attachedFilmTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle8 == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle9;
      TextView attachedFilmTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle9 == null) {
        break missingId;
      }

      // Example: if attachedFilmTitle3 and attachedLayoutBg1 are both absent, the title check
      // breaks first. The message then names attachedFilmTitle3's id, and this check is never
      // reached.
      id = R.id.attachedLayoutBg1;
      TopCropImageView attachedLayoutBg1 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg1 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg2;
      TopCropImageView attachedLayoutBg2 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg2 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg3;
      TopCropImageView attachedLayoutBg3 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg3 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg4;
      TopCropImageView attachedLayoutBg4 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg4 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg5;
      TopCropImageView attachedLayoutBg5 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg5 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg6;
      TopCropImageView attachedLayoutBg6 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg6 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg7;
      TopCropImageView attachedLayoutBg7 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg7 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg8;
      TopCropImageView attachedLayoutBg8 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg8 == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg9;
      TopCropImageView attachedLayoutBg9 = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg9 == null) {
        break missingId;
      }

      // Reaching here means all 27 subtitles, titles and backgrounds were found.
      id = R.id.attachedSkewContainer1;
      ClipPathSkewView attachedSkewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer1 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer2;
      ClipPathSkewView attachedSkewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer2 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer3;
      ClipPathSkewView attachedSkewContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer3 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer4;
      ClipPathSkewView attachedSkewContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer4 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer5;
      ClipPathSkewView attachedSkewContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer5 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer6;
      ClipPathSkewView attachedSkewContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer6 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer7;
      ClipPathSkewView attachedSkewContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer7 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer8;
      ClipPathSkewView attachedSkewContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer8 == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer9;
      ClipPathSkewView attachedSkewContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer9 == null) {
        break missingId;
      }

      // The card views close the sequence, so fullFactCardInfo is the last id that can appear in
      // the error.
      id = R.id.fullFactCardBG;
      ImageView fullFactCardBG = ViewBindings.findChildViewById(rootView, id);
      if (fullFactCardBG == null) {
        break missingId;
      }

      id = R.id.fullFactCardContentLayout;
      LinearLayout fullFactCardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullFactCardContentLayout == null) {
        break missingId;
      }

      id = R.id.fullFactCardDetailed;
      TextView fullFactCardDetailed = ViewBindings.findChildViewById(rootView, id);
      if (fullFactCardDetailed == null) {
        break missingId;
      }

      id = R.id.fullFactCardInfo;
      TextView fullFactCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (fullFactCardInfo == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null. The cast is the only check on
      // rootView's own type.
      return new FragmentNewsFeedFullFactBinding((LinearLayout) rootView, attachedFilmSubtitle1,
          attachedFilmSubtitle2, attachedFilmSubtitle3, attachedFilmSubtitle4, attachedFilmSubtitle5,
          attachedFilmSubtitle6, attachedFilmSubtitle7, attachedFilmSubtitle8,
          attachedFilmSubtitle9, attachedFilmTitle1, attachedFilmTitle2, attachedFilmTitle3,
          attachedFilmTitle4, attachedFilmTitle5, attachedFilmTitle6, attachedFilmTitle7,
          attachedFilmTitle8, attachedFilmTitle9, attachedLayoutBg1, attachedLayoutBg2,
          attachedLayoutBg3, attachedLayoutBg4, attachedLayoutBg5, attachedLayoutBg6,
          attachedLayoutBg7, attachedLayoutBg8, attachedLayoutBg9, attachedSkewContainer1,
          attachedSkewContainer2, attachedSkewContainer3, attachedSkewContainer4,
          attachedSkewContainer5, attachedSkewContainer6, attachedSkewContainer7,
          attachedSkewContainer8, attachedSkewContainer9, fullFactCardBG,
          fullFactCardContentLayout, fullFactCardDetailed, fullFactCardInfo);
    }
    // Turns the id left by the failed check into its resource name, in the package:type/entry
    // form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
