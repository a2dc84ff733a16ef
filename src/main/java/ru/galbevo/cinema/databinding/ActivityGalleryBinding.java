/*
 * Binds the activity_gallery layout. inflate builds the view tree and passes it to bind, which
 * finds the pager and the close image by ID and wraps them with the LinearLayout root. If either
 * view is absent, bind throws instead of returning a partial object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.customScrollControls.FixTouchViewPager;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixTouchViewPager galleryViewPager;

  @NonNull
  public final ImageView toolbarClose;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull FixTouchViewPager galleryViewPager, @NonNull ImageView toolbarClose) {
    this.rootView = rootView;
    this.galleryViewPager = galleryViewPager;
    this.toolbarClose = toolbarClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.galleryViewPager;
      // The result is cast to FixTouchViewPager, so a view of another class under this ID throws
      // ClassCastException rather than returning null.
      FixTouchViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      return new ActivityGalleryBinding((LinearLayout) rootView, galleryViewPager, toolbarClose);
    }
    // id still holds the ID of the lookup that failed, since each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
