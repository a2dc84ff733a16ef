/*
 * Wraps an inflated item_person_bd_card layout and exposes its child views as typed final fields.
 * A caller either calls inflate, which builds the view tree and hands it to bind, or calls bind on
 * a tree it already has. bind looks up each child by ID and either returns a fully populated
 * binding or throws. The root must be a ClipPathSkewView, and getRoot and cardPersonBdLayout
 * return the same root object.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public final class ItemPersonBdCardBinding implements ViewBinding {
  @NonNull
  private final ClipPathSkewView rootView;

  @NonNull
  public final TextView cardPersonBdAdditional;

  @NonNull
  public final TextView cardPersonBdAge;

  @NonNull
  public final ImageView cardPersonBdBg;

  @NonNull
  public final TextView cardPersonBdInfo;

  /**
   * Holds the root view itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ClipPathSkewView cardPersonBdLayout;

  @NonNull
  public final TextView cardPersonBdName;

  private ItemPersonBdCardBinding(@NonNull ClipPathSkewView rootView,
      @NonNull TextView cardPersonBdAdditional, @NonNull TextView cardPersonBdAge,
      @NonNull ImageView cardPersonBdBg, @NonNull TextView cardPersonBdInfo,
      @NonNull ClipPathSkewView cardPersonBdLayout, @NonNull TextView cardPersonBdName) {
    this.rootView = rootView;
    this.cardPersonBdAdditional = cardPersonBdAdditional;
    this.cardPersonBdAge = cardPersonBdAge;
    this.cardPersonBdBg = cardPersonBdBg;
    this.cardPersonBdInfo = cardPersonBdInfo;
    this.cardPersonBdLayout = cardPersonBdLayout;
    this.cardPersonBdName = cardPersonBdName;
  }

  @Override
  @NonNull
  public ClipPathSkewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params to the root
    // and attaching happens below. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_person_bd_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBdCardBinding bind(@NonNull View rootView) {
    // Binds each required child view; the first missing one fails with its resource name.
    int id;
    missingId: {
      id = R.id.cardPersonBdAdditional;
      TextView cardPersonBdAdditional = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonBdAdditional == null) {
        break missingId;
      }

      id = R.id.cardPersonBdAge;
      TextView cardPersonBdAge = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonBdAge == null) {
        break missingId;
      }

      id = R.id.cardPersonBdBg;
      ImageView cardPersonBdBg = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonBdBg == null) {
        break missingId;
      }

      id = R.id.cardPersonBdInfo;
      TextView cardPersonBdInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonBdInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it never takes the break; a root of another type
      // throws ClassCastException here. id is left unchanged, so a later missing view is still
      // reported by its own ID.
      ClipPathSkewView cardPersonBdLayout = (ClipPathSkewView) rootView;

      id = R.id.cardPersonBdName;
      TextView cardPersonBdName = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonBdName == null) {
        break missingId;
      }

      return new ItemPersonBdCardBinding((ClipPathSkewView) rootView, cardPersonBdAdditional,
          cardPersonBdAge, cardPersonBdBg, cardPersonBdInfo, cardPersonBdLayout, cardPersonBdName);
    }
    // Reached only through a break, so id still holds the ID of the first lookup that returned
    // null. For example, if only the age text is absent it holds R.id.cardPersonBdAge, and
    // getResourceName turns that into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
