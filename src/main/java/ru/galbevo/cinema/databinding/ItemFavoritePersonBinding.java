/*
 * Binds the item_favorite_person layout, rooted in a FrameLayout, to a card, the avatar, the name
 * and the amplua text. inflate creates the tree from R.layout.item_favorite_person and passes the
 * root to bind. bind looks the children up by id and exposes the root twice: as getRoot and as
 * favoritePersonItemLayout. A missing child ends binding with a NullPointerException naming its
 * id.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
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
   * rootView and favoritePersonItemLayout receive the same object from bind, so layout changes
   * through either reference affect the same view.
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
    // Inflates unattached so the person item root is returned; when attachToParent is true the
    // view is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.item_favorite_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritePersonBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup, so after a break the failing id is the one reported.
    missingId: {
      id = R.id.favoriteItemCardView;
      CardView favoriteItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteItemCardView == null) {
        break missingId;
      }

      // The root itself serves as this field, so it is cast before the remaining lookups. A root
      // that is not a FrameLayout throws ClassCastException here, before personAmplua is searched
      // for.
      FrameLayout favoritePersonItemLayout = (FrameLayout) rootView;

      // If personAmplua is absent the message names personAmplua, even when personAvatar or
      // personName are also absent, because lookups stop at the first failure.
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
    // Resolves the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
