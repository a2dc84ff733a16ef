/*
 * Binds item_suggest_mediaelement: a RelativeLayout root holding a background image, a content
 * LinearLayout and two text views. inflate creates the tree and passes it to bind, which requires
 * all four children by id and throws a NullPointerException naming the first one absent. The
 * binding only holds references; it sets no text or images.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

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
    // Inflated unattached and then added by hand, so parent is needed only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_suggest_mediaelement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestMediaelementBinding bind(@NonNull View rootView) {
      int id;
      // id holds the last id searched, so after a break it names the missing view; the order
      // background, content, epsisode_season_genre_date, name decides which one is reported when
      // several are absent.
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

        // The resource id uses underscores while the field is camel case; both must stay in step
        // with the layout's id.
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

        // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
        // even when all children were found.
        return new ItemSuggestMediaelementBinding((RelativeLayout) rootView, background, content,
            epsisodeSeasonGenreDate, name);
      }
      // Reached only through a break; the message carries the full resource name, e.g. one ending
      // in id/name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
