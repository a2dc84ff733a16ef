/*
 * Wraps the widget_skew_view layout and gives typed access to its root FrameLayout and four
 * children: two text views, a ScrollParallaxImageView and a ClipPathSkewView container. Both
 * inflate overloads end in bind, which looks each child up by id under the given root. The binding
 * is built only when all four children are found; otherwise bind throws a NullPointerException
 * naming the missing id. The root is cast to FrameLayout and serves as both getRoot() and
 * skewRevertView.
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
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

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
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSkewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view returned is the layout root rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.widget_skew_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSkewViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.attached_film_subtitle;
      TextView attachedFilmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmSubtitle == null) {
        break missingId;
      }

      id = R.id.attached_film_title;
      TextView attachedFilmTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilmTitle == null) {
        break missingId;
      }

      id = R.id.attached_layout_bg;
      ScrollParallaxImageView attachedLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (attachedLayoutBg == null) {
        break missingId;
      }

      id = R.id.attached_skew_container;
      ClipPathSkewView attachedSkewContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachedSkewContainer == null) {
        break missingId;
      }

      // skewRevertView is the layout root itself, so it and getRoot() return the same FrameLayout.
      // A root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout skewRevertView = (FrameLayout) rootView;

      return new WidgetSkewViewBinding((FrameLayout) rootView, attachedFilmSubtitle,
          attachedFilmTitle, attachedLayoutBg, attachedSkewContainer, skewRevertView);
    }
    // This is reached only through a break, and id still holds the last id tried. The message
    // therefore names the first child not found: for example attached_film_title when the subtitle
    // exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
