/*
 * Binds the item_favorite_person layout, exposing its FrameLayout root, a CardView, a
 * TopCropImageView and two TextViews as final fields. The root appears twice, through getRoot and
 * as favoritePersonItemLayout, and both hold the same object. Each inflate path ends in bind,
 * which resolves the children in order and throws NullPointerException naming the first absent
 * one, so any returned binding has every field set.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ItemFavoritePersonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView favoriteItemCardView;

  @NonNull
  public final FrameLayout favoritePersonItemLayout;

  @NonNull
  public final TextView personAmplua;

  @NonNull
  public final TopCropImageView personAvatar;

  @NonNull
  public final TextView personName;

  /**
   * rootView and favoritePersonItemLayout receive the same object from bind.
   */
  private ItemFavoritePersonBinding(@NonNull FrameLayout rootView,
      @NonNull CardView favoriteItemCardView, @NonNull FrameLayout favoritePersonItemLayout,
      @NonNull TextView personAmplua, @NonNull TopCropImageView personAvatar,
      @NonNull TextView personName) {
    this.rootView = rootView;
    this.favoriteItemCardView = favoriteItemCardView;
    this.favoritePersonItemLayout = favoritePersonItemLayout;
    this.personAmplua = personAmplua;
    this.personAvatar = personAvatar;
    this.personName = personName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is handled by the flag check
    // below.
    View root = inflater.inflate(R.layout.item_favorite_person, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePersonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.favoriteItemCardView;
      CardView favoriteItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemCardView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, since the lookup searches beneath
      // rootView. This cast runs before the later lookups, so a root that is not a FrameLayout
      // throws ClassCastException even if a later child is also missing. id is left at the card
      // view's ID, which does no harm because this step cannot break out.
      FrameLayout favoritePersonItemLayout = (FrameLayout) rootView;

      id = R.id.personAmplua;
      TextView personAmplua = ViewBindings.findChildViewById(rootView, id);
      if (personAmplua == null) {
        break missingId;
      }

      id = R.id.personAvatar;
      TopCropImageView personAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      return new ItemFavoritePersonBinding((FrameLayout) rootView, favoriteItemCardView,
          favoritePersonItemLayout, personAmplua, personAvatar, personName);
    }
    // Example: if the card view and personAmplua exist but personAvatar does not, id equals
    // R.id.personAvatar and the message ends with id/personAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
