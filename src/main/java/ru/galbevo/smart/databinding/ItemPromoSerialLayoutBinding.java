/*
 * Wraps the item_promo_serial_layout view tree and exposes its title, subtitle and poster views as
 * typed fields. Both inflate overloads end in bind, and bind can also be called directly on a tree
 * that is already inflated. bind looks up each child by id and throws if one is absent, so every
 * instance it returns holds three non-null child references. The ClipPathSkewView root is
 * reachable both through getRoot() and as container.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ScrollParallaxImageView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

/** View binding for {@code item_promo_serial_layout.xml}. */
public final class ItemPromoSerialLayoutBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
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
    // Delegates with no parent, so the returned root has no parent-derived layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoSerialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from it
    // without attaching; the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_promo_serial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoSerialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the first view
    // that was not found. For example, if filmTitle is absent, the message ends with filmTitle's
    // full resource name and poster is never looked up.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ClipPathSkewView.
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

      return new ItemPromoSerialLayoutBinding((ClipPathSkewView) rootView, container, filmSubTitle,
          filmTitle, poster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
