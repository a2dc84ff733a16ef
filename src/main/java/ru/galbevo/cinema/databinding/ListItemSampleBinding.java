/*
 * Gives typed access to the list_item_sample layout, a LinearLayout holding a CardView and a
 * TextView. The inflate overloads create the layout and hand it to bind. bind finds both children
 * by ID and either returns the holder or throws, naming the first ID it could not find.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

/**
 * A view binding for {@link LinearLayout} schema {@code list_item_sample.xml}.
 */
public final class ListItemSampleBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView factsItemText;

  private ListItemSampleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView factsItemText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.factsItemText = factsItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSampleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in order with cardView first, so if both views are absent the error names
    // cardView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.facts_item_text;
      TextView factsItemText = ViewBindings.findChildViewById(rootView, id);
      if (factsItemText == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's LinearLayout root; another view type throws
      // ClassCastException.
      return new ListItemSampleBinding((LinearLayout) rootView, cardView, factsItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params without
    // adding the view twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
