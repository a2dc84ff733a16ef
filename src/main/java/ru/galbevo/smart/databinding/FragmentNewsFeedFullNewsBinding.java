/*
 * Holds typed references to the views of the fragment_news_feed_full_news layout, whose root is a
 * FullCardScrollView. It builds them the same way the full fact binding does: inflate creates the
 * tree without attaching it, optionally adds it to parent, and then calls bind. bind looks up six
 * required views by id and throws NullPointerException naming the first one missing.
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
import ru.galbevo.smart.views.ImageScaleView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;

public final class FragmentNewsFeedFullNewsBinding implements ViewBinding {
  /**
   * The root that bind receives, cast to FullCardScrollView, so a layout with another root type
   * fails in bind with ClassCastException.
   */
  @NonNull
  private final FullCardScrollView rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ImageScaleView fullNewsCardBG;

  @NonNull
  public final TextView fullNewsCardDate;

  @NonNull
  public final TextView fullNewsCardDetailed;

  @NonNull
  public final TextView fullNewsCardTitle;

  @NonNull
  public final LinearLayout subjectContainer;

  private FragmentNewsFeedFullNewsBinding(@NonNull FullCardScrollView rootView,
      @NonNull FrameLayout errorContainer, @NonNull ImageScaleView fullNewsCardBG,
      @NonNull TextView fullNewsCardDate, @NonNull TextView fullNewsCardDetailed,
      @NonNull TextView fullNewsCardTitle, @NonNull LinearLayout subjectContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.fullNewsCardBG = fullNewsCardBG;
    this.fullNewsCardDate = fullNewsCardDate;
    this.fullNewsCardDetailed = fullNewsCardDetailed;
    this.fullNewsCardTitle = fullNewsCardTitle;
    this.subjectContainer = subjectContainer;
  }

  @Override
  @NonNull
  public FullCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedFullNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedFullNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is left to the next lines so that root is
    // the FullCardScrollView that bind casts.
    View root = inflater.inflate(R.layout.fragment_news_feed_full_news, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedFullNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      // The lookup order is error_container, fullNewsCardBG, fullNewsCardDate,
      // fullNewsCardDetailed, fullNewsCardTitle, subject_container. The snake_case ids
      // error_container and subject_container feed the camelCase fields errorContainer and
      // subjectContainer.
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fullNewsCardBG;
      ImageScaleView fullNewsCardBG = ViewBindings.findChildViewById(rootView, id);
      if (fullNewsCardBG == null) {
        break missingId;
      }

      id = R.id.fullNewsCardDate;
      TextView fullNewsCardDate = ViewBindings.findChildViewById(rootView, id);
      if (fullNewsCardDate == null) {
        break missingId;
      }

      id = R.id.fullNewsCardDetailed;
      TextView fullNewsCardDetailed = ViewBindings.findChildViewById(rootView, id);
      if (fullNewsCardDetailed == null) {
        break missingId;
      }

      id = R.id.fullNewsCardTitle;
      TextView fullNewsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullNewsCardTitle == null) {
        break missingId;
      }

      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new FragmentNewsFeedFullNewsBinding((FullCardScrollView) rootView, errorContainer,
          fullNewsCardBG, fullNewsCardDate, fullNewsCardDetailed, fullNewsCardTitle,
          subjectContainer);
    }
    // id still holds the failed lookup's id. For example, if only subject_container is absent, the
    // message names that id after five successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
