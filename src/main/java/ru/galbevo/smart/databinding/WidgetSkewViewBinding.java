/*
 * Holds typed references to the views of the widget_skew_view layout, whose root FrameLayout
 * contains two TextViews, a ScrollParallaxImageView and a ClipPathSkewView. Callers either inflate
 * the layout through one of the inflate overloads, which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each child by its id and throws if one is absent, so a
 * binding that is returned has every field set. The root is exposed both through getRoot and as
 * skewRevertView, and both refer to the same FrameLayout.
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
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class WidgetSkewViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attachedFilmSubtitle;

  @NonNull
  public final TextView attachedFilmTitle;

  @NonNull
  public final ScrollParallaxImageView attachedLayoutBg;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer;

  @NonNull
  public final FrameLayout skewRevertView;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private WidgetSkewViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attachedFilmSubtitle, @NonNull TextView attachedFilmTitle,
      @NonNull ScrollParallaxImageView attachedLayoutBg,
      @NonNull ClipPathSkewView attachedSkewContainer, @NonNull FrameLayout skewRevertView) {
    this.rootView = rootView;
    this.attachedFilmSubtitle = attachedFilmSubtitle;
    this.attachedFilmTitle = attachedFilmTitle;
    this.attachedLayoutBg = attachedLayoutBg;
    this.attachedSkewContainer = attachedSkewContainer;
    this.skewRevertView = skewRevertView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSkewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's own layout parameters have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSkewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and uses parent only for layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.widget_skew_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSkewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the message below names the first missing view.
    missingId: {
      id = R.id.attachedFilmSubtitle;
      TextView attachedFilmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle == null) {
        break missingId;
      }

      id = R.id.attachedFilmTitle;
      TextView attachedFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle == null) {
        break missingId;
      }

      id = R.id.attachedLayoutBg;
      ScrollParallaxImageView attachedLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg == null) {
        break missingId;
      }

      id = R.id.attachedSkewContainer;
      ClipPathSkewView attachedSkewContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer == null) {
        break missingId;
      }

      // No lookup is made for this view: it is the root itself cast to FrameLayout, so a root of
      // another type fails here with a ClassCastException.
      FrameLayout skewRevertView = (FrameLayout) rootView;

      return new WidgetSkewViewBinding((FrameLayout) rootView, attachedFilmSubtitle,
          attachedFilmTitle, attachedLayoutBg, attachedSkewContainer, skewRevertView);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing title
    // view is reported by the resource name of attachedFilmTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
