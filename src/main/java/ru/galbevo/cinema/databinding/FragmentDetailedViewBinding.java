/*
 * Binds the fragment_detailed_view layout, whose root is a FullCardScrollView, and exposes a
 * FrameLayout, a LinearLayout, a ProgressBar and a HorizontalListView from it. inflate produces
 * the view tree from the layout and passes its root to bind. bind fetches the four children by ID
 * in order and throws on the first one that is missing.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;
import ru.galbevo.smart.views.customScrollControls.HorizontalListView;

public final class FragmentDetailedViewBinding implements ViewBinding {
  /**
   * Typed as FullCardScrollView, so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final FullCardScrollView rootView;

  @NonNull
  public final FrameLayout card;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final HorizontalListView recommended;

  private FragmentDetailedViewBinding(@NonNull FullCardScrollView rootView,
      @NonNull FrameLayout card, @NonNull LinearLayout layout, @NonNull ProgressBar loading,
      @NonNull HorizontalListView recommended) {
    this.rootView = rootView;
    this.card = card;
    this.layout = layout;
    this.loading = loading;
    this.recommended = recommended;
  }

  @Override
  @NonNull
  public FullCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. The parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_detailed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If card and layout are found but loading is not, the break
    // leaves id at R.id.loading, and recommended is never checked.
    missingId: {
      id = R.id.card;
      FrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recommended;
      HorizontalListView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FullCardScrollView.
      return new FragmentDetailedViewBinding((FullCardScrollView) rootView, card, layout, loading,
          recommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
