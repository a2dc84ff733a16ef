/*
 * Binds the item_fact layout, whose root view is itself a TextView, so the single view is exposed
 * both through getRoot and as factTextView.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.galbevo.smart.R;

public final class ItemFactBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView factTextView;

  private ItemFactBinding(@NonNull TextView rootView, @NonNull TextView factTextView) {
    this.rootView = rootView;
    this.factTextView = factTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFactBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null from a caller fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the text view is the root, so both fields point at one object, and
    // a root that is not a TextView throws ClassCastException.
    TextView factTextView = (TextView) rootView;

    return new ItemFactBinding((TextView) rootView, factTextView);
  }
}
