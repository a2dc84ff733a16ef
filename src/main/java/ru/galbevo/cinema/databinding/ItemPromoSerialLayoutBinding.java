/*
 * Turns the promo serial item layout into an object with typed view references. inflate builds the
 * view tree from the layout resource, can add it to a parent, and then passes the root to bind.
 * bind casts the root and finds the subtitle, title and poster children by id. The resulting
 * binding holds those views for callers to fill in, and its container field is the root itself. If
 * a child is absent, binding stops with an exception that names the first missing id.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public final class ItemPromoSerialLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object stored in container, so changes
   * made through either field affect one view.
   */
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final ClipPathSkewView container;

  @NonNull
  public final TextView filmSubTitle;

  @NonNull
  public final TextView filmTitle;

  @NonNull
  public final ScrollParallaxImageView poster;

  private ItemPromoSerialLayoutBinding(@NonNull ClipPathSkewView rootView,
      @NonNull ClipPathSkewView container, @NonNull TextView filmSubTitle,
      @NonNull TextView filmTitle, @NonNull ScrollParallaxImageView poster) {
    this.rootView = rootView;
    this.container = container;
    this.filmSubTitle = filmSubTitle;
    this.filmTitle = filmTitle;
    this.poster = poster;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoSerialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoSerialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then size the root from the
    // parent's layout parameters, while attaching happens only through the addView call below. A
    // null parent with attachToParent set to true reaches addView and fails there.
    View root = inflater.inflate(R.layout.item_promo_serial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoSerialLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup. A root that is not a ClipPathSkewView therefore
      // raises ClassCastException before a missing child could be reported.
      ClipPathSkewView container = (ClipPathSkewView) rootView;

      id = R.id.filmSubTitle;
      TextView filmSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (filmSubTitle == null) {
        break missingId;
      }

      id = R.id.filmTitle;
      TextView filmTitle = ViewBindings.findChildViewById(rootView, id);
      if (filmTitle == null) {
        break missingId;
      }

      id = R.id.poster;
      ScrollParallaxImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      return new ItemPromoSerialLayoutBinding((ClipPathSkewView) rootView, container,
          filmSubTitle, filmTitle, poster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
