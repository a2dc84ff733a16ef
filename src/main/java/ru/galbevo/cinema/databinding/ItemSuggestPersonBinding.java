/*
 * Inflates the item_suggest_person layout and exposes its RelativeLayout root together with two
 * image views, a text container and two text views. The inflate overloads create the view tree and
 * pass it to bind. bind resolves the five required children one after another and either builds
 * the binding from all of them or throws. The order of lookups decides which ID is reported when
 * several views are missing.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.views.TopCropImageView;

public final class ItemSuggestPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ampluasAndBirhplace;

  @NonNull
  public final TopCropImageView background;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TopCropImageView mainPhoto;

  @NonNull
  public final TextView name;

  private ItemSuggestPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ampluasAndBirhplace, @NonNull TopCropImageView background,
      @NonNull LinearLayout content, @NonNull TopCropImageView mainPhoto, @NonNull TextView name) {
    this.rootView = rootView;
    this.ampluasAndBirhplace = ampluasAndBirhplace;
    this.background = background;
    this.content = content;
    this.mainPhoto = mainPhoto;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item itself; attaching, if
    // asked, happens afterwards through addView, which fails with NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.item_suggest_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPersonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ampluas_and_birhplace, background, content, mainPhoto, name, and the first null
    // ends the block with id set to that view's ID. For example, with both mainPhoto and name
    // missing, only mainPhoto is reported, because name is never checked.
    missingId: {
      id = R.id.ampluas_and_birhplace;
      TextView ampluasAndBirhplace = ViewBindings.findChildViewById(rootView, id);
      if (ampluasAndBirhplace == null) {
        break missingId;
      }

      id = R.id.background;
      // background and mainPhoto are both looked up as TopCropImageView, so each of these IDs must
      // be on a view of that type in the layout.
      TopCropImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mainPhoto;
      TopCropImageView mainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoto == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all five children are non-null; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ItemSuggestPersonBinding((RelativeLayout) rootView, ampluasAndBirhplace, background,
          content, mainPhoto, name);
    }
    // Converts the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
