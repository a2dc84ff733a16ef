/*
 * Binds the list_item_sample layout, a LinearLayout holding a CardView and a TextView, to typed
 * fields. The inflate overloads build the tree and hand the root to bind. bind fails with a
 * NullPointerException naming the first missing view id.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

public final class ListItemSampleBinding implements ViewBinding {
  @NonNull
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
  public static ListItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only after cardView was found. If facts_item_text is missing, the message names
      // facts_item_text, not cardView.
      id = R.id.facts_item_text;
      TextView factsItemText = ViewBindings.findChildViewById(rootView, id);
      if (factsItemText == null) {
        break missingId;
      }

      return new ListItemSampleBinding((LinearLayout) rootView, cardView, factsItemText);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
