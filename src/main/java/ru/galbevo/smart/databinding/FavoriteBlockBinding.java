/*
 * Binds the favorite_block layout, rooted at a ConstraintLayout, to a holder with a title text
 * view, a title image, a RecyclerView and a text view with id favorite_empty_view. bind checks the
 * four children in order and throws on the first that is absent, naming its id. Both inflate
 * overloads end in bind.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FavoriteBlockBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the dialog holders; getRoot
   * returns that same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteEmptyView;

  /**
   * Both this list and favoriteEmptyView are required; this holder sets neither visibility nor
   * adapter, so callers decide which one shows and what the list contains.
   */
  @NonNull
  public final RecyclerView favoriteSerialsRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  private FavoriteBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteEmptyView,
      @NonNull RecyclerView favoriteSerialsRecyclerView, @NonNull TextView title,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.favoriteEmptyView = favoriteEmptyView;
    this.favoriteSerialsRecyclerView = favoriteSerialsRecyclerView;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand keeps the returned view the layout root
    // instead of the parent.
    View root = inflater.inflate(R.layout.favorite_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBlockBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the exception names the first missing child in the order
    // below.
    int id;
    missingId: {
      id = R.id.favorite_empty_view;
      TextView favoriteEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmptyView == null) {
        break missingId;
      }

      id = R.id.favorite_serials_recycler_view;
      RecyclerView favoriteSerialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSerialsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new FavoriteBlockBinding((ConstraintLayout) rootView, favoriteEmptyView,
          favoriteSerialsRecyclerView, title, titleImage);
    }
    // Example: if title_image is the only child absent, the first three lookups succeed, id holds
    // R.id.title_image, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
