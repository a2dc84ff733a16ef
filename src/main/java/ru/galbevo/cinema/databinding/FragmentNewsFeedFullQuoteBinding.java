/*
 * Holds typed references to the views of the fragment_news_feed_full_quote layout, so callers can
 * use them without repeating lookups. Both inflate overloads build that layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all forty are present. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so no instance ever holds a null view. The
 * references are final and set once, and getRoot returns the LinearLayout root.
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
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class FragmentNewsFeedFullQuoteBinding implements ViewBinding {
  /**
   * This is the layout's top-level view itself, not a child. bind casts whatever root it was given
   * to LinearLayout, so a root of any other type makes bind throw ClassCastException, and this
   * field is never set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of nine numbered subtitle TextViews. Their suffixes 1 to 9 line up with those of the
   * title, background and container groups below, and bind fetches each one from the R.id entry of
   * the same name.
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
   * Nine title TextViews, numbered like the subtitles. Each is non-null once bind has returned.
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
   * Nine TopCropImageView fields. bind only finds them by id and stores them; nothing in this
   * class configures them.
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
   * Nine ClipPathSkewView fields. They are looked up after every title, subtitle and background,
   * so a missing one is reported only if all of those earlier lookups succeeded.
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
   * Four views outside the numbered groups, and the last ones bind checks: the about, name and
   * text TextViews plus one TopCropImageView background.
   */
  @NonNull
  public final TextView newsfeedFullQuoteAbout;

  @NonNull
  public final TopCropImageView newsfeedFullQuoteBG;

  @NonNull
  public final TextView newsfeedFullQuoteName;

  @NonNull
  public final TextView newsfeedFullQuoteText;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. Arguments are matched by position, so changing the order here means changing the
   * long argument list in bind the same way.
   */
  private FragmentNewsFeedFullQuoteBinding(@NonNull LinearLayout rootView,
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
      @NonNull ClipPathSkewView attachedSkewContainer9, @NonNull TextView newsfeedFullQuoteAbout,
      @NonNull TopCropImageView newsfeedFullQuoteBG, @NonNull TextView newsfeedFullQuoteName,
      @NonNull TextView newsfeedFullQuoteText) {
    // Plain assignments with no null checks, because bind has already rejected every null before
    // reaching the constructor.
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
    this.newsfeedFullQuoteAbout = newsfeedFullQuoteAbout;
    this.newsfeedFullQuoteBG = newsfeedFullQuoteBG;
    this.newsfeedFullQuoteName = newsfeedFullQuoteName;
    this.newsfeedFullQuoteText = newsfeedFullQuoteText;
  }

  /**
   * Satisfies ViewBinding by returning the very view that was passed to bind, not a copy or a
   * wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent, LayoutInflater ignores the
   * layout_ attributes declared on the XML root.
   */
  @NonNull
  public static FragmentNewsFeedFullQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedFullQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the new view, and bind would search the wrong tree. Passing parent still lets it
    // build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_news_feed_full_quote, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up forty child views of rootView by id and wraps them. It neither inflates nor attaches
   * anything, so it also accepts a tree inflated elsewhere, provided the root is a LinearLayout
   * and carries every id below.
   */
  @NonNull
  public static FragmentNewsFeedFullQuoteBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order is subtitles, titles, backgrounds, containers, then the four quote views.
      // Only the first absent id in that order is ever reported; later ones stay unchecked.
      id = R.id.attachedFilmSubtitle1;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // The result is assigned without a type check, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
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

      // Background lookups start only after all eighteen text views have been found.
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

      // The quote views come last. newsfeedFullQuoteBG is a TopCropImageView like the numbered
      // backgrounds, so a different view class under that id fails at the assignment.
      id = R.id.newsfeedFullQuoteAbout;
      TextView newsfeedFullQuoteAbout = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullQuoteAbout == null) {
        break missingId;
      }

      id = R.id.newsfeedFullQuoteBG;
      TopCropImageView newsfeedFullQuoteBG = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullQuoteBG == null) {
        break missingId;
      }

      id = R.id.newsfeedFullQuoteName;
      TextView newsfeedFullQuoteName = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullQuoteName == null) {
        break missingId;
      }

      id = R.id.newsfeedFullQuoteText;
      TextView newsfeedFullQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedFullQuoteText == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. This cast is the one place the root's type
      // is checked, and it throws ClassCastException for any root that is not a LinearLayout.
      return new FragmentNewsFeedFullQuoteBinding((LinearLayout) rootView, attachedFilmSubtitle1,
          attachedFilmSubtitle2, attachedFilmSubtitle3, attachedFilmSubtitle4,
          attachedFilmSubtitle5, attachedFilmSubtitle6, attachedFilmSubtitle7, attachedFilmSubtitle8,
          attachedFilmSubtitle9, attachedFilmTitle1, attachedFilmTitle2, attachedFilmTitle3,
          attachedFilmTitle4, attachedFilmTitle5, attachedFilmTitle6, attachedFilmTitle7,
          attachedFilmTitle8, attachedFilmTitle9, attachedLayoutBg1, attachedLayoutBg2,
          attachedLayoutBg3, attachedLayoutBg4, attachedLayoutBg5, attachedLayoutBg6,
          attachedLayoutBg7, attachedLayoutBg8, attachedLayoutBg9, attachedSkewContainer1,
          attachedSkewContainer2, attachedSkewContainer3, attachedSkewContainer4,
          attachedSkewContainer5, attachedSkewContainer6, attachedSkewContainer7,
          attachedSkewContainer8, attachedSkewContainer9, newsfeedFullQuoteAbout,
          newsfeedFullQuoteBG, newsfeedFullQuoteName, newsfeedFullQuoteText);
    }
    // Runs only after a break. getResourceName turns the int id into a readable package:type/entry
    // string; for example, a missing attachedFilmTitle3 gives a name ending in
    // id/attachedFilmTitle3.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a value returned, so callers of inflate or bind never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
