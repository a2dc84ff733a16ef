/*
 * Inflates the item_suggest_mediaelement layout and holds its RelativeLayout root plus the
 * background image, content container and two text views. The inflate overloads create the view
 * and delegate to bind. bind looks up the four children in a fixed order and stops at the first
 * one missing. Callers get either a fully populated binding or a NullPointerException naming the
 * missing view, never a partly filled object.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class ItemSuggestMediaelementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView epsisodeSeasonGenreDate;

  @NonNull
  public final TextView name;

  private ItemSuggestMediaelementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull LinearLayout content,
      @NonNull TextView epsisodeSeasonGenreDate, @NonNull TextView name) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.epsisodeSeasonGenreDate = epsisodeSeasonGenreDate;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestMediaelementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestMediaelementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false, inflate hands back the item
    // view for bind, and the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suggest_mediaelement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestMediaelementBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run background, content, epsisode_season_genre_date, name; on the first null,
    // break exits the block with id still holding that view's ID. For example, if content is
    // absent, id is R.id.content and name is never searched.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.epsisode_season_genre_date;
      TextView epsisodeSeasonGenreDate = ViewBindings.findChildViewById(rootView, id);
      if (epsisodeSeasonGenreDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found, so a root of
      // another type throws ClassCastException here.
      return new ItemSuggestMediaelementBinding((RelativeLayout) rootView, background, content,
          epsisodeSeasonGenreDate, name);
    }
    // Resolves the last tried ID to its resource name so the exception message identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
